/*
 * Builds protobuf descriptors when the class loads, from a description written in code. The static
 * block assembles a FileDescriptorProto and validates it into a FileDescriptor. It then picks out
 * the enum and message descriptors by position and makes a field accessor table for each message.
 * Every static field is set before any other code can read it.
 */
package unnamed;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.DescriptorValidationException;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Internal.EnumLite;

/**
 * Descriptors of the two generated-style messages, LoginReply and SkillInfo, and of the enums
 * they hold. SkillInfo's repeated item list (field 2) is kept by the class itself and is not
 * described here.
 */
final class ProtoDescriptors {
	static final FileDescriptor descriptor;
	static final EnumDescriptor loginResultDescriptor;
	static final EnumDescriptor errorCodeDescriptor;
	static final Descriptor loginReplyDescriptor;
	static final Descriptor skillInfoDescriptor;
	static final FieldAccessorTable loginReplyFieldAccessorTable;
	static final FieldAccessorTable skillInfoAccessorTable;

	static {
		// The order of the addEnumType and addMessageType calls fixes the indexes read below:
		// LoginResult is enum 0, ErrorCode is enum 1, LoginReply is message 0 and SkillInfo is
		// message 1.
		FileDescriptorProto file = FileDescriptorProto.newBuilder()
				.setName("protocol.proto")
				.addEnumType(enumType("LoginResult", LoginResult.values()))
				.addEnumType(enumType("ErrorCode", ErrorCode.values()))
				.addMessageType(DescriptorProto.newBuilder().setName("LoginReply")
						.addField(field("status", 1, FieldDescriptorProto.Label.LABEL_REQUIRED, FieldDescriptorProto.Type.TYPE_ENUM, ".LoginResult"))
						.addField(field("update_url", 2, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING, null))
						.addField(field("recommend_version", 3, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING, null)))
				.addMessageType(DescriptorProto.newBuilder().setName("SkillInfo")
						.addField(field("result", 1, FieldDescriptorProto.Label.LABEL_REQUIRED, FieldDescriptorProto.Type.TYPE_ENUM, ".ErrorCode"))
						.addField(field("description", 3, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_STRING, null))
						.addField(field("enabled", 4, FieldDescriptorProto.Label.LABEL_OPTIONAL, FieldDescriptorProto.Type.TYPE_BOOL, null)))
				.build();
		// buildFrom resolves type names such as .LoginResult and rejects a malformed description.
		// With the leading dot, such a name refers to a top-level type, since the file sets no
		// package.
		try {
			descriptor = FileDescriptor.buildFrom(file, new FileDescriptor[0]);
		} catch (DescriptorValidationException e) {
			// A failure here escapes the static block, so the first use of the class throws
			// ExceptionInInitializerError.
			throw new RuntimeException(e);
		}
		loginResultDescriptor = descriptor.getEnumTypes().get(0);
		errorCodeDescriptor = descriptor.getEnumTypes().get(1);
		loginReplyDescriptor = descriptor.getMessageTypes().get(0);
		skillInfoDescriptor = descriptor.getMessageTypes().get(1);
		// There is one name per described field, in field-number order. These are the camel-case
		// forms protobuf uses to find the message's accessors, e.g. UpdateUrl for getUpdateUrl.
		loginReplyFieldAccessorTable = new FieldAccessorTable(loginReplyDescriptor, new String[] {"Status", "UpdateUrl", "RecommendVersion"});
		skillInfoAccessorTable = new FieldAccessorTable(skillInfoDescriptor, new String[] {"Result", "Description", "Enabled"});
	}

	private ProtoDescriptors() {
	}

	/**
	 * Turns a Java enum into an enum description, using each constant's name and its EnumLite
	 * number; an enum that does not implement EnumLite fails the cast.
	 */
	private static EnumDescriptorProto enumType(String name, Enum<?>[] values) {
		EnumDescriptorProto.Builder builder = EnumDescriptorProto.newBuilder().setName(name);
		for (Enum<?> v : values) {
			builder.addValue(EnumValueDescriptorProto.newBuilder().setName(v.name()).setNumber(((EnumLite) v).getNumber()));
		}
		return builder.build();
	}

	/**
	 * Builds one field description; typeName is set only for the enum fields, and scalar types
	 * pass null.
	 */
	private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Label label,
			FieldDescriptorProto.Type type, String typeName) {
		FieldDescriptorProto.Builder builder = FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
				.setLabel(label).setType(type);
		if (typeName != null) {
			builder.setTypeName(typeName);
		}
		return builder.build();
	}
}
