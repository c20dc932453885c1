package unnamed;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read side shared by LoginReply and its builder.
 */
public interface LoginReplyOrBuilder extends MessageOrBuilder {
	boolean hasStatus();

	LoginResult getStatus();

	boolean hasUpdateUrl();

	String getUpdateUrl();

	boolean hasRecommendVersion();

	String getRecommendVersion();
}
