package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class SearchArticleResponse extends WireMessage {
	public static SearchArticleResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new SearchArticleResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	// Set by the replacement server (stubs/server).
	public SearchArticleResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	/** The articles whose titles hold the keyword. */
	public java.util.List<Article> getArticles() {
		return getMessages(2, Article.class);
	}

	// Set by the replacement server (stubs/server).
	public SearchArticleResponse addArticle(Article value) {
		add(2, value);
		return this;
	}
}
