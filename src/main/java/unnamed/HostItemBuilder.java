/*
 * Sets the numbered fields of a HostItem (id, name, type and URL as fields 1 to 4), each setter
 * returning the builder for chaining before build.
 */
package unnamed;

/**
 * Builder of HostItem.
 */
public class HostItemBuilder extends WireBuilder<HostItem> {
	HostItemBuilder() {
	}

	public HostItemBuilder setId(int value) {
		values.set(1, value);
		return this;
	}

	public HostItemBuilder setName(String value) {
		values.set(2, value);
		return this;
	}

	public HostItemBuilder setType(int value) {
		values.set(3, value);
		return this;
	}

	public HostItemBuilder setUrl(String value) {
		values.set(4, value);
		return this;
	}

	public HostItem build() {
		return build(new HostItem());
	}
}
