package unnamed;

/**
 * Kind of a shared (love) account.
 */
public enum LoveAccountType implements com.google.protobuf.Internal.EnumLite {
	E_LoveAccountType_QQ(1),
	E_LoveAccountType_WX(2),
	E_LoveAccountType_SELF(3),
	E_LoveAccountType_SINA(4);

	private final int number;

	private LoveAccountType(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public int getValue() {
		return number;
	}

	/** The constant with this number, or null when there is none. */
	public static LoveAccountType valueOf(int number) {
		for (LoveAccountType v : values()) {
			if (v.number == number) {
				return v;
			}
		}
		return null;
	}
}
