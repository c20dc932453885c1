package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetHomeDynamicData: a page of the home feed.
 */
public class GetHomeDynamicDataResponse extends PagedReply<GetHomeDynamicDataResponse> {
	public static GetHomeDynamicDataResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetHomeDynamicDataResponse(), data);
	}

	public List<ArticleItem> getList() {
		return getMessages(4, ArticleItem.class);
	}

	// Set by the replacement server (stubs/server).
	public GetHomeDynamicDataResponse addItem(ArticleItem value) {
		add(4, value);
		return this;
	}
}
