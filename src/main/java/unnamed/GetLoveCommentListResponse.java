/*
 * Reply holding a list of LoveComment messages in field 4, read by getComments and filled one
 * entry at a time by addComment. It passes its own type to PagedReply.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class GetLoveCommentListResponse extends PagedReply<GetLoveCommentListResponse> {
	public static GetLoveCommentListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetLoveCommentListResponse(), data);
	}

	public java.util.List<LoveComment> getComments() {
		return getMessages(4, LoveComment.class);
	}

	// Set by the replacement server (stubs/server).
	public GetLoveCommentListResponse addComment(LoveComment value) {
		// Each call adds one more entry to field 4, the field getComments reads.
		add(4, value);
		return this;
	}
}
