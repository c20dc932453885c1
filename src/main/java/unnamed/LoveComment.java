package unnamed;

/**
 * One comment on a shared account or an article, as the comment lists (pages 24 and 12) show it.
 */
public class LoveComment extends WireMessage {

	public String getNickName() {
		return getString(2);
	}

	public String getContent() {
		return getString(3);
	}

	public int getTime() {
		return getInt(4);
	}

	// Set by the replacement server (stubs/server).
	public LoveComment setUserId(int value) {
		set(1, value);
		return this;
	}

	public LoveComment setNickName(String value) {
		set(2, value);
		return this;
	}

	public LoveComment setContent(String value) {
		set(3, value);
		return this;
	}

	public LoveComment setTime(int value) {
		set(4, value);
		return this;
	}
}
