/*
 * Protobuf builder for a SkillInfo with an error result, a list of DownloadTask items, a
 * description and an enabled flag. bitField records which fields were set: result is 0x1,
 * description 0x2 and enabled 0x4. buildPartial copies these bits and the values into a new
 * SkillInfo, and build also rejects a message that has no result. A stream merge first parses a
 * SkillInfo with SkillInfo.PARSER and then merges it field by field.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder of SkillInfo: result (1, required), items (2, repeated), description (3), enabled (4).
 */
public final class SkillInfoBuilder extends GeneratedMessage.Builder<SkillInfoBuilder> implements SkillInfoOrBuilder {
	private int bitField;
	private ErrorCode result = ErrorCode.Succ;
	private List<DownloadTask> items = new ArrayList<DownloadTask>();
	/**
	 * Holds either a String or a protobuf ByteString, and getDescription decodes a ByteString as
	 * UTF-8.
	 */
	private Object description = "";
	private boolean enabled;

	private SkillInfoBuilder() {
	}

	static SkillInfoBuilder create() {
		return new SkillInfoBuilder();
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return ProtoDescriptors.skillInfoAccessorTable.ensureFieldAccessorsInitialized(SkillInfo.class, SkillInfoBuilder.class);
	}

	@Override
	public Descriptor getDescriptorForType() {
		return ProtoDescriptors.skillInfoDescriptor;
	}

	@Override
	public SkillInfoBuilder clear() {
		super.clear();
		// All three has-bits drop to zero, and the values return to their initial defaults.
		bitField = 0;
		result = ErrorCode.Succ;
		items = new ArrayList<DownloadTask>();
		description = "";
		enabled = false;
		return this;
	}

	@Override
	public SkillInfoBuilder clone() {
		// Makes the copy by building a partial message and merging it into a new builder, so the
		// clone has the same fields and has-bits and its own item list.
		return create().mergeFrom(buildPartial());
	}

	public SkillInfo getDefaultInstanceForType() {
		return SkillInfo.getDefaultInstance();
	}

	public SkillInfo build() {
		SkillInfo result = buildPartial();
		if (!result.isInitialized()) {
			throw newUninitializedMessageException(result);
		}
		return result;
	}

	public SkillInfo buildPartial() {
		SkillInfo result = new SkillInfo(this);
		result.result = this.result;
		// Copying keeps the built message apart from any later addItems calls on this builder.
		result.items = Collections.unmodifiableList(new ArrayList<DownloadTask>(items));
		result.description = description;
		result.enabled = enabled;
		result.bitField = bitField;
		onBuilt();
		return result;
	}

	@Override
	public SkillInfoBuilder mergeFrom(Message other) {
		if (other instanceof SkillInfo) {
			return mergeFrom((SkillInfo) other);
		}
		super.mergeFrom(other);
		return this;
	}

	public SkillInfoBuilder mergeFrom(SkillInfo other) {
		// Merging the default instance changes nothing.
		if (other == SkillInfo.getDefaultInstance()) {
			return this;
		}
		if (other.hasResult()) {
			setResult(other.getResult());
		}
		// Items are appended, not replaced, so merging two messages of 2 items each leaves 4.
		items.addAll(other.getItems());
		if (other.hasDescription()) {
			// The raw value is copied, whether it is a String or a ByteString. The bit is set here
			// directly because setDescription accepts only a String.
			bitField |= 0x2;
			description = other.description;
		}
		if (other.hasEnabled()) {
			setEnabled(other.isEnabled());
		}
		onChanged();
		mergeUnknownFields(other.getUnknownFields());
		return this;
	}

	public final boolean isInitialized() {
		// Only the result is required; items, description and enabled may be absent.
		return hasResult();
	}

	public SkillInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		SkillInfo parsed = null;
		try {
			parsed = SkillInfo.PARSER.parsePartialFrom(input, extensionRegistry);
		} catch (InvalidProtocolBufferException e) {
			// On a parse error, the finally block still merges the partly read message, and then
			// the exception goes on to the caller.
			parsed = (SkillInfo) e.getUnfinishedMessage();
			throw e;
		} finally {
			if (parsed != null) {
				mergeFrom(parsed);
			}
		}
		return this;
	}

	public boolean hasResult() {
		return (bitField & 0x1) == 0x1;
	}

	public ErrorCode getResult() {
		return result;
	}

	public SkillInfoBuilder setResult(ErrorCode value) {
		// Null is refused before the has-bit changes, so a failed call leaves the builder as it
		// was.
		if (value == null) {
			throw new NullPointerException();
		}
		bitField |= 0x1;
		result = value;
		onChanged();
		return this;
	}

	public SkillInfoBuilder clearResult() {
		bitField &= ~0x1;
		// Clearing drops bit 0x1, so build then fails until setResult is called again.
		result = ErrorCode.Succ;
		onChanged();
		return this;
	}

	public SkillInfoBuilder addItems(DownloadTask value) {
		items.add(value);
		onChanged();
		return this;
	}

	public boolean hasDescription() {
		return (bitField & 0x2) == 0x2;
	}

	public String getDescription() {
		return description instanceof String ? (String) description : ((com.google.protobuf.ByteString) description).toStringUtf8();
	}

	public SkillInfoBuilder setDescription(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		bitField |= 0x2;
		description = value;
		onChanged();
		return this;
	}

	public SkillInfoBuilder clearDescription() {
		bitField &= ~0x2;
		description = "";
		onChanged();
		return this;
	}

	public boolean hasEnabled() {
		return (bitField & 0x4) == 0x4;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public SkillInfoBuilder setEnabled(boolean value) {
		bitField |= 0x4;
		enabled = value;
		onChanged();
		return this;
	}

	public SkillInfoBuilder clearEnabled() {
		bitField &= ~0x4;
		enabled = false;
		onChanged();
		return this;
	}
}
