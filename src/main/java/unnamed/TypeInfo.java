package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * One tool type of the user data: type id, last visit time and count.
 */
public class TypeInfo extends WireMessage {
	public static TypeInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new TypeInfo(), data);
	}

	public static TypeInfoBuilder newBuilder() {
		return new TypeInfoBuilder();
	}

	public int getTypeId() {
		return getInt(1);
	}

	public int getType() {
		return getInt(2);
	}

	public int getTime() {
		return getInt(3);
	}

	public int getCount() {
		return getInt(4);
	}
}
