/*
 * Thrift struct "Loop" with one optional byte field, id 1, whose presence is tracked in bit 0 of a
 * BitSet. write sends the field only when that bit is set; read stores the value and sets the bit
 * only for a byte-typed field 1, and skips everything else. compareTo, equals, hashCode and
 * toString look at the value only when it is present. The static block builds the field
 * descriptors and registers an unmodifiable metadata map through yig.addStructMetaDataMap.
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

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class LoopStruct implements br10<LoopStruct, LoopStruct.LoopField>, Serializable, Cloneable {
  private static final TStruct structDesc;
  private static final TField emptyStructFieldDesc;
  public static final Map<LoopField, yig> metaDataMap;
  public static final LoopField EMPTY_STRUCT_NOT_ALLOWED_FIELD;
  /**
   * Meaningful only while bit 0 of setFields is set; read is the only method here that stores it.
   */
  private byte emptyStructNotAllowedValue;

  /**
   * A null field throws NullPointerException from the switch.
   */
  public boolean isFieldSet(LoopField field) {
    switch (field) {
    case EMPTY_STRUCT_NOT_ALLOWED:
      return setFields.get(0);
    default:
      throw new IllegalStateException();
    }
  }

  /**
   * Bit 0 records whether the byte field was read; no method here clears it.
   */
  private final BitSet setFields;

  public LoopStruct() {
    setFields = new BitSet(1);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // validate has an empty body, so it rejects nothing before writing.
    validate();
    oprot.writeStructBegin(structDesc);
    // An unset struct writes only the struct begin, the stop marker and the struct end.
    if (isFieldSet(LoopField.EMPTY_STRUCT_NOT_ALLOWED)) {
      oprot.writeFieldBegin(emptyStructFieldDesc);
      oprot.writeByte(emptyStructNotAllowedValue);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    TField readField;
    iprot.readStructBegin();
    while (true) {
      readField = iprot.readFieldBegin();
      // a field type of 0 ends the struct
      if (readField.type == 0) {
        break;
      }
      switch (readField.id) {
        case 1: // EMPTY_STRUCT_NOT_ALLOWED
          // Type 3 is Thrift's byte type, the type declared for this field. A field 1 of any other
          // type is skipped and leaves the bit unset.
          if (readField.type == 3) {
            // A repeated field 1 overwrites the value read earlier.
            emptyStructNotAllowedValue = iprot.readByte();
            setFields.set(0, true);
          } else {
            TProtocolUtil.skip(iprot, readField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, readField.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    validate();
  }

  @Override
  public int compareTo(LoopStruct other) {
    // Objects of different classes, such as a subclass, are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset field sorts before a set one because false compares below true, so unset against
    // set gives a negative result.
    lastComparison = Boolean.valueOf(isFieldSet(LoopField.EMPTY_STRUCT_NOT_ALLOWED)).compareTo(other.isFieldSet(LoopField.EMPTY_STRUCT_NOT_ALLOWED));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isFieldSet(LoopField.EMPTY_STRUCT_NOT_ALLOWED)) {
      // Values are compared only when both sides have the field set, since the presence check
      // above has already returned otherwise.
      lastComparison = TBaseHelper.compareTo(this.emptyStructNotAllowedValue, other.emptyStructNotAllowedValue);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof LoopStruct)
      return this.isEqualTo((LoopStruct)that);
    return false;
  }

  public boolean isEqualTo(LoopStruct that) {
    if (that == null)
      return false;

    boolean this_present_emptyStructNotAllowed = true && this.isFieldSet(LoopField.EMPTY_STRUCT_NOT_ALLOWED);
    boolean that_present_emptyStructNotAllowed = true && that.isFieldSet(LoopField.EMPTY_STRUCT_NOT_ALLOWED);
    // Two structs that both lack the field are equal whatever their stored bytes are.
    if (this_present_emptyStructNotAllowed || that_present_emptyStructNotAllowed) {
      if (!(this_present_emptyStructNotAllowed && that_present_emptyStructNotAllowed))
        return false;
      if (this.emptyStructNotAllowedValue != that.emptyStructNotAllowedValue)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // An unset struct hashes to 1. A set one hashes to 31 plus the byte's hash, which is its
    // value, so 5 gives 36.
    return isFieldSet(LoopField.EMPTY_STRUCT_NOT_ALLOWED) ? 31 + Byte.valueOf(emptyStructNotAllowedValue).hashCode() : 1;
  }

  public void validate() throws TException {
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Loop(");

    // An unset struct prints as "Loop()".
    if (isFieldSet(LoopField.EMPTY_STRUCT_NOT_ALLOWED)) {
      sb.append("emptyStructNotAllowed:");
      sb.append(this.emptyStructNotAllowedValue);
    }
    sb.append(")");
    return sb.toString();
  }

  public enum LoopField implements TFieldIdEnum {
    EMPTY_STRUCT_NOT_ALLOWED((short)1, "emptyStructNotAllowed");

    private static final Map<String, LoopField> byName = new HashMap<String, LoopField>();

    static {
      for (LoopField field : EnumSet.allOf(LoopField.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short thriftId;
    private final String fieldName;

    LoopField(short thriftId, String fieldName) {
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
    structDesc = new TStruct("Loop");
    // Field 1 is declared with type 3, the same type read() requires before accepting the value.
    emptyStructFieldDesc = new TField("emptyStructNotAllowed", (byte) 3, (short) 1);
    Map<LoopField, yig> tmpMetaDataMap = new EnumMap<LoopField, yig>(LoopField.class);
    tmpMetaDataMap.put(LoopField.EMPTY_STRUCT_NOT_ALLOWED, new yig("emptyStructNotAllowed", (byte) 2,
        new FieldValueMetaData((byte) 3)));
    // The map is wrapped as unmodifiable before it is published and registered, so callers cannot
    // change the field metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMetaDataMap);
    yig.addStructMetaDataMap(LoopStruct.class, metaDataMap);
    EMPTY_STRUCT_NOT_ALLOWED_FIELD = LoopField.EMPTY_STRUCT_NOT_ALLOWED;
  }

  /**
   * Ignores its argument and returns a new, empty, modifiable ArrayList on every call.
   */
  public static List<String> newEmptyList(LoopStruct someStruct) {
    return new ArrayList<String>();
  }
}
