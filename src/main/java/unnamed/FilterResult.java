/*
 * Holds the Cmd_GetGiftByFilter reply by field number: result code 1, success flag 2, valid flag
 * 3, and repeated account strings 4, which addAccount appends one at a time. Setters return the
 * message so a reply can be built in one chain.
 */
package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetGiftByFilter.
 */
public class FilterResult extends WireMessage {
	public static FilterResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new FilterResult(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public boolean isSuccess() {
		return getBool(2);
	}

	public boolean isValid() {
		return getBool(3);
	}

	public List<String> getAccounts() {
		return getStrings(4);
	}

	// Set by the replacement server (stubs/server).
	public FilterResult setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public FilterResult setSuccess(boolean value) {
		set(2, value);
		return this;
	}

	public FilterResult setValid(boolean value) {
		set(3, value);
		return this;
	}

	public FilterResult addAccount(String value) {
		add(4, value);
		return this;
	}
}
