/*
 * Holds a network measurement record and writes it to or reads it from a Thrift TProtocol field by
 * field, with connection_type required and five optional fields. The two strings count as present
 * when non-null, while the four primitive fields each have a bit in fieldsSet that read turns on.
 * compareTo, deepEquals, hashCode and toString all check optional fields through isSet, so unset
 * values never affect their results. The static block registers per-field metadata with yig when
 * the class loads. validate runs at the start of write and at the end of read, so a record without
 * connection_type can be neither written nor accepted.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ClientNetworkMeasurements implements br10<ClientNetworkMeasurements, ClientNetworkMeasurements.Field2>, Serializable, Cloneable {

	// region private data
	private static final TStruct STRUCT_DESC = new TStruct("ClientNetworkMeasurements");

	/**
	 * Each descriptor pairs the wire name with a Thrift type code (11 string, 4 double, 10 i64, 2
	 * bool) and the field id that read switches on; write emits them in id order 1 to 6.
	 */
	private static final TField CONNECTION_TYPE_FIELD_DESC = new TField("connection_type", (byte) 11, (short) 1);
	private static final TField SPEED_CLASS_FIELD_DESC = new TField("speed_class", (byte) 11, (short) 2);
	private static final TField DOWNLOAD_MBPS_FIELD_DESC = new TField("download_mbps", (byte) 4, (short) 3);
	private static final TField DOWNLOAD_MAX_MBPS_FIELD_DESC = new TField("download_max_mbps", (byte) 4, (short) 4);
	private static final TField RTT_MS_FIELD_DESC = new TField("rtt_ms", (byte) 10, (short) 5);
	private static final TField REDUCED_DATA_USAGE_FIELD_DESC = new TField("reduced_data_usage", (byte) 2, (short) 6);
	// endregion

	// region public static final fields
	public static final Map<Field2, yig> FIELD_METADATA_MAP;
	public static final Field2 CONNECTION_TYPE_KEY = Field2.CONNECTION_TYPE;
	public static final Field2 SPEED_CLASS_KEY = Field2.SPEED_CLASS;
	public static final Field2 DOWNLOAD_MBPS_KEY = Field2.DOWNLOAD_MBPS;
	public static final Field2 DOWNLOAD_MAX_MBPS_KEY = Field2.DOWNLOAD_MAX_MBPS;
	public static final Field2 RTT_MS_KEY = Field2.RTT_MS;
	public static final Field2 REDUCED_DATA_USAGE_KEY = Field2.REDUCED_DATA_USAGE;
	// endregion

	// region private fields
	private String connectionType;
	private String speedClass;
	private double downloadMbps;
	private double downloadMaxMbps;
	private long rttMs;
	private boolean reducedDataUsage;
	/**
	 * Bits 0 to 3 mark download_mbps, download_max_mbps, rtt_ms and reduced_data_usage as present;
	 * primitives cannot be null, so without these bits a value of 0 or false could not be told
	 * apart from a field never received.
	 */
	private final BitSet fieldsSet = new BitSet(4);
	// endregion

	public enum Field2 implements TFieldIdEnum {
		// region enumerations
		CONNECTION_TYPE((short) 1, "connection_type"),
		SPEED_CLASS((short) 2, "speed_class"),
		DOWNLOAD_MBPS((short) 3, "download_mbps"),
		DOWNLOAD_MAX_MBPS((short) 4, "download_max_mbps"),
		RTT_MS((short) 5, "rtt_ms"),
		REDUCED_DATA_USAGE((short) 6, "reduced_data_usage");
		// endregion

		// region private data
		private final short thriftId;
		private final String wireName;
		/**
		 * Filled once in the static block from each constant's wire name, giving a reverse lookup
		 * from a name such as "rtt_ms" to RTT_MS.
		 */
		private static final Map<String, Field2> BY_WIRE_NAME = new HashMap<>();
		// endregion

		// region initializers
		static {
			for (Field2 field2 : EnumSet.allOf(Field2.class)) {
				BY_WIRE_NAME.put(field2.getFieldName(), field2);
			}
		}

		Field2(short thriftId, String wireName) {
			this.thriftId = thriftId;
			this.wireName = wireName;
		}

		@Override
		public short getThriftFieldId() {
			return thriftId;
		}

		public String getFieldName() {
			return wireName;
		}
		// endregion
	}

	// region initializers
	static {
		// The second yig argument is 1 only for connection_type, the one field validate insists
		// on, and 2 for the rest; each FieldValueMetaData type code matches the TField descriptor
		// of the same field.
		Map<Field2, yig> metadataMap = new EnumMap<>(Field2.class);
		metadataMap.put(Field2.CONNECTION_TYPE, 
				new yig("connection_type", (byte) 1, 
						new FieldValueMetaData((byte) 11)));
		metadataMap.put(Field2.SPEED_CLASS, 
				new yig("speed_class", (byte) 2, 
						new FieldValueMetaData((byte) 11)));
		metadataMap.put(Field2.DOWNLOAD_MBPS, 
				new yig("download_mbps", (byte) 2, 
						new FieldValueMetaData((byte) 4)));
		metadataMap.put(Field2.DOWNLOAD_MAX_MBPS, 
				new yig("download_max_mbps", (byte) 2, 
						new FieldValueMetaData((byte) 4)));
		metadataMap.put(Field2.RTT_MS, 
				new yig("rtt_ms", (byte) 2, 
						new FieldValueMetaData((byte) 10)));
		metadataMap.put(Field2.REDUCED_DATA_USAGE, 
				new yig("reduced_data_usage", (byte) 2, 
						new FieldValueMetaData((byte) 2)));

		FIELD_METADATA_MAP = Collections.unmodifiableMap(metadataMap);
		// Runs last in class initialisation, after the map has been wrapped unmodifiable, so the
		// map handed to yig cannot be changed afterwards.
		yig.addStructMetaDataMap(ClientNetworkMeasurements.class, FIELD_METADATA_MAP);
	}
	// endregion

	// region Serialization Methods
	@Override
	public void write(TProtocol tProtocol) throws TException {
		// Checking first means a missing connection_type throws TProtocolException before
		// writeStructBegin, so nothing partial is written to the protocol.
		validate();
		tProtocol.writeStructBegin(STRUCT_DESC);

		// A non-null test is enough here because validate has just passed, so this branch always
		// runs.
		if (connectionType != null) {
			tProtocol.writeFieldBegin(CONNECTION_TYPE_FIELD_DESC);
			tProtocol.writeString(connectionType);
			tProtocol.writeFieldEnd();
		}

		if (speedClass != null && isSet(Field2.SPEED_CLASS)) {
			tProtocol.writeFieldBegin(SPEED_CLASS_FIELD_DESC);
			tProtocol.writeString(speedClass);
			tProtocol.writeFieldEnd();
		}

		// Primitive fields are written only when their fieldsSet bit is on; an rttMs of 0 whose
		// bit is off is left out of the output rather than sent as 0.
		if (isSet(Field2.DOWNLOAD_MBPS)) {
			tProtocol.writeFieldBegin(DOWNLOAD_MBPS_FIELD_DESC);
			tProtocol.writeDouble(downloadMbps);
			tProtocol.writeFieldEnd();
		}

		if (isSet(Field2.DOWNLOAD_MAX_MBPS)) {
			tProtocol.writeFieldBegin(DOWNLOAD_MAX_MBPS_FIELD_DESC);
			tProtocol.writeDouble(downloadMaxMbps);
			tProtocol.writeFieldEnd();
		}

		if (isSet(Field2.RTT_MS)) {
			tProtocol.writeFieldBegin(RTT_MS_FIELD_DESC);
			tProtocol.writeI64(rttMs);
			tProtocol.writeFieldEnd();
		}

		if (isSet(Field2.REDUCED_DATA_USAGE)) {
			tProtocol.writeFieldBegin(REDUCED_DATA_USAGE_FIELD_DESC);
			tProtocol.writeBool(reducedDataUsage);
			tProtocol.writeFieldEnd();
		}

		// writeFieldStop emits the type-0 marker that read's loop treats as the end of the struct.
		tProtocol.writeFieldStop();
		tProtocol.writeStructEnd();
	}

	/**
	 * Decoding does not clear existing values, so fields missing from the input keep whatever this
	 * object already held. field.type is the wire type and field.id the id. Type 0 ends the struct.
	 */
	@Override
	public void read(TProtocol tProtocol) throws TException {
		tProtocol.readStructBegin();
		while (true) {
			TField field = tProtocol.readFieldBegin();
			if (field.type == 0) {
				break;
			}
			switch (field.id) {
				case 1:
					// A known id arriving with another wire type is handed to TProtocolUtil.skip and not
					// stored, so its presence flag stays unchanged.
					if (field.type == 11) {
						// Strings become present just by turning non-null, so no fieldsSet bit is
						// set for ids 1 and 2.
						connectionType = tProtocol.readString();
					} else {
						TProtocolUtil.skip(tProtocol, field.type);
					}
					break;
				case 2:
					if (field.type == 11) {
						speedClass = tProtocol.readString();
					} else {
						TProtocolUtil.skip(tProtocol, field.type);
					}
					break;
				case 3:
					if (field.type == 4) {
						downloadMbps = tProtocol.readDouble();
						// Bit 0 is the flag isSet reads for DOWNLOAD_MBPS; cases 4, 5 and 6 set
						// bits 1, 2 and 3 the same way, and the bit stays on if a later read
						// leaves the field out.
						fieldsSet.set(0, true);
					} else {
						TProtocolUtil.skip(tProtocol, field.type);
					}
					break;
				case 4:
					if (field.type == 4) {
						downloadMaxMbps = tProtocol.readDouble();
						fieldsSet.set(1, true);
					} else {
						TProtocolUtil.skip(tProtocol, field.type);
					}
					break;
				case 5:
					if (field.type == 10) {
						rttMs = tProtocol.readI64();
						fieldsSet.set(2, true);
					} else {
						TProtocolUtil.skip(tProtocol, field.type);
					}
					break;
				case 6:
					if (field.type == 2) {
						reducedDataUsage = tProtocol.readBool();
						fieldsSet.set(3, true);
					} else {
						TProtocolUtil.skip(tProtocol, field.type);
					}
					break;
				default:
					// Ids outside 1 to 6 are skipped by their wire type, so input carrying extra
					// fields still decodes.
					TProtocolUtil.skip(tProtocol, field.type);
			}
			tProtocol.readFieldEnd();
		}
		tProtocol.readStructEnd();
		// Validation runs only after the whole struct is consumed, so input lacking field 1 throws
		// at this point, while the values already read remain stored in this object.
		validate();
	}
	// endregion

	@Override
	public int compareTo(ClientNetworkMeasurements other) {
		int comparison;
		// Objects of different runtime classes are ordered by class name and never reach the field
		// checks.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		// Each field first compares presence, with unset before set because Boolean false sorts
		// below true, then compares values only if both sides have it; the first difference in id
		// order decides. Example: all equal up to rtt_ms, this has rtt_ms and other lacks it, so
		// the method returns 1.
		comparison = Boolean.valueOf(isSet(Field2.CONNECTION_TYPE)).compareTo(other.isSet(Field2.CONNECTION_TYPE));
		if (comparison != 0) return comparison;
		if (isSet(Field2.CONNECTION_TYPE)) {
			comparison = TBaseHelper.compareTo(connectionType, other.connectionType);
			if (comparison != 0) return comparison;
		}
		comparison = Boolean.valueOf(isSet(Field2.SPEED_CLASS)).compareTo(other.isSet(Field2.SPEED_CLASS));
		if (comparison != 0) return comparison;
		if (isSet(Field2.SPEED_CLASS)) {
			comparison = TBaseHelper.compareTo(speedClass, other.speedClass);
			if (comparison != 0) return comparison;
		}
		comparison = Boolean.valueOf(isSet(Field2.DOWNLOAD_MBPS)).compareTo(other.isSet(Field2.DOWNLOAD_MBPS));
		if (comparison != 0) return comparison;
		if (isSet(Field2.DOWNLOAD_MBPS)) {
			comparison = TBaseHelper.compareTo(downloadMbps, other.downloadMbps);
			if (comparison != 0) return comparison;
		}
		comparison = Boolean.valueOf(isSet(Field2.DOWNLOAD_MAX_MBPS)).compareTo(other.isSet(Field2.DOWNLOAD_MAX_MBPS));
		if (comparison != 0) return comparison;
		if (isSet(Field2.DOWNLOAD_MAX_MBPS)) {
			comparison = TBaseHelper.compareTo(downloadMaxMbps, other.downloadMaxMbps);
			if (comparison != 0) return comparison;
		}
		comparison = Boolean.valueOf(isSet(Field2.RTT_MS)).compareTo(other.isSet(Field2.RTT_MS));
		if (comparison != 0) return comparison;
		if (isSet(Field2.RTT_MS)) {
			comparison = TBaseHelper.compareTo(rttMs, other.rttMs);
			if (comparison != 0) return comparison;
		}
		comparison = Boolean.valueOf(isSet(Field2.REDUCED_DATA_USAGE)).compareTo(other.isSet(Field2.REDUCED_DATA_USAGE));
		if (comparison != 0) return comparison;
		if (isSet(Field2.REDUCED_DATA_USAGE)) {
			comparison = TBaseHelper.compareTo(reducedDataUsage, other.reducedDataUsage);
			if (comparison != 0) return comparison;
		}
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		if (other instanceof ClientNetworkMeasurements) {
			return deepEquals((ClientNetworkMeasurements) other);
		}
		return false;
	}

	public boolean deepEquals(ClientNetworkMeasurements other) {
		if (other == null) {
			return false;
		}
		boolean thisPresent_connectionType = isSet(Field2.CONNECTION_TYPE);
		boolean otherPresent_connectionType = other.isSet(Field2.CONNECTION_TYPE);
		// A field matters only when at least one side has it: present on one side only makes the
		// records unequal, and absent on both skips it even if the leftover primitive values
		// differ.
		if (thisPresent_connectionType || otherPresent_connectionType) {
			if (!thisPresent_connectionType || !otherPresent_connectionType) {
				return false;
			}
			if (!connectionType.equals(other.connectionType)) {
				return false;
			}
		}
		boolean thisPresent_speedClass = isSet(Field2.SPEED_CLASS);
		boolean otherPresent_speedClass = other.isSet(Field2.SPEED_CLASS);
		if (thisPresent_speedClass || otherPresent_speedClass) {
			if (!thisPresent_speedClass || !otherPresent_speedClass) {
				return false;
			}
			if (!speedClass.equals(other.speedClass)) {
				return false;
			}
		}
		boolean thisPresent_downloadMbps = isSet(Field2.DOWNLOAD_MBPS);
		boolean otherPresent_downloadMbps = other.isSet(Field2.DOWNLOAD_MBPS);
		if (thisPresent_downloadMbps || otherPresent_downloadMbps) {
			if (!thisPresent_downloadMbps || !otherPresent_downloadMbps) {
				return false;
			}
			if (downloadMbps != other.downloadMbps) {
				return false;
			}
		}
		boolean thisPresent_downloadMaxMbps = isSet(Field2.DOWNLOAD_MAX_MBPS);
		boolean otherPresent_downloadMaxMbps = other.isSet(Field2.DOWNLOAD_MAX_MBPS);
		if (thisPresent_downloadMaxMbps || otherPresent_downloadMaxMbps) {
			if (!thisPresent_downloadMaxMbps || !otherPresent_downloadMaxMbps) {
				return false;
			}
			if (downloadMaxMbps != other.downloadMaxMbps) {
				return false;
			}
		}
		boolean thisPresent_rttMs = isSet(Field2.RTT_MS);
		boolean otherPresent_rttMs = other.isSet(Field2.RTT_MS);
		if (thisPresent_rttMs || otherPresent_rttMs) {
			if (!thisPresent_rttMs || !otherPresent_rttMs) {
				return false;
			}
			if (rttMs != other.rttMs) {
				return false;
			}
		}
		boolean thisPresent_reducedDataUsage = isSet(Field2.REDUCED_DATA_USAGE);
		boolean otherPresent_reducedDataUsage = other.isSet(Field2.REDUCED_DATA_USAGE);
		if (thisPresent_reducedDataUsage || otherPresent_reducedDataUsage) {
			if (!thisPresent_reducedDataUsage || !otherPresent_reducedDataUsage) {
				return false;
			}
			if (reducedDataUsage != other.reducedDataUsage) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Only present fields are mixed in, matching deepEquals, which ignores absent ones.
		// Example: only connection_type "a" set gives 1*31 + "a".hashCode() = 31 + 97 = 128.
		int hashCode = 1;
		if (isSet(Field2.CONNECTION_TYPE)) {
			hashCode = hashCode * 31 + connectionType.hashCode();
		}
		if (isSet(Field2.SPEED_CLASS)) {
			hashCode = hashCode * 31 + speedClass.hashCode();
		}
		if (isSet(Field2.DOWNLOAD_MBPS)) {
			hashCode = hashCode * 31 + Double.valueOf(downloadMbps).hashCode();
		}
		if (isSet(Field2.DOWNLOAD_MAX_MBPS)) {
			hashCode = hashCode * 31 + Double.valueOf(downloadMaxMbps).hashCode();
		}
		if (isSet(Field2.RTT_MS)) {
			hashCode = hashCode * 31 + Long.valueOf(rttMs).hashCode();
		}
		if (isSet(Field2.REDUCED_DATA_USAGE)) {
			hashCode = hashCode * 31 + Boolean.valueOf(reducedDataUsage).hashCode();
		}
		return hashCode;
	}

	/**
	 * Strings report presence by being non-null, primitives by their fieldsSet bit; no other state
	 * is consulted.
	 */
	public boolean isSet(Field2 field2) {
		switch (field2) {
			case CONNECTION_TYPE:
				return connectionType != null;
			case SPEED_CLASS:
				return speedClass != null;
			case DOWNLOAD_MBPS:
				return fieldsSet.get(0);
			case DOWNLOAD_MAX_MBPS:
				return fieldsSet.get(1);
			case RTT_MS:
				return fieldsSet.get(2);
			case REDUCED_DATA_USAGE:
				return fieldsSet.get(3);
			default:
				throw new IllegalStateException();
		}
	}

	public void validate() throws TException {
		// Only connection_type is required; every other field may be absent. The error message
		// embeds toString of the whole record.
		if (connectionType == null) {
			throw new TProtocolException("Required field 'connection_type' was not present! Struct: " + toString());
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ClientNetworkMeasurements(");
		sb.append("connection_type:");
		// connection_type is always printed, "null" included, so the message validate builds for a
		// missing value still renders; the other fields appear only when set.
		if (connectionType == null) {
			sb.append("null");
		} else {
			sb.append(connectionType);
		}
		if (isSet(Field2.SPEED_CLASS)) {
			sb.append(", ");
			sb.append("speed_class:");
			if (speedClass == null) {
				sb.append("null");
			} else {
				sb.append(speedClass);
			}
		}
		if (isSet(Field2.DOWNLOAD_MBPS)) {
			sb.append(", ");
			sb.append("download_mbps:");
			sb.append(downloadMbps);
		}
		if (isSet(Field2.DOWNLOAD_MAX_MBPS)) {
			sb.append(", ");
			sb.append("download_max_mbps:");
			sb.append(downloadMaxMbps);
		}
		if (isSet(Field2.RTT_MS)) {
			sb.append(", ");
			sb.append("rtt_ms:");
			sb.append(rttMs);
		}
		if (isSet(Field2.REDUCED_DATA_USAGE)) {
			sb.append(", ");
			sb.append("reduced_data_usage:");
			sb.append(reducedDataUsage);
		}
		sb.append(")");
		return sb.toString();
	}
}
