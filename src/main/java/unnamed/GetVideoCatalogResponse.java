package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class GetVideoCatalogResponse extends WireMessage {
	public static GetVideoCatalogResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetVideoCatalogResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	/** The video categories, one tab of the video centre each. */
	public java.util.List<HostItem> getCatalogs() {
		return getMessages(2, HostItem.class);
	}

	// Set by the replacement server (stubs/server).
	public GetVideoCatalogResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public GetVideoCatalogResponse addCatalog(HostItem value) {
		add(2, value);
		return this;
	}
}
