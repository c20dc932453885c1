package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 23.
 */
public class CommentRequest extends WireMessage {
	public static CommentRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new CommentRequest(), data);
	}

	public static CommentRequestBuilder newBuilder() {
		return new CommentRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public LoveAccountType getAccountType() {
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
