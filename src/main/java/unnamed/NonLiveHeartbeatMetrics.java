/*
 * Thrift struct with a single byte field, emptyStructNotAllowed, whose presence is tracked apart
 * from its value. read fills the byte and marks bit 0 of isSetBits. write, equals, compareTo,
 * hashCode and toString all consult that bit through isSet, so an unset field counts as absent
 * rather than as zero. The static block registers field metadata, and the nested Field2 enum maps
 * the one field id to its name.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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

public class NonLiveHeartbeatMetrics implements br10<NonLiveHeartbeatMetrics, NonLiveHeartbeatMetrics.Field2>, Serializable, Cloneable {
   private static final TStruct STRUCT_DESC = new TStruct("NonLiveHeartbeatMetrics");
   /**
    * Header for field id 1 with Thrift type 3 (byte); read matches incoming fields against the
    * same type and id.
    */
   private static final TField FIELD_DESC = new TField("emptyStructNotAllowed", (byte)3, (short)1);
   public static final Map<Field2, yig> metaDataMap;
   public static final Field2 defaultField;
   private byte emptyStructNotAllowed;
   /**
    * Bit 0 records whether emptyStructNotAllowed is present; in this code only read sets it, so a
    * new struct reports the field unset.
    */
   private final BitSet isSetBits = new BitSet(1);

   /**
    * Ignores its argument and returns a new, empty ArrayList on every call.
    */
   public static List<String> createEmptyList(NonLiveHeartbeatMetrics metrics) {
      return new ArrayList<>();
   }

   // Serializes the struct, writing the field only when it has been set.
   @Override
   public void write(TProtocol oprot) throws TException {
      this.validate();
      oprot.writeStructBegin(STRUCT_DESC);
      // When the field is unset, nothing is written between the struct header and the stop marker,
      // so the encoded struct is empty.
      if (this.isSet(NonLiveHeartbeatMetrics.Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
         oprot.writeFieldBegin(FIELD_DESC);
         oprot.writeByte(this.emptyStructNotAllowed);
         oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
   }

   // Deserializes the struct; unknown or mistyped fields are skipped.
   @Override
   public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();

      while(true) {
         TField field = iprot.readFieldBegin();
         fieldSwitch:
         switch(field.type) {
         // Type 0 is Thrift's stop marker: it ends the struct, and validate runs only after all
         // fields are consumed.
         case 0:
            iprot.readStructEnd();
            this.validate();
            return;
         case 3:
            // A type-3 field with any id other than 1 falls through into default and is skipped,
            // so only id 1 assigns the value and sets bit 0.
            if (field.id == 1) {
               this.emptyStructNotAllowed = iprot.readByte();
               this.isSetBits.set(0, true);
               break;
            }
         default:
            TProtocolUtil.skip(iprot, field.type);
            break fieldSwitch;
         }

         iprot.readFieldEnd();
      }
   }

   @Override
   public int compareTo(NonLiveHeartbeatMetrics other) {
      // Different classes are ordered by class name. Otherwise an unset field sorts before a set
      // one, because Boolean false compares below true. Only when both are set are the bytes
      // compared; for example, 2 against 7 gives a negative result.
      if(!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         Field2 field = NonLiveHeartbeatMetrics.Field2.EMPTY_STRUCT_NOT_ALLOWED;
         int lastComparison = Boolean.valueOf(this.isSet(field)).compareTo(Boolean.valueOf(other.isSet(field)));
         if(lastComparison != 0) {
            return lastComparison;
         } else {
            if(this.isSet(field)) {
               lastComparison = TBaseHelper.compareTo(this.emptyStructNotAllowed, other.emptyStructNotAllowed);
               if(lastComparison != 0) {
                  return lastComparison;
               }
            }

            return 0;
         }
      }
   }

   @Override
   public boolean equals(Object that) {
      if(that == null) {
         return false;
      } else {
         return that instanceof NonLiveHeartbeatMetrics?this.equalsStruct((NonLiveHeartbeatMetrics)that):false;
      }
   }

   public boolean equalsStruct(NonLiveHeartbeatMetrics that) {
      if(that == null) {
         return false;
      } else {
         boolean this_present_emptyStructNotAllowed = this.isSet(NonLiveHeartbeatMetrics.Field2.EMPTY_STRUCT_NOT_ALLOWED);
         boolean that_present_emptyStructNotAllowed = that.isSet(NonLiveHeartbeatMetrics.Field2.EMPTY_STRUCT_NOT_ALLOWED);
         // Two unset fields are equal whatever bytes they hold, exactly one set field makes the
         // structs unequal, and two set fields compare their byte values.
         return !this_present_emptyStructNotAllowed && !that_present_emptyStructNotAllowed?true:(!this_present_emptyStructNotAllowed?false:(!that_present_emptyStructNotAllowed?false:this.emptyStructNotAllowed == that.emptyStructNotAllowed));
      }
   }

   @Override
   public int hashCode() {
      // An unset field hashes to 1 and a set field hashes to 31 plus the byte, so 5 gives 36. This
      // agrees with equalsStruct, which ignores the byte when the field is unset.
      return this.isSet(NonLiveHeartbeatMetrics.Field2.EMPTY_STRUCT_NOT_ALLOWED)?31 + Byte.valueOf(this.emptyStructNotAllowed).hashCode():1;
   }

   public boolean isSet(NonLiveHeartbeatMetrics.Field2 field) {
      switch(field) {
      case EMPTY_STRUCT_NOT_ALLOWED:
         return this.isSetBits.get(0);
      default:
         throw new IllegalStateException();
      }
   }

   public void validate() throws TException {
   }

   @Override
   public String toString() {
      // An unset struct prints NonLiveHeartbeatMetrics(), and a set value of 7 prints
      // NonLiveHeartbeatMetrics(emptyStructNotAllowed:7).
      StringBuilder sb = new StringBuilder("NonLiveHeartbeatMetrics(");
      if(this.isSet(NonLiveHeartbeatMetrics.Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
         sb.append("emptyStructNotAllowed:");
         sb.append(this.emptyStructNotAllowed);
      }

      sb.append(")");
      return sb.toString();
   }

   static {
      // Builds the per-field metadata in an EnumMap, exposes it only through an unmodifiable view,
      // and registers it with yig.addStructMetaDataMap under this class.
      Map<NonLiveHeartbeatMetrics.Field2, yig> tmpMap = new EnumMap(NonLiveHeartbeatMetrics.Field2.class);
      tmpMap.put(NonLiveHeartbeatMetrics.Field2.EMPTY_STRUCT_NOT_ALLOWED, new yig("emptyStructNotAllowed", (byte)2, new FieldValueMetaData((byte)3)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      yig.addStructMetaDataMap(NonLiveHeartbeatMetrics.class, metaDataMap);
      defaultField = NonLiveHeartbeatMetrics.Field2.EMPTY_STRUCT_NOT_ALLOWED;
   }

   public static enum Field2 implements TFieldIdEnum {
      EMPTY_STRUCT_NOT_ALLOWED((short)1, "emptyStructNotAllowed");

      /**
       * Declared before the static block below, so the map exists when that block fills it during
       * enum initialization.
       */
      private static final Map<String, NonLiveHeartbeatMetrics.Field2> fieldsByName = new HashMap<>();
      private final short thriftId;
      private final String fieldName;

      private Field2(short thriftId, String fieldName) {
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

      // Indexes every field by its name.
      static {
         Iterator i = EnumSet.allOf(NonLiveHeartbeatMetrics.Field2.class).iterator();

         while(i.hasNext()) {
            NonLiveHeartbeatMetrics.Field2 field = (NonLiveHeartbeatMetrics.Field2)i.next();
            fieldsByName.put(field.getFieldName(), field);
         }

      }
   }
}
