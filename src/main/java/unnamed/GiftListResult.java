package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetMyGiftList.
 */
public class GiftListResult extends WireMessage {
	public static GiftListResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GiftListResult(), data);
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
	public GiftListResult setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public GiftListResult setCurrentPage(int value) {
		set(2, value);
		return this;
	}

	public GiftListResult setTotalPages(int value) {
		set(3, value);
		return this;
	}

	public GiftListResult addGift(Gift value) {
		add(4, value);
		return this;
	}
}
