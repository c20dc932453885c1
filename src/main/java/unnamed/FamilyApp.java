package unnamed;

/**
 * An app of the family (page 16): its name, icon and the link that opens it.
 */
public class FamilyApp extends WireMessage {
	public String getName() {
		return getString(1);
	}

	public String getIconUrl() {
		return getString(2);
	}

	public String getLink() {
		return getString(3);
	}

	// Set by the replacement server (stubs/server).
	public FamilyApp setName(String value) {
		set(1, value);
		return this;
	}

	public FamilyApp setIconUrl(String value) {
		set(2, value);
		return this;
	}

	public FamilyApp setLink(String value) {
		set(3, value);
		return this;
	}
}
