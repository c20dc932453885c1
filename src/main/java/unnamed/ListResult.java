package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_NewGongLue: a page of articles.
 */
public class ListResult extends WireMessage {
	public static ListResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new ListResult(), data);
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




	public List<Article> getItems() {
		return getMessages(5, Article.class);
	}

	// Set by the replacement server (stubs/server).
	public ListResult setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public ListResult setCurrentPage(int value) {
		set(2, value);
		return this;
	}

	public ListResult setTotalPages(int value) {
		set(3, value);
		return this;
	}

	public ListResult addItem(Article value) {
		add(5, value);
		return this;
	}
}
