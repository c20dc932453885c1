package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Record attached to a shared-account request.
 */
public class RecordParams extends WireMessage {
	public static RecordParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new RecordParams(), data);
	}

	/** The comment's text. */
	public String getContent() {
		return getString(1);
	}

	public RecordParams setContent(String value) {
		set(1, value);
		return this;
	}
}
