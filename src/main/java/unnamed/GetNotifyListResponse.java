package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class GetNotifyListResponse extends WireMessage {
	public static GetNotifyListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetNotifyListResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}
}
