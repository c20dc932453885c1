/*
 * Message describing one gift across twenty fields. These are an id, text and URL strings, integer
 * times and counts, game strings in fields 13 to 17, a nested FilterParams in 18 and two flags in
 * 19 and 20. A gift can be parsed from bytes or built through GiftBuilder. toBuilder returns a
 * GiftBuilder constructed from this gift.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A gift (game code) offer.
 */
public class Gift extends WireMessage {
	public static Gift parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new Gift(), data);
	}

	public static GiftBuilder newBuilder() {
		return new GiftBuilder();
	}

	public GiftBuilder toBuilder() {
		return new GiftBuilder(this);
	}

	public int getGiftId() {
		return getInt(1);
	}

	public String getTitle() {
		return getString(2);
	}

	public String getIconUrl() {
		return getString(3);
	}

	public String getInfo() {
		return getString(4);
	}

	public String getContent() {
		return getString(5);
	}

	public int getStartTime() {
		return getInt(6);
	}

	public int getEndTime() {
		return getInt(7);
	}

	public int getTime() {
		return getInt(8);
	}

	public int getRemain() {
		return getInt(9);
	}

	public int getTotal() {
		return getInt(10);
	}

	public String getCardNumber() {
		return getString(11);
	}

	public String getDownloadUrl() {
		return getString(12);
	}

	public String getPackageName() {
		return getString(13);
	}

	public String getGameInfo() {
		return getString(14);
	}

	public String getPt() {
		return getString(15);
	}

	public String getUg() {
		return getString(16);
	}

	public String getUseServer() {
		return getString(17);
	}

	public FilterParams getFilter() {
		return getMessage(18, new FilterParams());
	}

	/**
	 * Tests whether field 18, the field getFilter reads, is present.
	 */
	public boolean hasFilter() {
		return has(18);
	}

	/**
	 * Field 19 is written on the builder side by GiftBuilder.setExchanged.
	 */
	public boolean isReceived() {
		return getBool(19);
	}

	/**
	 * Field 20 is written by GiftBuilder.setFiltering.
	 */
	public boolean isFiltering() {
		return getBool(20);
	}
}
