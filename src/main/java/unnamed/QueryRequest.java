package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 20.
 */
public class QueryRequest extends WireMessage {
	public static QueryRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new QueryRequest(), data);
	}

	public static QueryRequestBuilder newBuilder() {
		return new QueryRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getQueryType() {
		return getInt(3);
	}
}
