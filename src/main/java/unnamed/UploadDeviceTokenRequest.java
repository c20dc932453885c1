/*
 * A request message whose fields are reached by number. parseFrom fills a new instance from bytes
 * and newBuilder starts a builder. The getters read field 1 as an int and fields 3 and 4 as
 * strings. Field 2, which the builder sets as the command, has no getter here.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 13.
 */
public class UploadDeviceTokenRequest extends WireMessage {
	public static UploadDeviceTokenRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new UploadDeviceTokenRequest(), data);
	}

	public static UploadDeviceTokenRequestBuilder newBuilder() {
		return new UploadDeviceTokenRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public String getKey() {
		return getString(3);
	}

	public String getValue() {
		return getString(4);
	}
}
