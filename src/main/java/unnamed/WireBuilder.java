package unnamed;

/**
 * Builder side of a hand-written protocol message: collects field values, then build() hands
 * them to a fresh message.
 */
public abstract class WireBuilder<M extends WireMessage> {
	final WireMessage values = new WireMessage() {
	};

	WireBuilder() {
	}

	WireBuilder(M prototype) {
		values.copyFrom(prototype);
	}

	/** Copies the collected values into message and returns it. */
	M build(M message) {
		message.copyFrom(values);
		return message;
	}

	public abstract M build();
}
