/*
 * Sets a TypeInfo's fields by number: type id is 1, type 2, time 3 and count 4. setId and
 * setTypeId both write field 1.
 */
package unnamed;

/**
 * Builder of TypeInfo.
 */
public class TypeInfoBuilder extends WireBuilder<TypeInfo> {
	TypeInfoBuilder() {
	}

	public TypeInfoBuilder setTypeId(int value) {
		values.set(1, value);
		return this;
	}

	public TypeInfoBuilder setId(int value) {
		values.set(1, value);
		return this;
	}

	public TypeInfoBuilder setType(int value) {
		values.set(2, value);
		return this;
	}

	public TypeInfoBuilder setTime(int value) {
		values.set(3, value);
		return this;
	}

	public TypeInfoBuilder setCount(int value) {
		values.set(4, value);
		return this;
	}

	public TypeInfo build() {
		return build(new TypeInfo());
	}
}
