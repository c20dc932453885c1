/*
 * Keeps a message's fields in a sorted map from field number to raw values, and converts them to
 * and from protobuf's wire format. Writers go through add, set and setAt, which pass each value
 * through raw; raw turns strings, booleans, numbers, enums and messages into a Long or a
 * ByteString. Readers take a field's last value, or all of its values for repeated fields, and
 * turn it back into a typed value, with a default when the field is absent. Sub-messages are
 * stored as their serialized bytes and are parsed again on each read.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wire form shared by the hand-written protocol messages (requests, replies and their items).
 * Fields are kept by number as raw values: Long for varints, ByteString for strings, bytes and
 * sub-messages. They are written and read in protobuf's wire format with CodedOutputStream and
 * CodedInputStream; for a repeated field every value is kept, for a single one the last wins.
 */
public abstract class WireMessage {
	/**
	 * TreeMap keeps field numbers in ascending order, so writeTo and getSerializedSize walk the
	 * fields in the same order and the output bytes follow field-number order.
	 */
	final TreeMap<Integer, List<Object>> fields = new TreeMap<Integer, List<Object>>();

	public byte[] toByteArray() {
		// The array is sized from getSerializedSize, which must count exactly what writeTo writes.
		// If writeTo writes too much, it throws an IOException, which is wrapped below. If it
		// leaves bytes unfilled, checkNoSpaceLeft throws.
		byte[] data = new byte[getSerializedSize()];
		CodedOutputStream output = CodedOutputStream.newInstance(data);
		try {
			writeTo(output);
			output.checkNoSpaceLeft();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return data;
	}

	public ByteString toByteString() {
		return ByteString.copyFrom(toByteArray());
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		for (Map.Entry<Integer, List<Object>> e : fields.entrySet()) {
			for (Object v : e.getValue()) {
				if (v instanceof Long) {
					// Varints are written as int64, so a negative value takes ten bytes. Every
					// non-Long value is written as length-delimited bytes.
					output.writeInt64(e.getKey(), (Long) v);
				} else {
					output.writeBytes(e.getKey(), (ByteString) v);
				}
			}
		}
	}

	public int getSerializedSize() {
		int size = 0;
		for (Map.Entry<Integer, List<Object>> e : fields.entrySet()) {
			for (Object v : e.getValue()) {
				if (v instanceof Long) {
					size += CodedOutputStream.computeInt64Size(e.getKey(), (Long) v);
				} else {
					size += CodedOutputStream.computeBytesSize(e.getKey(), (ByteString) v);
				}
			}
		}
		return size;
	}

	/** Reads fields from the wire; fixed-width fields, which no message uses, are skipped. */
	void mergeFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			// readTag returns 0 at the end of the input, which ends the merge.
			if (tag == 0) {
				return;
			}
			// The low three bits of a tag are the wire type and the rest is the field number. For
			// example, tag 18 (binary 10010) is field 2 with type 2, length-delimited.
			int number = tag >>> 3;
			switch (tag & 7) {
			case WireFormat.WIRETYPE_VARINT:
				add(number, Long.valueOf(input.readInt64()));
				break;
			case WireFormat.WIRETYPE_LENGTH_DELIMITED:
				add(number, input.readBytes());
				break;
			default:
				// skipField returns false for an end-group tag, and this message's reading stops
				// there.
				if (!input.skipField(tag)) {
					return;
				}
			}
		}
	}

	static <T extends WireMessage> T parse(T message, byte[] data) throws InvalidProtocolBufferException {
		try {
			message.mergeFrom(CodedInputStream.newInstance(data));
		} catch (InvalidProtocolBufferException e) {
			// Rethrown as is, so it is not wrapped again. Other I/O failures become an
			// InvalidProtocolBufferException with the same message.
			throw e;
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage());
		}
		return message;
	}

	static <T extends WireMessage> T parse(T message, ByteString data) {
		try {
			return parse(message, data.toByteArray());
		} catch (InvalidProtocolBufferException e) {
			// A malformed sub-message is not reported. The caller gets message back with whatever
			// fields were read before the failure.
			return message;
		}
	}

	// ---- raw values ----

	static Object raw(Object value) {
		if (value instanceof String) {
			return ByteString.copyFromUtf8((String) value);
		} else if (value instanceof Boolean) {
			// true is stored as 1 and false as 0, both as varints like other numbers.
			return Long.valueOf(((Boolean) value) ? 1 : 0);
		} else if (value instanceof Number) {
			return Long.valueOf(((Number) value).longValue());
		} else if (value instanceof EnumLite) {
			return Long.valueOf(((EnumLite) value).getNumber());
		} else if (value instanceof WireMessage) {
			return ((WireMessage) value).toByteString();
		} else if (value == null) {
			throw new NullPointerException();
		}
		return value;
	}

	void add(int number, Object value) {
		List<Object> list = fields.get(number);
		if (list == null) {
			list = new ArrayList<Object>();
			fields.put(number, list);
		}
		list.add(raw(value));
	}

	void set(int number, Object value) {
		// Removing first makes the field hold only this value, even if it was repeated before.
		fields.remove(number);
		add(number, value);
	}

	/** Replaces element index of a repeated field, or appends when index is its size. */
	void setAt(int number, int index, Object value) {
		// Any index at or past the current count appends. So index 5 on a three-element field adds
		// a fourth element, not one at position 5.
		if (index < count(number)) {
			fields.get(number).set(index, raw(value));
		} else {
			add(number, value);
		}
	}

	void clear(int number) {
		fields.remove(number);
	}

	void copyFrom(WireMessage other) {
		for (Map.Entry<Integer, List<Object>> e : other.fields.entrySet()) {
			// Each list is copied, so later adds on either message stay separate. Fields this
			// message already had that other lacks are kept.
			fields.put(e.getKey(), new ArrayList<Object>(e.getValue()));
		}
	}

	// ---- typed reads ----

	boolean has(int number) {
		return fields.containsKey(number);
	}

	int count(int number) {
		List<Object> list = fields.get(number);
		return list == null ? 0 : list.size();
	}

	private Object last(int number) {
		List<Object> list = fields.get(number);
		return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
	}

	long getLong(int number) {
		Object v = last(number);
		// A missing field, or a field whose last value is a ByteString, reads as 0.
		return v instanceof Long ? (Long) v : 0L;
	}

	int getInt(int number) {
		// Narrowed from long, so 4294967297 reads as 1.
		return (int) getLong(number);
	}

	boolean getBool(int number) {
		return getLong(number) != 0;
	}

	String getString(int number) {
		Object v = last(number);
		// A Long value reads as its decimal text, for example 42 as "42".
		return v instanceof ByteString ? ((ByteString) v).toStringUtf8() : (v == null ? "" : String.valueOf(v));
	}

	/** The enum constant with the field's number; def when the field is absent or unknown. */
	<E extends Enum<E>> E getEnum(int number, E def) {
		if (!has(number)) {
			return def;
		}
		int n = getInt(number);
		// Matches by EnumLite.getNumber across all constants of def's enum. The enum must
		// implement EnumLite, or the cast fails.
		for (E e : def.getDeclaringClass().getEnumConstants()) {
			if (((EnumLite) e).getNumber() == n) {
				return e;
			}
		}
		return def;
	}

	<T extends WireMessage> T getMessage(int number, T empty) {
		Object v = last(number);
		// empty is filled in place and returned. When the field is absent or its last value is a
		// varint, empty comes back unchanged.
		return v instanceof ByteString ? parse(empty, (ByteString) v) : empty;
	}

	List<String> getStrings(int number) {
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < count(number); i++) {
			result.add(((ByteString) fields.get(number).get(i)).toStringUtf8());
		}
		return Collections.unmodifiableList(result);
	}

	<T extends WireMessage> List<T> getMessages(int number, Class<T> type) {
		List<T> result = new ArrayList<T>();
		try {
			for (int i = 0; i < count(number); i++) {
				// Each element is parsed into a new instance made by type's no-argument
				// constructor. Any reflection failure stops the whole read with a
				// RuntimeException.
				result.add(parse(type.getDeclaredConstructor().newInstance(), (ByteString) fields.get(number).get(i)));
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return Collections.unmodifiableList(result);
	}
}
