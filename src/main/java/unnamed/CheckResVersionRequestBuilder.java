/*
 * Fills a CheckResVersionRequest by field number: user id in field 1 and, in field 2, the resource
 * version that getResVersion reads back.
 */
package unnamed;

/**
 * Builder of CheckResVersionRequest.
 */
public class CheckResVersionRequestBuilder extends WireBuilder<CheckResVersionRequest> {
	CheckResVersionRequestBuilder() {
	}

	public CheckResVersionRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public CheckResVersionRequestBuilder setResVersion(int value) {
		values.set(2, value);
		return this;
	}

	public CheckResVersionRequest build() {
		return build(new CheckResVersionRequest());
	}
}
