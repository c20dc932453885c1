/*
 * Paged reply carrying a list of love accounts in field 4. parseFrom decodes bytes into it, and
 * addAccount appends entries when building a reply.
 */
package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetMyLoveAccount.
 */
public class AccountListResult extends PagedReply<AccountListResult> {
	public static AccountListResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new AccountListResult(), data);
	}

	public List<LoveAccount> getAccountsList() {
		return getMessages(4, LoveAccount.class);
	}

	// Set by the replacement server (stubs/server).
	public AccountListResult addAccount(LoveAccount value) {
		add(4, value);
		return this;
	}
}
