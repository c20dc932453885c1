package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 32.
 */
public class DetailRequest extends WireMessage {
	public static DetailRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new DetailRequest(), data);
	}

	public static DetailRequestBuilder newBuilder() {
		return new DetailRequestBuilder();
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
