package unnamed;

/**
 * Marker for the view callback interfaces.
 */
public interface BaseCallback {
}
