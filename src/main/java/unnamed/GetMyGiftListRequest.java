package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 22.
 */
public class GetMyGiftListRequest extends WireMessage {
	public static GetMyGiftListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetMyGiftListRequest(), data);
	}

	public static GetMyGiftListRequestBuilder newBuilder() {
		return new GetMyGiftListRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getPage() {
		return getInt(6);
	}
}
