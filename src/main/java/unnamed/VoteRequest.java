package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 31.
 */
public class VoteRequest extends WireMessage {
	public static VoteRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new VoteRequest(), data);
	}

	public static VoteRequestBuilder newBuilder() {
		return new VoteRequestBuilder();
	}
}
