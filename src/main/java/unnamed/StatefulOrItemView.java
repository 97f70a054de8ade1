/*
 * Models a Thrift union, written under the struct name View, that holds either a StatefulView
 * under field id 1 or an ItemViewUnion under field id 2. The chosen ViewField and its value live
 * in the inherited fields setField_ and value_. This class supplies the per-field pieces as
 * overrides: field descriptors, type checks, and standard-scheme read and write of a single value.
 * The tuple scheme throws. Equality, hashing and ordering compare the set field first and its
 * value second, and a static block registers the field metadata once when the class loads.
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
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class StatefulOrItemView extends tr10<StatefulOrItemView, StatefulOrItemView.ViewField> {
  /**
   * This name is written as the struct descriptor; it differs from the Java class name.
   */
  private static final TStruct STRUCT_DESC = new TStruct("View");
  /**
   * standardSchemeReadValue compares an incoming field's type byte against this descriptor. Its id
   * must match ViewField.STATEFUL_VIEW.
   */
  private static final TField STATEFUL_VIEW_FIELD_DESC = new TField("statefulView", (byte) 12, (short) 1);
  private static final TField ITEM_VIEW_FIELD_DESC = new TField("itemView", (byte) 12, (short) 2);
  /**
   * Assigned in the static block as a read-only EnumMap.
   */
  public static final Map<StatefulOrItemView.ViewField, yig> FIELD_METADATA;
  public static final StatefulOrItemView.ViewField STATEFUL_VIEW_FIELD;
  public static final StatefulOrItemView.ViewField ITEM_VIEW_FIELD;

  public StatefulOrItemView() {
  }

  public StatefulOrItemView(StatefulOrItemView.ViewField setField, Object value) {
    super(setField, value);
  }

  @Override
  public boolean equals(Object other) {
    // Null or any object that is not a StatefulOrItemView gives false without calling isEqualTo.
    return other instanceof StatefulOrItemView ? this.isEqualTo((StatefulOrItemView) other) : false;
  }

  @Override
  public int hashCode() {
    // The seed is the class name's hash, so two unions of different classes with equal contents
    // still tend to hash differently.
    int hash = this.getClass().getName().hashCode();
    TFieldIdEnum setField = this.getSetField();
    if(setField != null) {
      short current = setField.getThriftFieldId();
      // For example, with field id 1 set, the hash becomes nameHash*31 + 1, and then that times 31
      // plus the StatefulView's hash.
      hash = hash * 31 + current;
      // The value is mixed in only when the id and isSet(...) agree on the same field.
      if(1 == current && this.n(STATEFUL_VIEW_FIELD)) {
        hash = hash * 31 + ((StatefulView) this.getFieldValue()).hashCode();
      }

      if(2 == current && this.n(ITEM_VIEW_FIELD)) {
        hash = hash * 31 + ((ItemViewUnion) this.getFieldValue()).hashCode();
      }
    }

    return hash;
  }

  protected TStruct getStructDesc() {
    return STRUCT_DESC;
  }

  protected Object standardSchemeReadValue(TProtocol iProto, TField field) throws TException {
    // An unknown field id gives null here, and the else branch skips the field's bytes so reading
    // can continue.
    ViewField setField = (ViewField)ViewField.findByThriftId(field.id);
    if(setField != null) {
      switch(setField) {
      case STATEFUL_VIEW:
        // A known id with the wrong wire type is skipped, and null is returned instead of
        // throwing.
        if(field.type == STATEFUL_VIEW_FIELD_DESC.type) {
          StatefulView statefulView = new StatefulView();
          statefulView.read(iProto);
          return statefulView;
        }

        TProtocolUtil.skip(iProto, field.type);
        return null;
      case ITEM_VIEW:
        if(field.type == ITEM_VIEW_FIELD_DESC.type) {
          ItemViewUnion itemView = new ItemViewUnion();
          itemView.read(iProto);
          return itemView;
        }

        TProtocolUtil.skip(iProto, field.type);
        return null;
      default:
        // Reached only if ViewField gains a constant that has no case here.
        throw new IllegalStateException("setField wasn\'t null, but didn\'t match any of the case statements!");
      }
    } else {
      TProtocolUtil.skip(iProto, field.type);
      return null;
    }
  }

  /**
   * Writes only the value. setField_ picks the cast, so setField_ and value_ must name the same field.
   */
  protected void standardSchemeWriteValue(TProtocol oProto) throws TException {
    // Switching on a null setField_ throws NullPointerException before any case is checked.
    switch(this.setField_) {
    case STATEFUL_VIEW:
      ((StatefulView)this.value_).write(oProto);
      return;
    case ITEM_VIEW:
      ((ItemViewUnion)this.value_).write(oProto);
      return;
    default:
      throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
    }
  }

  protected Object tupleSchemeReadValue(TProtocol iProto, short id) throws TException {
    // Both tuple-scheme methods always throw, so only the standard scheme can move this union.
    throw new UnsupportedOperationException("tuple scheme not implemented");
  }

  protected void tupleSchemeWriteValue(TProtocol oProto) throws TException {
    throw new UnsupportedOperationException("tuple scheme not implemented");
  }

  protected void checkType(StatefulOrItemView.ViewField setField, Object value) throws ClassCastException {
    switch(setField) {
    case STATEFUL_VIEW:
      // A null value fails the instanceof test, and value.getClass() then throws
      // NullPointerException rather than ClassCastException.
      if(!(value instanceof StatefulView)) {
        throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.target_view.stateful_view.thriftandroid.StatefulView for field \'statefulView\', but got " + value.getClass().getSimpleName());
      }
      break;
    case ITEM_VIEW:
      if(!(value instanceof ItemViewUnion)) {
        throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.target_view.item_view.thriftandroid.ItemView for field \'itemView\', but got " + value.getClass().getSimpleName());
      }
      break;
    default:
      throw new IllegalArgumentException("Unknown field id " + setField);
    }

  }

  public int compareTo(StatefulOrItemView other) {
    // Enums compare by ordinal, so a STATEFUL_VIEW union sorts before an ITEM_VIEW union. Values
    // are compared only when both unions have the same field set.
    int lastComparison = TBaseHelper.compareTo((Comparable) this.getSetField(), (Comparable) other.getSetField());
    return lastComparison == 0?TBaseHelper.compareTo(this.getFieldValue(), other.getFieldValue()):lastComparison;
  }

  protected StatefulOrItemView.ViewField enumForId(short id) {
    // Unlike findByThriftId, this throws IllegalArgumentException for unknown ids instead of
    // returning null.
    return StatefulOrItemView.ViewField.findByThriftIdOrThrow(id);
  }

  public boolean isEqualTo(StatefulOrItemView other) {
    return other != null && this.getSetField() == other.getSetField() && this.getFieldValue().equals(other.getFieldValue());
  }

  protected TField getFieldDesc(StatefulOrItemView.ViewField setField) {
    switch(setField) {
    case STATEFUL_VIEW:
      return STATEFUL_VIEW_FIELD_DESC;
    case ITEM_VIEW:
      return ITEM_VIEW_FIELD_DESC;
    default:
      throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  static {
    // The metadata map is made read-only before it is handed to yig.addStructMetaDataMap. This runs once, when the
    // class loads.
    EnumMap tmpMap = new EnumMap(StatefulOrItemView.ViewField.class);
    tmpMap.put(StatefulOrItemView.ViewField.STATEFUL_VIEW, new yig("statefulView", (byte)3, new FieldValueMetaData2((byte) 12, StatefulView.class)));
    tmpMap.put(StatefulOrItemView.ViewField.ITEM_VIEW, new yig("itemView", (byte)3, new FieldValueMetaData2((byte) 12, ItemViewUnion.class)));
    FIELD_METADATA = Collections.unmodifiableMap(tmpMap);
    // Registration is keyed by this class and happens after the map is wrapped, so the registered
    // map cannot be changed.
    yig.addStructMetaDataMap(StatefulOrItemView.class, FIELD_METADATA);
    // These public aliases are assigned last, after the metadata is registered.
    STATEFUL_VIEW_FIELD = StatefulOrItemView.ViewField.STATEFUL_VIEW;
    ITEM_VIEW_FIELD = StatefulOrItemView.ViewField.ITEM_VIEW;
  }

  /**
   * The thrift ids 1 and 2 here must match the ids in the two TField descriptors above.
   */
  public enum ViewField implements TFieldIdEnum
  {
    STATEFUL_VIEW((short)1, "statefulView"),
    ITEM_VIEW((short)2, "itemView");

    private static final Map<String, ViewField> BY_NAME;
    private final short thriftId;
    private final String fieldName;

    private ViewField(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    /**
     * Returns null for any other id, including 0 and negative values.
     */
    public static ViewField findByThriftId(int fieldId) {
      switch(fieldId) {
      case 1:
        return STATEFUL_VIEW;
      case 2:
        return ITEM_VIEW;
      default:
        return null;
      }
    }

    public static ViewField findByThriftIdOrThrow(int fieldId) {
      ViewField fields = findByThriftId(fieldId);
      if(fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
      } else {
        return fields;
      }
    }

    public short getThriftFieldId() {
      return this.thriftId;
    }

    public String getFieldName() {
      return this.fieldName;
    }

    static {
      // Filled once from every constant, keyed by fieldName.
      BY_NAME = new HashMap();

      for (ViewField field : EnumSet.allOf(ViewField.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }

    }
  }
}
