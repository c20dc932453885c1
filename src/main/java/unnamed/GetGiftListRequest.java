package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 21.
 */
public class GetGiftListRequest extends WireMessage {
	public static GetGiftListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetGiftListRequest(), data);
	}

	public static GetGiftListRequestBuilder newBuilder() {
		return new GetGiftListRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getPage() {
		return getInt(6);
	}
}
