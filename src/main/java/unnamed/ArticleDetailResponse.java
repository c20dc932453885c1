package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class ArticleDetailResponse extends WireMessage {
	public static ArticleDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new ArticleDetailResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}
}
