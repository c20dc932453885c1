package unnamed;

/**
 * Lowercase hex form of request bytes: URL-safe ASCII, two chars a byte.
 */
public class BytesCodec {
	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	/** Encodes the first len bytes of data. */
	public static char[] encode(byte[] data, int len) {
		char[] out = new char[len * 2];
		for (int i = 0; i < len; i++) {
			out[i * 2] = DIGITS[(data[i] >> 4) & 0xf];
			out[i * 2 + 1] = DIGITS[data[i] & 0xf];
		}
		return out;
	}

	/** Decodes hex text (either case) back to bytes; throws IllegalArgumentException if malformed. */
	public static byte[] decode(String hex) {
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("odd hex length");
		}
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			int hi = Character.digit(hex.charAt(i * 2), 16);
			int lo = Character.digit(hex.charAt(i * 2 + 1), 16);
			if (hi < 0 || lo < 0) {
				throw new IllegalArgumentException("bad hex digit");
			}
			out[i] = (byte) ((hi << 4) | lo);
		}
		return out;
	}
}
