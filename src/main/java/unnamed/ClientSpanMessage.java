/*
 * Holds one span record and converts it to and from Thrift protocol fields numbered 1 to 17: a
 * sequence number, trace id, span id, name and cesMetadata, plus optional execution context,
 * parent id, sampling reasons, timing, annotations, counters, structured metadata, completion info
 * and ancestors. Data comes in through read, which walks the incoming fields by id, or through
 * Builder, which gathers boxed values and hands them to the full constructor; write sends them
 * back out in id order. Presence is tracked by a five-bit BitSet for the primitive fields and by
 * non-null references for the others, and write, compareTo, isEqualTo, hashCode and toString all
 * decide what to include through isSet. validate requires traceId, name and cesMetadata and runs
 * before every write and at the end of every read; read also requires messageSequenceNumber and
 * spanId, and build requires all five. The field descriptors and META_DATA_MAP are built once when
 * the class loads, and the map is registered through yig.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Every instance is mutable and not synchronized: read writes straight into the fields and the bit
 * set, so an instance must not be read into while another thread writes or compares it.
 * Comparisons, hashing and equality are defined field by field in id order, so adding a field
 * means extending the descriptors, SpanField, META_DATA_MAP, the constructor, read, write,
 * compareTo, isSet, isEqualTo, hashCode, toString and Builder together.
 */
public class ClientSpanMessage implements br10<ClientSpanMessage, ClientSpanMessage.SpanField>, Serializable, Cloneable {
    /**
     * This struct name is passed to writeStructBegin at the start of every write.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ClientSpanMessage");

    /**
     * Each descriptor pairs a field name with a wire type and an id; the ids here must stay equal
     * to the case labels in read and to the ids in SpanField, and changing one makes data written
     * before the change unreadable for that field, since read would skip it as unknown or
     * mistyped.
     */
    private static final TField MESSAGE_SEQUENCE_NUMBER_FIELD_DESC = new TField("messageSequenceNumber", org.apache.thrift.protocol.TType.I64, (short)1);
    private static final TField TRACE_ID_FIELD_DESC = new TField("traceId", org.apache.thrift.protocol.TType.STRUCT, (short)2);
    private static final TField SPAN_ID_FIELD_DESC = new TField("spanId", org.apache.thrift.protocol.TType.I32, (short)3);
    private static final TField NAME_FIELD_DESC = new TField("name", org.apache.thrift.protocol.TType.STRING, (short)4);
    private static final TField EXECUTION_CONTEXT_FIELD_DESC = new TField("executionContext", org.apache.thrift.protocol.TType.STRUCT, (short)5);
    private static final TField PARENT_SPAN_ID_FIELD_DESC = new TField("parentSpanId", org.apache.thrift.protocol.TType.I32, (short)6);
    private static final TField REQUIRED_SPAN_IDS_FIELD_DESC = new TField("requiredSpanIds", org.apache.thrift.protocol.TType.LIST, (short)7);
    private static final TField TRACE_SAMPLING_REASONS_FIELD_DESC = new TField("traceSamplingReasons", org.apache.thrift.protocol.TType.LIST, (short)8);
    private static final TField SPAN_SAMPLING_REASONS_FIELD_DESC = new TField("spanSamplingReasons", org.apache.thrift.protocol.TType.LIST, (short)9);
    private static final TField START_TIME_MICROSECONDS_FIELD_DESC = new TField("startTimeMicroseconds", org.apache.thrift.protocol.TType.I64, (short)10);
    private static final TField STOP_TIME_MICROSECONDS_FIELD_DESC = new TField("stopTimeMicroseconds", org.apache.thrift.protocol.TType.I64, (short)11);
    private static final TField ANNOTATIONS_FIELD_DESC = new TField("annotations", org.apache.thrift.protocol.TType.LIST, (short)12);
    private static final TField C_ES_METADATA_FIELD_DESC = new TField("cesMetadata", org.apache.thrift.protocol.TType.STRUCT, (short)13);
    private static final TField COUNTERS_FIELD_DESC = new TField("counters", org.apache.thrift.protocol.TType.MAP, (short)14);
    private static final TField STRUCTURED_METADATA_FIELD_DESC = new TField("structuredMetadata", org.apache.thrift.protocol.TType.LIST, (short)15);
    private static final TField COMPLETION_INFO_FIELD_DESC = new TField("completionInfo", org.apache.thrift.protocol.TType.STRUCT, (short)16);
    private static final TField ANCESTORS_FIELD_DESC = new TField("ancestors", org.apache.thrift.protocol.TType.LIST, (short)17);

    /**
     * One entry per SpanField constant, filled in the static block below and then wrapped so it
     * cannot be changed.
     */
    public static final Map<SpanField, yig> META_DATA_MAP;
    static {
        // An EnumMap keeps its entries in SpanField declaration order, so anything iterating the
        // map sees the fields in id order from 1 to 17.
        Map<SpanField, yig> tmpMap = new EnumMap<SpanField, yig>(SpanField.class);
        tmpMap.put(SpanField.MESSAGE_SEQUENCE_NUMBER, new yig("messageSequenceNumber", (byte)1, new FieldValueMetaData((byte)10)));
        // Struct-typed fields name their element class here, so the entry for traceId refers to
        // TraceId just as read creates a TraceId for field id 2.
        tmpMap.put(SpanField.TRACE_ID, new yig("traceId", (byte)1, new h410((byte)12, TraceId.class)));
        tmpMap.put(SpanField.SPAN_ID, new yig("spanId", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(SpanField.NAME, new yig("name", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(SpanField.EXECUTION_CONTEXT, new yig("executionContext", (byte)2, new h410((byte)12, ExecutionContext.class)));
        tmpMap.put(SpanField.PARENT_SPAN_ID, new yig("parentSpanId", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(SpanField.REQUIRED_SPAN_IDS, new yig("requiredSpanIds", (byte)2, new ListMetaData((byte)15, new FieldValueMetaData((byte)8))));
        tmpMap.put(SpanField.TRACE_SAMPLING_REASONS, new yig("traceSamplingReasons", (byte)2, new ListMetaData((byte)15, new h410((byte)12, SampleReason.class))));
        tmpMap.put(SpanField.SPAN_SAMPLING_REASONS, new yig("spanSamplingReasons", (byte)2, new ListMetaData((byte)15, new h410((byte)12, SampleReason.class))));
        tmpMap.put(SpanField.START_TIME_MICROSECONDS, new yig("startTimeMicroseconds", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(SpanField.STOP_TIME_MICROSECONDS, new yig("stopTimeMicroseconds", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(SpanField.ANNOTATIONS, new yig("annotations", (byte)2, new ListMetaData((byte)15, new h410((byte)12, Annotation2.class))));
        tmpMap.put(SpanField.CES_METADATA, new yig("cesMetadata", (byte)1, new h410((byte)12, CesMetadata.class)));
        // The counters entry describes a map from strings to 64-bit values, matching the TMap
        // header that write builds and read expects for field id 14.
        tmpMap.put(SpanField.COUNTERS, new yig("counters", (byte)2, new MapMetaData((byte)13, new FieldValueMetaData((byte)11), new FieldValueMetaData((byte)10))));
        tmpMap.put(SpanField.STRUCTURED_METADATA, new yig("structuredMetadata", (byte)2, new ListMetaData((byte)15, new h410((byte)12, StructuredMetadata.class))));
        tmpMap.put(SpanField.COMPLETION_INFO, new yig("completionInfo", (byte)2, new h410((byte)12, CompletionInfo.class)));
        tmpMap.put(SpanField.ANCESTORS, new yig("ancestors", (byte)2, new ListMetaData((byte)15, new h410((byte)12, Ancestor.class))));
        // Wrapping after all seventeen puts means callers receive a read-only view; any put on
        // META_DATA_MAP throws UnsupportedOperationException.
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Runs once, while the class initializes, so the registration happens before any instance
        // can be created or serialized.
        yig.addStructMetaDataMap(ClientSpanMessage.class, META_DATA_MAP);
    }

    /**
     * The primitive fields cannot hold null, so their presence is kept in setFields; a value of 0
     * here means only "default" unless the matching bit is set.
     */
    private long messageSequenceNumber; // required
    private TraceId traceId; // required
    private int spanId; // required
    private String name; // required
    /**
     * For every object-typed field, null means absent: isSet returns false for it and write leaves
     * it out.
     */
    private ExecutionContext executionContext; // optional
    private int parentSpanId; // optional
    /**
     * The list and map fields hold whatever reference was passed to the constructor or created by
     * read; no copy is made here, so later changes to that collection show up in this message.
     */
    private List<Integer> requiredSpanIds; // optional
    private List<SampleReason> traceSamplingReasons; // optional
    private List<SampleReason> spanSamplingReasons; // optional
    private long startTimeMicroseconds; // optional
    private long stopTimeMicroseconds; // optional
    private List<Annotation2> annotations; // optional
    private CesMetadata cesMetadata; // required
    private Map<String, Long> counters; // optional
    private List<StructuredMetadata> structuredMetadata; // optional
    private CompletionInfo completionInfo; // optional
    private List<Ancestor> ancestors; // optional

    /** The set of fields this struct contains. */
    public enum SpanField implements TFieldIdEnum {
        /**
         * Each constant carries the same numeric id as the matching TField descriptor and case
         * label in read; the ids run from 1 to 17 without gaps.
         */
        MESSAGE_SEQUENCE_NUMBER(1, "messageSequenceNumber"),
        TRACE_ID(2, "traceId"),
        SPAN_ID(3, "spanId"),
        NAME(4, "name"),
        EXECUTION_CONTEXT(5, "executionContext"),
        PARENT_SPAN_ID(6, "parentSpanId"),
        REQUIRED_SPAN_IDS(7, "requiredSpanIds"),
        TRACE_SAMPLING_REASONS(8, "traceSamplingReasons"),
        SPAN_SAMPLING_REASONS(9, "spanSamplingReasons"),
        START_TIME_MICROSECONDS(10, "startTimeMicroseconds"),
        STOP_TIME_MICROSECONDS(11, "stopTimeMicroseconds"),
        ANNOTATIONS(12, "annotations"),
        CES_METADATA(13, "cesMetadata"),
        COUNTERS(14, "counters"),
        STRUCTURED_METADATA(15, "structuredMetadata"),
        COMPLETION_INFO(16, "completionInfo"),
        ANCESTORS(17, "ancestors");

        /**
         * Keyed by each constant's field name, so a name string maps back to its constant.
         */
        private static final Map<String, SpanField> BY_NAME = new HashMap<String, SpanField>();

        static {
            // Enum constants are created before the other static members, and static initializers
            // run in textual order, so BY_NAME already exists and every constant is ready when
            // this loop runs.
            for (final SpanField field : EnumSet.allOf(SpanField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        /**
         * Held as a short because TFieldIdEnum reports field ids as shorts; every id used here, 1
         * through 17, fits.
         */
        private final short thriftId;
        private final String fieldName;

        SpanField(final int thriftId, final String fieldName) {
            // The constructor takes an int so the constants can be written with plain literals,
            // and narrows it here.
            this.thriftId = (short)thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        /**
         * Returns the name used both as the BY_NAME key and in the descriptors and META_DATA_MAP
         * entries.
         */
        public String getFieldName() {
            return fieldName;
        }
    }

    // field aliases
    public static final SpanField FIELD_MESSAGE_SEQUENCE_NUMBER = SpanField.MESSAGE_SEQUENCE_NUMBER;
    public static final SpanField FIELD_TRACE_ID = SpanField.TRACE_ID;
    public static final SpanField FIELD_SPAN_ID = SpanField.SPAN_ID;
    public static final SpanField FIELD_NAME = SpanField.NAME;
    public static final SpanField FIELD_EXECUTION_CONTEXT = SpanField.EXECUTION_CONTEXT;
    public static final SpanField FIELD_PARENT_SPAN_ID = SpanField.PARENT_SPAN_ID;
    public static final SpanField FIELD_REQUIRED_SPAN_IDS = SpanField.REQUIRED_SPAN_IDS;
    public static final SpanField FIELD_TRACE_SAMPLING_REASONS = SpanField.TRACE_SAMPLING_REASONS;
    public static final SpanField FIELD_SPAN_SAMPLING_REASONS = SpanField.SPAN_SAMPLING_REASONS;
    public static final SpanField FIELD_START_TIME_MICROSECONDS = SpanField.START_TIME_MICROSECONDS;
    public static final SpanField FIELD_STOP_TIME_MICROSECONDS = SpanField.STOP_TIME_MICROSECONDS;
    public static final SpanField FIELD_ANNOTATIONS = SpanField.ANNOTATIONS;
    public static final SpanField FIELD_CES_METADATA = SpanField.CES_METADATA;
    public static final SpanField FIELD_COUNTERS = SpanField.COUNTERS;
    public static final SpanField FIELD_STRUCTURED_METADATA = SpanField.STRUCTURED_METADATA;
    public static final SpanField FIELD_COMPLETION_INFO = SpanField.COMPLETION_INFO;
    public static final SpanField FIELD_ANCESTORS = SpanField.ANCESTORS;

    // isset id assignments
    private static final int __MESSAGESEQUENCENUMBER_ISSET_ID = 0;
    private static final int __SPANID_ISSET_ID = 1;
    private static final int __PARENTSPANID_ISSET_ID = 2;
    private static final int __STARTTIMEMICROSECONDS_ISSET_ID = 3;
    private static final int __STOPTIMEMICROSECONDS_ISSET_ID = 4;
    /**
     * One bit per primitive field, indexed by the five isset ids above: bit 0 for
     * messageSequenceNumber, 1 for spanId, 2 for parentSpanId, 3 for startTimeMicroseconds and 4
     * for stopTimeMicroseconds. A new instance starts with all bits clear.
     */
    private final BitSet setFields = new BitSet(5);

    /**
     * Leaves every object field null, every primitive 0 and every presence bit clear; read fills
     * such an instance, and write on it throws from validate until traceId, name and cesMetadata
     * are present.
     */
    public ClientSpanMessage() {
    }

    /**
     * Each argument is optional at this level: a null argument leaves the field at its default
     * and, for the boxed primitives, leaves its presence bit clear. Required fields are not
     * checked here; Builder.build checks them before calling this constructor.
     */
    public ClientSpanMessage(Long messageSequenceNumber, TraceId traceId, Integer spanId, String name, ExecutionContext executionContext, Integer parentSpanId, List<Integer> requiredSpanIds, List<SampleReason> traceSamplingReasons, List<SampleReason> spanSamplingReasons, Long startTimeMicroseconds, Long stopTimeMicroseconds, List<Annotation2> annotations, CesMetadata cesMetadata, Map<String, Long> counters, List<StructuredMetadata> structuredMetadata, CompletionInfo completionInfo, List<Ancestor> ancestors) {
        // Runs the no-argument constructor first, which sets nothing, so all fields start from
        // their defaults before any argument is applied.
        this();
        if (messageSequenceNumber != null) {
            // Unboxing happens only after the null check, so a null Long never reaches the
            // primitive field.
            this.messageSequenceNumber = messageSequenceNumber;
            // The bit is set together with the value so that isSet, write and read's required
            // check see the sequence number as present even when its value is 0.
            setFields.set(__MESSAGESEQUENCENUMBER_ISSET_ID);
        }
        if (traceId != null) {
            // Object fields need no bit: the non-null reference itself is what isSet reports as
            // present.
            this.traceId = traceId;
        }
        if (spanId != null) {
            this.spanId = spanId;
            setFields.set(__SPANID_ISSET_ID);
        }
        if (name != null) {
            this.name = name;
        }
        if (executionContext != null) {
            this.executionContext = executionContext;
        }
        if (parentSpanId != null) {
            this.parentSpanId = parentSpanId;
            // parentSpanId is optional, so write emits it only when this bit is set; passing null
            // here leaves the bit clear and keeps the field off the wire.
            setFields.set(__PARENTSPANID_ISSET_ID);
        }
        if (requiredSpanIds != null) {
            // The caller's list is stored by reference, so appending to it later, including
            // through a Builder that still holds it, changes this message too.
            this.requiredSpanIds = requiredSpanIds;
        }
        if (traceSamplingReasons != null) {
            this.traceSamplingReasons = traceSamplingReasons;
        }
        if (spanSamplingReasons != null) {
            this.spanSamplingReasons = spanSamplingReasons;
        }
        if (startTimeMicroseconds != null) {
            this.startTimeMicroseconds = startTimeMicroseconds;
            // startTimeMicroseconds and stopTimeMicroseconds are set independently; one may be
            // present without the other, and each is written only when its own bit is set.
            setFields.set(__STARTTIMEMICROSECONDS_ISSET_ID);
        }
        if (stopTimeMicroseconds != null) {
            this.stopTimeMicroseconds = stopTimeMicroseconds;
            setFields.set(__STOPTIMEMICROSECONDS_ISSET_ID);
        }
        if (annotations != null) {
            this.annotations = annotations;
        }
        if (cesMetadata != null) {
            this.cesMetadata = cesMetadata;
        }
        if (counters != null) {
            // The counters map is kept as the caller's object; write iterates it in whatever order
            // that map yields its entries.
            this.counters = counters;
        }
        if (structuredMetadata != null) {
            this.structuredMetadata = structuredMetadata;
        }
        if (completionInfo != null) {
            this.completionInfo = completionInfo;
        }
        if (ancestors != null) {
            this.ancestors = ancestors;
        }
    }

    /** Writes this struct to the given protocol. */
    @Override
    public void write(TProtocol oprot) throws TException {
        // validate runs before anything is written, so a message missing traceId, name or
        // cesMetadata throws TProtocolException without sending a partial struct.
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // messageSequenceNumber and spanId are written unconditionally, without consulting their
        // presence bits, so an instance that never set them writes 0 for each.
        oprot.writeFieldBegin(MESSAGE_SEQUENCE_NUMBER_FIELD_DESC);
        oprot.writeI64(this.messageSequenceNumber);
        oprot.writeFieldEnd();
        // traceId is non-null here because validate has passed; the check keeps the same pattern
        // as the other object fields.
        if (this.traceId != null) {
            oprot.writeFieldBegin(TRACE_ID_FIELD_DESC);
            this.traceId.write(oprot);
            oprot.writeFieldEnd();
        }
        // Field order on the wire follows ascending id, from 1 here up to 17 at the end; read does
        // not depend on this order, since it dispatches on each id as it arrives.
        oprot.writeFieldBegin(SPAN_ID_FIELD_DESC);
        oprot.writeI32(this.spanId);
        oprot.writeFieldEnd();
        if (this.name != null) {
            oprot.writeFieldBegin(NAME_FIELD_DESC);
            oprot.writeString(this.name);
            oprot.writeFieldEnd();
        }
        // For object-typed optional fields, isSet tests the same non-null reference as the outer
        // check, so these fields are written exactly when they are non-null.
        if (this.executionContext != null) {
            if (isSet(SpanField.EXECUTION_CONTEXT)) {
                oprot.writeFieldBegin(EXECUTION_CONTEXT_FIELD_DESC);
                this.executionContext.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        // Primitive optional fields depend only on their bit: a parentSpanId of 0 is written if
        // the bit is set, and a nonzero value is left out if the bit is clear.
        if (isSet(SpanField.PARENT_SPAN_ID)) {
            oprot.writeFieldBegin(PARENT_SPAN_ID_FIELD_DESC);
            oprot.writeI32(this.parentSpanId);
            oprot.writeFieldEnd();
        }
        if (this.requiredSpanIds != null) {
            if (isSet(SpanField.REQUIRED_SPAN_IDS)) {
                oprot.writeFieldBegin(REQUIRED_SPAN_IDS_FIELD_DESC);
                {
                    // The header's element count comes from size() of the same list the loop then
                    // walks, so the count and the number of values written match as long as the
                    // list is not changed during the write.
                    oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.I32, this.requiredSpanIds.size()));
                    // Each Integer is unboxed into a 32-bit value and written with writeI32,
                    // matching the I32 element type declared in the header.
                    for (int requiredSpanId : this.requiredSpanIds) {
                        oprot.writeI32(requiredSpanId);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        if (this.traceSamplingReasons != null) {
            if (isSet(SpanField.TRACE_SAMPLING_REASONS)) {
                oprot.writeFieldBegin(TRACE_SAMPLING_REASONS_FIELD_DESC);
                {
                    // Sampling reason lists are written as a header of STRUCT elements followed by
                    // each SampleReason writing itself in list order.
                    oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, this.traceSamplingReasons.size()));
                    for (SampleReason reason : this.traceSamplingReasons) {
                        reason.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        if (this.spanSamplingReasons != null) {
            if (isSet(SpanField.SPAN_SAMPLING_REASONS)) {
                oprot.writeFieldBegin(SPAN_SAMPLING_REASONS_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, this.spanSamplingReasons.size()));
                    for (SampleReason reason : this.spanSamplingReasons) {
                        reason.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        // Both timestamps are 64-bit values written with writeI64; nothing here relates start to
        // stop or checks their order.
        if (isSet(SpanField.START_TIME_MICROSECONDS)) {
            oprot.writeFieldBegin(START_TIME_MICROSECONDS_FIELD_DESC);
            oprot.writeI64(this.startTimeMicroseconds);
            oprot.writeFieldEnd();
        }
        if (isSet(SpanField.STOP_TIME_MICROSECONDS)) {
            oprot.writeFieldBegin(STOP_TIME_MICROSECONDS_FIELD_DESC);
            oprot.writeI64(this.stopTimeMicroseconds);
            oprot.writeFieldEnd();
        }
        if (this.annotations != null) {
            if (isSet(SpanField.ANNOTATIONS)) {
                oprot.writeFieldBegin(ANNOTATIONS_FIELD_DESC);
                {
                    // Annotations keep their list order on the wire, and read rebuilds them in the
                    // same order.
                    oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, this.annotations.size()));
                    for (Annotation2 annotation : this.annotations) {
                        annotation.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        // cesMetadata is required, and validate has already made sure it is non-null before this
        // point.
        if (this.cesMetadata != null) {
            oprot.writeFieldBegin(C_ES_METADATA_FIELD_DESC);
            this.cesMetadata.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.counters != null) {
            if (isSet(SpanField.COUNTERS)) {
                oprot.writeFieldBegin(COUNTERS_FIELD_DESC);
                {
                    // The map header records string keys, 64-bit values and the entry count, which
                    // read uses to know how many key and value pairs to consume.
                    oprot.writeMapBegin(new TMap(org.apache.thrift.protocol.TType.STRING, org.apache.thrift.protocol.TType.I64, this.counters.size()));
                    for (Map.Entry<String, Long> entry : this.counters.entrySet()) {
                        // Each entry is written as its key followed by its value, so the stream
                        // alternates key and value for every entry.
                        oprot.writeString(entry.getKey());
                        oprot.writeI64(entry.getValue());
                    }
                    oprot.writeMapEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        if (this.structuredMetadata != null) {
            if (isSet(SpanField.STRUCTURED_METADATA)) {
                oprot.writeFieldBegin(STRUCTURED_METADATA_FIELD_DESC);
                {
                    // Structured metadata entries each write themselves as a nested struct inside
                    // the list.
                    oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, this.structuredMetadata.size()));
                    for (StructuredMetadata metadata : this.structuredMetadata) {
                        metadata.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        if (this.completionInfo != null) {
            if (isSet(SpanField.COMPLETION_INFO)) {
                oprot.writeFieldBegin(COMPLETION_INFO_FIELD_DESC);
                // completionInfo is a single nested struct, written only when present, between
                // structuredMetadata at id 15 and ancestors at id 17.
                this.completionInfo.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.ancestors != null) {
            if (isSet(SpanField.ANCESTORS)) {
                oprot.writeFieldBegin(ANCESTORS_FIELD_DESC);
                {
                    // Ancestors are written last, as a list of nested structs, in the order the
                    // list holds them.
                    oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, this.ancestors.size()));
                    for (Ancestor ancestor : this.ancestors) {
                        ancestor.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        // The stop marker ends the field sequence; read's loop breaks on it, so it must come after
        // every field and before writeStructEnd.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /** Reads this struct from the given protocol. */
    @Override
    public void read(TProtocol iprot) throws TException {
        // Nothing is cleared before the loop, so on an instance that already holds values, fields
        // missing from the input keep their old values and presence bits.
        iprot.readStructBegin();
        // Reads one field header per pass until the STOP marker that write emits after the last
        // field.
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            // The STOP header carries no value, so the loop leaves before switching on its id.
            if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                break;
            }
            // Each case stores a value only when the wire type equals the type this field
            // declares. A field with a mismatched type, or with an id not listed here, goes to
            // TProtocolUtil.skip and is not stored in any member.
            switch (schemeField.id) {
                case 1: // MESSAGE_SEQUENCE_NUMBER
                    // A value is stored only when its wire type matches the declared one; for
                    // example, field 1 arriving as I32 instead of I64 is skipped and its bit stays
                    // clear, which then fails the required check below.
                    if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                        this.messageSequenceNumber = iprot.readI64();
                        // Setting the bit here is what lets the required check after the loop tell
                        // a received 0 from a missing field.
                        setFields.set(__MESSAGESEQUENCENUMBER_ISSET_ID);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // TRACE_ID
                    if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                        // A fresh TraceId replaces any earlier one and then reads its own nested
                        // fields from the same protocol, leaving the stream positioned after the
                        // nested struct.
                        this.traceId = new TraceId();
                        this.traceId.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3: // SPAN_ID
                    if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                        // A received spanId sets bit 1, which is what the required check after the
                        // loop tests.
                        this.spanId = iprot.readI32();
                        setFields.set(__SPANID_ISSET_ID);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4: // NAME
                    if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                        // The name string replaces any earlier one; if field 4 never arrives, name
                        // stays as it was, and validate at the end throws when it is still null.
                        this.name = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5: // EXECUTION_CONTEXT
                    if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.executionContext = new ExecutionContext();
                        this.executionContext.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 6: // PARENT_SPAN_ID
                    if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                        this.parentSpanId = iprot.readI32();
                        setFields.set(__PARENTSPANID_ISSET_ID);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 7: // REQUIRED_SPAN_IDS
                    if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            TList listHeader = iprot.readListBegin();
                            // The header's size presizes the list and bounds the loop, so exactly
                            // that many 32-bit values are consumed before readListEnd; a list with
                            // a size of 0 produces an empty, non-null list, which isSet reports as
                            // present.
                            this.requiredSpanIds = new ArrayList<Integer>(listHeader.size);
                            for (int i = 0; i < listHeader.size; ++i) {
                                int elem;
                                elem = iprot.readI32();
                                this.requiredSpanIds.add(elem);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 8: // TRACE_SAMPLING_REASONS
                    if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            TList listHeader = iprot.readListBegin();
                            // Each element is a new SampleReason that reads its own nested struct,
                            // so the list ends up holding one independent object per element on
                            // the wire.
                            this.traceSamplingReasons = new ArrayList<SampleReason>(listHeader.size);
                            for (int i = 0; i < listHeader.size; ++i) {
                                SampleReason elem;
                                elem = new SampleReason();
                                elem.read(iprot);
                                this.traceSamplingReasons.add(elem);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 9: // SPAN_SAMPLING_REASONS
                    if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            TList listHeader = iprot.readListBegin();
                            // Span sampling reasons are stored separately from the trace sampling
                            // reasons above, even though both lists hold SampleReason elements.
                            this.spanSamplingReasons = new ArrayList<SampleReason>(listHeader.size);
                            for (int i = 0; i < listHeader.size; ++i) {
                                SampleReason elem;
                                elem = new SampleReason();
                                elem.read(iprot);
                                this.spanSamplingReasons.add(elem);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 10: // START_TIME_MICROSECONDS
                    if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                        // Start time sets bit 3 and stop time sets bit 4, so each can be present
                        // without the other.
                        this.startTimeMicroseconds = iprot.readI64();
                        setFields.set(__STARTTIMEMICROSECONDS_ISSET_ID);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 11: // STOP_TIME_MICROSECONDS
                    if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                        this.stopTimeMicroseconds = iprot.readI64();
                        setFields.set(__STOPTIMEMICROSECONDS_ISSET_ID);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 12: // ANNOTATIONS
                    if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            TList listHeader = iprot.readListBegin();
                            // Annotations are rebuilt in wire order, each read into a new
                            // Annotation2.
                            this.annotations = new ArrayList<Annotation2>(listHeader.size);
                            for (int i = 0; i < listHeader.size; ++i) {
                                Annotation2 elem;
                                elem = new Annotation2();
                                elem.read(iprot);
                                this.annotations.add(elem);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 13: // CES_METADATA
                    if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                        // cesMetadata is read like the other nested structs; its presence is
                        // checked by validate after the loop.
                        this.cesMetadata = new CesMetadata();
                        this.cesMetadata.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 14: // COUNTERS
                    if (schemeField.type == org.apache.thrift.protocol.TType.MAP) {
                        {
                            // The header supplies the entry count, and the loop then reads that
                            // many key and value pairs.
                            TMap mapHeader = iprot.readMapBegin();
                            // Doubling the count keeps the HashMap below its resize threshold: for
                            // 6 entries the capacity of 12 rounds up to a table of 16 with a
                            // threshold of 12, so all 6 entries fit without rehashing.
                            this.counters = new HashMap<String, Long>(2 * mapHeader.size);
                            for (int i = 0; i < mapHeader.size; ++i) {
                                String key;
                                long val;
                                key = iprot.readString();
                                val = iprot.readI64();
                                // If the same key appears twice in the input, put keeps the later
                                // value, so the map can end up with fewer entries than the
                                // header's count.
                                this.counters.put(key, val);
                            }
                            iprot.readMapEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 15: // STRUCTURED_METADATA
                    if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            TList listHeader = iprot.readListBegin();
                            // Structured metadata is rebuilt in wire order, one new
                            // StructuredMetadata per element.
                            this.structuredMetadata = new ArrayList<StructuredMetadata>(listHeader.size);
                            for (int i = 0; i < listHeader.size; ++i) {
                                StructuredMetadata elem;
                                elem = new StructuredMetadata();
                                elem.read(iprot);
                                this.structuredMetadata.add(elem);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 16: // COMPLETION_INFO
                    if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                        // completionInfo is a single nested struct; a repeated field 16 would
                        // replace the first one with the second.
                        this.completionInfo = new CompletionInfo();
                        this.completionInfo.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 17: // ANCESTORS
                    if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            TList listHeader = iprot.readListBegin();
                            // Ancestors are rebuilt in wire order, one new Ancestor per element.
                            this.ancestors = new ArrayList<Ancestor>(listHeader.size);
                            for (int i = 0; i < listHeader.size; ++i) {
                                Ancestor elem;
                                elem = new Ancestor();
                                elem.read(iprot);
                                this.ancestors.add(elem);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    // Ids not listed above, such as fields added by a newer writer, are skipped
                    // whole, so their values are consumed and the next header is read from the
                    // right position.
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            // readFieldEnd is called after every field, whether it was stored or skipped, keeping
            // the protocol's field bookkeeping balanced.
            iprot.readFieldEnd();
        }
        // The struct end is read before any checks, so the stream has been consumed past this
        // struct even when one of the checks below throws.
        iprot.readStructEnd();

        // The two required primitives can only be detected through their bits, because 0 is a
        // legal value; messageSequenceNumber is checked first, then spanId.
        if (!isSet(SpanField.MESSAGE_SEQUENCE_NUMBER)) {
            throw new TProtocolException("Required field 'messageSequenceNumber' was not found in serialized data! Struct: " + toString());
        }
        if (!isSet(SpanField.SPAN_ID)) {
            throw new TProtocolException("Required field 'spanId' was not found in serialized data! Struct: " + toString());
        }
        // The three required object fields are checked last, through validate, which throws
        // TProtocolException if any of them is still null.
        validate();
    }

    @Override
    public int compareTo(ClientSpanMessage other) {
        // Instances of different runtime classes are ordered by class name, so the field
        // comparisons below only ever run between objects of the same class.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // An unset field sorts before a set one: if this message lacks a field that the other has,
        // Boolean.FALSE.compareTo(true) gives -1 and this message comes first.
        lastComparison = Boolean.valueOf(isSet(SpanField.MESSAGE_SEQUENCE_NUMBER)).compareTo(other.isSet(SpanField.MESSAGE_SEQUENCE_NUMBER));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.MESSAGE_SEQUENCE_NUMBER)) {
            // Values are compared only when both sides are set, since the presence comparison
            // above has already returned on any mismatch.
            lastComparison = TBaseHelper.compareTo(this.messageSequenceNumber, other.messageSequenceNumber);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.TRACE_ID)).compareTo(other.isSet(SpanField.TRACE_ID));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.TRACE_ID)) {
            // Nested structs are compared through TBaseHelper, which relies on each struct's own
            // ordering.
            lastComparison = TBaseHelper.compareTo(this.traceId, other.traceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.SPAN_ID)).compareTo(other.isSet(SpanField.SPAN_ID));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.SPAN_ID)) {
            lastComparison = TBaseHelper.compareTo(this.spanId, other.spanId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.NAME)).compareTo(other.isSet(SpanField.NAME));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.NAME)) {
            lastComparison = TBaseHelper.compareTo(this.name, other.name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.EXECUTION_CONTEXT)).compareTo(other.isSet(SpanField.EXECUTION_CONTEXT));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.EXECUTION_CONTEXT)) {
            lastComparison = TBaseHelper.compareTo(this.executionContext, other.executionContext);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.PARENT_SPAN_ID)).compareTo(other.isSet(SpanField.PARENT_SPAN_ID));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.PARENT_SPAN_ID)) {
            lastComparison = TBaseHelper.compareTo(this.parentSpanId, other.parentSpanId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.REQUIRED_SPAN_IDS)).compareTo(other.isSet(SpanField.REQUIRED_SPAN_IDS));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.REQUIRED_SPAN_IDS)) {
            // Lists are compared through TBaseHelper, so two lists are ordered by their elements
            // and lengths rather than by reference.
            lastComparison = TBaseHelper.compareTo(this.requiredSpanIds, other.requiredSpanIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.TRACE_SAMPLING_REASONS)).compareTo(other.isSet(SpanField.TRACE_SAMPLING_REASONS));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.TRACE_SAMPLING_REASONS)) {
            lastComparison = TBaseHelper.compareTo(this.traceSamplingReasons, other.traceSamplingReasons);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.SPAN_SAMPLING_REASONS)).compareTo(other.isSet(SpanField.SPAN_SAMPLING_REASONS));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.SPAN_SAMPLING_REASONS)) {
            lastComparison = TBaseHelper.compareTo(this.spanSamplingReasons, other.spanSamplingReasons);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.START_TIME_MICROSECONDS)).compareTo(other.isSet(SpanField.START_TIME_MICROSECONDS));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.START_TIME_MICROSECONDS)) {
            lastComparison = TBaseHelper.compareTo(this.startTimeMicroseconds, other.startTimeMicroseconds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.STOP_TIME_MICROSECONDS)).compareTo(other.isSet(SpanField.STOP_TIME_MICROSECONDS));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.STOP_TIME_MICROSECONDS)) {
            lastComparison = TBaseHelper.compareTo(this.stopTimeMicroseconds, other.stopTimeMicroseconds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.ANNOTATIONS)).compareTo(other.isSet(SpanField.ANNOTATIONS));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.ANNOTATIONS)) {
            lastComparison = TBaseHelper.compareTo(this.annotations, other.annotations);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.CES_METADATA)).compareTo(other.isSet(SpanField.CES_METADATA));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.CES_METADATA)) {
            lastComparison = TBaseHelper.compareTo(this.cesMetadata, other.cesMetadata);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.COUNTERS)).compareTo(other.isSet(SpanField.COUNTERS));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.COUNTERS)) {
            // The counters maps are compared through TBaseHelper as well, so two maps with the
            // same entries compare as equal.
            lastComparison = TBaseHelper.compareTo(this.counters, other.counters);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.STRUCTURED_METADATA)).compareTo(other.isSet(SpanField.STRUCTURED_METADATA));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.STRUCTURED_METADATA)) {
            lastComparison = TBaseHelper.compareTo(this.structuredMetadata, other.structuredMetadata);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.COMPLETION_INFO)).compareTo(other.isSet(SpanField.COMPLETION_INFO));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.COMPLETION_INFO)) {
            lastComparison = TBaseHelper.compareTo(this.completionInfo, other.completionInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(SpanField.ANCESTORS)).compareTo(other.isSet(SpanField.ANCESTORS));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SpanField.ANCESTORS)) {
            lastComparison = TBaseHelper.compareTo(this.ancestors, other.ancestors);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero is returned only when every field has the same presence on both sides and every
        // present field compares equal.
        return 0;
    }

    /** Primitive fields are tracked in the bit set, object fields by being non-null. */
    public boolean isSet(SpanField field) {
        // Primitive fields answer from their bit, object fields from a null test; a null argument
        // makes the switch throw NullPointerException.
        switch (field) {
            case MESSAGE_SEQUENCE_NUMBER:
                return setFields.get(__MESSAGESEQUENCENUMBER_ISSET_ID);
            case TRACE_ID:
                return this.traceId != null;
            case SPAN_ID:
                return setFields.get(__SPANID_ISSET_ID);
            case NAME:
                return this.name != null;
            case EXECUTION_CONTEXT:
                return this.executionContext != null;
            case PARENT_SPAN_ID:
                return setFields.get(__PARENTSPANID_ISSET_ID);
            case REQUIRED_SPAN_IDS:
                return this.requiredSpanIds != null;
            case TRACE_SAMPLING_REASONS:
                return this.traceSamplingReasons != null;
            case SPAN_SAMPLING_REASONS:
                return this.spanSamplingReasons != null;
            case START_TIME_MICROSECONDS:
                return setFields.get(__STARTTIMEMICROSECONDS_ISSET_ID);
            case STOP_TIME_MICROSECONDS:
                return setFields.get(__STOPTIMEMICROSECONDS_ISSET_ID);
            case ANNOTATIONS:
                return this.annotations != null;
            case CES_METADATA:
                return this.cesMetadata != null;
            case COUNTERS:
                return this.counters != null;
            case STRUCTURED_METADATA:
                return this.structuredMetadata != null;
            case COMPLETION_INFO:
                return this.completionInfo != null;
            case ANCESTORS:
                return this.ancestors != null;
        }
        // Reached only if the switch did not return; each of the seventeen constants has its own
        // case above.
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Null and any object that is not a ClientSpanMessage are never equal to this one;
        // instances of subclasses pass the instanceof test and are compared field by field.
        if (that == null) {
            return false;
        }
        if (that instanceof ClientSpanMessage) {
            return this.isEqualTo((ClientSpanMessage)that);
        }
        return false;
    }

    /**
     * Compares every field in id order and returns false at the first mismatch, in either presence
     * or value.
     */
    public boolean isEqualTo(ClientSpanMessage that) {
        if (that == null) {
            return false;
        }

        // The presence flags for messageSequenceNumber and spanId are fixed to true, so these two
        // are compared by value alone, whatever their bits say; an unset field holding 0 equals a
        // set field holding 0.
        boolean this_present_messageSequenceNumber = true;
        boolean that_present_messageSequenceNumber = true;
        if (this_present_messageSequenceNumber || that_present_messageSequenceNumber) {
            if (!(this_present_messageSequenceNumber && that_present_messageSequenceNumber))
                return false;
            if (this.messageSequenceNumber != that.messageSequenceNumber)
                return false;
        }

        // For the other fields, a field present on one side only makes the messages unequal, and a
        // field absent on both sides is passed over.
        boolean this_present_traceId = true && this.isSet(SpanField.TRACE_ID);
        boolean that_present_traceId = true && that.isSet(SpanField.TRACE_ID);
        if (this_present_traceId || that_present_traceId) {
            if (!(this_present_traceId && that_present_traceId))
                return false;
            // Nested structs are compared with their own isEqualTo rather than with equals.
            if (!this.traceId.isEqualTo(that.traceId))
                return false;
        }

        boolean this_present_spanId = true;
        boolean that_present_spanId = true;
        if (this_present_spanId || that_present_spanId) {
            if (!(this_present_spanId && that_present_spanId))
                return false;
            if (this.spanId != that.spanId)
                return false;
        }

        boolean this_present_name = true && this.isSet(SpanField.NAME);
        boolean that_present_name = true && that.isSet(SpanField.NAME);
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name))
                return false;
            // Names are compared with String.equals, so the match is exact and case-sensitive.
            if (!this.name.equals(that.name))
                return false;
        }

        boolean this_present_executionContext = true && this.isSet(SpanField.EXECUTION_CONTEXT);
        boolean that_present_executionContext = true && that.isSet(SpanField.EXECUTION_CONTEXT);
        if (this_present_executionContext || that_present_executionContext) {
            if (!(this_present_executionContext && that_present_executionContext))
                return false;
            if (!this.executionContext.isEqualTo(that.executionContext))
                return false;
        }

        boolean this_present_parentSpanId = true && this.isSet(SpanField.PARENT_SPAN_ID);
        boolean that_present_parentSpanId = true && that.isSet(SpanField.PARENT_SPAN_ID);
        if (this_present_parentSpanId || that_present_parentSpanId) {
            if (!(this_present_parentSpanId && that_present_parentSpanId))
                return false;
            if (this.parentSpanId != that.parentSpanId)
                return false;
        }

        boolean this_present_requiredSpanIds = true && this.isSet(SpanField.REQUIRED_SPAN_IDS);
        boolean that_present_requiredSpanIds = true && that.isSet(SpanField.REQUIRED_SPAN_IDS);
        if (this_present_requiredSpanIds || that_present_requiredSpanIds) {
            if (!(this_present_requiredSpanIds && that_present_requiredSpanIds))
                return false;
            // List fields use List.equals, which requires the same elements in the same order, so
            // two equal sets of ids in different orders are unequal.
            if (!this.requiredSpanIds.equals(that.requiredSpanIds))
                return false;
        }

        boolean this_present_traceSamplingReasons = true && this.isSet(SpanField.TRACE_SAMPLING_REASONS);
        boolean that_present_traceSamplingReasons = true && that.isSet(SpanField.TRACE_SAMPLING_REASONS);
        if (this_present_traceSamplingReasons || that_present_traceSamplingReasons) {
            if (!(this_present_traceSamplingReasons && that_present_traceSamplingReasons))
                return false;
            if (!this.traceSamplingReasons.equals(that.traceSamplingReasons))
                return false;
        }

        boolean this_present_spanSamplingReasons = true && this.isSet(SpanField.SPAN_SAMPLING_REASONS);
        boolean that_present_spanSamplingReasons = true && that.isSet(SpanField.SPAN_SAMPLING_REASONS);
        if (this_present_spanSamplingReasons || that_present_spanSamplingReasons) {
            if (!(this_present_spanSamplingReasons && that_present_spanSamplingReasons))
                return false;
            if (!this.spanSamplingReasons.equals(that.spanSamplingReasons))
                return false;
        }

        boolean this_present_startTimeMicroseconds = true && this.isSet(SpanField.START_TIME_MICROSECONDS);
        boolean that_present_startTimeMicroseconds = true && that.isSet(SpanField.START_TIME_MICROSECONDS);
        if (this_present_startTimeMicroseconds || that_present_startTimeMicroseconds) {
            if (!(this_present_startTimeMicroseconds && that_present_startTimeMicroseconds))
                return false;
            if (this.startTimeMicroseconds != that.startTimeMicroseconds)
                return false;
        }

        boolean this_present_stopTimeMicroseconds = true && this.isSet(SpanField.STOP_TIME_MICROSECONDS);
        boolean that_present_stopTimeMicroseconds = true && that.isSet(SpanField.STOP_TIME_MICROSECONDS);
        if (this_present_stopTimeMicroseconds || that_present_stopTimeMicroseconds) {
            if (!(this_present_stopTimeMicroseconds && that_present_stopTimeMicroseconds))
                return false;
            if (this.stopTimeMicroseconds != that.stopTimeMicroseconds)
                return false;
        }

        boolean this_present_annotations = true && this.isSet(SpanField.ANNOTATIONS);
        boolean that_present_annotations = true && that.isSet(SpanField.ANNOTATIONS);
        if (this_present_annotations || that_present_annotations) {
            if (!(this_present_annotations && that_present_annotations))
                return false;
            if (!this.annotations.equals(that.annotations))
                return false;
        }

        boolean this_present_cesMetadata = true && this.isSet(SpanField.CES_METADATA);
        boolean that_present_cesMetadata = true && that.isSet(SpanField.CES_METADATA);
        if (this_present_cesMetadata || that_present_cesMetadata) {
            if (!(this_present_cesMetadata && that_present_cesMetadata))
                return false;
            if (!this.cesMetadata.isEqualTo(that.cesMetadata))
                return false;
        }

        boolean this_present_counters = true && this.isSet(SpanField.COUNTERS);
        boolean that_present_counters = true && that.isSet(SpanField.COUNTERS);
        if (this_present_counters || that_present_counters) {
            if (!(this_present_counters && that_present_counters))
                return false;
            // Map.equals ignores iteration order, so two counters maps with the same entries are
            // equal however they were filled.
            if (!this.counters.equals(that.counters))
                return false;
        }

        boolean this_present_structuredMetadata = true && this.isSet(SpanField.STRUCTURED_METADATA);
        boolean that_present_structuredMetadata = true && that.isSet(SpanField.STRUCTURED_METADATA);
        if (this_present_structuredMetadata || that_present_structuredMetadata) {
            if (!(this_present_structuredMetadata && that_present_structuredMetadata))
                return false;
            if (!this.structuredMetadata.equals(that.structuredMetadata))
                return false;
        }

        boolean this_present_completionInfo = true && this.isSet(SpanField.COMPLETION_INFO);
        boolean that_present_completionInfo = true && that.isSet(SpanField.COMPLETION_INFO);
        if (this_present_completionInfo || that_present_completionInfo) {
            if (!(this_present_completionInfo && that_present_completionInfo))
                return false;
            if (!this.completionInfo.isEqualTo(that.completionInfo))
                return false;
        }

        boolean this_present_ancestors = true && this.isSet(SpanField.ANCESTORS);
        boolean that_present_ancestors = true && that.isSet(SpanField.ANCESTORS);
        if (this_present_ancestors || that_present_ancestors) {
            if (!(this_present_ancestors && that_present_ancestors))
                return false;
            if (!this.ancestors.equals(that.ancestors))
                return false;
        }

        // Reaching the end means every field matched in both presence and value.
        return true;
    }

    @Override
    public int hashCode() {
        // Combines field hashes in id order with the usual multiply-by-31 step; int overflow wraps
        // silently, which is harmless for a hash.
        int hashCode = 1;

        // messageSequenceNumber and spanId always contribute, just as isEqualTo always compares
        // them, so equal messages hash alike. For example, sequence number 5 and span id 2, with
        // nothing else mixed in, give 1*31+5 = 36 and then 36*31+2 = 1118.
        hashCode = hashCode * 31 + Long.valueOf(this.messageSequenceNumber).hashCode();

        // Optional and object fields contribute only when set, so an absent field leaves the
        // running hash unchanged instead of mixing in a placeholder.
        if (isSet(SpanField.TRACE_ID))
            hashCode = hashCode * 31 + this.traceId.hashCode();

        hashCode = hashCode * 31 + Integer.valueOf(this.spanId).hashCode();

        if (isSet(SpanField.NAME))
            hashCode = hashCode * 31 + this.name.hashCode();

        if (isSet(SpanField.EXECUTION_CONTEXT))
            hashCode = hashCode * 31 + this.executionContext.hashCode();

        if (isSet(SpanField.PARENT_SPAN_ID))
            hashCode = hashCode * 31 + Integer.valueOf(this.parentSpanId).hashCode();

        if (isSet(SpanField.REQUIRED_SPAN_IDS))
            hashCode = hashCode * 31 + this.requiredSpanIds.hashCode();

        if (isSet(SpanField.TRACE_SAMPLING_REASONS))
            hashCode = hashCode * 31 + this.traceSamplingReasons.hashCode();

        if (isSet(SpanField.SPAN_SAMPLING_REASONS))
            hashCode = hashCode * 31 + this.spanSamplingReasons.hashCode();

        if (isSet(SpanField.START_TIME_MICROSECONDS))
            hashCode = hashCode * 31 + Long.valueOf(this.startTimeMicroseconds).hashCode();

        if (isSet(SpanField.STOP_TIME_MICROSECONDS))
            hashCode = hashCode * 31 + Long.valueOf(this.stopTimeMicroseconds).hashCode();

        if (isSet(SpanField.ANNOTATIONS))
            hashCode = hashCode * 31 + this.annotations.hashCode();

        if (isSet(SpanField.CES_METADATA))
            hashCode = hashCode * 31 + this.cesMetadata.hashCode();

        if (isSet(SpanField.COUNTERS))
            hashCode = hashCode * 31 + this.counters.hashCode();

        if (isSet(SpanField.STRUCTURED_METADATA))
            hashCode = hashCode * 31 + this.structuredMetadata.hashCode();

        if (isSet(SpanField.COMPLETION_INFO))
            hashCode = hashCode * 31 + this.completionInfo.hashCode();

        if (isSet(SpanField.ANCESTORS))
            hashCode = hashCode * 31 + this.ancestors.hashCode();

        // Two messages that are equal under isEqualTo set the same fields to equal values, so they
        // go through the same steps here and reach the same number.
        return hashCode;
    }

    /**
     * Checks only the three object-typed required fields, in this order: traceId, then name, then
     * cesMetadata, and throws for the first one missing. The two required primitives are not
     * checked here, so validate alone passes on an instance whose messageSequenceNumber and spanId
     * were never set.
     */
    public void validate() throws TException {
        if (traceId == null) {
            throw new TProtocolException("Required field 'traceId' was not present! Struct: " + toString());
        }
        if (name == null) {
            throw new TProtocolException("Required field 'name' was not present! Struct: " + toString());
        }
        if (cesMetadata == null) {
            throw new TProtocolException("Required field 'cesMetadata' was not present! Struct: " + toString());
        }
    }

    @Override
    public String toString() {
        // The output must work on partly filled instances, because read and validate build their
        // error messages from it; required object fields that are null print as "null".
        StringBuilder sb = new StringBuilder("ClientSpanMessage(");
        // The sequence number and span id are always printed, as whatever value the field holds,
        // with 0 if it was never set.
        sb.append("messageSequenceNumber:");
        sb.append(this.messageSequenceNumber);
        sb.append(", ");
        sb.append("traceId:");
        if (this.traceId == null) {
            sb.append("null");
        } else {
            sb.append(this.traceId);
        }
        sb.append(", ");
        sb.append("spanId:");
        sb.append(this.spanId);
        sb.append(", ");
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        // Optional fields appear only when set, each preceded by ", ", so an absent field leaves
        // no trace in the text.
        if (isSet(SpanField.EXECUTION_CONTEXT)) {
            sb.append(", ");
            sb.append("executionContext:");
            if (this.executionContext == null) {
                sb.append("null");
            } else {
                sb.append(this.executionContext);
            }
        }
        if (isSet(SpanField.PARENT_SPAN_ID)) {
            sb.append(", ");
            sb.append("parentSpanId:");
            sb.append(this.parentSpanId);
        }
        if (isSet(SpanField.REQUIRED_SPAN_IDS)) {
            sb.append(", ");
            sb.append("requiredSpanIds:");
            if (this.requiredSpanIds == null) {
                sb.append("null");
            } else {
                sb.append(this.requiredSpanIds);
            }
        }
        if (isSet(SpanField.TRACE_SAMPLING_REASONS)) {
            sb.append(", ");
            sb.append("traceSamplingReasons:");
            if (this.traceSamplingReasons == null) {
                sb.append("null");
            } else {
                sb.append(this.traceSamplingReasons);
            }
        }
        if (isSet(SpanField.SPAN_SAMPLING_REASONS)) {
            sb.append(", ");
            sb.append("spanSamplingReasons:");
            if (this.spanSamplingReasons == null) {
                sb.append("null");
            } else {
                sb.append(this.spanSamplingReasons);
            }
        }
        if (isSet(SpanField.START_TIME_MICROSECONDS)) {
            sb.append(", ");
            sb.append("startTimeMicroseconds:");
            sb.append(this.startTimeMicroseconds);
        }
        if (isSet(SpanField.STOP_TIME_MICROSECONDS)) {
            sb.append(", ");
            sb.append("stopTimeMicroseconds:");
            sb.append(this.stopTimeMicroseconds);
        }
        if (isSet(SpanField.ANNOTATIONS)) {
            sb.append(", ");
            sb.append("annotations:");
            if (this.annotations == null) {
                sb.append("null");
            } else {
                sb.append(this.annotations);
            }
        }
        // cesMetadata is required, so it is always printed, in its id position between annotations
        // and counters.
        sb.append(", ");
        sb.append("cesMetadata:");
        if (this.cesMetadata == null) {
            sb.append("null");
        } else {
            sb.append(this.cesMetadata);
        }
        if (isSet(SpanField.COUNTERS)) {
            sb.append(", ");
            sb.append("counters:");
            if (this.counters == null) {
                sb.append("null");
            } else {
                sb.append(this.counters);
            }
        }
        if (isSet(SpanField.STRUCTURED_METADATA)) {
            sb.append(", ");
            sb.append("structuredMetadata:");
            if (this.structuredMetadata == null) {
                sb.append("null");
            } else {
                sb.append(this.structuredMetadata);
            }
        }
        if (isSet(SpanField.COMPLETION_INFO)) {
            sb.append(", ");
            sb.append("completionInfo:");
            if (this.completionInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.completionInfo);
            }
        }
        if (isSet(SpanField.ANCESTORS)) {
            sb.append(", ");
            sb.append("ancestors:");
            if (this.ancestors == null) {
                sb.append("null");
            } else {
                sb.append(this.ancestors);
            }
        }
        // The closing parenthesis ends the text after whichever optional fields were included.
        sb.append(")");
        return sb.toString();
    }

    /**
     * Builder class of a ClientSpanMessage Thrift object.
     */
    public static class Builder {
        /**
         * Every field is a boxed or reference type, so null means "not given" even for the
         * primitive fields; build relies on this to detect missing required values.
         */
        private Long messageSequenceNumber;
        private TraceId traceId;
        private Integer spanId;
        private String name;
        private ExecutionContext executionContext;
        private Integer parentSpanId;
        private List<Integer> requiredSpanIds;
        private List<SampleReason> traceSamplingReasons;
        private List<SampleReason> spanSamplingReasons;
        private Long startTimeMicroseconds;
        private Long stopTimeMicroseconds;
        private List<Annotation2> annotations;
        private CesMetadata cesMetadata;
        private Map<String, Long> counters;
        private List<StructuredMetadata> structuredMetadata;
        private CompletionInfo completionInfo;
        private List<Ancestor> ancestors;

        /**
         * Used to append an object to the list field named by the {@code field}.
         */
        public Builder addListItem(SpanField field, Object item) {
            // Appends one element to the chosen list field, creating an empty ArrayList on first
            // use. An item of the wrong type for the field raises IllegalArgumentException, and
            // any field that is not one of the six list fields falls through the switch with no
            // change.
            switch (field) {
                case REQUIRED_SPAN_IDS:
                    if (item instanceof Integer) {
                        if (requiredSpanIds == null) {
                            // If a list was already installed through setFieldIfNotNull, the item
                            // is appended to that same list object, so the caller who supplied it
                            // sees the new element too.
                            requiredSpanIds = new ArrayList<Integer>();
                        }
                        // The cast matches the instanceof test just above, so only an Integer is
                        // ever added to requiredSpanIds.
                        requiredSpanIds.add((Integer)item);
                    } else {
                        throw new IllegalArgumentException(
                            "Type of field " + requiredSpanIds + " should be List, but found " + item.getClass().toString() + " type");
                    }
                    break;
                case TRACE_SAMPLING_REASONS:
                    if (item instanceof SampleReason) {
                        if (traceSamplingReasons == null) {
                            traceSamplingReasons = new ArrayList<SampleReason>();
                        }
                        traceSamplingReasons.add((SampleReason)item);
                    } else {
                        throw new IllegalArgumentException(
                            "Type of field " + traceSamplingReasons + " should be List, but found " + item.getClass().toString() + " type");
                    }
                    break;
                case SPAN_SAMPLING_REASONS:
                    if (item instanceof SampleReason) {
                        if (spanSamplingReasons == null) {
                            spanSamplingReasons = new ArrayList<SampleReason>();
                        }
                        spanSamplingReasons.add((SampleReason)item);
                    } else {
                        throw new IllegalArgumentException(
                            "Type of field " + spanSamplingReasons + " should be List, but found " + item.getClass().toString() + " type");
                    }
                    break;
                case ANNOTATIONS:
                    if (item instanceof Annotation2) {
                        if (annotations == null) {
                            annotations = new ArrayList<Annotation2>();
                        }
                        annotations.add((Annotation2)item);
                    } else {
                        throw new IllegalArgumentException(
                            "Type of field " + annotations + " should be List, but found " + item.getClass().toString() + " type");
                    }
                    break;
                case STRUCTURED_METADATA:
                    if (item instanceof StructuredMetadata) {
                        if (structuredMetadata == null) {
                            structuredMetadata = new ArrayList<StructuredMetadata>();
                        }
                        structuredMetadata.add((StructuredMetadata)item);
                    } else {
                        throw new IllegalArgumentException(
                            "Type of field " + structuredMetadata + " should be List, but found " + item.getClass().toString() + " type");
                    }
                    break;
                case ANCESTORS:
                    if (item instanceof Ancestor) {
                        if (ancestors == null) {
                            ancestors = new ArrayList<Ancestor>();
                        }
                        ancestors.add((Ancestor)item);
                    } else {
                        throw new IllegalArgumentException(
                            "Type of field " + ancestors + " should be List, but found " + item.getClass().toString() + " type");
                    }
                    break;
            }
            // Returning the builder allows calls to be chained; the list stays owned by the
            // builder until build passes its reference on.
            return this;
        }

        /**
         * Set field given by {@code field} only if {@code value} is not null.
         */
        public Builder setFieldIfNotNull(SpanField field, Object value) {
            // A null value leaves the field as it was, so this method can set a field but never
            // clear it; a value for any field replaces the previous one.
            switch (field) {
                case REQUIRED_SPAN_IDS:
                    if (value != null) {
                        // Generic casts are checked only against List at runtime, so a list with
                        // elements of the wrong type is accepted here and fails later, when write
                        // or another caller touches its elements.
                        requiredSpanIds = (List<Integer>)value;
                    }
                    break;
                case TRACE_SAMPLING_REASONS:
                    if (value != null) {
                        traceSamplingReasons = (List<SampleReason>)value;
                    }
                    break;
                case SPAN_SAMPLING_REASONS:
                    if (value != null) {
                        spanSamplingReasons = (List<SampleReason>)value;
                    }
                    break;
                case ANNOTATIONS:
                    if (value != null) {
                        annotations = (List<Annotation2>)value;
                    }
                    break;
                case STRUCTURED_METADATA:
                    if (value != null) {
                        structuredMetadata = (List<StructuredMetadata>)value;
                    }
                    break;
                case ANCESTORS:
                    if (value != null) {
                        ancestors = (List<Ancestor>)value;
                    }
                    break;
                case COUNTERS:
                    if (value != null) {
                        // The map is stored by reference; the built message will share it with
                        // whoever passed it in.
                        counters = (Map<String, Long>)value;
                    }
                    break;
                case MESSAGE_SEQUENCE_NUMBER:
                    if (value != null) {
                        // Non-generic casts such as Long are checked at once: passing an Integer
                        // for messageSequenceNumber throws ClassCastException here.
                        messageSequenceNumber = (Long)value;
                    }
                    break;
                case TRACE_ID:
                    if (value != null) {
                        traceId = (TraceId)value;
                    }
                    break;
                case SPAN_ID:
                    if (value != null) {
                        spanId = (Integer)value;
                    }
                    break;
                case NAME:
                    if (value != null) {
                        name = (String)value;
                    }
                    break;
                case EXECUTION_CONTEXT:
                    if (value != null) {
                        executionContext = (ExecutionContext)value;
                    }
                    break;
                case PARENT_SPAN_ID:
                    if (value != null) {
                        parentSpanId = (Integer)value;
                    }
                    break;
                case START_TIME_MICROSECONDS:
                    if (value != null) {
                        startTimeMicroseconds = (Long)value;
                    }
                    break;
                case STOP_TIME_MICROSECONDS:
                    if (value != null) {
                        stopTimeMicroseconds = (Long)value;
                    }
                    break;
                case CES_METADATA:
                    if (value != null) {
                        cesMetadata = (CesMetadata)value;
                    }
                    break;
                case COMPLETION_INFO:
                    if (value != null) {
                        completionInfo = (CompletionInfo)value;
                    }
                    break;
            }
            return this;
        }

        /**
         * Builds and returns a new {@code ClientSpanMessage} with all the added data.
         */
        public ClientSpanMessage build() {
            // The required fields are checked in id order: messageSequenceNumber, traceId, spanId,
            // name, then cesMetadata, and the first missing one raises IllegalArgumentException,
            // so no message is built unless all five are present.
            if (messageSequenceNumber == null) {
                throw new IllegalArgumentException(
                    "Required field 'messageSequenceNumber' was not present! Struct: " + toString());
            }
            if (traceId == null) {
                throw new IllegalArgumentException(
                    "Required field 'traceId' was not present! Struct: " + toString());
            }
            if (spanId == null) {
                throw new IllegalArgumentException(
                    "Required field 'spanId' was not present! Struct: " + toString());
            }
            if (name == null) {
                throw new IllegalArgumentException(
                    "Required field 'name' was not present! Struct: " + toString());
            }
            if (cesMetadata == null) {
                throw new IllegalArgumentException(
                    "Required field 'cesMetadata' was not present! Struct: " + toString());
            }
            // The full constructor sets presence bits only for non-null boxed values, so optional
            // primitives never given to the builder stay unset in the message.
            ClientSpanMessage clientSpanMsg = new ClientSpanMessage(
                                                  messageSequenceNumber,
                                                  traceId,
                                                  spanId,
                                                  name,
                                                  executionContext,
                                                  parentSpanId,
                                                  requiredSpanIds,
                                                  traceSamplingReasons,
                                                  spanSamplingReasons,
                                                  startTimeMicroseconds,
                                                  stopTimeMicroseconds,
                                                  annotations,
                                                  cesMetadata,
                                                  counters,
                                                  structuredMetadata,
                                                  completionInfo,
                                                  ancestors);
            // The message holds the same list and map objects as the builder, so adding items
            // through the builder after build changes the returned message.
            return clientSpanMsg;
        }
    }

}
