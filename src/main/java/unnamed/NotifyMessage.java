/*
 * Parses one notice from bytes and exposes its four fields by numbers 1 to 4: type, sender name,
 * content and linked article. Each setter writes the same number and returns this, so a notice can
 * be built in one chained expression.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A notice: comment reply or offline-message count.
 */
public class NotifyMessage extends WireMessage {
	public static NotifyMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new NotifyMessage(), data);
	}

	public NotifyType getNotifyType() {
		return getEnum(1, NotifyType.values()[0]);
	}

	public String getFromName() {
		return getString(2);
	}

	public String getContent() {
		return getString(3);
	}

	public Article getArticle() {
		// Field 4 is a nested message; a fresh Article is passed to getMessage for it.
		return getMessage(4, new Article());
	}

	// Set by the replacement server (stubs/server).
	public NotifyMessage setType(NotifyType value) {
		set(1, value);
		return this;
	}

	public NotifyMessage setFromName(String value) {
		set(2, value);
		return this;
	}

	public NotifyMessage setContent(String value) {
		set(3, value);
		return this;
	}

	public NotifyMessage setArticle(Article value) {
		set(4, value);
		return this;
	}
}
