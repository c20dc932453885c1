/*
 * Builds a GetOrdinaryGroupRequest with the user id and command in fields 1 and 2, the group id in
 * 3, the option in 4 and the client type in 5. It has no platform or version code setters, and the
 * built request exposes none of these fields through getters.
 */
package unnamed;

/**
 * Builder of GetOrdinaryGroupRequest.
 */
public class GetOrdinaryGroupRequestBuilder extends WireBuilder<GetOrdinaryGroupRequest> {
	GetOrdinaryGroupRequestBuilder() {
	}

	public GetOrdinaryGroupRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetOrdinaryGroupRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GetOrdinaryGroupRequestBuilder setGroupId(int value) {
		values.set(3, value);
		return this;
	}

	public GetOrdinaryGroupRequestBuilder setOption(int value) {
		values.set(4, value);
		return this;
	}

	public GetOrdinaryGroupRequestBuilder setClientType(int value) {
		values.set(5, value);
		return this;
	}

	public GetOrdinaryGroupRequest build() {
		return build(new GetOrdinaryGroupRequest());
	}
}
