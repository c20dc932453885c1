/*
 * Stores a ReportRequest's user id as field 1, and build hands the fields to the shared
 * WireBuilder step on a new ReportRequest.
 */
package unnamed;

/**
 * Builder of ReportRequest.
 */
public class ReportRequestBuilder extends WireBuilder<ReportRequest> {
	ReportRequestBuilder() {
	}

	public ReportRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public ReportRequest build() {
		return build(new ReportRequest());
	}
}
