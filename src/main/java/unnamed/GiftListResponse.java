package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetGiftList.
 */
public class GiftListResponse extends WireMessage {
	public static GiftListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GiftListResponse(), data);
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




	public List<Gift> getGifts() {
		return getMessages(4, Gift.class);
	}

	// Set by the replacement server (stubs/server).
	public GiftListResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public GiftListResponse setCurrentPage(int value) {
		set(2, value);
		return this;
	}

	public GiftListResponse setTotalPages(int value) {
		set(3, value);
		return this;
	}

	public GiftListResponse addGift(Gift value) {
		add(4, value);
		return this;
	}
}
