package unnamed;

/**
 * Sex of a shared account owner.
 */
public enum Gender implements com.google.protobuf.Internal.EnumLite {
	E_Sex_M(1),
	E_Sex_F(2);

	private final int number;

	private Gender(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public int getValue() {
		return number;
	}

	/** The constant with this number, or null when there is none. */
	public static Gender valueOf(int number) {
		for (Gender v : values()) {
			if (v.number == number) {
				return v;
			}
		}
		return null;
	}
}
