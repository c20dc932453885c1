/*
 * Paged reply whose field 4 is a repeated list of LoveAccount messages. addAccount appends one per
 * call, and getAccounts reads them all back as LoveAccount objects.
 */
package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetLoveAccountList.
 */
public class LoveListResponse extends PagedReply<LoveListResponse> {
	public static LoveListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new LoveListResponse(), data);
	}

	public List<LoveAccount> getAccounts() {
		return getMessages(4, LoveAccount.class);
	}

	// Set by the replacement server (stubs/server).
	public LoveListResponse addAccount(LoveAccount value) {
		add(4, value);
		return this;
	}
}
