package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 5.
 */
public class RecordRequest extends WireMessage {
	public static RecordRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new RecordRequest(), data);
	}

	public static RecordRequestBuilder newBuilder() {
		return new RecordRequestBuilder();
	}
}
