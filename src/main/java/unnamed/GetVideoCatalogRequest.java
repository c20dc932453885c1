/*
 * Request message that offers parsing and a builder factory but no getters. Its fields are written
 * by GetVideoCatalogRequestBuilder.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 17.
 */
public class GetVideoCatalogRequest extends WireMessage {
	public static GetVideoCatalogRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetVideoCatalogRequest(), data);
	}

	public static GetVideoCatalogRequestBuilder newBuilder() {
		return new GetVideoCatalogRequestBuilder();
	}
}
