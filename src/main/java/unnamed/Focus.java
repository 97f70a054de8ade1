/*
 * Thrift struct with one optional byte field, tracked by a one-bit set so that an unassigned value
 * is distinguished from a stored zero. write emits the field only when it is set. read fills it
 * from field id 1 when the wire type matches and skips everything else. Both write and read call
 * validate. compareTo, isEqualTo, hashCode and toString all check isSet first, so two structs with
 * the field unset compare, hash and print the same.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class Focus implements ThriftStruct<Focus, Focus.Field>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("Focus");

  /**
   * Wire descriptor that write emits before the byte value; its id matches the case read handles.
   */
  private static final FieldDescriptor EMPTY_STRUCTS_NOT_ALLOWED_FIELD_DESC = new FieldDescriptor("emptyStructsNotAllowed", (byte) 3, (short) 1);

  // isset id assignments
  private static final int __EMPTYSTRUCTSNOTALLOWED_ISSET_ID = 0;
  /**
   * Meaningful only while bit 0 of fieldsSet is set; otherwise it keeps its default of 0.
   */
  private byte emptyStructsNotAllowed;
  /**
   * Bit 0 records whether emptyStructsNotAllowed was assigned; read sets it when it decodes the
   * field.
   */
  private final BitSet fieldsSet = new BitSet(1);

  /**
   * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
   */
  public enum Field implements ThriftFieldId {
    /**
     * Thrift field id 1 with its name; the static block maps that name back to this constant in
     * byName.
     */
    EMPTY_STRUCTS_NOT_ALLOWED((short) 1, "emptyStructsNotAllowed");

    /**
     * Filled once in the static block from every constant, keyed by field name.
     */
    private static final Map<String, Field> byName = new HashMap<String, Field>();

    static {
      for (Field field : EnumSet.allOf(Field.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short thriftId;
    private final String fieldName;

    Field(short thriftId, String fieldName) {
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

  public static final Map<Field, FieldMetaInfo> metadataMap;
  public static final Field EMPTY_STRUCTS_NOT_ALLOWED_FIELD;

  static {
    // Metadata is collected in an EnumMap, made read-only, and registered for Focus before the
    // public field alias is assigned.
    Map<Field, FieldMetaInfo> tmpMap = new EnumMap<Field, FieldMetaInfo>(Field.class);
    tmpMap.put(Field.EMPTY_STRUCTS_NOT_ALLOWED, new FieldMetaInfo("emptyStructsNotAllowed",
        (byte) 2,
        new ValueMetaInfo((byte) 3)));
    metadataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaInfo.register(Focus.class, metadataMap);
    EMPTY_STRUCTS_NOT_ALLOWED_FIELD = Field.EMPTY_STRUCTS_NOT_ALLOWED;
  }

  @Override
  public void write(ThriftProtocol oprot) throws TException {
    // Validation runs before writeStructBegin, so a validate failure stops before any output.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (isSet(Field.EMPTY_STRUCTS_NOT_ALLOWED)) {
      oprot.writeFieldBegin(EMPTY_STRUCTS_NOT_ALLOWED_FIELD_DESC);
      oprot.writeByte(this.emptyStructsNotAllowed);
      oprot.writeFieldEnd();
    }
    // The stop marker ends the field list even when no field was written, which is what read's
    // type check waits for.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void read(ThriftProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      FieldDescriptor field = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      // Field ids other than 1 fall to the default branch and are skipped, so unknown fields from
      // other writers do not fail the read.
      switch (field.id) {
        case 1: // EMPTY_STRUCTS_NOT_ALLOWED
          // type 3 is a byte
          if (field.type == 3) {
            this.emptyStructsNotAllowed = iprot.readByte();
            this.fieldsSet.set(__EMPTYSTRUCTSNOTALLOWED_ISSET_ID, true);
          } else {
            // A field id 1 of the wrong type is skipped rather than stored, so the field stays
            // unset.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    // Runs after the stop marker, so it checks the fully decoded struct.
    validate();

  }

  @Override
  public int compareTo(Focus other) {
    // Structs of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset field sorts before a set one, because false orders before true. The bytes are
    // compared only when both structs have the field set.
    lastComparison = Boolean.valueOf(isSet(Field.EMPTY_STRUCTS_NOT_ALLOWED)).compareTo(
        other.isSet(Field.EMPTY_STRUCTS_NOT_ALLOWED));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSet(Field.EMPTY_STRUCTS_NOT_ALLOWED)) {
      lastComparison = CompareHelper.compare(this.emptyStructsNotAllowed, other.emptyStructsNotAllowed);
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
    if (that instanceof Focus) {
      return isEqualTo((Focus) that);
    }
    return false;
  }

  /**
   * Returns true if this struct and other hold the same set field values.
   */
  public boolean isEqualTo(Focus other) {
    if (other == null) {
      return false;
    }

    boolean this_present_emptyStructsNotAllowed = isSet(Field.EMPTY_STRUCTS_NOT_ALLOWED);
    boolean that_present_emptyStructsNotAllowed = other.isSet(Field.EMPTY_STRUCTS_NOT_ALLOWED);
    // Two structs are equal when both lack the field, or both have it with the same byte. One set
    // and one unset is unequal.
    if (this_present_emptyStructsNotAllowed || that_present_emptyStructsNotAllowed) {
      if (!(this_present_emptyStructsNotAllowed && that_present_emptyStructsNotAllowed)) {
        return false;
      }
      if (this.emptyStructsNotAllowed != other.emptyStructsNotAllowed) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // An unset field gives 1. A set field gives 31 plus the byte's hash; for example, byte 4 gives
    // 35.
    return isSet(Field.EMPTY_STRUCTS_NOT_ALLOWED) ? 31 + Byte.valueOf(this.emptyStructsNotAllowed).hashCode() : 1;
  }

  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
   */
  public boolean isSet(Field field) {
    // Any constant other than EMPTY_STRUCTS_NOT_ALLOWED reaches the default branch and throws
    // IllegalStateException.
    switch (field) {
      case EMPTY_STRUCTS_NOT_ALLOWED:
        return this.fieldsSet.get(__EMPTYSTRUCTSNOTALLOWED_ISSET_ID);
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Checks that the struct is valid and can be successfully serialized
   */
  public void validate() throws TException {
  }

  @Override
  public String toString() {
    // Unset fields are left out, so a struct with nothing set prints as Focus().
    StringBuilder sb = new StringBuilder("Focus(");

    if (isSet(Field.EMPTY_STRUCTS_NOT_ALLOWED)) {
      sb.append("emptyStructsNotAllowed:");
      sb.append(this.emptyStructsNotAllowed);
    }
    sb.append(")");
    return sb.toString();
  }

}
