/*
 * One video's record, with fields accessed by number: 1 id, 2 title, 3 image url, 4 video url, 5
 * duration, 6 play count. Numeric fields are ints and the others are strings. Getters and setters
 * share the numbers, and every setter returns this so a whole item can be built in one chain.
 * parseFrom fills a new instance from raw bytes.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * One video of a video list.
 */
public class VideoItem extends WireMessage {
	public static VideoItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new VideoItem(), data);
	}

	public int getId() {
		return getInt(1);
	}

	public String getTitle() {
		return getString(2);
	}

	public String getImageUrl() {
		return getString(3);
	}

	public String getVideoUrl() {
		return getString(4);
	}

	public int getDuration() {
		return getInt(5);
	}

	public int getPlayCount() {
		return getInt(6);
	}

	// Set by the replacement server (stubs/server).
	public VideoItem setId(int value) {
		set(1, value);
		return this;
	}

	public VideoItem setTitle(String value) {
		set(2, value);
		return this;
	}

	public VideoItem setImageUrl(String value) {
		set(3, value);
		return this;
	}

	public VideoItem setVideoUrl(String value) {
		set(4, value);
		return this;
	}

	public VideoItem setDuration(int value) {
		set(5, value);
		return this;
	}

	public VideoItem setPlayCount(int value) {
		set(6, value);
		return this;
	}
}
