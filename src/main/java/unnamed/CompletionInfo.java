/*
 * Defines a Thrift struct with a required completion type and an optional message string; the type
 * is stored as a ResultCode and sent as its i32 code. A field counts as set when it is non-null,
 * and isSet drives serialization, comparison, equality, hashing and toString. write and read both
 * run validate, so a struct without completionType can neither be sent nor finish decoding. The
 * static block builds the per-field metadata map and registers it with FieldMeta.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;

public class CompletionInfo implements ThriftStruct<CompletionInfo, CompletionInfo.CompletionInfoField>, Serializable, Cloneable {
    private static final StructHeader STRUCT_DESC = new StructHeader("CompletionInfo");
    /**
     * Headers carry name, wire type and field id; type 8 is written with writeI32 and type 11 with
     * writeString, and the ids match CompletionInfoField.
     */
    private static final FieldHeader COMPLETION_TYPE_FIELD_DESC = new FieldHeader("completionType", (byte)8, (short)1);
    private static final FieldHeader MESSAGE_FIELD_DESC = new FieldHeader("message", (byte)11, (short)2);

    public static final Map<CompletionInfoField, FieldMeta> metaDataMap;
	
	private ResultCode completionType;
	private String message;
	
	public enum CompletionInfoField implements ThriftFieldId {
        COMPLETION_TYPE((short)1, "completionType"),
        MESSAGE((short)2, "message");

        private static final Map<String, CompletionInfoField> BY_NAME = new HashMap<String, CompletionInfoField>();
        private final short thriftId;
        private final String fieldName;

        static {
            Iterator iterator = EnumSet.allOf(CompletionInfoField.class).iterator();

            while(iterator.hasNext()) {
                CompletionInfoField field = (CompletionInfoField)iterator.next();
                BY_NAME.put(field.getFieldName(), field);
            }

        }

        private CompletionInfoField(short thriftId, String fieldName) {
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
    }
	
	static {
        EnumMap map = new EnumMap(CompletionInfoField.class);
        map.put(CompletionInfoField.COMPLETION_TYPE, new FieldMeta("completionType", (byte)1, new ClassTypeAdapter((byte)16, ResultCode.class)));
        map.put(CompletionInfoField.MESSAGE, new FieldMeta("message", (byte)2, new ValueMeta((byte)11)));
        // The map is wrapped read-only before registration, so no caller can change the registered
        // field metadata.
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMeta.register(CompletionInfo.class, metaDataMap);
        COMPLETION_TYPE = CompletionInfoField.COMPLETION_TYPE;
        MESSAGE = CompletionInfoField.MESSAGE;
    }
	
	public static final CompletionInfoField COMPLETION_TYPE;
	public static final CompletionInfoField MESSAGE;
	
	public CompletionInfo() {
    }
	
	public CompletionInfo(ResultCode completionType, String message) {
        this();
        // Null arguments leave the field unset, exactly as the no-argument constructor does.
        if (completionType != null) {
            this.completionType = completionType;
        }

        if (message != null) {
            this.message = message;
        }

    }
	
    @Override
    public void write(ThriftProtocol protocol) throws TException {
        // Validation runs before anything is written, so a missing completionType throws without
        // emitting a partial struct.
        this.validate();
        ThriftProtocol out = protocol;
        out.writeStructBegin(STRUCT_DESC);
        // Only non-null fields go on the wire; a reader that never sees a field leaves it null,
        // which isSet reports as unset.
        if (this.completionType != null) {
            out.writeFieldBegin(COMPLETION_TYPE_FIELD_DESC);
            out.writeI32(this.completionType.getCode());
            out.writeFieldEnd();
        }

        if (this.message != null && this.isSet(CompletionInfoField.MESSAGE)) {
            out.writeFieldBegin(MESSAGE_FIELD_DESC);
            out.writeString(this.message);
            out.writeFieldEnd();
        }

        // The stop marker ends the field list; read loops until it meets type 0.
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public void read(ThriftProtocol protocol) throws TException {
        protocol.readStructBegin();

        // Reads headers until the stop type 0, accepting field 1 only as type 8 and field 2 only
        // as type 11. Mismatched types and unknown ids are skipped, so extra fields from other
        // senders do not break decoding.
        while(true) {
            FieldHeader field = protocol.readFieldBegin();
            if (field.type == 0) {
                protocol.readStructEnd();
                // The required-field check runs only after the whole struct is consumed, so the
                // stream sits past the struct even when validation throws.
                this.validate();
                return;
            }

            switch(field.id) {
            case 1:
                if (field.type == 8) {
                    this.completionType = ResultCode.fromCode(protocol.readI32());
                } else {
                    TProtocolUtil.skip(protocol, field.type);
                }
                break;
            case 2:
                if (field.type == 11) {
                    this.message = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, field.type);
                }
                break;
            default:
                TProtocolUtil.skip(protocol, field.type);
            }

            protocol.readFieldEnd();
        }
    }

	@Override
	public int compareTo(CompletionInfo other) {
        // Structs of different classes order by class name; otherwise fields compare in id order,
        // and the first difference decides.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int result = 0;
            CompletionInfoField field = CompletionInfoField.COMPLETION_TYPE;
            // Unset sorts before set because false precedes true: this unset against other set
            // gives false.compareTo(true) = -1.
            result = Boolean.valueOf(this.isSet(field)).compareTo(other.isSet(field));
            if (result != 0) {
                return result;
            } else {
                if (this.isSet(field)) {
                    Comparable ownType = this.completionType;
                    Comparable otherType = other.completionType;
                    result = CompareHelper.compareObjects(ownType, otherType);
                    if (result != 0) {
			            return result;
                    }
                }

                field = CompletionInfoField.MESSAGE;
                result = Boolean.valueOf(this.isSet(field)).compareTo(other.isSet(field));
                if (result != 0) {
                    return result;
                } else {
                    if (this.isSet(field)) {
                        String ownMessage = this.message;
                        String otherMessage = other.message;
                        result = CompareHelper.compareStrings(ownMessage, otherMessage);
                        if (result != 0) {
			                return result;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof CompletionInfo ? this.isEqualTo((CompletionInfo)other) : false;
        }
    }


    public boolean isEqualTo(CompletionInfo other) {
        if (other == null) {
            return false;
        } else {
            boolean equal = true;
            boolean thisSet = this.isSet(CompletionInfoField.COMPLETION_TYPE);
            boolean otherSet = other.isSet(CompletionInfoField.COMPLETION_TYPE);
            if (thisSet || otherSet) {
			    // Both unset counts as equal. One set and one unset returns false before any value
			    // is compared, so equals is never called on a null completionType.
			    equal = thisSet && otherSet && this.completionType.equals(other.completionType);
                if (!equal) {
                    return false;
                }
            }

            CompletionInfoField field = CompletionInfoField.MESSAGE;
            thisSet = this.isSet(field);
            otherSet = other.isSet(field);
            if (thisSet || otherSet) {
                equal = thisSet && otherSet && this.message.equals(other.message);
                if (!equal) {
                    return false;
                }
            }

            return true;
        }
    }


    @Override
    public int hashCode() {
        // Starts at 1 and folds in each set field with factor 31, skipping unset fields just as
        // isEqualTo does. With only message "a" set: 1 * 31 + "a".hashCode() = 31 + 97 = 128.
        int hash = 1;
        if (this.isSet(CompletionInfoField.COMPLETION_TYPE)) {
            hash = hash * 31 + this.completionType.hashCode();
        }

        if (this.isSet(CompletionInfoField.MESSAGE)) {
            hash = hash * 31 + this.message.hashCode();
        }

        return hash;
    }

    public boolean isSet(CompletionInfoField field) {
        // Set means non-null; these reference fields have no separate presence flags.
        boolean set = false;
        switch(field) {
        case COMPLETION_TYPE:
            set = this.completionType != null;
            break;
        case MESSAGE:
            set = this.message != null;
            break;
        default:
            throw new IllegalStateException();
        }

        return set;
    }

    public void validate() throws TException {
        // completionType is the only required field; message may be absent.
        if (this.completionType == null) {
            throw new TProtocolException("Required field 'completionType' was not present! Struct: " + this.toString());
        }
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CompletionInfo(");
        boolean first = true;
        // completionType is always printed, even as "completionType:null", while message appears
        // only when set. For example: CompletionInfo(completionType:X, message:hi).
        if (first) {
            builder.append("completionType:");
            if (this.completionType == null) {
                builder.append("null");
            } else {
                builder.append(this.completionType);
            }

            first = false;
        }

        if (this.isSet(CompletionInfoField.MESSAGE)) {
            if (!first) {
                builder.append(", ");
            }

            builder.append("message:");
            if (this.message == null) {
                builder.append("null");
            } else {
                builder.append(this.message);
            }

            first = false;
        }

        builder.append(")");
        return builder.toString();
    }

}
