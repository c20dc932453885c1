package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 24.
 */
public class GetHomeDynamicDataRequest extends WireMessage {
	public static GetHomeDynamicDataRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetHomeDynamicDataRequest(), data);
	}

	public static GetHomeDynamicDataRequestBuilder newBuilder() {
		return new GetHomeDynamicDataRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getPage() {
		return getInt(5);
	}
}
