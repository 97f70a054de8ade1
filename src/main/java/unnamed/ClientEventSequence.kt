/*
 * Holds a client event sequence, which pairs a start timestamp with an atomic counter and is
 * written to JSON log output and to a binary stream. An instance can be built from a clock
 * (counter at zero), from raw values, or from the Builder that the serializer fills while reading.
 * getParent copies the current counter into a new instance and advances this one, so successive
 * calls give numbers 0, 1, 2 and so on.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicLong

class ClientEventSequence(@JvmField val sequenceStartTimestamp: Long, @JvmField val sequenceNumber: AtomicLong) : NamedLogItem {
    override val name: String
        get() = "clientEventNextSequenceNumber"

    constructor(sequenceStartTimestamp: Long, sequenceNumber: Long) : this(sequenceStartTimestamp, AtomicLong(sequenceNumber)) {}
    constructor(builder: Builder) : this(builder.sequenceStartTimestamp, AtomicLong(builder.sequenceNumber)) {}
    constructor(twSystemClock: SystemClock2) : this(twSystemClock.currentTimeMillis(), AtomicLong(0)) {}

    override fun getParent(): NamedLogItem {
        // getAndIncrement returns the old value. With the counter at 5, the new instance holds 5
        // in its own AtomicLong and this one moves to 6.
        return ClientEventSequence(sequenceStartTimestamp, sequenceNumber.getAndIncrement())
    }

    @Throws(IOException::class)
    fun writeFields(gen: JsonGenerator) {
        gen.writeNumberField("client_event_sequence_start_timestamp", sequenceStartTimestamp)
        // This reads the counter without advancing it, so writing fields does not use up a
        // sequence number.
        gen.writeNumberField("client_event_sequence_number", sequenceNumber.get())
    }

    class Builder : ObjectBuilder<ClientEventSequence>() {
        var sequenceStartTimestamp: Long = 0
        var sequenceNumber: Long = 0

        override fun createInstance(): ClientEventSequence {
            return ClientEventSequence(this)
        }

        fun withSequenceNumber(sequenceNumber: Long): Builder {
            this.sequenceNumber = sequenceNumber
            return this
        }

        fun withSequenceStartTimestamp(startTimestamp: Long): Builder {
            sequenceStartTimestamp = startTimestamp
            return this
        }
    }

    private class SequenceSerializer : Serializer<ClientEventSequence, Builder>() {
        override fun createBuilder(): Builder {
            return Builder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readIntoBuilder(input: ObjectInput2, builder: Builder, versionNumber: Int) {
            // The read order must match writeObject: start timestamp first, then sequence number.
            // versionNumber is not consulted.
            builder.withSequenceStartTimestamp(input.readLong())
            builder.withSequenceNumber(input.readLong())
        }

        @Throws(IOException::class)
        override fun writeObject(output: ObjectOutput2<*>, scribeLogSequenceNumber: ClientEventSequence) {
            output.writeLong(scribeLogSequenceNumber.sequenceStartTimestamp)
            output.writeLong(scribeLogSequenceNumber.sequenceNumber.get())
        }
    }

    companion object {
        @JvmField
        val serializer: Serializer2<ClientEventSequence> = SequenceSerializer()
    }
}
