/*
 * Builds a GetVideoListRequest with the user id, command, platform and version code in fields 1 to
 * 4. Two integers named first and second go in fields 5 and 6 and are read back by getFirst and
 * getSecond. Client type goes in field 7.
 */
package unnamed;

/**
 * Builder of GetVideoListRequest.
 */
public class GetVideoListRequestBuilder extends WireBuilder<GetVideoListRequest> {
	GetVideoListRequestBuilder() {
	}

	public GetVideoListRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetVideoListRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GetVideoListRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public GetVideoListRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public GetVideoListRequestBuilder setFirst(int value) {
		values.set(5, value);
		return this;
	}

	public GetVideoListRequestBuilder setSecond(int value) {
		values.set(6, value);
		return this;
	}

	/**
	 * Client type follows the two values, so it sits one field later than in the home feed
	 * builder.
	 */
	public GetVideoListRequestBuilder setClientType(int value) {
		values.set(7, value);
		return this;
	}

	public GetVideoListRequest build() {
		return build(new GetVideoListRequest());
	}
}
