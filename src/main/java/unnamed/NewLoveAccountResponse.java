/*
 * Reply carrying only a result code in field 1; it is parsed from bytes and read or set by that
 * number.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_NewLoveAccount.
 */
public class NewLoveAccountResponse extends WireMessage {
	public static NewLoveAccountResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new NewLoveAccountResponse(), data);
	}

	public ErrorCode getResult() {
		// The first ErrorCode constant is passed as the fallback for an absent result.
		return getEnum(1, ErrorCode.values()[0]);
	}

	// Set by the replacement server (stubs/server).
	public NewLoveAccountResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}
}
