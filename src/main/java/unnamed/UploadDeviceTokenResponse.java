/*
 * Holds a single result field, number 1, as an ErrorCode. getResult hands getEnum the first
 * declared ErrorCode constant as its second argument, and setResult writes the field and returns
 * the message.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class UploadDeviceTokenResponse extends WireMessage {
	public static UploadDeviceTokenResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new UploadDeviceTokenResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	// Set by the replacement server (stubs/server).
	public UploadDeviceTokenResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}
}
