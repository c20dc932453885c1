package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_NewGongLue: a page of articles.
 */
public class ListResult extends PagedReply<ListResult> {
	public static ListResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new ListResult(), data);
	}

	public List<Article> getItems() {
		return getMessages(5, Article.class);
	}

	// Set by the replacement server (stubs/server).
	public ListResult addItem(Article value) {
		add(5, value);
		return this;
	}
}
