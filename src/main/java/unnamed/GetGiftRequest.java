package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 36.
 */
public class GetGiftRequest extends WireMessage {
	public static GetGiftRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetGiftRequest(), data);
	}

	public static GetGiftRequestBuilder newBuilder() {
		return new GetGiftRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getType() {
		return getInt(6);
	}

	public FilterParams getFilter() {
		return getMessage(7, new FilterParams());
	}
}
