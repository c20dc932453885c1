/*
 * The reply to an account-binding request. getResult reads field 1 as an ErrorCode and passes the
 * first ErrorCode constant as the default.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class BindAccountResponse extends WireMessage {
	public static BindAccountResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new BindAccountResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}
}
