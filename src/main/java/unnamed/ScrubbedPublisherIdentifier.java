/*
 * Implements a Thrift struct with one optional byte field, id 1. Bit 0 of a BitSet records whether
 * the field holds a value, and only read sets that bit. write emits the field only when the bit is
 * set, and read accepts any protocol, skipping unknown ids and mistyped fields. equals, compareTo,
 * hashCode and toString all treat an unset field as absent, whatever byte is stored.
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

/**
 * Thrift struct for a scrubbed publisher identifier.
 */
public class ScrubbedPublisherIdentifier implements TBase<ScrubbedPublisherIdentifier, ScrubbedPublisherIdentifier.Field2>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("ScrubbedPublisherIdentifier");

  /**
   * Field header used when writing. Thrift type 3 is TType.BYTE, and id 1 matches the enum
   * constant's thrift id.
   */
  private static final TField EMPTY_FIELD_DESC = new TField("emptyStructNotAllowed", (byte) 3, (short)1);

  public static final Map<Field2, FieldMetaData> metadataMap;
  public static final Field2 defaultField;

  static {
    Map<Field2, FieldMetaData> tmpMap = new EnumMap<>(Field2.class);
    // Requirement type 2 is Thrift's OPTIONAL, and the value metadata again names TType.BYTE.
    tmpMap.put(Field2.EMPTY_STRUCT_NOT_ALLOWED, new FieldMetaData("emptyStructNotAllowed", (byte) 2, 
        new FieldValueMetaData((byte) 3)));
    metadataMap = Collections.unmodifiableMap(tmpMap);
    // Registering the map lets Thrift's reflective metadata lookup find this class's fields.
    FieldMetaData.registerMetadata(ScrubbedPublisherIdentifier.class, metadataMap);
    defaultField = Field2.EMPTY_STRUCT_NOT_ALLOWED;
  }

  /**
   * Ignores its argument and returns a new, empty ArrayList on every call.
   */
  public static List<String> emptyList(ScrubbedPublisherIdentifier scrubbedPublisherIdentifier) { return new ArrayList<>(); }

  /**
   * Used to represent an empty ScrubbedPublisherIdentifier. We don't support empty structs.
   */
  private byte emptyStructNotAllowedValue;

  /**
   * One bit is enough because the struct has one field; bit 0 stands for emptyStructNotAllowed.
   */
  private final BitSet setFields = new BitSet(1);

  /**
   * The set of fields this struct contains.
   */
  public enum Field2 implements TFieldIdEnum {
    /**
     * Used to represent an empty ScrubbedPublisherIdentifier. We don't support empty structs.
     */
    EMPTY_STRUCT_NOT_ALLOWED((short)1, "emptyStructNotAllowed");

    private final short thriftId;
    private final String fieldName;

    private static final Map<String, Field2> BY_NAME = new HashMap<>();

    static {
      // Filled once when the enum initializes, so, for example, "emptyStructNotAllowed" maps to
      // EMPTY_STRUCT_NOT_ALLOWED.
      for (Field2 field : EnumSet.allOf(Field2.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    Field2(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    /**
     * Field's Thrift ID as defined in the idl file.
     */
    @Override
    public short getThriftId() {
      return thriftId;
    }

    /**
     * Field's name as defined in the idl file.
     */
    public String getFieldName() {
      return fieldName;
    }
  }

  @Override
  public void write(TProtocol protocol) throws TException {
    validate();
    protocol.writeStructBegin(STRUCT_DESC);
    // An unset field is left out entirely, so a fresh instance writes only struct begin, field
    // stop and struct end.
    if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
      protocol.writeFieldBegin(EMPTY_FIELD_DESC);
      protocol.writeByte(emptyStructNotAllowedValue);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  @Override
  public void read(TProtocol protocol) throws TException {
    TField field;
    protocol.readStructBegin();
    while (true) {
      field = protocol.readFieldBegin();
      // Type 0 is TType.STOP, which marks the end of the field list.
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1:
          // Only a byte-typed field 1 is taken. The same id with another type is skipped and
          // leaves the presence bit as it was.
          if (field.type == 3) {
            emptyStructNotAllowedValue = protocol.readByte();
            // Marking the field present makes write, equals, compareTo, hashCode and toString
            // include it.
            setFields.set(0, true);
          } else { 
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        // Unknown ids are skipped, so data written by a struct with more fields can still be read.
        default:
          TProtocolUtil.skip(protocol, field.type);
      }
      protocol.readFieldEnd();
    }
    protocol.readStructEnd();
    validate();
  }

  @Override
  public int compareTo(ScrubbedPublisherIdentifier other) {
    // Instances of different classes, such as subclasses, are ordered by class name before any
    // field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison;

    // Presence is compared first, and Boolean ordering puts an unset field (false) before a set
    // one.
    lastComparison = Boolean.valueOf(isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)).compareTo(other.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
      // The bytes are compared only when the field is set on both sides, since presence already
      // matched above.
      lastComparison = TBaseHelper.compareTo(emptyStructNotAllowedValue, other.emptyStructNotAllowedValue);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof ScrubbedPublisherIdentifier) {
      return equalsStruct((ScrubbedPublisherIdentifier)that);
    }

    return false;
  }

  public boolean equalsStruct(ScrubbedPublisherIdentifier other) {
    if (other == null) {
      return false;
    }

    boolean thisPresent_emptyStructNotAllowed = isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);
    boolean otherPresent_emptyStructNotAllowed = other.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);
    // Two instances with the field unset are equal whatever bytes they hold, while one set and one
    // unset are unequal.
    if (thisPresent_emptyStructNotAllowed || otherPresent_emptyStructNotAllowed) {
      if (!(thisPresent_emptyStructNotAllowed && otherPresent_emptyStructNotAllowed)) {
        return false;
      }
      if (emptyStructNotAllowedValue != other.emptyStructNotAllowedValue) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Agrees with equalsStruct: an unset field hashes to 1, and a set one to 31 plus the byte's
    // value. For example, a byte of 5 gives 36.
    return isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED) ? 31 * result + Byte.valueOf(emptyStructNotAllowedValue).hashCode() : result;
  }

  /**
   * Returns true if the specified field is set and false otherwise.
   *
   * @param field The field to test.
   */
  public boolean isSet(Field2 field) {
    // A field constant not handled here throws IllegalStateException instead of returning false.
    switch (field) {
      case EMPTY_STRUCT_NOT_ALLOWED:
        return setFields.get(0);
      default:
        throw new IllegalStateException();
    }
  }

  public void validate() throws TException {
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("ScrubbedPublisherIdentifier(");
    // An unset field prints as just "ScrubbedPublisherIdentifier()".
    if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
      builder.append("emptyStructNotAllowed:");
      builder.append(emptyStructNotAllowedValue);
    }
    return builder.append(")").toString();
  }
}
