package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builder of LoginReply: status (1, required), account (2) and password (3).
 */
public final class LoginReplyBuilder extends GeneratedMessage.Builder<LoginReplyBuilder> implements LoginReplyOrBuilder {
	private int bitField0;
	private LoginResult status = LoginResult.E_LoginSuccNormally;
	private Object account = "";
	private Object password = "";

	private LoginReplyBuilder() {
	}

	static LoginReplyBuilder create() {
		return new LoginReplyBuilder();
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors.loginReplyFieldAccessorTable.ensureFieldAccessorsInitialized(LoginReply.class, LoginReplyBuilder.class);
	}

	@Override
	public Descriptor getDescriptorForType() {
		return ProtoDescriptors.loginReplyDescriptor;
	}

	@Override
	public LoginReplyBuilder clear() {
		super.clear();
		status = LoginResult.E_LoginSuccNormally;
		account = "";
		password = "";
		bitField0 = 0;
		return this;
	}

	@Override
	public LoginReplyBuilder clone() {
		return create().mergeFrom(buildPartial());
	}

	public LoginReply getDefaultInstanceForType() {
		return LoginReply.getDefaultInstance();
	}

	public LoginReply build() {
		LoginReply result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	public LoginReply buildPartial() {
		LoginReply result = new LoginReply(this);
		result.status_ = status;
		result.account_ = account;
		result.password_ = password;
		result.bitField0 = bitField0;
		onBuilt();
		return result;
	}

	@Override
	public LoginReplyBuilder mergeFrom(Message other) {
		if (other instanceof LoginReply) {
			return mergeFrom((LoginReply) other);
		}
		super.mergeFrom(other);
		return this;
	}

	public LoginReplyBuilder mergeFrom(LoginReply other) {
		if (other == LoginReply.getDefaultInstance()) {
			return this;
		}
		if (other.hasStatus()) {
			setStatus(other.getStatus());
		}
		if (other.hasAccount()) {
			bitField0 |= 0x2;
			account = other.account_;
			onChanged();
		}
		if (other.hasPassword()) {
			bitField0 |= 0x4;
			password = other.password_;
			onChanged();
		}
		mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	public final boolean isInitialized() {
		return hasStatus();
	}

	public LoginReplyBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		LoginReply parsed = null;
		try {
			parsed = (LoginReply) LoginReply.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			parsed = (LoginReply) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsed != null) {
				mergeFrom(parsed);
			}
		}
		return this;
	}

	public boolean hasStatus() {
		return (bitField0 & 0x1) == 0x1;
	}

	public LoginResult getStatus() {
		return status;
	}

	public LoginReplyBuilder setStatus(LoginResult value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 |= 0x1;
		status = value;
		onChanged();
		return this;
	}

	public LoginReplyBuilder clearStatus() {
		bitField0 &= ~0x1;
		status = LoginResult.E_LoginSuccNormally;
		onChanged();
		return this;
	}

	public boolean hasAccount() {
		return (bitField0 & 0x2) == 0x2;
	}

	public String getAccount() {
		return account instanceof String ? (String) account : ((com.google.protobuf.ByteString) account).toStringUtf8();
	}

	public LoginReplyBuilder setAccount(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 |= 0x2;
		account = value;
		onChanged();
		return this;
	}

	public LoginReplyBuilder clearAccount() {
		bitField0 &= ~0x2;
		account = "";
		onChanged();
		return this;
	}

	public boolean hasPassword() {
		return (bitField0 & 0x4) == 0x4;
	}

	public String getPassword() {
		return password instanceof String ? (String) password : ((com.google.protobuf.ByteString) password).toStringUtf8();
	}

	public LoginReplyBuilder setPassword(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 |= 0x4;
		password = value;
		onChanged();
		return this;
	}

	public LoginReplyBuilder clearPassword() {
		bitField0 &= ~0x4;
		password = "";
		onChanged();
		return this;
	}
}
