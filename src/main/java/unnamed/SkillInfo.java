/*
 * Immutable protobuf message carrying a result code, a list of DownloadTask messages, a
 * description and an enabled flag. It is built either through a SkillInfoBuilder or by the stream
 * constructor, which reads wire tags into the fields and bitField. writeTo and getSerializedSize
 * emit the optional fields only when their bits are set, the items in list order, and unknown
 * fields last. isInitialized accepts a message only when result was set, and caches that answer.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with four fields: result (field 1, enum), items (field 2, repeated), description (field 3)
 * and enabled (field 4). Bits in bitField record which optional fields were set: 0x1 result, 0x2
 * description, 0x4 enabled.
 */
public final class SkillInfo extends GeneratedMessage implements SkillInfoOrBuilder {
    /**
     * Used only to make the shared default instance, whose fields are filled by the static block
     * through initFields.
     */
    private SkillInfo(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Keeps the builder's unknown fields so that writeTo emits them again.
     */
    SkillInfo(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private static final SkillInfo defaultInstance = new SkillInfo(true);

    // the shared default instance starts out with the field defaults
    static {
        defaultInstance.initFields();
    }

    public static SkillInfo getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Delegates to PARSER. Malformed bytes raise InvalidProtocolBufferException.
     */
    public static SkillInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public SkillInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0, the end of input, or until parseUnknownField declines a tag. A tag
     * is the field number shifted left by 3, plus the wire type. For example, 18 is 2 << 3 | 2:
     * field 2, length-delimited. Likewise 8 is field 1 as a varint, 26 is field 3 as
     * length-delimited, and 32 is field 4 as a varint.
     */
    SkillInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Defaults are set first, so fields absent from the input keep them.
        initFields();
        boolean done = false;
        // Local bit 0x2 records that items was replaced by a fresh ArrayList. It is separate from
        // bitField, where 0x2 means description.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields_ = UnknownFieldSet.newBuilder();
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        int rawValue = input.readEnum();
                        ErrorCode value = ErrorCode.valueOf(rawValue);
                        // An enum number this class does not know is kept as an unknown varint, so
                        // it is written back out unchanged and hasResult stays false.
                        if (value == null) {
                            unknownFields_.mergeVarintField(1, rawValue);
                        } else {
                            this.bitField |= 0x00000001;
                            this.result = value;
                        }
                        break;
                    }
                    case 18: {
                        // The first item replaces the immutable empty list with a mutable one, and
                        // later items append to it.
                        if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                            this.items = new ArrayList<DownloadTask>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        this.items.add(input.readMessage(DownloadTask.PARSER, extensionRegistry));
                        break;
                    }
                    case 26: {
                        this.bitField |= 0x00000002;
                        // Stored as raw bytes; getDescription decodes them only when asked.
                        this.description = input.readBytes();
                        break;
                    }
                    case 32: {
                        this.bitField |= 0x00000004;
                        this.enabled = input.readBool();
                        break;
                    }
                    default: {
                        // An unrecognised tag is copied into unknownFields_. A false result ends
                        // the loop.
                        if (!parseUnknownField(input, unknownFields_,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // setUnfinishedMessage attaches the partly read message to the exception that is
            // thrown.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on error too, so even a partly parsed message gets a
            // read-only items list and its unknown fields.
            if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
                this.items = Collections.unmodifiableList(this.items);
            }
            this.unknownFields = unknownFields_.build();
            makeExtensionsImmutable();
        }
    }

    public static SkillInfoBuilder newBuilder() {
        return SkillInfoBuilder.create();
    }

    public SkillInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    public static SkillInfoBuilder toBuilderFrom(SkillInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public SkillInfoBuilder toBuilder() {
        return toBuilderFrom(this);
    }

    @Override
    protected SkillInfoBuilder newBuilderForType(BuilderParent parent) {
        return SkillInfoBuilder.create();
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.skillInfoAccessorTable.ensureFieldAccessorsInitialized(SkillInfo.class, SkillInfoBuilder.class);
    }

    /**
     * Shared by parseFrom and getParserForType.
     */
    public static Parser<SkillInfo> PARSER =
            new SkillInfoParser();

    @Override
    public Parser<SkillInfo> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits as listed in the class comment. items has no bit; its presence is its size.
     */
    int bitField;
    ErrorCode result;

    public boolean hasResult() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    public ErrorCode getResult() {
        return result;
    }

    List<DownloadTask> items;

    public List<DownloadTask> getItems() {
        return items;
    }

    Object description;

    public boolean hasDescription() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    /**
     * Decodes the bytes as UTF-8. When they are valid UTF-8, the String replaces them in the
     * field, so later calls return it directly. Invalid bytes are decoded again on every call.
     */
    public String getDescription() {
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                description = s;
            }
            return s;
        }
    }

    public ByteString
    getDescriptionBytes() {
        // The reverse cache: a String is encoded once and its ByteString kept in its place, so the
        // size and write paths do not encode it again.
        Object ref = description;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            description = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    boolean enabled;

    public boolean hasEnabled() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the same value as isEnabled.
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Defaults: result Succ, an empty immutable items list, an empty description and enabled
     * false.
     */
    private void initFields() {
        result = ErrorCode.Succ;
        items = Collections.emptyList();
        description = "";
        enabled = false;
    }

    /**
     * -1 means not computed yet, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // result is the only required field; items, description and enabled may be absent.
        if (!hasResult()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called first so that the sizes of this message and its nested items are computed and
        // cached before any bytes are written.
        getSerializedSize();
        if (((bitField & 0x00000001) == 0x00000001)) {
            // Fields go on the wire in number order, 1 to 4, with unknown fields after them.
            output.writeEnum(1, result.getNumber());
        }
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(2, items.get(i));
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeBytes(3, getDescriptionBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.writeBool(4, enabled);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 until the first call, after which the cached size is returned.
     */
    private int memoizedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            // An enum number below 128 costs 2 bytes: one tag byte, 8, and one varint byte.
            size += CodedOutputStream
                    .computeEnumSize(1, result.getNumber());
        }
        for (int i = 0; i < items.size(); i++) {
            // computeMessageSize adds the tag, a length prefix and the nested message's own size.
            size += CodedOutputStream
                    .computeMessageSize(2, items.get(i));
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // This counts the tag, the length prefix and the bytes. A 5-byte description costs 1 +
            // 1 + 5 = 7.
            size += CodedOutputStream
                    .computeBytesSize(3, getDescriptionBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            // A bool always costs 2 bytes: tag 32 and one value byte.
            size += CodedOutputStream
                    .computeBoolSize(4, enabled);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

}
