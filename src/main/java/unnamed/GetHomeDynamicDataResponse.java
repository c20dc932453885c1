package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetHomeDynamicData: a page of the home feed.
 */
public class GetHomeDynamicDataResponse extends WireMessage {
	public static GetHomeDynamicDataResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetHomeDynamicDataResponse(), data);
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




	public List<ArticleItem> getList() {
		return getMessages(4, ArticleItem.class);
	}


	// Set by the replacement server (stubs/server).
	public GetHomeDynamicDataResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public GetHomeDynamicDataResponse setCurrentPage(int value) {
		set(2, value);
		return this;
	}

	public GetHomeDynamicDataResponse setTotalPages(int value) {
		set(3, value);
		return this;
	}

	public GetHomeDynamicDataResponse addItem(ArticleItem value) {
		add(4, value);
		return this;
	}
}
