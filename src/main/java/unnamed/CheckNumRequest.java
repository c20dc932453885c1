package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 11.
 */
public class CheckNumRequest extends WireMessage {
	public static CheckNumRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new CheckNumRequest(), data);
	}

	public static CheckNumRequestBuilder newBuilder() {
		return new CheckNumRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(2);
	}

	public List<TypeInfo> getTips() {
		return getMessages(7, TypeInfo.class);
	}
}
