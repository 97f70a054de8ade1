/*
 * Thrift union with one member, v1, which holds a Click struct. The standard-scheme reader builds
 * a Click only when the incoming field has id 1 and struct type 12, and the writer delegates to
 * Click.write; both tuple-scheme methods throw. The static block registers the v1 metadata with
 * yig when the class loads and makes V1 the default field. equals, compareTo and hashCode look
 * first at which field is set and then at its value.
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

/**
 * The set field and its value come from tr10 as setField_ and value_; this class supplies only the
 * per-field reading, writing, type checks and descriptors.
 */
public class ClickUnion extends tr10<ClickUnion, ClickUnion._Fields> {
/**
   * The set of fields this union's type uses for type checking.
   */
  public enum _Fields implements TFieldIdEnum {
    V1((short)1, "v1");

    /**
     * Filled once in the static block below with every constant, keyed by field name.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftIdOrNull(int fieldId) {
      // Only id 1 maps to a constant; any other id gives null, which standardSchemeReadValue
      // treats as a field to skip.
      switch(fieldId) {
        case 1: // V1
          return V1;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // enumForId uses this throwing lookup, so an unknown id there raises
      // IllegalArgumentException instead of being skipped.
      _Fields fields = findByThriftIdOrNull(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<_Fields, yig> metaDataMap;
  public static final _Fields defaultField;

  static {
    // The metadata is wrapped as unmodifiable before it is registered with yig.addStructMetaDataMap, so later code
    // cannot change it.
    Map<_Fields, yig> tmpMap = new EnumMap<_Fields, yig>(_Fields.class);
    tmpMap.put(_Fields.V1, new yig("v1", (byte) 3,
        new h410((byte) 12, Click.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    yig.addStructMetaDataMap(ClickUnion.class, metaDataMap);
    // V1 is the only constant, so it is also the default.
    defaultField = _Fields.V1;
  }

  public ClickUnion() {
    super();
  }

  public ClickUnion(_Fields setField, Object value) {
    super(setField, value);
  }


  /**
   * Example: field id 1 with type 12 reads a new Click from iprot and returns it; id 1 with type
   * 8, or id 2 with any type, is skipped and gives null.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
    // When the field id is unknown, or the wire type differs from V1_FIELD_DESC, the type goes to
    // TProtocolUtil.skip and null is returned instead of throwing.
    _Fields setField = _Fields.findByThriftIdOrNull(field.id);
    if (setField != null) {
      switch (setField) {
        case V1:
          if (field.type == V1_FIELD_DESC.type) {
            Click v1;
            v1 = new Click();
            v1.read(iprot);
            return v1;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        // Reached only by a _Fields constant with no case above; with V1 as the only constant it
        // is not reached.
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
    // Only V1 can be written; any other setField_ throws rather than writing a partial union.
    switch (setField_) {
      case V1:
        Click v1 = (Click)value_;
        v1.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
    throw new UnsupportedOperationException("tuple scheme not implemented");
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
    throw new UnsupportedOperationException("tuple scheme not implemented");
  }

  @Override
  protected void checkType(_Fields setField, Object value) throws ClassCastException {
    switch (setField) {
      case V1:
        // instanceof also accepts subclasses of Click; any other type is rejected, with its simple
        // class name in the message.
        if (!(value instanceof Click)) {
          throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.action.click.latest.thriftandroid.Click for field 'v1', but got "
              + value.getClass().getSimpleName());
        }
        return;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  protected TField getFieldDesc(_Fields setField) {
    // V1 maps to V1_FIELD_DESC, which has id 1 and struct type 12.
    switch (setField) {
      case V1:
        return V1_FIELD_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  protected TStruct getStructDesc() {
    return STRUCT_DESC;
  }

  @Override
  protected _Fields enumForId(short id) {
    return _Fields.findByThriftId(id);
  }

  @Override
  public boolean equals(Object other) {
    // Anything that is not a ClickUnion, null included, is unequal.
    if (other instanceof ClickUnion) {
      return equals((ClickUnion)other);
    } else {
      return false;
    }
  }

  public boolean equals(ClickUnion other) {
    // Equal only when both set fields match and the values are equal by this side's equals, so
    // this union's value must be set.
    return other != null && getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue());
  }

  @Override
  public int compareTo(ClickUnion other) {
    // Orders by set field first, in enum order, and compares the values through TBaseHelper only
    // on a tie.
    int lastComparison = TBaseHelper.compareTo((Comparable) getSetField(), (Comparable) other.getSetField());
    if (lastComparison == 0) {
      return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }


  @Override
  public int hashCode() {
    // Example with V1 set: hash = ((class-name hash * 31) + 1) * 31 + click hash, with int
    // overflow wrapping; with no field set, only the class-name hash is returned.
    int hcv = getClass().getName().hashCode();
    _Fields setField = getSetField();
    if (setField != null) {
      short thriftId = setField.getThriftFieldId();
      hcv = (hcv * 31) + thriftId;
      if (1 == thriftId && isSet(_Fields.V1)) {
        Click v1 = (Click)getFieldValue();
        hcv = (hcv * 31) + v1.hashCode();
      }
    }
    return hcv;
  }

  private static final TStruct STRUCT_DESC = new TStruct("Click");
  private static final TField V1_FIELD_DESC = new TField("v1", (byte) 12, (short)1);
}
