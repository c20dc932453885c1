package unnamed;

/**
 * Binding keys of the app's modules. A module code is its own key.
 */
public class ModuleCodes {
	public static String lookup(String code) {
		return code;
	}
}
