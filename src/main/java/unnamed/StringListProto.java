/*
 * Protocol buffer lite message holding one repeated string field numbered 1, built on the protobuf
 * runtime bundled with Kotlin reflection. Parsing goes through PARSER into the stream constructor,
 * which collects each field-1 entry and keeps every other field as raw unknown bytes; the list is
 * frozen in a finally block even when parsing fails. The Builder gathers strings with
 * copy-on-write, and buildPartial hands its list to a new message. writeTo and getSerializedSize
 * emit the strings followed by the unknown bytes. The default instance is created without
 * initialization in the static block and then given the empty list.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class StringListProto
        extends kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite
        implements StringListOrBuilder {

    /**
     * Delegates to the stream constructor; Builder.mergeFrom(input) uses it and recovers partial
     * results from its exceptions.
     */
    public static MessageParser<StringListProto> PARSER =
            new kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser<StringListProto>() {
                @Override
                public StringListProto parsePartialFrom(
                        kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream input,
                        kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new StringListProto(input, extensionRegistry);
                }
            };

    private StringList strings;

    /**
     * Bytes of unrecognized fields, kept as read and written back unchanged after the strings.
     */
    private final kotlin.reflect.jvm.internal.impl.protobuf.ByteString unknownFields;

    private StringListProto(kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream input, kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        kotlin.reflect.jvm.internal.impl.protobuf.ByteString.Output unknownFields =
                kotlin.reflect.jvm.internal.impl.protobuf.ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
                CodedOutputStream.newInstance(unknownFields, 1);

        // Bit 0 records that strings was replaced by a fresh mutable list for this parse. Later
        // entries then append to that same list, and the finally block knows it must freeze it.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 signals the end of the input.
                    case 0: {
                        done = true;
                        break;
                    }
                    // Unknown fields are copied into the unknown-field output. A false return, as
                    // at an end-group tag, ends the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
                    case 10: {
                        // Entries are kept as raw bytes; decoding to String is left to the list.
                        kotlin.reflect.jvm.internal.impl.protobuf.ByteString bs = input.readBytes();
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            strings = new StringArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        strings.addBytes(bs);
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partially built message so callers can still merge whatever was read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Freezes the list whenever it was created during this parse, whether parsing
            // succeeded or failed.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                strings = strings.getUnmodifiableView();
            }
            // A flush failure is ignored. The final unknownFields is still assigned in the inner
            // finally, so the field is always set.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Takes the builder's unknown fields; buildPartial assigns strings right after this
     * constructor returns.
     */
    private StringListProto(kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. strings stays unset until the static block calls
     * initFields.
     */
    private StringListProto(boolean noInit) {
        this.unknownFields = kotlin.reflect.jvm.internal.impl.protobuf.ByteString.EMPTY;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Starts a new builder and merges the prototype's strings and unknown fields into it.
     */
    public static Builder newBuilderFrom(StringListProto prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static StringListProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Points strings at the shared empty list.
     */
    private void initFields() {
        strings = StringArrayList.EMPTY;
    }

    // repeated string strings = 1;

    @Override
    public final boolean isInitialized() {
        // Cached as a byte: -1 means not yet checked, 1 means valid. With no required fields the
        // first call stores 1, and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches the size before writing; the returned value is not used here.
        getSerializedSize();
        for (int i = 0; i < strings.size(); i++) {
            // Each entry is written as field 1 in length-delimited form, in list order.
            output.writeBytes(1, strings.getByteString(i));
        }
        // Unknown fields go last, just as they are counted last in getSerializedSize.
        output.writeRawBytes(unknownFields);
    }

    @Override
    public StringListProto.Builder
    newBuilderForType() {
        return newBuilder();
    }

    @Override
    public StringListProto.Builder
    toBuilder() {
        return newBuilderFrom(this);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The message is not changed after construction, so the cached
        // size stays correct.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            // Adds up each entry's length prefix and bytes. Example: "ab" and "" give (1+2) +
            // (1+0) = 4, and the tag bytes below bring the total to 6.
            int dataSize = 0;
            for (int i = 0; i < strings.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(strings.getByteString(i));
            }
            size += dataSize;
            // One tag byte per entry, because tag 10 fits in a single varint byte.
            size += 1 * getStringList().size();
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public MessageParser<StringListProto> getParserForType() {
        return PARSER;
    }

    /**
     * Assigned in the static block at the end of the class; getDefaultInstance returns it.
     */
    private static final StringListProto DEFAULT_INSTANCE;

    private byte memoizedIsInitialized = -1;

    private int memoizedSerializedSize = -1;

    public java.lang.String getString(int index) {
        return strings.get(index);
    }

    public ProtoStringList
    getStringList() {
        return strings;
    }

    public static final class Builder
            extends
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.Builder<
                    StringListProto, Builder>
            implements StringListOrBuilder {
        /**
         * Bit 0 set means strings is a mutable copy owned by this builder.
         */
        private int bitField0;

        /**
         * Starts on the shared empty list; ensureStringsIsMutable copies it before the first
         * change.
         */
        private StringList strings = StringArrayList.EMPTY;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public StringListProto
        build() {
            // isInitialized always returns true for this message, so build never throws here and
            // returns the same result as buildPartial.
            StringListProto result = buildPartial();
            if (!result.isInitialized()) {
                throw kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        public StringListProto buildPartial() {
            StringListProto result =
                    new StringListProto(this);
            // Freezes the builder's list and clears the ownership bit, so any later builder change
            // copies first instead of altering the built message.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                strings = strings.getUnmodifiableView();
                bitField0 = (bitField0 & ~0x00000001);
            }
            result.strings = strings;
            return result;
        }

        @Override
        public Builder
        clone() {
            // Copies by building a partial message and merging it into a new builder.
            return create().mergeFrom(buildPartial());
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Copy-on-write: a list that is not yet owned is copied once into a mutable
         * StringArrayList, and the bit is set.
         */
        private void ensureStringsIsMutable() {
            if (!((bitField0 & 0x00000001) == 0x00000001)) {
                strings = new StringArrayList(strings);
                bitField0 |= 0x00000001;
            }
        }

        @Override
        public Builder
        mergeFrom(StringListProto other) {
            // The default instance is skipped by identity, since it adds neither strings nor
            // unknown fields.
            if (other == StringListProto.getDefaultInstance()) return this;
            // An empty builder adopts the other list by reference and clears its ownership bit, so
            // a later change copies it first. Otherwise the builder copies its own list if needed
            // and appends. Example: [a] merged with [b, c] gives [a, b, c].
            if (!other.strings.isEmpty()) {
                if (strings.isEmpty()) {
                    strings = other.strings;
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    ensureStringsIsMutable();
                    strings.addAll(other.strings);
                }

            }
            // Unknown fields are appended after the builder's own.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public Builder mergeFrom(
                kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream input,
                kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // The finally block merges whatever was parsed, including a partial message taken from
            // the exception, before that exception propagates.
            StringListProto parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (StringListProto) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }

    static {
        // Creates the instance without initialization and only then sets the empty list; this must
        // happen before getDefaultInstance or mergeFrom is used.
        DEFAULT_INSTANCE = new StringListProto(true);
        DEFAULT_INSTANCE.initFields();
    }

}
