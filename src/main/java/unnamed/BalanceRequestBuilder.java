/*
 * Collects the four fields of a BalanceRequest (1 imei, 2 platform, 3 version code, 4 level)
 * through chaining setters; build places the collected values into a new BalanceRequest.
 */
package unnamed;

/**
 * Builder of BalanceRequest.
 */
public class BalanceRequestBuilder extends WireBuilder<BalanceRequest> {
	BalanceRequestBuilder() {
	}

	public BalanceRequestBuilder setImei(String value) {
		values.set(1, value);
		return this;
	}

	public BalanceRequestBuilder setPlatform(Platform value) {
		values.set(2, value);
		return this;
	}

	public BalanceRequestBuilder setVersionCode(int value) {
		values.set(3, value);
		return this;
	}

	public BalanceRequestBuilder setLevel(int value) {
		values.set(4, value);
		return this;
	}

	public BalanceRequest build() {
		return build(new BalanceRequest());
	}
}
