package unnamed;

/**
 * A protocol enum: each constant has the number it travels under on the wire.
 */
public interface WireEnum {
	int getNumber();
}
