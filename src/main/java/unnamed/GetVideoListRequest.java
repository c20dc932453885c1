package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 27.
 */
public class GetVideoListRequest extends WireMessage {
	public static GetVideoListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetVideoListRequest(), data);
	}

	public static GetVideoListRequestBuilder newBuilder() {
		return new GetVideoListRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getFirst() {
		return getInt(5);
	}

	public int getSecond() {
		return getInt(6);
	}
}
