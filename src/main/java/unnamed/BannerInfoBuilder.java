/*
 * Collects BannerInfo fields through chaining setters. Several pairs of setters write the same
 * field number: setLink and setLinkUrl write 2, setEnabled and setClickable write 3, setImageUrl
 * and setType write 4, and setDescription and setSubtitle write 5. The two names in a pair
 * therefore address one value, and BannerInfo reads that value under its own name.
 */
package unnamed;

/**
 * Builder of BannerInfo.
 */
public class BannerInfoBuilder extends WireBuilder<BannerInfo> {
	BannerInfoBuilder() {
	}

	public BannerInfoBuilder setTitle(String value) {
		values.set(1, value);
		return this;
	}

	public BannerInfoBuilder setLink(String value) {
		values.set(2, value);
		return this;
	}

	public BannerInfoBuilder setLinkUrl(String value) {
		values.set(2, value);
		return this;
	}

	/**
	 * BannerInfo reads field 3 back as isExternal.
	 */
	public BannerInfoBuilder setEnabled(boolean value) {
		values.set(3, value);
		return this;
	}

	public BannerInfoBuilder setClickable(boolean value) {
		values.set(3, value);
		return this;
	}

	/**
	 * BannerInfo reads field 4 back as getPicUrl; setType writes the same field.
	 */
	public BannerInfoBuilder setImageUrl(String value) {
		values.set(4, value);
		return this;
	}

	public BannerInfoBuilder setType(String value) {
		values.set(4, value);
		return this;
	}

	/**
	 * BannerInfo has no getter for field 5, so a value set here cannot be read through BannerInfo.
	 */
	public BannerInfoBuilder setDescription(String value) {
		values.set(5, value);
		return this;
	}

	public BannerInfoBuilder setSubtitle(String value) {
		values.set(5, value);
		return this;
	}

	public BannerInfoBuilder setOrder(int value) {
		values.set(6, value);
		return this;
	}

	public BannerInfoBuilder setEndTime(int value) {
		values.set(7, value);
		return this;
	}

	public BannerInfo build() {
		return build(new BannerInfo());
	}
}
