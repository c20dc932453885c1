package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Status details of a status request.
 */
public class StatusInfo extends WireMessage {
	public static StatusInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new StatusInfo(), data);
	}
}
