/*
 * Stores each field by number in the inherited values: 1 user id, 2 command, 3 key, 4 value. Every
 * setter returns this so calls chain. build() passes a new UploadDeviceTokenRequest to the
 * inherited build.
 */
package unnamed;

/**
 * Builder of UploadDeviceTokenRequest.
 */
public class UploadDeviceTokenRequestBuilder extends WireBuilder<UploadDeviceTokenRequest> {
	/**
	 * Package-private, so code outside the package gets a builder only through
	 * UploadDeviceTokenRequest.newBuilder.
	 */
	UploadDeviceTokenRequestBuilder() {
	}

	public UploadDeviceTokenRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public UploadDeviceTokenRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public UploadDeviceTokenRequestBuilder setKey(String value) {
		values.set(3, value);
		return this;
	}

	public UploadDeviceTokenRequestBuilder setValue(String value) {
		values.set(4, value);
		return this;
	}

	public UploadDeviceTokenRequest build() {
		return build(new UploadDeviceTokenRequest());
	}
}
