/*
 * Thrift union with a single member, v1, holding a TargetView struct, on the tr10 base that keeps
 * the set field and value. Reads resolve the wire id through _Fields and decode a TargetView only
 * when the type also matches; otherwise they skip the bytes. Writes cast the stored value back,
 * and checkType limits what V1 may hold. The tuple scheme is not supported. Equality, hashing and
 * ordering consider the set field before the member value.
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

public class TargetViewUnion extends tr10<TargetViewUnion, TargetViewUnion._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("TargetView");
    /**
     * Struct type 12 with id 1, matching _Fields.V1; the read path compares the incoming field
     * type with this descriptor.
     */
    private static final TField V1_FIELD_DESC = new TField("v1", (byte) 12, (short) 1);
    public static final Map<_Fields, yig> metaDataMap;
    public static final _Fields defaultField = _Fields.V1;

    @Override
    protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
       // An id with no matching field is skipped with TProtocolUtil.skip and yields null, so unknown members
       // from newer writers do not fail the read.
       _Fields setField = _Fields.findByThriftId(field.id);
       if (setField != null) {
          switch(setField) {
          case V1:
             // A field with id 1 but another wire type is skipped and returns null instead of
             // being read as a TargetView.
             if (field.type == V1_FIELD_DESC.type) {
                TargetView value = new TargetView();
                value.read(iprot);
                return value;
             }
             TProtocolUtil.skip(iprot, field.type);
             return null;
          default:
             // Reached only if a constant is added to _Fields without a case here.
             throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
          }
       }
       TProtocolUtil.skip(iprot, field.type);
       return null;
    }

    @Override
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
       // The cast relies on checkType() having accepted only TargetView values for V1.
       switch(this.setField_) {
       case V1:
          ((TargetView)this.value_).write(oprot);
          return;
       default:
          // A null setField_ never reaches this line, because switching on a null enum throws
          // NullPointerException.
          throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
       }
    }

    @Override
    protected Object tupleSchemeReadValue(TProtocol iprot, short id) throws TException {
       // Reading and writing through the tuple scheme both throw, so this union can travel only
       // through the standard scheme.
       throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
       throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected TStruct getStructDesc() {
       return STRUCT_DESC;
    }

    @Override
    protected TField getFieldDesc(_Fields setField) {
       // Any member other than V1 is rejected, matching checkType's single case.
       switch(setField) {
       case V1:
          return V1_FIELD_DESC;
       default:
          throw new IllegalArgumentException("Unknown field id " + setField);
       }
    }

    @Override
    protected _Fields enumForId(short fieldId) {
       // Strict counterpart of findByThriftId: any id other than 1 throws
       // IllegalArgumentException.
       return _Fields.findByThriftIdOrThrow(fieldId);
    }

    @Override
    protected void checkType(_Fields setField, Object value) throws ClassCastException {
       switch(setField) {
       case V1:
          if (!(value instanceof TargetView)) {
             throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.target_view.latest.thriftandroid.TargetView for field 'v1', but got " + value.getClass().getSimpleName());
          }
          break;
       default:
          throw new IllegalArgumentException("Unknown field id " + setField);
       }
    }

    public TargetViewUnion() {
    }

    public TargetViewUnion(_Fields setField, Object value) {
       super(setField, value);
    }

    @Override
    public int hashCode() {
       // With V1 set, the result is (nameHash * 31 + 1) * 31 + the TargetView hash, with the last
       // term added only when the n check on V1 passes. An unset union hashes to the class-name
       // hash alone.
       int hcb = this.getClass().getName().hashCode();
       TFieldIdEnum setField = this.getSetField();
       if (setField != null) {
          short fid = setField.getThriftFieldId();
          hcb = hcb * 31 + fid;
          if (1 == fid && this.n(_Fields.V1)) {
             hcb = hcb * 31 + ((TargetView)this.getFieldValue()).hashCode();
          }
       }

       return hcb;
    }

    @Override
    public boolean equals(Object other) {
       // Objects of any other class, including ImpressUnion, compare unequal.
       if (other instanceof TargetViewUnion) {
          return this.valueEquals((TargetViewUnion)other);
       } else {
          return false;
       }
    }

    public boolean valueEquals(TargetViewUnion fieldValueCompare) {
       // Equal only when both getSetField() results are the same reference and the getFieldValue() values are equal.
       return fieldValueCompare != null && this.getSetField() == fieldValueCompare.getSetField() && this.getFieldValue().equals(fieldValueCompare.getFieldValue());
    }

    @Override
    public int compareTo(TargetViewUnion fieldValueCompare) {
       // Orders by getSetField() first and compares getFieldValue() only when those tie.
       int lastComparison = TBaseHelper.compareTo((Comparable) this.getSetField(), (Comparable) fieldValueCompare.getSetField());
       return lastComparison == 0 ? TBaseHelper.compareTo(this.getFieldValue(), fieldValueCompare.getFieldValue()) : lastComparison;
    }

    static {
       // Metadata is built once at class load, exposed read-only, and registered with yig.addStructMetaDataMap.
       Map<_Fields, yig> map = new EnumMap<>(_Fields.class);
       map.put(_Fields.V1, new yig("v1", (byte) 3, new h410((byte) 12, TargetView.class)));
       metaDataMap = Collections.unmodifiableMap(map);
       yig.addStructMetaDataMap(TargetViewUnion.class, metaDataMap);
    }

    public static enum _Fields implements TFieldIdEnum {
       V1((short) 1, "v1");

       /**
        * Each constant is stored under its field name by the static block below, so "v1" maps to
        * V1.
        */
       private static final Map<String, _Fields> byName = new HashMap<>();
       private final short thriftId;
       private final String fieldName;

       /**
        * Unknown ids give null, which lets the reader skip fields it does not know.
        */
       public static _Fields findByThriftId(int fieldId) {
          switch(fieldId) {
          case 1:
             return V1;
          default:
             return null;
          }
       }

       public static _Fields findByThriftIdOrThrow(int fieldId) {
          _Fields fields = findByThriftId(fieldId);
          if (fields == null) {
             throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
          } else {
             return fields;
          }
       }

       private _Fields(short thriftId, String fieldName) {
          this.thriftId = thriftId;
          this.fieldName = fieldName;
       }

       @Override
       public short getThriftFieldId() {
          return this.thriftId;
       }

       public String getFieldName() {
          return this.fieldName;
       }

       static {
          // Runs after the constant V1 and the byName map are initialized, so the loop can fill
          // the map.
          for (TargetViewUnion._Fields field : EnumSet.allOf(TargetViewUnion._Fields.class)) {
             byName.put(field.getFieldName(), field);
          }
       }
    }
}
