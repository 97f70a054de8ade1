/*
 * Thrift struct with one string field, id, plus the code that writes it to and reads it from a
 * ThriftProtocol. The field counts as set when it is non-null, and isSet drives write, compareTo,
 * equality, hashCode and toString alike. The static block builds and registers field metadata for
 * the class. The nested enum maps the field's id and name.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

public class PeriscopePublisherIdentifier
  implements ThriftBase<PeriscopePublisherIdentifier, PeriscopePublisherIdentifier.PublisherIdentifierField>, Serializable, Cloneable
{
  private static final ThriftStruct STRUCT_DESC = new ThriftStruct("PeriscopePublisherIdentifier");
  /**
   * Descriptor written before the id value: name id, type 11, field id 1. read accepts the value
   * only under this same id and type.
   */
  private static final ThriftField ID_FIELD_DESC = new ThriftField("id", (byte)11, (short)1);
  public static final Map<PublisherIdentifierField, ThriftFieldMetaData> META_DATA_MAP;
  public static final PublisherIdentifierField DEFAULT_FIELD;
  static
  {
    Map<PublisherIdentifierField, ThriftFieldMetaData> metaDataMap = new EnumMap<>(PublisherIdentifierField.class);
    PublisherIdentifierField idField = PublisherIdentifierField.ID;
    metaDataMap.put(idField, new ThriftFieldMetaData("id", (byte)2, new ThriftFieldValueMetaData((byte)11)));
    // The map is wrapped as unmodifiable before it is published and registered, so code that reads
    // META_DATA_MAP cannot alter it.
    META_DATA_MAP = Collections.unmodifiableMap(metaDataMap);
    ThriftFieldMetaData.registerStructMetaDataMap(PeriscopePublisherIdentifier.class, META_DATA_MAP);
    DEFAULT_FIELD = idField;
  }
  
  private String id;
  
  public PeriscopePublisherIdentifier() {}
  
  public PeriscopePublisherIdentifier(String id)
  {
    this();
    // A null argument leaves id unset, the same as the no-argument constructor.
    if (id != null) {
      this.id = id;
    }
  }
  
  /**
   * Reports problems as a list instead of throwing. The list is empty when id is set and holds one
   * message when id is null. A null identifier throws NullPointerException at the isSet call.
   */
  public static List<String> validate(PeriscopePublisherIdentifier identifier)
  {
    List<String> errors = new ArrayList<>();
    if (!identifier.isSet(PublisherIdentifierField.ID)) {
      errors.add("Construction required field 'id' in type 'PeriscopePublisherIdentifier' was not present.");
    }
    return errors;
  }
  
  @Override
  public void write(ThriftProtocol protocol) throws TException
  {
    checkRequiredFields();
    protocol.writeStructBegin(STRUCT_DESC);
    // An unset id writes no field at all, only the stop marker, so a reader sees a struct without
    // an id.
    if ((id != null) && (isSet(PublisherIdentifierField.ID)))
    {
      protocol.writeFieldBegin(ID_FIELD_DESC);
      protocol.writeString(id);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }
  
  @Override
  public void read(ThriftProtocol protocol) throws TException
  {
    protocol.readStructBegin();
    // Reads fields until the stop field. A field with an id other than 1, or with id 1 but a type
    // other than 11, is consumed with ThriftProtocolUtil.skip, so extra or mistyped fields do not
    // end the read.
    for (;;)
    {
      ThriftField field = protocol.readFieldBegin();
      byte type = field.type;
      // a stop field ends the struct
      if (type == 0) {
        protocol.readStructEnd();
        checkRequiredFields();
        return;
      }
      if (field.id != 1) {
        ThriftProtocolUtil.skip(protocol, type);
      } else if (type == 11) {
        // When the stream carries id more than once, the last value wins.
        id = protocol.readString();
      } else {
        ThriftProtocolUtil.skip(protocol, type);
      }
      protocol.readFieldEnd();
    }
  }
  
  @Override
  public int compareTo(PeriscopePublisherIdentifier other)
  {
    // Objects of different classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    PublisherIdentifierField idField = PublisherIdentifierField.ID;
    // Unset sorts before set, because Boolean false compares below true; an instance with no id is
    // less than one whose id is "a". When both are set, the two ids are compared through
    // ThriftComparisons.
    int result = Boolean.valueOf(isSet(idField)).compareTo(Boolean.valueOf(other.isSet(idField)));
    if (result != 0) {
      return result;
    }
    if (isSet(idField))
    {
      result = ThriftComparisons.compare(id, other.id);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == null) {
      return false;
    }
    if ((other instanceof PeriscopePublisherIdentifier)) {
      return isEqualTo((PeriscopePublisherIdentifier)other);
    }
    return false;
  }
  
  public boolean isEqualTo(PeriscopePublisherIdentifier other)
  {
    if (other == null) {
      return false;
    }
    PublisherIdentifierField idField = PublisherIdentifierField.ID;
    boolean thisSet = isSet(idField);
    boolean otherSet = other.isSet(idField);
    // Two instances without an id are equal; one with an id and one without are not.
    if ((!thisSet) && (!otherSet)) {
      return true;
    }
    if ((thisSet) && (otherSet))
    {
      if (!id.equals(other.id)) {
        return false;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    // An unset id gives 1, and a set id gives 31 plus the string's hash, which matches isEqualTo
    // because equal ids give equal hashes. For id "a" (hash 97) the result is 128.
    return isSet(PublisherIdentifierField.ID) ? 31 + id.hashCode() : 1;
  }
  
  public boolean isSet(PublisherIdentifierField field)
  {
    switch (field)
    {
      case ID:
        return id != null;
      default:
        // With ID as the only constant this branch is not reached, but a constant added to the
        // enum without a case here would throw.
        throw new IllegalStateException();
    }
  }
  
  /**
   * Has no checks, so read and write go through even when id is missing; validate is where that
   * case gets reported.
   */
  public void checkRequiredFields() throws TException {}
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("PeriscopePublisherIdentifier(");
    if (isSet(PublisherIdentifierField.ID))
    {
      builder.append("id:");
      String id = this.id;
      if (id == null) {
        builder.append("null");
      } else {
        builder.append(id);
      }
    }
    return builder.append(")").toString();
  }
  
  public enum PublisherIdentifierField
    implements ThriftFieldIdEnum
  {
    /**
     * Field id 1 matches ID_FIELD_DESC and the id that read accepts.
     */
    ID((short)1, "id");
    
    /**
     * Map from field name to constant, filled once by the static block below.
     */
    private static final Map<String, PublisherIdentifierField> BY_NAME = new HashMap<>();
    private final short fieldId;
    private final String fieldName;
    
    static
    {
      for (PublisherIdentifierField field : EnumSet.allOf(PublisherIdentifierField.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }
    
    PublisherIdentifierField(short fieldId, String fieldName)
    {
      this.fieldId = fieldId;
      this.fieldName = fieldName;
    }
    
    @Override
    public short getFieldId()
    {
      return fieldId;
    }
    
    public String getFieldName()
    {
      return fieldName;
    }
  }
}
