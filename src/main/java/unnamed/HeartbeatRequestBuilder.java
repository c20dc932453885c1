/*
 * Fills a HeartbeatRequest with the user id as field 1 and the command as field 2, then passes a
 * new instance to WireBuilder's build.
 */
package unnamed;

/**
 * Builder of HeartbeatRequest.
 */
public class HeartbeatRequestBuilder extends WireBuilder<HeartbeatRequest> {
	HeartbeatRequestBuilder() {
	}

	public HeartbeatRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public HeartbeatRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public HeartbeatRequest build() {
		return build(new HeartbeatRequest());
	}
}
