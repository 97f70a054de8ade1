/*
 * A Thrift struct with a single byte field, id 1, whose presence is tracked by one bit. write
 * emits the field only when that bit is set. read sets the value and the bit when it meets field 1
 * with byte type and skips everything else until the stop marker. Equality, ordering, hashing and
 * toString look at the value only when the bit is set, and a static block registers the field
 * metadata for the struct.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class VideoMrcView implements TBase<VideoMrcView, VideoMrcView.Field2>, Serializable, Cloneable {

	private static final TStruct STRUCT_DESC = new TStruct("VideoMrcView");
	private static final TField EMPTY_STRUCT_NOT_ALLOWED_FIELD_DESC = new TField("emptyStructNotAllowed", (byte)3, (short)1);
	public static final Map<Field2, FieldMetaData> metaDataMap;
	public static final Field2 DEFAULT_FIELD;

	/**
	 * Ignores its argument and returns a new, empty, modifiable list on each call.
	 */
	public static List<String> createEmptyList(VideoMrcView view) {
		return new ArrayList<>();
	}

	private byte emptyStructNotAllowed;

	/**
	 * Bit 0 records whether emptyStructNotAllowed holds a value; a new instance starts with it
	 * unset.
	 */
	private final BitSet setFieldsBits = new BitSet(1);

	@Override
	public void write(TProtocol protocol) throws TException {
		validate();
		protocol.writeStructBegin(STRUCT_DESC);
		Field2 thisField = Field2.EMPTY_STRUCT_NOT_ALLOWED;
		if (isSet(thisField)) {
			protocol.writeFieldBegin(EMPTY_STRUCT_NOT_ALLOWED_FIELD_DESC);
			protocol.writeByte(emptyStructNotAllowed);
			protocol.writeFieldEnd();
		}
		// The stop marker ends the struct, so an unset field gives an empty struct holding only
		// this marker.
		protocol.writeFieldStop();
		protocol.writeStructEnd();
	}

	@Override
	public void read(TProtocol protocol) throws TException {
		protocol.readStructBegin();
		do {
			TField field = protocol.readFieldBegin();
			byte b = field.type;
			// Type 0 is the Thrift stop marker that ends the field list.
			if (b == 0) {
				protocol.readStructEnd();
				validate();
				return;
			}
			// Unknown ids, and field 1 with a type other than byte, are skipped so that such data
			// does not break reading.
			if (field.id != 1) {
				TProtocolUtil.skip(protocol, b);
			} else if (b == 3) {
				emptyStructNotAllowed = protocol.readByte();
				setFieldsBits.set(0, true);
			} else {
				TProtocolUtil.skip(protocol, b);
			}

			protocol.readFieldEnd();
		} while (true);
	}

	@Override
	public int compareTo(VideoMrcView videoMrcView) {
		if (!getClass().equals(videoMrcView.getClass()))
			return getClass().getName().compareTo(videoMrcView.getClass().getName());
		int lastComparison = 0;
		// An instance with the field unset sorts before one with it set, because false compares
		// below true.
		lastComparison = Boolean.valueOf(isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)).compareTo(Boolean
		.valueOf(videoMrcView.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)));
		if (lastComparison != 0)
			return lastComparison;
		// Byte values are compared only when both are set; for example, 2 sorts before 7.
		if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED) && (lastComparison = TBaseHelper.compareTo(emptyStructNotAllowed, videoMrcView.emptyStructNotAllowed)) != 0) {
			return lastComparison;
		}
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (obj instanceof VideoMrcView)
			return equalsStruct((VideoMrcView)obj);
		return false;
	}

	public boolean equalsStruct(VideoMrcView videoMrcView) {
		if (videoMrcView == null)
			return false;
		boolean present_emptyStructNotAllowed = true && isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);
		boolean present_emptyStructNotAllowed2 = true && videoMrcView.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);

		// Two unset fields count as equal whatever byte is stored.
		if (present_emptyStructNotAllowed || present_emptyStructNotAllowed2) {

			if (!present_emptyStructNotAllowed || !present_emptyStructNotAllowed2) {
				return false;
			}

			if (emptyStructNotAllowed != videoMrcView.emptyStructNotAllowed) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A Byte's hash equals its value, so a value of 5 hashes to 36, and an unset field hashes
		// to 1.
		return isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED) ? 31 + Byte.valueOf(emptyStructNotAllowed).hashCode() : 1;
	}

	public boolean isSet(Field2 field) {
		switch (field) {
			case EMPTY_STRUCT_NOT_ALLOWED:
				return setFieldsBits.get(0);
		}
		throw new IllegalStateException();
	}

	public void validate() throws TException {}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("VideoMrcView(");
		if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
			stringBuilder.append("emptyStructNotAllowed:");
			stringBuilder.append(emptyStructNotAllowed);
		}
		stringBuilder.append(")");
		return stringBuilder.toString();
	}

	public enum Field2 implements TFieldIdEnum {
		EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");

		/**
		 * Maps each field name to its constant and is filled once when the enum is initialised.
		 */
		private static final Map<String, Field2> BY_NAME;
		private final String fieldName;

		private final short thriftId;

		static {
			BY_NAME = new HashMap<>();
			for (Field2 field2 : EnumSet.allOf(Field2.class)) {
				BY_NAME.put(field2.getFieldName(), field2);
			}
		}

		Field2(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
		}

		@Override
		public short getThriftFieldId() {
			return thriftId;
		}


		public String getFieldName() {
			return fieldName;
		}

	}

	static {
		// Records the field with value type 3, the byte type that write and read also use, then
		// wraps the map as unmodifiable and registers it for this class.
		Map<Field2, FieldMetaData> map = new EnumMap<>(Field2.class);
		Field2 thisField = Field2.EMPTY_STRUCT_NOT_ALLOWED;
		map.put(thisField, new FieldMetaData("emptyStructNotAllowed", (byte)2, new FieldValueMetaData((byte)3)));
		metaDataMap = Collections.unmodifiableMap(map);
		FieldMetaData.addStructMetaDataMap(VideoMrcView.class, metaDataMap);
		DEFAULT_FIELD = thisField;
	}
}
