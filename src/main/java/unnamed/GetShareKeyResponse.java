/*
 * Reply carrying an ErrorCode result in field 1 and two blocks of three strings. The app key, app
 * secret and redirect URL for Sina are in fields 2 to 4, and the same three for Tencent are in
 * fields 5 to 7. Each getter has a setter on the same field number that returns the response, so a
 * reply can be filled by chained calls.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetShareKey.
 */
public class GetShareKeyResponse extends WireMessage {
	public static GetShareKeyResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetShareKeyResponse(), data);
	}

	/**
	 * The first declared ErrorCode constant is passed as getEnum's default.
	 */
	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public String getSinaAppKey() {
		return getString(2);
	}

	public String getSinaAppSecret() {
		return getString(3);
	}

	public String getSinaRedirectUrl() {
		return getString(4);
	}

	public String getTencentAppKey() {
		return getString(5);
	}

	public String getTencentAppSecret() {
		return getString(6);
	}

	public String getTencentRedirectUrl() {
		return getString(7);
	}

	// Set by the replacement server (stubs/server).
	public GetShareKeyResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	/**
	 * Field 2 here must stay equal to the field getSinaAppKey reads, and the same holds for each
	 * setter below and its getter.
	 */
	public GetShareKeyResponse setSinaAppKey(String value) {
		set(2, value);
		return this;
	}

	public GetShareKeyResponse setSinaAppSecret(String value) {
		set(3, value);
		return this;
	}

	public GetShareKeyResponse setSinaRedirectUrl(String value) {
		set(4, value);
		return this;
	}

	public GetShareKeyResponse setTencentAppKey(String value) {
		set(5, value);
		return this;
	}

	public GetShareKeyResponse setTencentAppSecret(String value) {
		set(6, value);
		return this;
	}

	public GetShareKeyResponse setTencentRedirectUrl(String value) {
		set(7, value);
		return this;
	}
}
