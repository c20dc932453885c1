/*
 * Sets a StatusRequest's fields by number: user id is 1, command 2, platform 3, version code 4,
 * status 5 and a nested StatusInfo 6. build puts them into a new StatusRequest.
 */
package unnamed;

/**
 * Builder of StatusRequest.
 */
public class StatusRequestBuilder extends WireBuilder<StatusRequest> {
	StatusRequestBuilder() {
	}

	public StatusRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public StatusRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public StatusRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public StatusRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public StatusRequestBuilder setStatus(int value) {
		values.set(5, value);
		return this;
	}

	public StatusRequestBuilder setInfo(StatusInfo value) {
		values.set(6, value);
		return this;
	}

	public StatusRequest build() {
		return build(new StatusRequest());
	}
}
