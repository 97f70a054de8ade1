/*
 * Models a Thrift union whose value is one of five publisher identifier structs, chosen by a field
 * enum that pairs each member with its wire id and name. The inherited setField_ and value_, read
 * through getSetField() and getFieldValue(), hold the chosen member, and the overridden hooks here
 * supply each member's descriptor, type check, read and write. Reading maps the incoming field id
 * to a member and lets that struct read itself, skipping unknown ids or mismatched types.
 * Equality, hashing, ordering and collectValues all look first at which field is set, then at its
 * value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PublisherIdentifier extends tr10<PublisherIdentifier, PublisherIdentifier.PublisherIdentifierField> {
  /**
   * Returned by getStructDesc(); it carries only the union's name.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PublisherIdentifier");
  /**
   * All five descriptors share type code 12 and differ in name and id, 1 to 5, matching the enum
   * below. standardSchemeReadValue() compares an incoming field's type to these, and
   * getFieldDesc() hands them out per member.
   */
  private static final TField twitterPublisherIdentifierDesc = new TField("twitter_publisher_identifier", (byte)12, (short)1);
  private static final TField scrubbedPublisherIdentifierDesc = new TField("scrubbed_publisher_identifier", (byte)12, (short)2);
  private static final TField unknownPublisherIdentifierDesc = new TField("unknown_publisher_identifier", (byte)12, (short)3);
  private static final TField periscopePublisherIdentifierDesc = new TField("periscope_publisher_identifier", (byte)12, (short)4);
  private static final TField twitterPeriscopePublisherIdentifierDesc = new TField("twitter_periscope_publisher_identifier", (byte)12, (short)5);

  /**
   * Each constant's thriftId equals its case number in findByThriftIdOrNull(), and declaration
   * order follows the ids. Ordering by constant, as compareTo() does, is therefore also ordering
   * by id.
   */
  public enum PublisherIdentifierField implements TFieldIdEnum {
    TWITTER_PUBLISHER_IDENTIFIER((short)1, "twitter_publisher_identifier"),
    SCRUBBED_PUBLISHER_IDENTIFIER((short)2, "scrubbed_publisher_identifier"),
    UNKNOWN_PUBLISHER_IDENTIFIER((short)3, "unknown_publisher_identifier"),
    PERISCOPE_PUBLISHER_IDENTIFIER((short)4, "periscope_publisher_identifier"),
    TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER((short)5, "twitter_periscope_publisher_identifier");

    /**
     * The static block below fills this with one entry per constant, keyed by wire name, for
     * example "periscope_publisher_identifier" to PERISCOPE_PUBLISHER_IDENTIFIER. The names are
     * distinct, so no entry is overwritten.
     */
    private static final Map<String, PublisherIdentifierField> byName = new HashMap<>();

    static {
      for (PublisherIdentifierField field : EnumSet.allOf(PublisherIdentifierField.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Finds the field constant that matches fieldId, or null if it is not found.
     */
    public static PublisherIdentifierField findByThriftIdOrNull(int fieldId) {
      // Any id outside 1 to 5 gives null. standardSchemeReadValue() relies on this to pass over fields it does not know.
      switch (fieldId) {
        case 1: // TWITTER_PUBLISHER_IDENTIFIER
          return TWITTER_PUBLISHER_IDENTIFIER;
        case 2: // SCRUBBED_PUBLISHER_IDENTIFIER
          return SCRUBBED_PUBLISHER_IDENTIFIER;
        case 3: // UNKNOWN_PUBLISHER_IDENTIFIER
          return UNKNOWN_PUBLISHER_IDENTIFIER;
        case 4: // PERISCOPE_PUBLISHER_IDENTIFIER
          return PERISCOPE_PUBLISHER_IDENTIFIER;
        case 5: // TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER
          return TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER;
        default:
          return null;
      }
    }

    /**
     * Finds the field constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static PublisherIdentifierField findByThriftIdOrThrow(int fieldId) {
      // Example: id 9 gets null from findByThriftIdOrNull(), so this throws
      // IllegalArgumentException with the message "Field 9 doesn't exist!".
      PublisherIdentifierField fields = findByThriftIdOrNull(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Set once per constant from the constructor arguments and returned unchanged by the two
     * getters below.
     */
    private final short thriftId;
    private final String fieldName;

    PublisherIdentifierField(short thriftId, String fieldName) {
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

  public static final Map<PublisherIdentifierField, yig> metaDataMap;

  static {
    // Each entry pairs a field with the class its value must have. checkType() enforces the same pairing
    // when a value is set.
    Map<PublisherIdentifierField, yig> map = new EnumMap<>(PublisherIdentifierField.class);
    // All five entries pass the same 3 and 12 arguments and differ only in wire name and member
    // class, which must agree with the enum constant and with checkType().
    map.put(PublisherIdentifierField.TWITTER_PUBLISHER_IDENTIFIER, new yig("twitter_publisher_identifier", (byte)3, 
        new h410((byte)12, TwitterPublisherIdentifier.class)));
    map.put(PublisherIdentifierField.SCRUBBED_PUBLISHER_IDENTIFIER, new yig("scrubbed_publisher_identifier", (byte)3, 
        new h410((byte)12, ScrubbedPublisherIdentifier.class)));
    map.put(PublisherIdentifierField.UNKNOWN_PUBLISHER_IDENTIFIER, new yig("unknown_publisher_identifier", (byte)3, 
        new h410((byte)12, UnknownPublisherIdentifier.class)));
    map.put(PublisherIdentifierField.PERISCOPE_PUBLISHER_IDENTIFIER, new yig("periscope_publisher_identifier", (byte)3, 
        new h410((byte)12, PeriscopePublisherIdentifier.class)));
    map.put(PublisherIdentifierField.TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER, new yig("twitter_periscope_publisher_identifier", (byte)3, 
        new h410((byte)12, TwitterPeriscopePublisherIdentifier.class)));
    // Wrapped as unmodifiable before it is published and handed to yig.addStructMetaDataMap, so no caller can add or
    // replace entries.
    metaDataMap = Collections.unmodifiableMap(map);
    // Runs once, during class initialization, after all five entries are in place.
    yig.addStructMetaDataMap(PublisherIdentifier.class, metaDataMap);
  }

  public PublisherIdentifier() {
    super();
  }

  /**
   * The value must match the class listed for setField, or checkType() throws ClassCastException.
   */
  public PublisherIdentifier(PublisherIdentifierField setField, Object value) {
    super(setField, value);
  }


  /**
   * Aliases for the enum constants, so a member can be named as PublisherIdentifier.X_VALUE
   * without going through the nested enum.
   */
  public static final PublisherIdentifierField TWITTER_PUBLISHER_IDENTIFIER_VALUE = PublisherIdentifierField.TWITTER_PUBLISHER_IDENTIFIER;
  public static final PublisherIdentifierField SCRUBBED_PUBLISHER_IDENTIFIER_VALUE = PublisherIdentifierField.SCRUBBED_PUBLISHER_IDENTIFIER;
  public static final PublisherIdentifierField UNKNOWN_PUBLISHER_IDENTIFIER_VALUE = PublisherIdentifierField.UNKNOWN_PUBLISHER_IDENTIFIER;
  public static final PublisherIdentifierField PERISCOPE_PUBLISHER_IDENTIFIER_VALUE = PublisherIdentifierField.PERISCOPE_PUBLISHER_IDENTIFIER;
  public static final PublisherIdentifierField TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER_VALUE = PublisherIdentifierField.TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER;

  /**
   * Gathers messages for the set member by delegating to that struct's static collectValues(). obj
   * must be non-null, since getSetField() is called on it directly.
   */
  public static List<String> collectValues(PublisherIdentifier obj) {
    List<String> list = new ArrayList<>();
    
    TFieldIdEnum setField = obj.getSetField();
    if (setField != null) {
      // fid holds a single id, so at most one branch below runs, and each branch also requires
      // obj.n() to be true for the same field. Example: a union holding a
      // ScrubbedPublisherIdentifier has fid 2, and the list gets only that struct's messages.
      short fid = setField.getThriftFieldId();
      if (1 == fid && obj.n(PublisherIdentifierField.TWITTER_PUBLISHER_IDENTIFIER)) {
        list.addAll(TwitterPublisherIdentifier.collectValues(((TwitterPublisherIdentifier) obj.getFieldValue())));
      }
      if (2 == fid && obj.n(PublisherIdentifierField.SCRUBBED_PUBLISHER_IDENTIFIER)) {
        list.addAll(ScrubbedPublisherIdentifier.collectValues(((ScrubbedPublisherIdentifier) obj.getFieldValue())));
      }
      if (3 == fid && obj.n(PublisherIdentifierField.UNKNOWN_PUBLISHER_IDENTIFIER)) {
        list.addAll(UnknownPublisherIdentifier.collectValues(((UnknownPublisherIdentifier) obj.getFieldValue())));
      }
      if (4 == fid && obj.n(PublisherIdentifierField.PERISCOPE_PUBLISHER_IDENTIFIER)) {
        list.addAll(PeriscopePublisherIdentifier.collectValues(((PeriscopePublisherIdentifier) obj.getFieldValue())));
      }
      if (5 == fid && obj.n(PublisherIdentifierField.TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER)) {
        list.addAll(TwitterPeriscopePublisherIdentifier.collectValues(((TwitterPeriscopePublisherIdentifier) obj.getFieldValue())));
      }
    } else {
      // With no field set, the list is not empty: it holds this one message.
      list.add("No fields set for union type 'PublisherIdentifier'.");
    }
    
    return list;
  }

  /**
   * Subclass instances pass the instanceof test; anything else, including null, gives false.
   */
  public boolean equals(Object other) {
    if (other instanceof PublisherIdentifier) {
      return isEqualTo((PublisherIdentifier) other);
    } else {
      return false;
    }
  }

  public int hashCode() {
    // Example: with field id 3 set and member hash m, the result is (nameHash * 31 + 3) * 31 + m,
    // with int overflow wrapping silently. With no field set, it is just nameHash. getClass() is
    // used, so a subclass starts from the hash of its own name.
    int hash = getClass().getName().hashCode();
    TFieldIdEnum setField = getSetField();
    if (setField != null) {
      short fid = setField.getThriftFieldId();
      hash = hash * 31 + fid;
      if (1 == fid && isSet(PublisherIdentifierField.TWITTER_PUBLISHER_IDENTIFIER)) hash = hash * 31 + ((TwitterPublisherIdentifier) getFieldValue()).hashCode();
      if (2 == fid && isSet(PublisherIdentifierField.SCRUBBED_PUBLISHER_IDENTIFIER)) hash = hash * 31 + ((ScrubbedPublisherIdentifier) getFieldValue()).hashCode();
      if (3 == fid && isSet(PublisherIdentifierField.UNKNOWN_PUBLISHER_IDENTIFIER)) hash = hash * 31 + ((UnknownPublisherIdentifier) getFieldValue()).hashCode();
      if (4 == fid && isSet(PublisherIdentifierField.PERISCOPE_PUBLISHER_IDENTIFIER)) hash = hash * 31 + ((PeriscopePublisherIdentifier) getFieldValue()).hashCode();
      if (5 == fid && isSet(PublisherIdentifierField.TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER)) hash = hash * 31 + ((TwitterPeriscopePublisherIdentifier) getFieldValue()).hashCode();
    }
    return hash;
  }

  @Override
  protected TStruct getStructDesc() {
    return STRUCT_DESC;
  }

  @Override
  protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
    // An id outside 1 to 5 gives null here. The else branch then skips the field's bytes, so
    // reading continues with the next field and this method returns null.
    PublisherIdentifierField setField = PublisherIdentifierField.findByThriftIdOrNull(field.id);
    if (setField != null) {
      switch (setField) {
        case TWITTER_PUBLISHER_IDENTIFIER:
          // A known id whose wire type differs from the descriptor's is skipped, not parsed.
          // TProtocolUtil.skip consumes the whole value so the protocol stays aligned, and null is
          // returned.
          if (field.type == twitterPublisherIdentifierDesc.type) {
            TwitterPublisherIdentifier twitterPublisherIdentifier;
            twitterPublisherIdentifier = new TwitterPublisherIdentifier();
            // The new struct reads its own fields from iprot; any TException from it propagates
            // unchanged to the caller.
            twitterPublisherIdentifier.read(iprot);
            return twitterPublisherIdentifier;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case SCRUBBED_PUBLISHER_IDENTIFIER:
          if (field.type == scrubbedPublisherIdentifierDesc.type) {
            ScrubbedPublisherIdentifier scrubbedPublisherIdentifier;
            scrubbedPublisherIdentifier = new ScrubbedPublisherIdentifier();
            scrubbedPublisherIdentifier.read(iprot);
            return scrubbedPublisherIdentifier;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case UNKNOWN_PUBLISHER_IDENTIFIER:
          if (field.type == unknownPublisherIdentifierDesc.type) {
            UnknownPublisherIdentifier unknownPublisherIdentifier;
            unknownPublisherIdentifier = new UnknownPublisherIdentifier();
            unknownPublisherIdentifier.read(iprot);
            return unknownPublisherIdentifier;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case PERISCOPE_PUBLISHER_IDENTIFIER:
          if (field.type == periscopePublisherIdentifierDesc.type) {
            PeriscopePublisherIdentifier periscopePublisherIdentifier;
            periscopePublisherIdentifier = new PeriscopePublisherIdentifier();
            periscopePublisherIdentifier.read(iprot);
            return periscopePublisherIdentifier;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER:
          if (field.type == twitterPeriscopePublisherIdentifierDesc.type) {
            TwitterPeriscopePublisherIdentifier twitterPeriscopePublisherIdentifier;
            twitterPeriscopePublisherIdentifier = new TwitterPeriscopePublisherIdentifier();
            twitterPeriscopePublisherIdentifier.read(iprot);
            return twitterPeriscopePublisherIdentifier;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        // findByThriftIdOrNull() returns only the five constants handled above. A new constant
        // therefore needs its own case here and in the write, type-check and descriptor switches.
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  @Override
  protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
    // Only the member struct is written here, with no field header. setField_ must be non-null,
    // because a switch on a null enum throws NullPointerException before reaching default. Each
    // cast assumes value_ has the class checkType() accepts for that field; otherwise it throws
    // ClassCastException.
    switch (setField_) {
      case TWITTER_PUBLISHER_IDENTIFIER:
        TwitterPublisherIdentifier twitterPublisherIdentifier = (TwitterPublisherIdentifier)value_;
        twitterPublisherIdentifier.write(oprot);
        return;
      case SCRUBBED_PUBLISHER_IDENTIFIER:
        ScrubbedPublisherIdentifier scrubbedPublisherIdentifier = (ScrubbedPublisherIdentifier)value_;
        scrubbedPublisherIdentifier.write(oprot);
        return;
      case UNKNOWN_PUBLISHER_IDENTIFIER:
        UnknownPublisherIdentifier unknownPublisherIdentifier = (UnknownPublisherIdentifier)value_;
        unknownPublisherIdentifier.write(oprot);
        return;
      case PERISCOPE_PUBLISHER_IDENTIFIER:
        PeriscopePublisherIdentifier periscopePublisherIdentifier = (PeriscopePublisherIdentifier)value_;
        periscopePublisherIdentifier.write(oprot);
        return;
      case TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER:
        TwitterPeriscopePublisherIdentifier twitterPeriscopePublisherIdentifier = (TwitterPeriscopePublisherIdentifier)value_;
        twitterPeriscopePublisherIdentifier.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  protected Object tupleSchemeReadValue(TProtocol iprot, short num) throws TException {
    // Only the scheme in standardSchemeReadValue() and standardSchemeWriteValue() is supported. Any tuple-scheme read or write throws here.
    throw new UnsupportedOperationException("tuple scheme not implemented");
  }

  @Override
  protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
    throw new UnsupportedOperationException("tuple scheme not implemented");
  }

  @Override
  protected void checkType(PublisherIdentifierField field, Object value) throws ClassCastException {
    // value must be non-null: a null fails instanceof, and value.getClass() in the message then
    // throws NullPointerException instead of ClassCastException.
    switch (field) {
      case TWITTER_PUBLISHER_IDENTIFIER:
        // Example: passing a ScrubbedPublisherIdentifier for TWITTER_PUBLISHER_IDENTIFIER fails
        // this test, and the message ends "but got ScrubbedPublisherIdentifier".
        if (value instanceof TwitterPublisherIdentifier) {
          break;
        }
        throw new ClassCastException("Was expecting value of type TwitterPublisherIdentifier for field 'twitter_publisher_identifier', but got " + value.getClass().getSimpleName());
      case SCRUBBED_PUBLISHER_IDENTIFIER:
        if (value instanceof ScrubbedPublisherIdentifier) {
          break;
        }
        throw new ClassCastException("Was expecting value of type ScrubbedPublisherIdentifier for field 'scrubbed_publisher_identifier', but got " + value.getClass().getSimpleName());
      case UNKNOWN_PUBLISHER_IDENTIFIER:
        if (value instanceof UnknownPublisherIdentifier) {
          break;
        }
        throw new ClassCastException("Was expecting value of type UnknownPublisherIdentifier for field 'unknown_publisher_identifier', but got " + value.getClass().getSimpleName());
      case PERISCOPE_PUBLISHER_IDENTIFIER:
        if (value instanceof PeriscopePublisherIdentifier) {
          break;
        }
        throw new ClassCastException("Was expecting value of type PeriscopePublisherIdentifier for field 'periscope_publisher_identifier', but got " + value.getClass().getSimpleName());
      case TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER:
        if (value instanceof TwitterPeriscopePublisherIdentifier) {
          break;
        }
        throw new ClassCastException("Was expecting value of type TwitterPeriscopePublisherIdentifier for field 'twitter_periscope_publisher_identifier', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + field);
    }
  }

  @Override
  public int compareTo(PublisherIdentifier other) {
    // Set fields are compared first, as enum constants, so a union holding id 2 sorts before one
    // holding id 4 whatever their values. The values themselves are compared only when both unions
    // hold the same member.
    int lastComparison = TBaseHelper.compareTo((Comparable) getSetField(), (Comparable) other.getSetField());
    if (lastComparison == 0) {
      return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }

  @Override
  protected PublisherIdentifierField enumForId(short id) {
    // Unlike standardSchemeReadValue(), an unknown id here throws IllegalArgumentException instead of giving null.
    return PublisherIdentifierField.findByThriftIdOrThrow(id);
  }

  public boolean isEqualTo(PublisherIdentifier other) {
    // A null argument gives false. The set fields are compared by reference, which is exact for
    // enum constants, so unions holding different members are never equal.
    if (other == null) {
      return false;
    }
    if (this.getSetField() == other.getSetField()) {
      // getFieldValue() is called on this union without a null check, so its value must be present
      // whenever the set fields match.
      return getFieldValue().equals(other.getFieldValue());
    } else {
      return false;
    }
  }

  @Override
  protected TField getFieldDesc(PublisherIdentifierField setField) {
    // Must return the descriptor whose id matches setField, or the written field id will not match
    // what standardSchemeReadValue() expects.
    switch (setField) {
      case TWITTER_PUBLISHER_IDENTIFIER:
        return twitterPublisherIdentifierDesc;
      case SCRUBBED_PUBLISHER_IDENTIFIER:
        return scrubbedPublisherIdentifierDesc;
      case UNKNOWN_PUBLISHER_IDENTIFIER:
        return unknownPublisherIdentifierDesc;
      case PERISCOPE_PUBLISHER_IDENTIFIER:
        return periscopePublisherIdentifierDesc;
      case TWITTER_PERISCOPE_PUBLISHER_IDENTIFIER:
        return twitterPeriscopePublisherIdentifierDesc;
      default:
        // A null setField throws NullPointerException at the switch instead of reaching this
        // branch.
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }
}
