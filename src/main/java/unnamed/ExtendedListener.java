/*
 * Marker interface that extends BaseListener without adding any members.
 */
package unnamed;

public interface ExtendedListener extends BaseListener {
}
