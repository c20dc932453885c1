/*
 * Shared account record read by field number. It holds counters in fields 9 to 11, time in 12,
 * status in 14 and strings such as gameIds in 13. toBuilder returns a LoveAccountBuilder started
 * from this record, so selected fields such as the vote counts can be set and a new record built.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A shared game account.
 */
public class LoveAccount extends WireMessage {
	public static LoveAccount parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new LoveAccount(), data);
	}

	public static LoveAccountBuilder newBuilder() {
		return new LoveAccountBuilder();
	}

	public LoveAccountBuilder toBuilder() {
		return new LoveAccountBuilder(this);
	}

	public int getId() {
		return getInt(1);
	}

	public int getUserId() {
		return getInt(2);
	}

	public String getAccount() {
		return getString(3);
	}

	public LoveAccountType getAccountType() {
		// Both enum getters pass the first constant of their type as the fallback value.
		return getEnum(4, LoveAccountType.values()[0]);
	}

	public String getNickName() {
		return getString(5);
	}

	public String getAvatarUrl() {
		return getString(6);
	}

	public Gender getSex() {
		return getEnum(7, Gender.values()[0]);
	}

	public String getInfo() {
		return getString(8);
	}

	public int getGoodCount() {
		return getInt(9);
	}

	public int getBadCount() {
		return getInt(10);
	}

	public int getCommentCount() {
		return getInt(11);
	}

	public int getTime() {
		return getInt(12);
	}

	/**
	 * A "|"-separated list of integer game ids; the history adapter splits it and parses each
	 * piece with Integer.parseInt.
	 */
	public String getGameIds() {
		return getString(13);
	}

	public int getStatus() {
		return getInt(14);
	}

	public String getHeadImageId() {
		return getString(15);
	}
}
