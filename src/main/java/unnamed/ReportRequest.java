/*
 * A wire message for a report request. parseFrom decodes bytes into a new instance, and newBuilder
 * starts a ReportRequestBuilder that sets the user id.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 19.
 */
public class ReportRequest extends WireMessage {
	public static ReportRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new ReportRequest(), data);
	}

	public static ReportRequestBuilder newBuilder() {
		return new ReportRequestBuilder();
	}
}
