package unnamed;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read side shared by LoginReply and its builder.
 */
public interface LoginReplyOrBuilder extends MessageOrBuilder {
	boolean hasStatus();

	LoginResult getStatus();

	boolean hasAccount();

	String getAccount();

	boolean hasPassword();

	String getPassword();
}
