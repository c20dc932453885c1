/*
 * Parses or builds a filtered gift request, and reads back the user id, type and nested
 * FilterParams from fields 1, 6 and 7, the numbers GetGiftByFilterRequestBuilder writes.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 32.
 */
public class GetGiftByFilterRequest extends WireMessage {
	public static GetGiftByFilterRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetGiftByFilterRequest(), data);
	}

	public static GetGiftByFilterRequestBuilder newBuilder() {
		return new GetGiftByFilterRequestBuilder();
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
