package unnamed;

/**
 * An image to fetch (NetRequest flag 1000): its kind (1 account avatar, 5 banner, 8 pop-up ad,
 * 9 gift icon, 11 video thumbnail, 12 game-database picture, 13 article thumbnail, 14 family app
 * icon, 15 wallpaper thumbnail, 16 wallpaper), the file name it is cached under, and, once
 * fetched, its URL and bytes.
 */
public class ImageRequest {
	private final int type;
	private final String fileName;
	private final int ownerId;
	private String url;
	private byte[] data;

	public ImageRequest(Object callback, Object tag, int type, String fileName) {
		this(callback, tag, type, fileName, 0);
	}

	public ImageRequest(Object callback, Object tag, int type, String fileName, int ownerId) {
		this.type = type;
		this.fileName = fileName;
		this.ownerId = ownerId;
	}

	public int getType() {
		return type;
	}

	public String getFileName() {
		return fileName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** The fetched bytes, or null when the fetch failed. */
	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
