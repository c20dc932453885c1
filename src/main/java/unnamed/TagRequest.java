/*
 * A wire message for a tag request. parseFrom decodes bytes into a new instance, and newBuilder
 * starts a TagRequestBuilder.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 40.
 */
public class TagRequest extends WireMessage {
	public static TagRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new TagRequest(), data);
	}

	public static TagRequestBuilder newBuilder() {
		return new TagRequestBuilder();
	}
}
