/*
 * A home-page banner message decoded by parseFrom. Its getters read fields 1 to 4, 6 and 7, and
 * newBuilder supplies the builder that writes them.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * One banner of the home page.
 */
public class BannerInfo extends WireMessage {
	public static BannerInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new BannerInfo(), data);
	}

	public static BannerInfoBuilder newBuilder() {
		return new BannerInfoBuilder();
	}

	public String getTitle() {
		return getString(1);
	}

	public String getLink() {
		return getString(2);
	}

	public boolean isExternal() {
		return getBool(3);
	}

	public String getPicUrl() {
		return getString(4);
	}

	/**
	 * Field 6 is also the field that BannerInfoBuilder.setOrder writes, so an order set there is
	 * read back here as the article id.
	 */
	public int getArticleId() {
		return getInt(6);
	}

	public int getEndTime() {
		return getInt(7);
	}
}
