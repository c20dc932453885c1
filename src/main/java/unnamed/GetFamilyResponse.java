package unnamed;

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
}
