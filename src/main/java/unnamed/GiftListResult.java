/*
 * Reply with the same shape as GiftListResponse. It holds Gift entries in field 4, read by
 * getGifts and added through addGift, and passes its own type to PagedReply.
 */
package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetMyGiftList.
 */
public class GiftListResult extends PagedReply<GiftListResult> {
	public static GiftListResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GiftListResult(), data);
	}

	public List<Gift> getGifts() {
		return getMessages(4, Gift.class);
	}

	// Set by the replacement server (stubs/server).
	public GiftListResult addGift(Gift value) {
		add(4, value);
		return this;
	}
}
