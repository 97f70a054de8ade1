/*
 * A protobuf message on the Kotlin-shaded protobuf runtime that holds a repeated field 1 of Option
 * messages plus any unknown fields. PARSER feeds bytes to the stream constructor, which collects
 * options into its own list and makes the list unmodifiable both when reading ends and when it
 * fails. Builder gathers options through m, copying to a private ArrayList only when it must
 * append to a list it shares, and buildPartial gives its list to the new message. Each instance
 * memoizes its initialization check and its serialized size, and g writes each option as field 1,
 * then the unknown fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class OptionList extends kotlin.reflect.jvm.internal.impl.protobuf.h implements StringListOrBuilder {
    /**
     * Parses by calling the stream constructor; Builder.g0 also parses through this object.
     */
    public static lmr<OptionList> PARSER = new kotlin.reflect.jvm.internal.impl.protobuf.b<OptionList>() {
        @Override
        public OptionList c(kotlin.reflect.jvm.internal.impl.protobuf.e input, kotlin.reflect.jvm.internal.impl.protobuf.f extensionRegistry) throws InvalidProtocolBufferException {
            return new OptionList(input, extensionRegistry);
        }
    };
    /**
     * Built with the no-init constructor; the static block below gives it its empty option list,
     * and m returns at once when merging it.
     */
    private static final OptionList defaultInstance = new OptionList(true);
    /**
     * -1 means not yet computed, 0 means false and 1 means true; only b() sets it.
     */
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * Stays -1 until d() first runs, and later calls return this cached value.
     */
    private int memoizedSerializedSize = -1;
    private List<Option> options_;
    private final kotlin.reflect.jvm.internal.impl.protobuf.d unknownFields;

    public static final class Builder extends kotlin.reflect.jvm.internal.impl.protobuf.h.b<OptionList, OptionList.Builder> implements StringListOrBuilder {
        /**
         * Bit 0 set means options_ is this builder's own ArrayList and may be changed; it is
         * cleared whenever the list is shared with a message or adopted from one.
         */
        private int bitField0_;
        private List<Option> options_ = Collections.emptyList();

        private static Builder create() {
            return new Builder();
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Copies before the first write, so a list shared with a built or merged message is never
         * changed in place.
         */
        private void ensureOptionsIsMutable() {
            if ((this.bitField0_ & 1) != 1) {
                this.options_ = new ArrayList<>(this.options_);
                this.bitField0_ |= 1;
            }
        }

        @Override
        public Builder clone() {
            // Merges a partial build into a fresh builder; because buildPartial clears bit 0, both
            // builders then share one unmodifiable list until either of them adds to it.
            return create().m(buildPartial());
        }

        @Override
        public OptionList a() {
            OptionList buildPartial = buildPartial();
            // Fails when any option fails its own b() check; the runtime builds the thrown
            // exception from the partial message.
            if (!buildPartial.b()) {
                throw kotlin.reflect.jvm.internal.impl.protobuf.a.a_2.j(buildPartial);
            }
            return buildPartial;
        }

        public OptionList buildPartial() {
            OptionList result = new OptionList(this);
            if ((this.bitField0_ & 1) == 1) {
                // Makes the list unmodifiable before sharing it and clears bit 0, so a later add
                // copies it rather than altering the built message.
                this.options_ = Collections.unmodifiableList(this.options_);
                this.bitField0_ &= -2;
            }
            result.options_ = this.options_;
            return result;
        }

        @Override
        public Builder m(OptionList other) {
            // Merging the shared empty default instance changes nothing, so the method skips all
            // work for it.
            if (other == OptionList.getDefaultInstance()) {
                return this;
            }
            if (!other.options_.isEmpty()) {
                // With no options of its own, the builder adopts the other list without copying;
                // for example, merging [a] gives a shared [a], and merging [b] next makes a new
                // ArrayList [a, b].
                if (this.options_.isEmpty()) {
                    this.options_ = other.options_;
                    this.bitField0_ &= -2;
                } else {
                    ensureOptionsIsMutable();
                    this.options_.addAll(other.options_);
                }
            }
            // Appends the other message's unknown fields to those already held by the builder.
            n(l().d(other.unknownFields));
            return this;
        }

        @Override
        public Builder g0(kotlin.reflect.jvm.internal.impl.protobuf.e input, kotlin.reflect.jvm.internal.impl.protobuf.f extensionRegistry) throws IOException {
            OptionList partial = null;
            OptionList parsed;
            try {
                try {
                    parsed = OptionList.PARSER.c(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The constructor attached the partly parsed message to the exception through
                    // i(this), so the options read before the failure are merged before
                    // rethrowing.
                    partial = (OptionList) e.a();
                    throw e;
                }
            } catch (Throwable e) {
                // Keep whatever was read before the failure.
                if (partial != null) {
                    m(partial);
                }
                throw e;
            }
            if (parsed != null) {
                m(parsed);
            }
            return this;
        }
    }

    private OptionList(kotlin.reflect.jvm.internal.impl.protobuf.e input, kotlin.reflect.jvm.internal.impl.protobuf.f extensionRegistry) throws InvalidProtocolBufferException {
        // Starts from an empty list, so input without field 1 yields zero options.
        initFields();
        kotlin.reflect.jvm.internal.impl.protobuf.d.b unknownFieldsOutput = kotlin.reflect.jvm.internal.impl.protobuf.d.t();
        // Tags this class does not recognise are copied into this stream and become unknownFields
        // when reading ends.
        CodedOutputStream unknownFieldsStream = CodedOutputStream.J(unknownFieldsOutput, 1);
        boolean done = false;
        // Bit 0 records that options_ was replaced by a new ArrayList during this parse.
        int mutableBits = 0;

        while (!done) {
            try {
                try {
                    // A tag of 0 skips both branches and ends the loop.
                    int tag = input.K();
                    if (tag != 0) {
                        // Tag 10: field 1, one length-delimited option message.
                        if (tag == 10) {
                            // Allocates the list only when the first option arrives.
                            if ((mutableBits & 1) != 1) {
                                this.options_ = new ArrayList<>();
                                mutableBits |= 1;
                            }
                            this.options_.add(input.u(Option.PARSER, extensionRegistry));
                            continue;
                        }
                        // When r returns false the loop ends, just as it does for tag 0.
                        if (r(input, unknownFieldsStream, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partly parsed message so that Builder.g0 can recover it.
                    throw e.i(this);
                } catch (IOException e) {
                    // Wraps other I/O failures in the protobuf exception type, again carrying the
                    // partial message.
                    throw new InvalidProtocolBufferException(e.getMessage()).i(this);
                }
            } catch (Throwable e) {
                // Even on failure the list is made unmodifiable and unknown fields are captured,
                // so the partial message attached to the exception is complete.
                if ((mutableBits & 1) == 1) {
                    this.options_ = Collections.unmodifiableList(this.options_);
                }
                try {
                    unknownFieldsStream.I();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.e();
                }
                n();
                throw e;
            }
        }
        // Same sealing as the failure path, for normal completion.
        if ((mutableBits & 1) == 1) {
            this.options_ = Collections.unmodifiableList(this.options_);
        }
        try {
            unknownFieldsStream.I();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsOutput.e();
        }
        n();
    }

    /**
     * Takes unknown fields from the builder; buildPartial assigns options_ afterwards.
     */
    private OptionList(kotlin.reflect.jvm.internal.impl.protobuf.h.b builder) {
        super(builder);
        this.unknownFields = builder.l();
    }

    /**
     * Leaves options_ unset; only the default instance uses this constructor, and the static block
     * fills the list.
     */
    private OptionList(boolean noInit) {
        this.unknownFields = kotlin.reflect.jvm.internal.impl.protobuf.d.f0;
    }

    public static OptionList getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.options_ = Collections.emptyList();
    }

    @Override
    public final boolean b() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // An empty list passes; the first option that fails caches 0.
        for (int i = 0; i < getOptionsCount(); i++) {
            if (!getOptions(i).b()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public lmr<OptionList> h() {
        return PARSER;
    }

    @Override
    public int d() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.options_.size(); i++) {
            // Adds the encoded size of field 1 holding each option, then the unknown fields' byte
            // length.
            size += CodedOutputStream.s(1, this.options_.get(i));
        }
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void g(CodedOutputStream codedOutputStream) throws IOException {
        // Fills the size cache before any bytes are written.
        d();
        for (int i = 0; i < this.options_.size(); i++) {
            codedOutputStream.d0(1, this.options_.get(i));
        }
        codedOutputStream.i0(this.unknownFields);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder e() {
        return newBuilder();
    }

    public static Builder newBuilder(OptionList prototype) {
        // Copies the prototype into a new builder by merging it, which shares its option list
        // until the first add.
        return newBuilder().m(prototype);
    }

    @Override
    public Builder c() {
        return newBuilder(this);
    }

    static {
        // Runs after defaultInstance exists, giving it the empty option list that its constructor
        // skipped.
        defaultInstance.initFields();
    }

    public Option getOptions(int i) {
        return this.options_.get(i);
    }

    public int getOptionsCount() {
        return this.options_.size();
    }
}
