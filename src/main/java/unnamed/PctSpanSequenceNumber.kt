/*
 * Keyed value under a fixed name that holds an atomically advanced sequence number, with a builder
 * and a serializer that store it as one long.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * A passed-in AtomicLong stays shared with the caller, while the other constructors wrap a fresh
 * one; the builder one starts at 0 unless set.
 */
class PctSpanSequenceNumber(val sequenceNumber: AtomicLong) : KeyedValue {
    private val sequenceNumberKey = "pctSpanNextSequenceNumber"

    constructor() : this(AtomicLong(0))
    constructor(sequenceNumber: Long) : this(AtomicLong(sequenceNumber))
    constructor(builder: Builder) : this(AtomicLong(builder.sequenceNumber))

    override fun getName(): String = sequenceNumberKey

    /** Returns a copy holding the current sequence number and advances this one. */
    override fun getParent(): KeyedValue = PctSpanSequenceNumber(sequenceNumber.getAndIncrement())

    class Builder : unnamed.Builder<PctSpanSequenceNumber>() {

        var sequenceNumber: Long = 0

        override fun createInstance() = PctSpanSequenceNumber(this)

        fun withSequenceNumber(sequenceNumber: Long): Builder = apply {
            this.sequenceNumber = sequenceNumber
        }
    }

    private class SequenceNumberSerializer : Serializer<PctSpanSequenceNumber, Builder>() {
        override fun createBuilder(): Builder {
            return Builder()
        }

        /**
         * The version is ignored, and exactly one long is read back, matching writeValue, so the
         * two must change together.
         */
        override fun readValue(input: Input, builder: Builder, version: Int) {
            builder.withSequenceNumber(input.readLong())
        }

        override fun writeValue(output: Output<*>, logSequenceNumber: PctSpanSequenceNumber) {
            // Writes the current value without advancing it, unlike getParent.
            output.writeLong(logSequenceNumber.sequenceNumber.get())
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<PctSpanSequenceNumber> = SequenceNumberSerializer()
    }
}
