/*
 * Parses a request from bytes and reads its fields by the numbers NewLoveAccountRequestBuilder
 * writes. Fields 2 to 5 are set by the builder but have no getter here.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 23.
 */
public class NewLoveAccountRequest extends WireMessage {
	public static NewLoveAccountRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new NewLoveAccountRequest(), data);
	}

	public static NewLoveAccountRequestBuilder newBuilder() {
		return new NewLoveAccountRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public LoveAccountType getAccountType() {
		// The first LoveAccountType constant is passed as the fallback for an absent field;
		// getGender does the same with Gender.
		return getEnum(6, LoveAccountType.values()[0]);
	}

	public String getContent() {
		return getString(7);
	}

	public Gender getGender() {
		return getEnum(8, Gender.values()[0]);
	}

	public String getName() {
		return getString(9);
	}

	public String getNote() {
		return getString(10);
	}

	public String getExtra() {
		return getString(11);
	}
}
