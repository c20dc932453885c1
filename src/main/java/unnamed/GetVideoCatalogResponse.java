package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class GetVideoCatalogResponse extends WireMessage {
	public static GetVideoCatalogResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetVideoCatalogResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}
}
