package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 11.
 */
public class FamilyRequest extends WireMessage {
	public static FamilyRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new FamilyRequest(), data);
	}

	public static FamilyRequestBuilder newBuilder() {
		return new FamilyRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(2);
	}

	public List<TypeInfo> getTips() {
		return getMessages(7, TypeInfo.class);
	}
}
