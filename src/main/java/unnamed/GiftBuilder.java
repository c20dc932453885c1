/*
 * Collects Gift fields by number and produces a Gift with build(). It starts empty through
 * Gift.newBuilder(), or from an existing gift through Gift.toBuilder(), which uses the prototype
 * constructor. Several setter names differ from the Gift getters that read the same field, so
 * match them by number. setId writes field 1 (getGiftId), setGiftInfo writes field 11
 * (getCardNumber) and setExchanged writes field 19 (isReceived).
 */
package unnamed;

/**
 * Builder of Gift.
 */
public class GiftBuilder extends WireBuilder<Gift> {
	GiftBuilder() {
	}

	/**
	 * Hands the prototype to WireBuilder's constructor. Gift.toBuilder calls this with the gift
	 * itself.
	 */
	GiftBuilder(Gift prototype) {
		super(prototype);
	}

	public GiftBuilder setRemain(int value) {
		values.set(9, value);
		return this;
	}

	public GiftBuilder setGiftInfo(String value) {
		values.set(11, value);
		return this;
	}

	public GiftBuilder setExchanged(boolean value) {
		values.set(19, value);
		return this;
	}

	public Gift build() {
		return build(new Gift());
	}

	// Set by the replacement server (stubs/server).
	public GiftBuilder setId(int value) {
		values.set(1, value);
		return this;
	}

	public GiftBuilder setTitle(String value) {
		values.set(2, value);
		return this;
	}

	public GiftBuilder setIconUrl(String value) {
		values.set(3, value);
		return this;
	}

	public GiftBuilder setInfo(String value) {
		values.set(4, value);
		return this;
	}

	public GiftBuilder setContent(String value) {
		values.set(5, value);
		return this;
	}

	public GiftBuilder setStartTime(int value) {
		values.set(6, value);
		return this;
	}

	public GiftBuilder setEndTime(int value) {
		values.set(7, value);
		return this;
	}

	public GiftBuilder setTotal(int value) {
		values.set(10, value);
		return this;
	}

	public GiftBuilder setFilter(FilterParams value) {
		values.set(18, value);
		return this;
	}

	/**
	 * The setters are not in field order. setDownloadUrl goes back to 12 after setFilter's 18, so
	 * check the number rather than the position when adding a setter.
	 */
	public GiftBuilder setDownloadUrl(String value) {
		values.set(12, value);
		return this;
	}

	public GiftBuilder setPackageName(String value) {
		values.set(13, value);
		return this;
	}

	public GiftBuilder setGameInfo(String value) {
		values.set(14, value);
		return this;
	}

	public GiftBuilder setPt(String value) {
		values.set(15, value);
		return this;
	}

	public GiftBuilder setUg(String value) {
		values.set(16, value);
		return this;
	}

	public GiftBuilder setUseServer(String value) {
		values.set(17, value);
		return this;
	}

	public GiftBuilder setFiltering(boolean value) {
		values.set(20, value);
		return this;
	}
}
