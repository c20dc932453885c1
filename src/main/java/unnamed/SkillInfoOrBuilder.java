package unnamed;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read side shared by SkillInfo and its builder.
 */
public interface SkillInfoOrBuilder extends MessageOrBuilder {
	boolean hasResult();

	ErrorCode getResult();

	boolean hasDescription();

	String getDescription();

	boolean hasEnabled();

	boolean getEnabled();
}
