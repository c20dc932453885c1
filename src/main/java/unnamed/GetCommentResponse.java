package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol: the comments of an article (page 12), the newest first.
 */
public class GetCommentResponse extends WireMessage {
	public static GetCommentResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetCommentResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public java.util.List<LoveComment> getComments() {
		return getMessages(2, LoveComment.class);
	}

	// Set by the replacement server (stubs/server).
	public GetCommentResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public GetCommentResponse addComment(LoveComment value) {
		add(2, value);
		return this;
	}
}
