/*
 * Logout request whose fields are written through LogoutRequestBuilder; parseFrom decodes raw
 * bytes into a new instance through WireMessage.parse.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 33.
 */
public class LogoutRequest extends WireMessage {
	public static LogoutRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new LogoutRequest(), data);
	}

	public static LogoutRequestBuilder newBuilder() {
		return new LogoutRequestBuilder();
	}
}
