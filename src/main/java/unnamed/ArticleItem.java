/*
 * One home-feed entry as a message. The getters read numbered fields, and the chaining setters
 * write the same numbers and return this, so an entry can be built in one expression, e.g. new
 * ArticleItem().setId(1).setType(2).setTop(true).
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * One entry of the home feed.
 */
public class ArticleItem extends WireMessage {
	public static ArticleItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new ArticleItem(), data);
	}

	public int getId() {
		return getInt(1);
	}

	public int getType() {
		return getInt(2);
	}

	public int getTargetId() {
		return getInt(3);
	}

	public String getTitle() {
		return getString(4);
	}

	public String getSource() {
		return getString(5);
	}

	public int getTime() {
		return getInt(6);
	}

	/**
	 * Field 8 has no setter in this class, so an entry built only through these setters carries no
	 * url.
	 */
	public String getUrl() {
		return getString(8);
	}

	public boolean isTop() {
		return getBool(9);
	}

	// Set by the replacement server (stubs/server).
	public ArticleItem setId(int value) {
		set(1, value);
		return this;
	}

	public ArticleItem setType(int value) {
		set(2, value);
		return this;
	}

	public ArticleItem setTargetId(int value) {
		set(3, value);
		return this;
	}

	public ArticleItem setTitle(String value) {
		set(4, value);
		return this;
	}

	public ArticleItem setSource(String value) {
		set(5, value);
		return this;
	}

	public ArticleItem setTime(int value) {
		set(6, value);
		return this;
	}

	public ArticleItem setTop(boolean value) {
		set(9, value);
		return this;
	}
}
