/*
 * A Thrift struct carrying one nested LatencyMetrics value under field id 1, named
 * latency_metrics. write and read move it through a TProtocol, and the static block registers its
 * field metadata keyed by the Field enum. Presence means only a non-null reference, and isSet
 * drives comparison, equality, hashing and printing. validateRequiredFields reports the field as
 * missing when absent and otherwise collects the nested struct's own missing-field messages.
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
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class LiveHeartbeatMetrics
    implements TBase<LiveHeartbeatMetrics, LiveHeartbeatMetrics.Field>,
        Serializable,
        Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("LiveHeartbeatMetrics");

  /**
   * Header written before the nested value: name latency_metrics, Thrift type 12 (struct) and id
   * 1, the same pair read checks for.
   */
  private static final TField LATENCY_METRICS_FIELD_DESC =
      new TField("latency_metrics", (byte) 12, (short) 1);
  public static final Map<Field, FieldMetaData> metaDataMap;
  /**
   * Set in the static block to LATENCY_METRICS, the enum's only constant.
   */
  public static final Field defaultField;
  private LatencyMetrics latencyMetrics;

  static {
    EnumMap localEnumMap = new EnumMap(Field.class);
    Field localField = Field.LATENCY_METRICS;
    localEnumMap.put(
        localField,
        new FieldMetaData("latency_metrics", (byte) 2, new FieldValueMetaData2(
            (byte) 12,
            LatencyMetrics.class)));
    metaDataMap = Collections.unmodifiableMap(localEnumMap);
    FieldMetaData.addStructMetaData(LiveHeartbeatMetrics.class, metaDataMap);
    defaultField = localField;
  }

  public LiveHeartbeatMetrics() {}

  /**
   * A null argument leaves the field unset, the same as the no-argument constructor.
   */
  public LiveHeartbeatMetrics(LatencyMetrics paramLatencyMetrics) {
    this();
    if (paramLatencyMetrics != null) {
      this.latencyMetrics = paramLatencyMetrics;
    }
  }

  /**
   * When the field is absent, returns exactly one message and skips the nested check. When
   * present, returns only the nested struct's messages, which may be none.
   */
  public static List<String> validateRequiredFields(LiveHeartbeatMetrics paramLiveHeartbeatMetrics) {
    ArrayList localArrayList = new ArrayList();
    if (!paramLiveHeartbeatMetrics.isSet(Field.LATENCY_METRICS)) {
      localArrayList.add(
          "Construction required field 'latency_metrics' in type 'LiveHeartbeatMetrics' was not present.");
    }
    if (paramLiveHeartbeatMetrics.isSet(Field.LATENCY_METRICS)) {
      localArrayList.addAll(LatencyMetrics.validateRequiredFields(paramLiveHeartbeatMetrics.latencyMetrics));
    }
    return localArrayList;
  }

  @Override
  public void write(TProtocol protocol) throws TException {
    // validate has an empty body, so no check runs here, and an unset field is simply left out of
    // the output.
    validate();
    protocol.writeStructBegin(STRUCT_DESC);
    if ((this.latencyMetrics != null) && (isSet(Field.LATENCY_METRICS))) {
      protocol.writeFieldBegin(LATENCY_METRICS_FIELD_DESC);
      this.latencyMetrics.write(protocol);
      protocol.z();
    }
    protocol.A();
    protocol.K();
  }

  @Override
  public void read(TProtocol protocol) throws TException {
    protocol.r();
    for (;;) {
      // Reads fields until one of type 0, Thrift's stop marker. An id other than 1, or id 1 with a
      // type other than 12, is skipped, so unknown fields don't break parsing.
      TField localTField = protocol.readFieldBegin();
      byte b = localTField.b;
      if (b == 0) {
        break;
      }
      short s = localTField.c;
      if (s != 1) {
        TProtocolUtil.skip(protocol, b);
      } else if (b == 12) {
        // A fresh instance replaces any earlier value, so if field 1 appears twice, the last one
        // is kept.
        this.latencyMetrics = new LatencyMetrics();
        this.latencyMetrics.read(protocol);
      } else {
        TProtocolUtil.skip(protocol, b);
      }
      protocol.g();
    }
    protocol.s();
    validate();
  }

  /**
   * Orders by class name when the classes differ, then unset before set (false sorts before true),
   * then by the nested values.
   */
  @Override
  public int compareTo(LiveHeartbeatMetrics liveHeartbeatMetrics) {
    if (!getClass().equals(liveHeartbeatMetrics.getClass())) {
      return getClass().getName()
          .compareTo(liveHeartbeatMetrics.getClass().getName());
    }
    int i = Boolean.valueOf(isSet(Field.LATENCY_METRICS)).compareTo(
        Boolean.valueOf(liveHeartbeatMetrics.isSet(Field.LATENCY_METRICS)));
    if (i != 0) {
      return i;
    }
    if (isSet(Field.LATENCY_METRICS)) {
      i = TBaseHelper.compareTo(this.latencyMetrics, liveHeartbeatMetrics.latencyMetrics);
      if (i != 0) {
        return i;
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object paramObject) {
    if (paramObject == null) {
      return false;
    }
    if ((paramObject instanceof LiveHeartbeatMetrics)) {
      return deepEquals((LiveHeartbeatMetrics) paramObject);
    }
    return false;
  }

  /**
   * Two unset instances are equal and a set one never equals an unset one. Two set ones defer to
   * the nested deepEquals.
   */
  public boolean deepEquals(LiveHeartbeatMetrics liveHeartbeatMetrics) {
    if (liveHeartbeatMetrics == null) {
      return false;
    }
    boolean i = isSet(Field.LATENCY_METRICS);
    boolean j = liveHeartbeatMetrics.isSet(Field.LATENCY_METRICS);
    if (i || j) {
      if (!i || !j) {
        return false;
      }
      if (!this.latencyMetrics.deepEquals(liveHeartbeatMetrics.latencyMetrics)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Unset hashes to 1 and set to 31 plus the nested hash, which keeps equal instances equal in
   * hash as deepEquals defines them.
   */
  @Override
  public int hashCode() {
    int i = 1;
    if (isSet(Field.LATENCY_METRICS)) {
      i = 31 + this.latencyMetrics.hashCode();
    }
    return i;
  }


  /**
   * Presence is only a non-null check, with no separate flag. The default branch throws, but the
   * enum has no other constant to reach it.
   */
  public boolean isSet(Field field) {
    switch (field) {
      case LATENCY_METRICS:
        return latencyMetrics != null;
      default:
        throw new IllegalStateException();
    }
  }

  public void validate() throws TException {
  }

  /**
   * When unset, this prints LiveHeartbeatMetrics() with nothing inside.
   */
  @Override
  public String toString() {
    StringBuilder localStringBuilder = new StringBuilder("LiveHeartbeatMetrics(");
    if (isSet(Field.LATENCY_METRICS)) {
      localStringBuilder.append("latency_metrics:");
      if (this.latencyMetrics == null) {
        localStringBuilder.append("null");
      } else {
        localStringBuilder.append(this.latencyMetrics);
      }
    }
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }

  /**
   * Pairs each field's Thrift id with its name, and BY_NAME indexes the constants by name.
   */
  public enum Field implements TFieldIdEnum {
    LATENCY_METRICS((short) 1, "latency_metrics");

    private static final Map<String, Field> BY_NAME;
    private final String fieldName;

    private final short thriftFieldId;

    static {
      BY_NAME = new HashMap<>();
      for (Field field : EnumSet.allOf(Field.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    Field(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
    }

    /**
     * Returns the Thrift field id, 1 for LATENCY_METRICS.
     */
    @Override
    public short a() {
      return this.thriftFieldId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
  }
}
