/*
 * Reply pairing an ErrorCode result in field 1 with a list of NotifyMessage entries in field 2.
 * Readers call getResult and getList. A reply is filled with setResult and repeated addNotify
 * calls.
 */
package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class GetNotifyListResponse extends WireMessage {
	public static GetNotifyListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetNotifyListResponse(), data);
	}

	/**
	 * Passes the first declared ErrorCode constant to getEnum as its default argument.
	 */
	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public List<NotifyMessage> getList() {
		return getMessages(2, NotifyMessage.class);
	}

	// Set by the replacement server (stubs/server).
	public GetNotifyListResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public GetNotifyListResponse addNotify(NotifyMessage value) {
		add(2, value);
		return this;
	}
}
