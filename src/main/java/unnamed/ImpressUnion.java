/*
 * Thrift union holding one of two struct members, v1 as ImpressV1 or v2 as ImpressLatest, on the
 * tr10 base that stores the set field and its value. Reading maps the wire field id to a member
 * through _Fields and decodes a struct only when the wire type also matches. Writing casts the
 * stored value back according to the set field, relying on checkType to have limited what is
 * stored. Only the standard scheme is implemented, since both tuple-scheme methods throw.
 * Equality, hashing and ordering all look at the set field before the member value.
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

public class ImpressUnion extends tr10<ImpressUnion, ImpressUnion._Fields> {
   private static final TStruct STRUCT_DESC = new TStruct("Impress");
   /**
    * Type 12 is Thrift's struct type, and the ids 1 and 2 match the _Fields constants. The read
    * path compares incoming field types with these descriptors.
    */
   private static final TField V1_FIELD_DESC = new TField("v1", (byte) 12, (short) 1);
   private static final TField V2_FIELD_DESC = new TField("v2", (byte) 12, (short) 2);
   public static final Map<_Fields, yig> metaDataMap;
   public static final _Fields defaultField = _Fields.V1;
   public static final _Fields secondField = _Fields.V2;

   @Override
   protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
      // An id with no matching field is skipped with TProtocolUtil.skip and yields null, so unknown members do
      // not fail the read.
      _Fields setField = _Fields.findByThriftId(field.id);
      if (setField != null) {
         switch(setField) {
         case V1:
            // A known id with a different wire type is skipped and yields null rather than being
            // read as the member struct.
            if (field.type == V1_FIELD_DESC.type) {
               ImpressV1 value = new ImpressV1();
               value.read(iprot);
               return value;
            }
            TProtocolUtil.skip(iprot, field.type);
            return null;
         case V2:
            if (field.type == V2_FIELD_DESC.type) {
               ImpressLatest value = new ImpressLatest();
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
      // Each cast relies on checkType() having accepted only the matching type for that field.
      switch(this.setField_) {
      case V1:
         ((ImpressV1)this.value_).write(oprot);
         return;
      case V2:
         ((ImpressLatest)this.value_).write(oprot);
         return;
      default:
         // Reached only for a constant without a case; a null setField_ instead makes the switch
         // throw NullPointerException.
         throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
      }
   }

   @Override
   protected Object tupleSchemeReadValue(TProtocol iprot, short id) throws TException {
      // Both tuple-scheme directions fail with UnsupportedOperationException, so only the standard
      // scheme can carry this union.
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
      // Gives the descriptor whose name, type and id match those the read path checks.
      switch(setField) {
      case V1:
         return V1_FIELD_DESC;
      case V2:
         return V2_FIELD_DESC;
      default:
         throw new IllegalArgumentException("Unknown field id " + setField);
      }
   }

   @Override
   protected _Fields enumForId(short fieldId) {
      // Unlike findByThriftId, an unknown id throws here; for example, 3 gives "Field 3 doesn't
      // exist!".
      return _Fields.findByThriftIdOrThrow(fieldId);
   }

   @Override
   protected void checkType(_Fields setField, Object value) throws ClassCastException {
      switch(setField) {
      case V1:
         if (!(value instanceof ImpressV1)) {
            throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.action.impress.v1.thriftandroid.Impress for field 'v1', but got " + value.getClass().getSimpleName());
         }
         break;
      case V2:
         if (!(value instanceof ImpressLatest)) {
            throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.action.impress.latest.thriftandroid.Impress for field 'v2', but got " + value.getClass().getSimpleName());
         }
         break;
      default:
         throw new IllegalArgumentException("Unknown field id " + setField);
      }

   }

   public ImpressUnion() {
   }

   public ImpressUnion(_Fields setField, Object value) {
      super(setField, value);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof ImpressUnion) {
         return this.valueEquals((ImpressUnion)other);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Example with V2 set: the result is (nameHash * 31 + 2) * 31 + the ImpressLatest hash, and
      // the last term is added only when the n check for that member passes. With no set field,
      // only the class-name hash remains.
      int hcb = this.getClass().getName().hashCode();
      TFieldIdEnum setField = this.getSetField();
      if (setField != null) {
         short fid = setField.getThriftFieldId();
         hcb = hcb * 31 + fid;
         if (1 == fid && this.n(_Fields.V1)) {
            hcb = hcb * 31 + ((ImpressV1)this.getFieldValue()).hashCode();
         }

         if (2 == fid && this.n(_Fields.V2)) {
            hcb = hcb * 31 + ((ImpressLatest)this.getFieldValue()).hashCode();
         }
      }

      return hcb;
   }

   public boolean valueEquals(ImpressUnion fieldValueCompare) {
      // Equal only when both getSetField() results are the same reference and the getFieldValue() values are equal.
      return fieldValueCompare != null && this.getSetField() == fieldValueCompare.getSetField() && this.getFieldValue().equals(fieldValueCompare.getFieldValue());
   }

   @Override
   public int compareTo(ImpressUnion fieldValueCompare) {
      // Orders by getSetField() first and compares getFieldValue() only when those tie.
      int lastComparison = TBaseHelper.compareTo((Comparable) this.getSetField(), (Comparable) fieldValueCompare.getSetField());
      return lastComparison == 0 ? TBaseHelper.compareTo(this.getFieldValue(), fieldValueCompare.getFieldValue()) : lastComparison;
   }

   static {
      // Metadata for both members is built once at class load, exposed read-only, and registered
      // with yig.addStructMetaDataMap.
      Map<_Fields, yig> map = new EnumMap<>(_Fields.class);
      map.put(_Fields.V1, new yig("v1", (byte) 3, new h410((byte) 12, ImpressV1.class)));
      map.put(_Fields.V2, new yig("v2", (byte) 3, new h410((byte) 12, ImpressLatest.class)));
      metaDataMap = Collections.unmodifiableMap(map);
      yig.addStructMetaDataMap(ImpressUnion.class, metaDataMap);
   }

   public static enum _Fields implements TFieldIdEnum {
      V1((short) 1, "v1"),
      V2((short) 2, "v2");

      /**
       * Filled by the static block at the end of the enum, with each constant stored under its
       * field name, such as "v1" for V1.
       */
      private static final Map<String, _Fields> byName = new HashMap<>();
      private final short thriftId;
      private final String fieldName;

      /**
       * Returns null for unknown ids so standardSchemeReadValue can skip them.
       */
      public static _Fields findByThriftId(int fieldId) {
         switch(fieldId) {
         case 1:
            return V1;
         case 2:
            return V2;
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
         // Enum constants are constructed before this block runs, and byName is initialized
         // earlier in textual order, so the map exists when the loop fills it.
         for (ImpressUnion._Fields field : EnumSet.allOf(ImpressUnion._Fields.class)) {
            byName.put(field.getFieldName(), field);
         }
      }
   }
}
