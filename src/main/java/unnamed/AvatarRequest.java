/*
 * An avatar request message. newBuilder returns the builder that fills its fields, and parseFrom
 * decodes bytes back into a request through the shared WireMessage parse.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 38.
 */
public class AvatarRequest extends WireMessage {
	public static AvatarRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new AvatarRequest(), data);
	}

	public static AvatarRequestBuilder newBuilder() {
		return new AvatarRequestBuilder();
	}
}
