/*
 * Protobuf login reply. The parsing constructor fills status and the two strings from wire tags.
 * Getters convert the strings between String and ByteString on demand. writeTo emits each set
 * field and then any unknown fields. Serialized size and the required-field check are computed
 * once and cached, so those results assume field values don't change after construction. PARSER
 * and the default instance are shared statics, and builders come from LoginReplyBuilder.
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

/**
 * Protobuf message with status (field 1, enum, required), updateUrl (2) and recommendVersion (3). bitField0
 * bits 0x1, 0x2 and 0x4 record which fields were set.
 */
public final class LoginReply extends GeneratedMessage implements LoginReplyOrBuilder {
    /**
     * Builder path: field values are copied in by the builder, and only the unknown fields are
     * taken here.
     */
    LoginReply(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.bitField0 = 0;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the static default instance; the flag is ignored and initFields is run
     * afterwards by the static block.
     */
    private LoginReply(boolean noInit) {
        this.bitField0 = 0;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    private static final LoginReply defaultInstance;
    /**
     * Presence bits, where bit 0x1 is status, 0x2 is updateUrl and 0x4 is recommendVersion; all
     * are clear at construction.
     */
    int bitField0;
    LoginResult status_;
    Object updateUrl_;
    Object recommendVersion_;
    /**
     * Shared parser that parseFrom delegates to.
     */
    public static Parser PARSER = new LoginReplyParser();
    
    public static LoginReply getDefaultInstance() {
        return defaultInstance;
    }
    public LoginReply getDefaultInstanceForType() {
        return defaultInstance;
    }
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    @Override
    public Parser getParserForType() {
        return PARSER;
    }
    public boolean hasStatus() {
        return (this.bitField0 & 0x1) == 0x1;
    }
    public LoginResult getStatus() {
        return this.status_;
    }
    public boolean hasUpdateUrl() {
        return (this.bitField0 & 0x2) == 0x2;
    }
    public String getUpdateUrl() {
        // updateUrl_ holds either a String or raw ByteString. Valid UTF-8 bytes are replaced by the
        // decoded String so later calls skip decoding, while invalid bytes are decoded again on
        // each call.
        final Object ref = this.updateUrl_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.updateUrl_ = s;
        }
        return s;
    }
    /**
     * This is the reverse of getUpdateUrl: a cached String is encoded once to UTF-8 bytes and
     * stored, so later byte reads and serialization reuse it.
     */
    public ByteString getUpdateUrlBytes() {
        final Object ref = this.updateUrl_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.updateUrl_ = b;
            return b;
        }
        return (ByteString) ref;
    }
    public boolean hasRecommendVersion() {
        return (this.bitField0 & 0x4) == 0x4;
    }
    /**
     * Uses the same String/ByteString caching as getUpdateUrl().
     */
    public String getRecommendVersion() {
        final Object ref = this.recommendVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.recommendVersion_ = s;
        }
        return s;
    }
    public ByteString getRecommendVersionBytes() {
        final Object ref = this.recommendVersion_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String)ref);
            this.recommendVersion_ = b;
            return b;
        }
        return (ByteString) ref;
    }
    /**
     * Defaults reported by getters when a field is absent: the first status constant and empty
     * strings. Presence bits are not set here.
     */
    private void initFields() {
        this.status_ = LoginResult.E_LoginSuccNormally;
        this.updateUrl_ = "";
        this.recommendVersion_ = "";
    }
    /**
     * -1 means not yet computed, 0 means a required field is missing, 1 means valid.
     */
    private byte memoizedIsInitialized;
    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // status is the only required field, so updateUrl and recommendVersion may be absent.
        if (!this.hasStatus()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    /**
     * -1 until the first getSerializedSize call.
     */
    private int memoizedSerializedSize;
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            // Each set field adds its tag plus payload. For example, status number 0 on field 1
            // gives 1 tag byte plus 1 varint byte, which is 2. An updateUrl "ab" gives 1 + 1 length
            // + 2 = 4.
            size += CodedOutputStream.computeEnumSize(1, this.status_.getNumber());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, this.getUpdateUrlBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, this.getRecommendVersionBytes());
        }
        size += this.getUnknownFields().getSerializedSize();
        // The result is cached, so later changes to unknown fields or values would not be
        // reflected.
        return this.memoizedSerializedSize = size;
    }
    public static LoginReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LoginReply)PARSER.parseFrom(data);
    }
    /**
     * Parsing constructor. It reads tags until the end marker or until an unrecognised tag ends
     * the group, and records each known field with its presence bit.
     */
    LoginReply(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.bitField0 = 0;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // For a reply holding only status 2, the loop sees tag 8, reads 2, and then reads tag 0,
        // which ends the loop.
        boolean done = false;
        final UnknownFieldSet.Builder unknownFieldsCodedBuilder = UnknownFieldSet.newBuilder();
        try {
            while (!done) {
                // readTag returns 0 at end of input, which is handled by case 0.
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    // 8 is field 1 with wire type 0 (varint).
                    case 8: {
                        final int value = input.readEnum();
                        final LoginResult valueEnum = LoginResult.valueOf(value);
                        // If the number maps to no known LoginResult, status stays unset and the
                        // raw number is kept as unknown field 1 so it survives reserialization.
                        if (valueEnum != null) {
                            this.bitField0 |= 0x1;
                            this.status_ = valueEnum;
                            continue;
                        }
                        unknownFieldsCodedBuilder.mergeVarintField(1, value);
                        continue;
                    }
                    // 18 = field 2 << 3 | wire type 2 (length-delimited). The bytes stay raw until
                    // getUpdateUrl() decodes them.
                    case 18: {
                        this.bitField0 |= 2;
                        this.updateUrl_ = input.readBytes();
                        continue;
                    }
                    // 26 is field 3 with wire type 2, kept as raw bytes like updateUrl.
                    case 26: {
                        this.bitField0 |= 4;
                        this.recommendVersion_ = input.readBytes();
                        continue;
                    }
                    default: {
                        // parseUnknownField returns false for an end-group tag, which stops
                        // parsing; any other unknown field is stored and parsing continues.
                        if (!this.parseUnknownField(input, unknownFieldsCodedBuilder, extensionRegistry, tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // Attaches the partially built message so callers can inspect what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e) {
            // Plain I/O errors are wrapped so callers only need to handle
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure alike, so the message always has its unknown fields
            // set, including the partial message attached to an exception.
            this.unknownFields = unknownFieldsCodedBuilder.build();
            this.makeExtensionsImmutable();
        }
    }
    
    /**
     * Copies the prototype's set fields into a fresh builder.
     */
    public static LoginReplyBuilder newBuilder(LoginReply prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public LoginReplyBuilder newBuilderForType() {
        return newBuilder();
    }
    public static LoginReplyBuilder newBuilder() {
        return LoginReplyBuilder.create();
    }
    protected LoginReplyBuilder newBuilderForType(final BuilderParent parent) {
        return LoginReplyBuilder.create();
    }
    public LoginReplyBuilder toBuilder() {
        return newBuilder(this);
    }
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors for this message and its builder on first use.
        return ProtoDescriptors.loginReplyFieldAccessorTable.ensureFieldAccessorsInitialized(LoginReply.class, LoginReplyBuilder.class);
    }
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Called first so the size is memoized and the updateUrl/recommendVersion bytes are cached for the
        // writes below.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeEnum(1, this.status_.getNumber());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeBytes(2, this.getUpdateUrlBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeBytes(3, this.getRecommendVersionBytes());
        }
        // Unknown fields, including unrecognised status numbers, are written after the known ones.
        this.getUnknownFields().writeTo(output);
    }
    
    static {
        (defaultInstance = new LoginReply(true)).initFields();
    }
}
