/*
 * Reply listing VideoItem messages in field 4, read by getVideoList and grown by one entry for
 * each addVideo call. Like the other list replies, it passes its own type to PagedReply.
 */
package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetVideoList.
 */
public class GetVideoListResponse extends PagedReply<GetVideoListResponse> {
	public static GetVideoListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetVideoListResponse(), data);
	}

	public List<VideoItem> getVideoList() {
		return getMessages(4, VideoItem.class);
	}

	// Set by the replacement server (stubs/server).
	public GetVideoListResponse addVideo(VideoItem value) {
		add(4, value);
		return this;
	}
}
