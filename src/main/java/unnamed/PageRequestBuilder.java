package unnamed;

/**
 * Builder of PageRequest.
 */
public class PageRequestBuilder extends WireBuilder<PageRequest> {
	PageRequestBuilder() {
	}

	public PageRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public PageRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public PageRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public PageRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public PageRequestBuilder setPage(int value) {
		values.set(5, value);
		return this;
	}

	public PageRequestBuilder setClientType(int value) {
		values.set(6, value);
		return this;
	}

	public PageRequest build() {
		return build(new PageRequest());
	}
}
