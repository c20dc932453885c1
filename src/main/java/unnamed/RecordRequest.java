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

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getId() {
		return getInt(3);
	}

	public RecordParams getRecord() {
		return getMessage(4, new RecordParams());
	}
}
