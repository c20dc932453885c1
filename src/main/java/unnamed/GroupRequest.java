package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 4.
 */
public class GroupRequest extends WireMessage {
	public static GroupRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GroupRequest(), data);
	}

	public static GroupRequestBuilder newBuilder() {
		return new GroupRequestBuilder();
	}
}
