package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_OrdinaryList: a page of articles of a column.
 */
public class DataResult extends WireMessage {
	public static DataResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new DataResult(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public int getCurrentPage() {
		return getInt(2);
	}

	public boolean hasCurrentPage() {
		return has(2);
	}




	public int getTotalPages() {
		return getInt(3);
	}

	public boolean hasTotalPages() {
		return has(3);
	}




	public int getCategoryId() {
		return getInt(4);
	}


	public List<Article> getArticles() {
		return getMessages(5, Article.class);
	}


	// Set by the replacement server (stubs/server).
	public DataResult setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public DataResult setCurrentPage(int value) {
		set(2, value);
		return this;
	}

	public DataResult setTotalPages(int value) {
		set(3, value);
		return this;
	}

	public DataResult setCategoryId(int value) {
		set(4, value);
		return this;
	}

	public DataResult addArticle(Article value) {
		add(5, value);
		return this;
	}
}
