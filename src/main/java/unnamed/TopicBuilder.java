/*
 * Fills an Article's fields by number, from id at 1 to view count at 19, and build puts them into
 * a new Article. Each setter returns this builder, so calls can be chained.
 */
package unnamed;

/**
 * Builder of Article.
 */
public class TopicBuilder extends WireBuilder<Article> {
	TopicBuilder() {
	}

	public TopicBuilder setId(int value) {
		values.set(1, value);
		return this;
	}

	public TopicBuilder setGameId(int value) {
		values.set(2, value);
		return this;
	}

	public TopicBuilder setCategory(int value) {
		values.set(3, value);
		return this;
	}

	public TopicBuilder setTitle(String value) {
		values.set(4, value);
		return this;
	}

	public TopicBuilder setSubtitle(String value) {
		values.set(5, value);
		return this;
	}

	public TopicBuilder setSummary(String value) {
		values.set(6, value);
		return this;
	}

	public TopicBuilder setContent(String value) {
		values.set(7, value);
		return this;
	}

	/**
	 * Create time uses field 9. Fields 8 and 14 are skipped, and no setter here writes them.
	 */
	public TopicBuilder setCreateTime(int value) {
		values.set(9, value);
		return this;
	}

	public TopicBuilder setFlags(int value) {
		values.set(10, value);
		return this;
	}

	public TopicBuilder setLevel(int value) {
		values.set(11, value);
		return this;
	}

	/**
	 * Field 12 is the only boolean field this builder sets.
	 */
	public TopicBuilder setLocal(boolean value) {
		values.set(12, value);
		return this;
	}

	public TopicBuilder setOrder(int value) {
		values.set(13, value);
		return this;
	}

	public TopicBuilder setPraiseCount(int value) {
		values.set(15, value);
		return this;
	}

	public TopicBuilder setReplyCount(int value) {
		values.set(16, value);
		return this;
	}

	public TopicBuilder setSource(String value) {
		values.set(17, value);
		return this;
	}

	public TopicBuilder setStatus(int value) {
		values.set(18, value);
		return this;
	}

	public TopicBuilder setViewCount(int value) {
		values.set(19, value);
		return this;
	}

	/**
	 * The Article is built from whichever fields were set. A setter that was never called leaves
	 * its field out.
	 */
	public Article build() {
		return build(new Article());
	}
}
