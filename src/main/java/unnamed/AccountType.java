package unnamed;

/**
 * Third-party account kind.
 */
public enum AccountType implements com.google.protobuf.Internal.EnumLite {
	Account_Sina(1),
	Account_Tencent(2);

	private final int number;

	private AccountType(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	/** The constant with this number, or null when there is none. */
	public static AccountType valueOf(int number) {
		for (AccountType v : values()) {
			if (v.number == number) {
				return v;
			}
		}
		return null;
	}
}
