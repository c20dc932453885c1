/*
 * Gathers GetFloatBarRequest fields under numbers 1 to 8, and each setter returns this; build
 * fills a fresh GetFloatBarRequest.
 */
package unnamed;

/**
 * Builder of GetFloatBarRequest.
 */
public class GetFloatBarRequestBuilder extends WireBuilder<GetFloatBarRequest> {
	/**
	 * Package-private; callers outside the package start from GetFloatBarRequest.newBuilder.
	 */
	GetFloatBarRequestBuilder() {
	}

	public GetFloatBarRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetFloatBarRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GetFloatBarRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public GetFloatBarRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public GetFloatBarRequestBuilder setType(int value) {
		// Field 5 is the number GetFloatBarRequest.getType reads, just as field 1 is the number
		// getUserId reads.
		values.set(5, value);
		return this;
	}

	public GetFloatBarRequestBuilder setClientType(int value) {
		values.set(6, value);
		return this;
	}

	public GetFloatBarRequestBuilder setImei(String value) {
		values.set(7, value);
		return this;
	}

	public GetFloatBarRequestBuilder setEnabled(boolean value) {
		// Field 8 holds a boolean, the only field in this request that is not an int, a string or
		// a Platform.
		values.set(8, value);
		return this;
	}

	public GetFloatBarRequest build() {
		return build(new GetFloatBarRequest());
	}
}
