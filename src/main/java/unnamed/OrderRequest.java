package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 28.
 */
public class OrderRequest extends WireMessage {
	public static OrderRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new OrderRequest(), data);
	}

	public static OrderRequestBuilder newBuilder() {
		return new OrderRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getOrder() {
		return getInt(5);
	}
}
