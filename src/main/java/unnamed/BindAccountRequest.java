/*
 * An account-binding request message. newBuilder returns its builder, and parseFrom decodes bytes
 * into a request through the shared WireMessage parse.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 12.
 */
public class BindAccountRequest extends WireMessage {
	public static BindAccountRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new BindAccountRequest(), data);
	}

	public static BindAccountRequestBuilder newBuilder() {
		return new BindAccountRequestBuilder();
	}
}
