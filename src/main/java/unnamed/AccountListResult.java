package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_GetMyLoveAccount.
 */
public class AccountListResult extends WireMessage {
	public static AccountListResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new AccountListResult(), data);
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




	public List<LoveAccount> getAccountsList() {
		return getMessages(4, LoveAccount.class);
	}

	// Set by the replacement server (stubs/server).
	public AccountListResult setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public AccountListResult setCurrentPage(int value) {
		set(2, value);
		return this;
	}

	public AccountListResult setTotalPages(int value) {
		set(3, value);
		return this;
	}

	public AccountListResult addAccount(LoveAccount value) {
		add(4, value);
		return this;
	}
}
