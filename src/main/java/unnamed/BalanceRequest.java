/*
 * A balance request message. newBuilder returns its builder, and parseFrom decodes bytes into a
 * request through the shared WireMessage parse.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 39.
 */
public class BalanceRequest extends WireMessage {
	public static BalanceRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new BalanceRequest(), data);
	}

	public static BalanceRequestBuilder newBuilder() {
		return new BalanceRequestBuilder();
	}
}
