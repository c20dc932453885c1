package unnamed;

/**
 * Kind of a notice.
 */
public enum NotifyType implements com.google.protobuf.Internal.EnumLite {
	NotifyMsg_directCommentReplied(1),
	NotifyMsg_IndirectCommentReplied(2),
	NotifyMsg_OffLineMsg(3);

	private final int number;

	private NotifyType(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	/** The constant with this number, or null when there is none. */
	public static NotifyType valueOf(int number) {
		for (NotifyType v : values()) {
			if (v.number == number) {
				return v;
			}
		}
		return null;
	}
}
