/*
 * Collects the fields of an AvatarRequest, one numbered field per setter (1 imei to 7 user id).
 * Each setter returns the builder so calls can be chained, and build gives a new AvatarRequest
 * together with the collected values to WireBuilder.build.
 */
package unnamed;

/**
 * Builder of AvatarRequest.
 */
public class AvatarRequestBuilder extends WireBuilder<AvatarRequest> {
	/**
	 * Package-private, so code outside the package gets a builder only through
	 * AvatarRequest.newBuilder.
	 */
	AvatarRequestBuilder() {
	}

	public AvatarRequestBuilder setImei(String value) {
		values.set(1, value);
		return this;
	}

	public AvatarRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public AvatarRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public AvatarRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public AvatarRequestBuilder setAvatarIndex(int value) {
		values.set(5, value);
		return this;
	}

	public AvatarRequestBuilder setClientType(int value) {
		values.set(6, value);
		return this;
	}

	public AvatarRequestBuilder setUserId(int value) {
		values.set(7, value);
		return this;
	}

	public AvatarRequest build() {
		return build(new AvatarRequest());
	}
}
