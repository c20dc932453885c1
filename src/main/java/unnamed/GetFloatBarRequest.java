package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 30.
 */
public class GetFloatBarRequest extends WireMessage {
	public static GetFloatBarRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetFloatBarRequest(), data);
	}

	public static GetFloatBarRequestBuilder newBuilder() {
		return new GetFloatBarRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getType() {
		return getInt(5);
	}
}
