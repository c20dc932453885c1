package unnamed;

/**
 * Client platform.
 */
public enum Platform implements com.google.protobuf.Internal.EnumLite {
	E_PlatformAndroid(1);

	private final int number;

	private Platform(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	/** The constant with this number, or null when there is none. */
	public static Platform valueOf(int number) {
		for (Platform v : values()) {
			if (v.number == number) {
				return v;
			}
		}
		return null;
	}
}
