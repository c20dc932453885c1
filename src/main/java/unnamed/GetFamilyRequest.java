/*
 * Turns bytes into a GetFamilyRequest by parsing into a fresh instance, and hands out
 * GetFamilyRequestBuilder to assemble one.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 31.
 */
public class GetFamilyRequest extends WireMessage {
	public static GetFamilyRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetFamilyRequest(), data);
	}

	public static GetFamilyRequestBuilder newBuilder() {
		return new GetFamilyRequestBuilder();
	}
}
