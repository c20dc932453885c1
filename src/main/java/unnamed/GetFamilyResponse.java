/*
 * Reads a family reply: field 1 as an ErrorCode, with the first declared constant as the fallback,
 * and field 2 as a list of FamilyApp. setResult and addApp write those same numbers, and addApp
 * appends one entry per call.
 */
package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class GetFamilyResponse extends WireMessage {
	public static GetFamilyResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetFamilyResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public List<FamilyApp> getApps() {
		return getMessages(2, FamilyApp.class);
	}

	// Set by the replacement server (stubs/server).
	public GetFamilyResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public GetFamilyResponse addApp(FamilyApp value) {
		add(2, value);
		return this;
	}
}
