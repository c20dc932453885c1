package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetVideoList.
 */
public class GetVideoListResponse extends WireMessage {
	public static GetVideoListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetVideoListResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public int getCurrentPage() {
		return getInt(2);
	}

	public boolean hasCurrentPage() {
		return has(2);
	}




	public int getTotalPages() {
		return getInt(3);
	}

	public boolean hasTotalPages() {
		return has(3);
	}




	public List<VideoItem> getVideoList() {
		return getMessages(4, VideoItem.class);
	}

	// Set by the replacement server (stubs/server).
	public GetVideoListResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public GetVideoListResponse setCurrentPage(int value) {
		set(2, value);
		return this;
	}

	public GetVideoListResponse setTotalPages(int value) {
		set(3, value);
		return this;
	}

	public GetVideoListResponse addVideo(VideoItem value) {
		add(4, value);
		return this;
	}
}
