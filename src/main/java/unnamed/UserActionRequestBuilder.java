/*
 * Fills UserActionRequest fields by number in the inherited values: 1 user id, 2 command, 3
 * platform, 4 version code, 5 title, 6 content, 7 model, 8 type. Every setter returns the builder
 * so calls chain. build() hands a new UserActionRequest to the inherited build.
 */
package unnamed;

/**
 * Builder of UserActionRequest.
 */
public class UserActionRequestBuilder extends WireBuilder<UserActionRequest> {
	/**
	 * Package-private: outside the package, builders come from UserActionRequest.newBuilder.
	 */
	UserActionRequestBuilder() {
	}

	public UserActionRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public UserActionRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public UserActionRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public UserActionRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public UserActionRequestBuilder setTitle(String value) {
		values.set(5, value);
		return this;
	}

	public UserActionRequestBuilder setContent(String value) {
		values.set(6, value);
		return this;
	}

	public UserActionRequestBuilder setModel(String value) {
		values.set(7, value);
		return this;
	}

	public UserActionRequestBuilder setType(int value) {
		values.set(8, value);
		return this;
	}

	public UserActionRequest build() {
		return build(new UserActionRequest());
	}
}
