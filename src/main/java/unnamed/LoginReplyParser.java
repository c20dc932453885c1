/*
 * Supplies the partial-parse step that protobuf's AbstractParser builds its parseFrom variants on;
 * the actual decoding happens in LoginReply's stream constructor.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parses a LoginReply from the wire.
 */
public class LoginReplyParser extends AbstractParser<LoginReply> {
	public LoginReply parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return new LoginReply(input, extensionRegistry);
	}
}
