/*
 * Request with no readable fields here. It is parsed from bytes or made through
 * PopAdRequestBuilder, which sets its seven fields.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 34.
 */
public class PopAdRequest extends WireMessage {
	public static PopAdRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new PopAdRequest(), data);
	}

	public static PopAdRequestBuilder newBuilder() {
		return new PopAdRequestBuilder();
	}
}
