/*
 * Reply that exposes only an ErrorCode result from field 1, passing the first declared ErrorCode
 * constant to getEnum as the default.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class GetOrdinaryGroupResponse extends WireMessage {
	public static GetOrdinaryGroupResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetOrdinaryGroupResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}
}
