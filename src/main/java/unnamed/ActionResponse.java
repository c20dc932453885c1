/*
 * Wire message with a result code in field 1, an action in field 2 and an account id in field 3.
 * parseFrom decodes bytes into one, and the chained setters build one field by field.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_LoveAction.
 */
public class ActionResponse extends WireMessage {
	public static ActionResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new ActionResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public LoveAction getAction() {
		return getEnum(2, LoveAction.values()[0]);
	}

	public int getAccountId() {
		return getInt(3);
	}

	// Set by the replacement server (stubs/server).
	public ActionResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public ActionResponse setAction(LoveAction value) {
		set(2, value);
		return this;
	}

	public ActionResponse setAccountId(int value) {
		set(3, value);
		return this;
	}
}
