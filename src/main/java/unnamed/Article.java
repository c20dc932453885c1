/*
 * An article message decoded from bytes: parseFrom fills a new Article through the shared
 * WireMessage parse, and each getter reads one numbered field. Numbers that no getter uses (3, 5,
 * 8, 10 to 13, 17, 18) are not readable through this class. New articles are started with
 * TopicBuilder.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * An article (strategy, news, topic).
 */
public class Article extends WireMessage {
	public static Article parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new Article(), data);
	}

	public static TopicBuilder newBuilder() {
		return new TopicBuilder();
	}

	public int getId() {
		return getInt(1);
	}

	public int getType() {
		return getInt(2);
	}

	public String getTitle() {
		return getString(4);
	}

	public String getSummary() {
		return getString(6);
	}

	public String getContent() {
		return getString(7);
	}

	/**
	 * ArticlePage passes this int to CommonUtils.formatRelativeTimeWithStyle to show when the
	 * article was published.
	 */
	public int getTime() {
		return getInt(9);
	}

	public boolean isTop() {
		return getBool(14);
	}

	public int getLikeCount() {
		return getInt(15);
	}

	public int getCommentCount() {
		return getInt(16);
	}

	public int getViewCount() {
		return getInt(19);
	}

	public String getUrl() {
		return getString(20);
	}
}
