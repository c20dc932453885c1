package unnamed;

/**
 * Marker for the page listener interfaces.
 */
public interface BaseListener {
}
