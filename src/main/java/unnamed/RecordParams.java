package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Record attached to a shared-account request.
 */
public class RecordParams extends WireMessage {
	public static RecordParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new RecordParams(), data);
	}
}
