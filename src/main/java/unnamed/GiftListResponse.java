/*
 * Reply listing Gift messages in field 4, read by getGifts and filled one entry at a time by
 * addGift. GiftListResult has the same layout.
 */
package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetGiftList.
 */
public class GiftListResponse extends PagedReply<GiftListResponse> {
	public static GiftListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GiftListResponse(), data);
	}

	public List<Gift> getGifts() {
		return getMessages(4, Gift.class);
	}

	// Set by the replacement server (stubs/server).
	public GiftListResponse addGift(Gift value) {
		add(4, value);
		return this;
	}
}
