/*
 * Defines a Thrift struct, named Breadcrumb on the wire, with one required struct field:
 * targetView, of type TargetViewUnion, at field id 1. Both write and read call validate, so a
 * Breadcrumb without a targetView can be neither serialized nor deserialized without a
 * TProtocolException. Equality, ordering and hashing all treat a null targetView as an unset
 * field, through isSet. Field metadata is built in a static block and registered with yig when the
 * class loads.
 */
package unnamed;

import java.io.Serializable;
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Breadcrumb2 implements br10<Breadcrumb2, Breadcrumb2.BreadcrumbField>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("Breadcrumb");

  // field type 12 is a struct
  private static final TField TARGET_VIEW_DESC = new TField("targetView", (byte) 12, (short)1);

  private TargetViewUnion targetView;

  /** The fields of this struct. */
  public enum BreadcrumbField implements TFieldIdEnum {
    TARGET_VIEW((short)1, "targetView");

    private final short thriftId;
    private final String fieldName;

    private BreadcrumbField(short thriftId, String fieldName) {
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

    /**
     * Maps each field's wire name to its enum constant and is filled once by the static block
     * below.
     */
    private static final Map<String, BreadcrumbField> BY_NAME = new HashMap<>();
    static {
      for (BreadcrumbField field : EnumSet.allOf(BreadcrumbField.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }
  }

  public static final Map<BreadcrumbField, yig> metaDataMap;
  static {
    // EnumMap keeps its entries in enum order, and the finished map is wrapped as unmodifiable so
    // the shared metadata cannot be changed through it.
    Map<BreadcrumbField, yig> tmpMetaDataMap = new EnumMap<>(BreadcrumbField.class);
    tmpMetaDataMap.put(BreadcrumbField.TARGET_VIEW, new yig("targetView", (byte) 1,
        new h410((byte) 12, TargetViewUnion.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMetaDataMap);
  }

  static {
    yig.addStructMetaDataMap(Breadcrumb2.class, metaDataMap);
  }

  public static final BreadcrumbField TARGET_VIEW_FIELD = BreadcrumbField.TARGET_VIEW;

  public Breadcrumb2() {
  }

  /**
   * Passing null leaves targetView unset, and validate rejects that later.
   */
  public Breadcrumb2(
      TargetViewUnion targetView) {
    this();
    if (targetView != null) {
      this.targetView = targetView;
    }
  }

  // Writes the struct header, the target view field when present, the field stop and the struct end.
  @Override
  public void write(TProtocol oprot) throws TException {
    // Validation runs before writeStructBegin, so a missing targetView throws before any bytes
    // reach the protocol.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (this.targetView != null) {
      oprot.writeFieldBegin(TARGET_VIEW_DESC);
      this.targetView.write(oprot);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  // Reads fields until the stop type 0, skipping unknown fields or mismatched types.
  @Override
  public void read(TProtocol iprot) throws TException {
    TField schemeField;
    iprot.readStructBegin();
    while (true) {
      schemeField = iprot.readFieldBegin();
      if (schemeField.type == 0) {
        break;
      }
      switch (schemeField.id) {
        case 1: // TARGET_VIEW
          // A field with id 1 but a type other than struct is skipped rather than read, and
          // targetView keeps its previous value.
          if (schemeField.type == 12) {
            this.targetView = new TargetViewUnion();
            this.targetView.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          // Unknown field ids are skipped, so input that carries extra fields still reads.
          TProtocolUtil.skip(iprot, schemeField.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // If targetView is still null after the loop, for example because field 1 was absent, this
    // throws TProtocolException.
    validate();
  }

  @Override
  public int compareTo(Breadcrumb2 other) {
    // Objects of different runtime classes are ordered by class name instead of by field.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts an unset targetView before a set one, because false compared with true
    // gives a negative result.
    lastComparison = Boolean.valueOf(isSet(BreadcrumbField.TARGET_VIEW)).compareTo(other.isSet(BreadcrumbField.TARGET_VIEW));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSet(BreadcrumbField.TARGET_VIEW)) {
      lastComparison = TBaseHelper.compareTo(this.targetView, other.targetView);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }

    if (that instanceof Breadcrumb2) {
      return isEqualTo((Breadcrumb2)that);
    } else {
      return false;
    }
  }

  public boolean isEqualTo(Breadcrumb2 that) {
    if (that == null) {
      return false;
    }

    boolean thisPresentTargetView = isSet(BreadcrumbField.TARGET_VIEW);
    boolean thatPresentTargetView = that.isSet(BreadcrumbField.TARGET_VIEW);
    // When neither side has a targetView, this block is skipped and the structs count as equal.
    if (thisPresentTargetView || thatPresentTargetView) {
      if (thisPresentTargetView && thatPresentTargetView) {
        if (!targetView.valueEquals(that.targetView)) return false;
      } else {
        return false; // one is set, the other isn't
      }
    }

    return true;
  }

  public int hashCode() {
    int result = 1;
    // An unset field leaves the hash at 1; a set one gives 31 + targetView.hashCode(), for example
    // 31 + 7 = 38 when that hash is 7.
    if(isSet(BreadcrumbField.TARGET_VIEW)) {
      result = result * 31 + targetView.hashCode();
    }
    return result;
  }

  public boolean isSet(BreadcrumbField field) {
    switch (field) {
    case TARGET_VIEW:
      return this.targetView != null;
    default:
      // Reached only for a BreadcrumbField other than TARGET_VIEW, and this enum declares no other
      // constant.
      throw new IllegalStateException();
    }
  }

  public void validate() throws TException {
    if (targetView == null) {
      throw new TProtocolException("Required field 'targetView' was not present! Struct: " + toString());
    }
  }

  /**
   * Prints null for an unset field instead of throwing, so validate can include this text in its
   * error message.
   */
  public String toString() {
    StringBuilder builder = new StringBuilder("Breadcrumb(");

    builder.append("targetView:");
    if (targetView == null) {
      builder.append("null");
    } else {
      builder.append(this.targetView);
      }

    builder.append(")");
    return builder.toString();
  }
}
