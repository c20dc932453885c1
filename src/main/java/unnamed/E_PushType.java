package unnamed;

/**
 * Push "act" codes: 0 opens a URL, 1 an article.
 */
public enum E_PushType {
	E_PushType_Null(0),
	E_PushType_ArticleDetail(1);

	private final int value;

	E_PushType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
