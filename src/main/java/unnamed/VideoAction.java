package unnamed;

/**
 * Action on a video.
 */
public enum VideoAction implements com.google.protobuf.Internal.EnumLite {
	E_VideoAction_Play(1);

	private final int number;

	private VideoAction(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	/** The constant with this number, or null when there is none. */
	public static VideoAction valueOf(int number) {
		for (VideoAction v : values()) {
			if (v.number == number) {
				return v;
			}
		}
		return null;
	}
}
