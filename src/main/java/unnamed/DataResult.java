package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_OrdinaryList: a page of articles of a column.
 */
public class DataResult extends PagedReply<DataResult> {
	public static DataResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new DataResult(), data);
	}

	public int getCategoryId() {
		return getInt(4);
	}

	public List<Article> getArticles() {
		return getMessages(5, Article.class);
	}

	// Set by the replacement server (stubs/server).
	public DataResult setCategoryId(int value) {
		set(4, value);
		return this;
	}

	public DataResult addArticle(Article value) {
		add(5, value);
		return this;
	}
}
