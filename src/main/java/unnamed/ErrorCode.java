package unnamed;

import com.google.protobuf.Descriptors.EnumValueDescriptor;

/**
 * Result code of a reply; Succ is 1.
 */
public enum ErrorCode implements com.google.protobuf.Internal.EnumLite {
	Succ(1),
	WrongPara(2),
	NoData(3),
	Save1(4),
	/** 淘号 found no code */
	FilterNoData(6),
	/** the gift has no code left */
	GiftOver(9),
	/** outside the gift's time window */
	GiftFailTime(10),
	/** a gift the server does not offer */
	GiftInvalid(11);

	private final int number;

	private ErrorCode(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public int getValue() {
		return number;
	}

	public int getCode() {
		return number;
	}

	/** Reflection support for the generated-style messages (ProtoDescriptors). */
	public EnumValueDescriptor getValueDescriptor() {
		return ProtoDescriptors.errorCodeDescriptor.findValueByNumber(number);
	}

	public static ErrorCode valueOf(EnumValueDescriptor desc) {
		return valueOf(desc.getNumber());
	}

	/** The constant with this number, or null when there is none. */
	public static ErrorCode valueOf(int number) {
		for (ErrorCode v : values()) {
			if (v.number == number) {
				return v;
			}
		}
		return null;
	}
}
