package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 18.
 */
public class RangeRequest extends WireMessage {
	public static RangeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new RangeRequest(), data);
	}

	public static RangeRequestBuilder newBuilder() {
		return new RangeRequestBuilder();
	}
}
