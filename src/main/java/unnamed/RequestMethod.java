package unnamed;

/**
 * HTTP method of a NetRequest.
 */
public enum RequestMethod {
	GET
}
