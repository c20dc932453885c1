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

	/** The article asked for. */
	public Article getArticle() {
		return getMessage(2, new Article());
	}

	// Set by the replacement server (stubs/server).
	public ArticleDetailResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public ArticleDetailResponse setArticle(Article value) {
		set(2, value);
		return this;
	}
}
