package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 20.
 */
public class GetMyLoveAccountRequest extends WireMessage {
	public static GetMyLoveAccountRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetMyLoveAccountRequest(), data);
	}

	public static GetMyLoveAccountRequestBuilder newBuilder() {
		return new GetMyLoveAccountRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getPage() {
		return getInt(3);
	}
}
