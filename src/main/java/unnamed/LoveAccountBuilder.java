/*
 * Sets LoveAccount fields by number and builds a new record. The no-argument constructor starts
 * empty, and the prototype constructor, used by LoveAccount.toBuilder, starts from an existing
 * account so only the changed fields need setting.
 */
package unnamed;

/**
 * Builder of LoveAccount.
 */
public class LoveAccountBuilder extends WireBuilder<LoveAccount> {
	LoveAccountBuilder() {
	}

	LoveAccountBuilder(LoveAccount prototype) {
		super(prototype);
	}

	public LoveAccountBuilder setGoodCount(int value) {
		values.set(9, value);
		return this;
	}

	public LoveAccountBuilder setBadCount(int value) {
		values.set(10, value);
		return this;
	}

	public LoveAccountBuilder setStatus(int value) {
		values.set(14, value);
		return this;
	}

	public LoveAccount build() {
		return build(new LoveAccount());
	}

	// Set by the replacement server (stubs/server).
	public LoveAccountBuilder setId(int value) {
		values.set(1, value);
		return this;
	}

	public LoveAccountBuilder setUserId(int value) {
		values.set(2, value);
		return this;
	}

	public LoveAccountBuilder setAccount(String value) {
		values.set(3, value);
		return this;
	}

	public LoveAccountBuilder setAccountType(LoveAccountType value) {
		values.set(4, value);
		return this;
	}

	public LoveAccountBuilder setNickName(String value) {
		values.set(5, value);
		return this;
	}

	public LoveAccountBuilder setSex(Gender value) {
		values.set(7, value);
		return this;
	}

	public LoveAccountBuilder setInfo(String value) {
		values.set(8, value);
		return this;
	}

	public LoveAccountBuilder setCommentCount(int value) {
		values.set(11, value);
		return this;
	}

	public LoveAccountBuilder setTime(int value) {
		values.set(12, value);
		return this;
	}

	/**
	 * Must be integer ids joined by "|", because the history adapter parses each piece with
	 * Integer.parseInt and a non-numeric piece makes that call throw.
	 */
	public LoveAccountBuilder setGameIds(String value) {
		values.set(13, value);
		return this;
	}
}
