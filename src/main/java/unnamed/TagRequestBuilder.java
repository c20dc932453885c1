/*
 * Sets a TagRequest's fields by number: IMEI is 1, platform 2, version code 3 and tag id 4. build
 * puts them into a new TagRequest.
 */
package unnamed;

/**
 * Builder of TagRequest.
 */
public class TagRequestBuilder extends WireBuilder<TagRequest> {
	TagRequestBuilder() {
	}

	public TagRequestBuilder setImei(String value) {
		values.set(1, value);
		return this;
	}

	public TagRequestBuilder setPlatform(Platform value) {
		values.set(2, value);
		return this;
	}

	public TagRequestBuilder setVersionCode(int value) {
		values.set(3, value);
		return this;
	}

	public TagRequestBuilder setTagId(int value) {
		values.set(4, value);
		return this;
	}

	public TagRequest build() {
		return build(new TagRequest());
	}
}
