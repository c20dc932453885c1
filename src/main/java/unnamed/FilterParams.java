package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Server filter of a gift (which server or area the code is for).
 */
public class FilterParams extends WireMessage {
	public static FilterParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new FilterParams(), data);
	}
}
