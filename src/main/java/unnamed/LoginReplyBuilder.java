/*
 * Builds LoginReply messages for the protobuf runtime. Each field lives in its own builder field,
 * and bitField0 records which were set: 0x1 for status, 0x2 for updateUrl, 0x4 for
 * recommendVersion. buildPartial copies the values and the bits into a new LoginReply, and build
 * also requires status to be present. Merging copies only the fields the other message reports as
 * present. Stream parsing merges whatever was decoded, even when decoding stops part way.
 */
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
 * Builder of LoginReply: status (1, required), updateUrl (2) and recommendVersion (3).
 */
public final class LoginReplyBuilder extends GeneratedMessage.Builder<LoginReplyBuilder> implements LoginReplyOrBuilder {
	/**
	 * Presence is tracked only here, so a status equal to the default E_LoginSuccNormally still
	 * reads as absent until setStatus sets bit 0x1.
	 */
	private int bitField0;
	private LoginResult status = LoginResult.E_LoginSuccNormally;
	/**
	 * Holds either a String or a ByteString, because mergeFrom copies the other message's raw
	 * field; the getter converts a ByteString through UTF-8 on every read.
	 */
	private Object updateUrl = "";
	private Object recommendVersion = "";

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
		updateUrl = "";
		recommendVersion = "";
		// Zeroing the bits makes every hasX return false again, so build would now throw until
		// setStatus is called.
		bitField0 = 0;
		return this;
	}

	@Override
	public LoginReplyBuilder clone() {
		// Goes through buildPartial rather than build, so a builder without a status can still be
		// cloned without an exception.
		return create().mergeFrom(buildPartial());
	}

	public LoginReply getDefaultInstanceForType() {
		return LoginReply.getDefaultInstance();
	}

	public LoginReply build() {
		LoginReply result = buildPartial();
		// status is the only required field. For example, a builder with only setUpdateUrl called
		// fails here.
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	public LoginReply buildPartial() {
		LoginReply result = new LoginReply(this);
		result.status_ = status;
		result.updateUrl_ = updateUrl;
		result.recommendVersion_ = recommendVersion;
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
		// An identity check against the default instance: a default message carries no set fields,
		// so the merge is skipped.
		if (other == LoginReply.getDefaultInstance()) {
			return this;
		}
		// Status goes through setStatus, but the two string fields are assigned directly so that a
		// ByteString value is kept without conversion.
		if (other.hasStatus()) {
			setStatus(other.getStatus());
		}
		if (other.hasUpdateUrl()) {
			bitField0 |= 0x2;
			updateUrl = other.updateUrl_;
			onChanged();
		}
		if (other.hasRecommendVersion()) {
			bitField0 |= 0x4;
			recommendVersion = other.recommendVersion_;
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
			// The partly decoded message is taken from the exception, merged by the finally block,
			// and then the exception is rethrown. Fields read before the bad byte therefore remain
			// in this builder.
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
		// Null is refused; clearStatus is the way to unset the field.
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 |= 0x1;
		status = value;
		onChanged();
		return this;
	}

	public LoginReplyBuilder clearStatus() {
		// After clearing, getStatus still returns E_LoginSuccNormally while hasStatus reports
		// false.
		bitField0 &= ~0x1;
		status = LoginResult.E_LoginSuccNormally;
		onChanged();
		return this;
	}

	public boolean hasUpdateUrl() {
		return (bitField0 & 0x2) == 0x2;
	}

	public String getUpdateUrl() {
		return updateUrl instanceof String ? (String) updateUrl : ((com.google.protobuf.ByteString) updateUrl).toStringUtf8();
	}

	public LoginReplyBuilder setUpdateUrl(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 |= 0x2;
		updateUrl = value;
		onChanged();
		return this;
	}

	public LoginReplyBuilder clearUpdateUrl() {
		bitField0 &= ~0x2;
		updateUrl = "";
		onChanged();
		return this;
	}

	public boolean hasRecommendVersion() {
		return (bitField0 & 0x4) == 0x4;
	}

	public String getRecommendVersion() {
		return recommendVersion instanceof String ? (String) recommendVersion : ((com.google.protobuf.ByteString) recommendVersion).toStringUtf8();
	}

	public LoginReplyBuilder setRecommendVersion(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField0 |= 0x4;
		recommendVersion = value;
		onChanged();
		return this;
	}

	public LoginReplyBuilder clearRecommendVersion() {
		bitField0 &= ~0x4;
		recommendVersion = "";
		onChanged();
		return this;
	}
}
