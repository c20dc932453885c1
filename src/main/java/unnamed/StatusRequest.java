/*
 * A wire message for a status request. parseFrom decodes bytes into a new instance, and newBuilder
 * starts a StatusRequestBuilder.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 35.
 */
public class StatusRequest extends WireMessage {
	public static StatusRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new StatusRequest(), data);
	}

	public static StatusRequestBuilder newBuilder() {
		return new StatusRequestBuilder();
	}
}
