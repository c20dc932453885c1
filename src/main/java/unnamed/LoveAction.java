package unnamed;

/**
 * Action on a shared account.
 */
public enum LoveAction implements com.google.protobuf.Internal.EnumLite {
	E_LoveAction_Good(1),
	E_LoveAction_Bad(2),
	E_LoveAction_Top(3),
	E_LoveAction_Delete(4);

	private final int number;

	private LoveAction(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	/** The constant with this number, or null when there is none. */
	public static LoveAction valueOf(int number) {
		for (LoveAction v : values()) {
			if (v.number == number) {
				return v;
			}
		}
		return null;
	}
}
