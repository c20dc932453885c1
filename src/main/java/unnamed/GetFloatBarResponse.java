/*
 * Reads the float-bar reply: field 1 as an ErrorCode with the first declared constant as the
 * fallback, and field 2 as a nested FloatBarInfo obtained by handing getMessage a fresh instance.
 * The setters write the same two numbers.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetFloatBar.
 */
public class GetFloatBarResponse extends WireMessage {
	public static GetFloatBarResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetFloatBarResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public FloatBarInfo getFloatBarInfo() {
		return getMessage(2, new FloatBarInfo());
	}

	// Set by the replacement server (stubs/server).
	public GetFloatBarResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public GetFloatBarResponse setFloatBarInfo(FloatBarInfo value) {
		set(2, value);
		return this;
	}
}
