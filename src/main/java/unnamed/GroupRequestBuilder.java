package unnamed;

/**
 * Builder of GroupRequest.
 */
public class GroupRequestBuilder extends WireBuilder<GroupRequest> {
	GroupRequestBuilder() {
	}

	public GroupRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GroupRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GroupRequestBuilder setGroupId(int value) {
		values.set(3, value);
		return this;
	}

	public GroupRequestBuilder setOption(int value) {
		values.set(4, value);
		return this;
	}

	public GroupRequestBuilder setClientType(int value) {
		values.set(5, value);
		return this;
	}

	public GroupRequest build() {
		return build(new GroupRequest());
	}
}
