/*
 * The reply to Cmd_CheckNum, carrying the user's tool types. getResult reads field 1 as an
 * ErrorCode with the first constant as the default, and getTips reads the repeated field 3. A new
 * reply is started with newBuilder, or from an existing reply with toBuilder.
 */
package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * User data (tool types) kept by the client and answered to Cmd_CheckNum.
 */
public class CheckNumResponse extends WireMessage {
	public static CheckNumResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new CheckNumResponse(), data);
	}

	public static CheckNumResponseBuilder newBuilder() {
		return new CheckNumResponseBuilder();
	}

	/**
	 * Starts a builder from an existing reply, so a copy can be changed without building every
	 * field again.
	 */
	public static CheckNumResponseBuilder toBuilder(CheckNumResponse prototype) {
		return new CheckNumResponseBuilder(prototype);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public List<TypeInfo> getTips() {
		return getMessages(3, TypeInfo.class);
	}

	/**
	 * Counts the entries of field 3, the same list that getTips returns.
	 */
	public int getTypeCount() {
		return count(3);
	}
}
