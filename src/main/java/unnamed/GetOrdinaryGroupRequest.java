/*
 * Request message with only parsing and a builder factory. It declares no field getters, so its
 * content is only set, through GetOrdinaryGroupRequestBuilder.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 4.
 */
public class GetOrdinaryGroupRequest extends WireMessage {
	public static GetOrdinaryGroupRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetOrdinaryGroupRequest(), data);
	}

	public static GetOrdinaryGroupRequestBuilder newBuilder() {
		return new GetOrdinaryGroupRequestBuilder();
	}
}
