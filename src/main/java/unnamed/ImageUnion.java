/*
 * Thrift union with one member, v1, which holds an ImageV1 struct; the base class keeps the set
 * field and its value and calls these hooks to read, write, type-check and describe it. Reading
 * looks up the field id, checks the wire type against the v1 descriptor and reads an ImageV1,
 * skipping anything unknown or mistyped. Writing delegates to the stored ImageV1. The static block
 * builds the descriptors and registers field metadata. Only the standard scheme works, and tuple
 * scheme calls throw.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ImageUnion extends tr10<ImageUnion, ImageUnion.ImageField> {
	private static final TStruct STRUCT_DESC;
	private static final TField FIELD_V1_DESC;
	public static final Map<ImageUnion.ImageField, yig> METADATA;
	public static final ImageUnion.ImageField DEFAULT_FIELD;

	@Override
	public boolean equals(final Object that) {
		return that instanceof ImageUnion && this.isEqualTo((ImageUnion)that);
	}

	@Override
	public int hashCode() {
		// Starts from the class name hash and mixes in the set field's id, then the value's hash
		// when v1 is set: with v1 set, hash = (nameHash*31 + 1)*31 + valueHash. An unset union
		// hashes to the class name alone.
		int hashCode = this.getClass().getName().hashCode();
		final TFieldIdEnum fieldIdEnum = this.getSetField();
		if (fieldIdEnum != null) {
			final short setFieldId = fieldIdEnum.getThriftFieldId();
			hashCode = hashCode * 31 + setFieldId;
			switch (setFieldId) {
				case 1: {
					if (this.n(ImageField.V1)) {
						hashCode = hashCode * 31 + ((ImageV1)this.getFieldValue()).hashCode();
					}
					break;
				}
			}
		}
		return hashCode;
	}

	@Override
	protected TStruct getStructDesc() {
		return ImageUnion.STRUCT_DESC;
	}

	@Override
	protected Object standardSchemeReadValue(final TProtocol tProtocol, final TField tField) throws TException {
		// Unknown field ids are skipped on the wire and yield null rather than failing, so
		// unfamiliar union members do not break reading.
		final ImageField findByThriftId = ImageField.findByThriftId(tField.id);
		if (findByThriftId != null) {
			switch (findByThriftId) {
				default: {
					throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
				}
				case V1: {
					// The bytes are parsed as an ImageV1 only when the wire type matches the v1
					// descriptor's struct type; otherwise they are skipped and null is returned.
					if (tField.type == ImageUnion.FIELD_V1_DESC.type) {
						final ImageV1 latestThriftVar = new ImageV1();
						latestThriftVar.read(tProtocol);
						return latestThriftVar;
					}
					TProtocolUtil.skip(tProtocol, tField.type);
					return null;
				}
			}
		} else {
			TProtocolUtil.skip(tProtocol, tField.type);
			return null;
		}
	}

	@Override
	protected void standardSchemeWriteValue(final TProtocol tProtocol) throws TException {
		// Writes only the stored ImageV1 body; any set field other than V1 reaches the default and
		// throws.
		switch (this.setField_) {
			default: {
				throw new IllegalStateException("Cannot write union with unknown field " + String.valueOf(this.setField_));
			}
			case V1: {
				((ImageV1)this.value_).write(tProtocol);
			}
		}
	}

	@Override
	protected Object tupleSchemeReadValue(final TProtocol tProtocol, final short n) throws TException {
		throw new UnsupportedOperationException("tuple scheme not implemented");
	}

	@Override
	protected void tupleSchemeWriteValue(final TProtocol tProtocol) throws TException {
		throw new UnsupportedOperationException("tuple scheme not implemented");
	}

	@Override
	protected void checkType(final ImageField imageField, final Object o) throws ClassCastException {
		switch (imageField) {
			case V1: {
				if (!(o instanceof ImageV1)) {
					throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.view_state.image.latest.thriftandroid.Image for field 'v1', but got " + o.getClass().getSimpleName());
				}
				return;
			}
			default: {
				throw new IllegalArgumentException("Unknown field id " + String.valueOf(imageField));
			}
		}
	}

	@Override
	public int compareTo(final ImageUnion thriftUnion) {
		// Orders first by which field is set, then by field value when both unions have the same
		// set field.
		final int comparison = TBaseHelper.compareTo(this.getSetField(), thriftUnion.getSetField());
		if (comparison == 0) {
			return TBaseHelper.compareTo(this.getFieldValue(), thriftUnion.getFieldValue());
		}
		return comparison;
	}

	@Override
	protected ImageField enumForId(final short n) {
		return ImageField.findByThriftIdOrThrow(n);
	}

	public boolean isEqualTo(final ImageUnion thriftUnion) {
		// Equal when both unions have the same set field and their values are equal by equals.
		return thriftUnion != null && this.getSetField() == thriftUnion.getSetField() && this.getFieldValue().equals(thriftUnion.getFieldValue());
	}

	@Override
	protected TField getFieldDesc(final ImageField imageField) {
		switch (imageField) {
			case V1: {
				return ImageUnion.FIELD_V1_DESC;
			}
			default: {
				throw new IllegalArgumentException("Unknown field id " + String.valueOf(imageField));
			}
		}
	}

	static {
		STRUCT_DESC = new TStruct("Image");
		// Type 12 is Thrift's struct type, and 1 is the field id that findByThriftId maps to V1.
		FIELD_V1_DESC = new TField("v1", (byte)12, (short)1);
		final EnumMap<ImageField, yig> enumMap = new EnumMap<>(ImageField.class);
		// Metadata is collected in an EnumMap, wrapped as unmodifiable and registered through yig
		// under ImageUnion.
		enumMap.put(ImageField.V1, new yig("v1", (byte)3, new h410((byte)12, ImageV1.class)));
		METADATA = Collections.unmodifiableMap(enumMap);
		yig.addStructMetaDataMap(ImageUnion.class, ImageUnion.METADATA);
		DEFAULT_FIELD = ImageField.V1;
	}

	public enum ImageField implements TFieldIdEnum {
		V1((short) 1, "v1");

		private static final Map<String, ImageField> FIELD_BY_NAME;
		private final short thriftId;
		private final String fieldName;

		ImageField(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
		}

		/**
		 * Maps a wire field id to its constant. Only id 1 is known and any other id returns null,
		 * which findByThriftIdOrThrow turns into an IllegalArgumentException.
		 */
		public static ImageField findByThriftId(int id) {
			switch (id) {
				case 1 -> {
					return V1;
				}
				default -> {
					return null;
				}
			}
		}

		public static ImageField findByThriftIdOrThrow(final int n) {
			final ImageField field = findByThriftId(n);
			if (field == null) {
				throw new IllegalArgumentException("Field " + n + " doesn't exist!");
			}
			return field;
		}

		@Override
		public short getThriftFieldId() {
			return this.thriftId;
		}

		public String getFieldName() {
			return this.fieldName;
		}

		static {
			// Indexes every constant by its field name, so "v1" maps to V1.
			FIELD_BY_NAME = new HashMap<>();
			for (final ImageField imageField : EnumSet.allOf(ImageField.class)) {
				ImageField.FIELD_BY_NAME.put(imageField.getFieldName(), imageField);
			}
		}
	}
}
