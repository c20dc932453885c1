package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 28.
 */
public class GetLoveAccountListRequest extends WireMessage {
	public static GetLoveAccountListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetLoveAccountListRequest(), data);
	}

	public static GetLoveAccountListRequestBuilder newBuilder() {
		return new GetLoveAccountListRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getPage() {
		return getInt(5);
	}
}
