package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 6.
 */
public class SearchRequest extends WireMessage {
	public static SearchRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new SearchRequest(), data);
	}

	public static SearchRequestBuilder newBuilder() {
		return new SearchRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public String getKeyWords() {
		return getString(2);
	}
}
