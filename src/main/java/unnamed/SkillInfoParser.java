/*
 * Parser that makes each SkillInfo by passing the coded stream and the extension registry to
 * SkillInfo's reading constructor, so any decode error comes from that constructor.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parses a SkillInfo from the wire.
 */
public class SkillInfoParser extends AbstractParser<SkillInfo> {
	public SkillInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return new SkillInfo(input, extensionRegistry);
	}
}
