/*
 * Reads and writes the Cmd_GetGift reply by field number: result code 1, success flag 2, the
 * claimed gift code 3 and gift id 4. Setters return the message so calls can chain.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetGift: the claimed code.
 */
public class ExchangeResult extends WireMessage {
	public static ExchangeResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new ExchangeResult(), data);
	}

	public ErrorCode getResult() {
		// Succ, the first ErrorCode constant, is the fallback passed to getEnum.
		return getEnum(1, ErrorCode.values()[0]);
	}

	public boolean isSuccess() {
		return getBool(2);
	}

	public String getGift() {
		return getString(3);
	}

	/**
	 * Reports whether field 3 is present at all, apart from what getGift returns.
	 */
	public boolean hasGift() {
		return has(3);
	}

	public int getGiftId() {
		return getInt(4);
	}

	// Set by the replacement server (stubs/server).
	public ExchangeResult setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public ExchangeResult setSuccess(boolean value) {
		set(2, value);
		return this;
	}

	public ExchangeResult setGift(String value) {
		set(3, value);
		return this;
	}

	public ExchangeResult setGiftId(int value) {
		set(4, value);
		return this;
	}
}
