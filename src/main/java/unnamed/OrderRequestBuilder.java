package unnamed;

/**
 * Builder of OrderRequest.
 */
public class OrderRequestBuilder extends WireBuilder<OrderRequest> {
	OrderRequestBuilder() {
	}

	public OrderRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public OrderRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public OrderRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public OrderRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public OrderRequestBuilder setOrder(int value) {
		values.set(5, value);
		return this;
	}

	public OrderRequestBuilder setClientType(int value) {
		values.set(6, value);
		return this;
	}

	public OrderRequest build() {
		return build(new OrderRequest());
	}
}
