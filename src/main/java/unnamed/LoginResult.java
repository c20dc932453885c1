package unnamed;

import com.google.protobuf.Descriptors.EnumValueDescriptor;

/**
 * Result of a login or version check.
 */
public enum LoginResult implements com.google.protobuf.Internal.EnumLite {
	E_LoginSuccNormally(1),
	E_LoginSuccNeedHintUpgrade(2),
	E_LoginFailNeedUpgrade(3),
	E_LoginFailSystemErrorReInstall(4),
	E_LoginFailNeedReVerify(5),
	E_LoginFailSystemErrorWait(6);

	private final int number;

	private LoginResult(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public int getValue() {
		return number;
	}

	/** Reflection support for the generated-style messages (ProtoDescriptors). */
	public EnumValueDescriptor getValueDescriptor() {
		return ProtoDescriptors.loginResultDescriptor.findValueByNumber(number);
	}

	public static LoginResult valueOf(EnumValueDescriptor desc) {
		return valueOf(desc.getNumber());
	}

	/** The constant with this number, or null when there is none. */
	public static LoginResult valueOf(int number) {
		for (LoginResult v : values()) {
			if (v.number == number) {
				return v;
			}
		}
		return null;
	}
}
