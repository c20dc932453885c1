package unnamed;

/**
 * Builder of SettingsRequest.
 */
public class SettingsRequestBuilder extends WireBuilder<SettingsRequest> {
	SettingsRequestBuilder() {
	}

	public SettingsRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public SettingsRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public SettingsRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public SettingsRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public SettingsRequest build() {
		return build(new SettingsRequest());
	}
}
