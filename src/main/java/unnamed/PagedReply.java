package unnamed;

/**
 * Fields shared by the replies that carry one page of a list: the result (1), the page (2) and
 * the number of pages (3). T is the reply's own class, so the setters chain.
 */
public abstract class PagedReply<T extends PagedReply<T>> extends WireMessage {

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public int getCurrentPage() {
		return getInt(2);
	}

	public boolean hasCurrentPage() {
		return has(2);
	}

	public int getTotalPages() {
		return getInt(3);
	}

	public boolean hasTotalPages() {
		return has(3);
	}

	// Set by the replacement server (stubs/server).
	@SuppressWarnings("unchecked")
	public T setResult(ErrorCode value) {
		set(1, value);
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T setCurrentPage(int value) {
		set(2, value);
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T setTotalPages(int value) {
		set(3, value);
		return (T) this;
	}
}
