package unnamed;

/**
 * Handed to the login dialog by whoever asks the user to log in. The dialog keeps it; the login
 * itself completes through the login reply that the home page handles.
 */
public interface LoginListener {
}
