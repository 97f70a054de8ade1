/*
 * Gives implementers a default PctSpanSequenceNumber serializer and a factory that creates fresh
 * instances.
 */
package unnamed

interface MrrSource {

    fun getDefault(): Serializer2<PctSpanSequenceNumber> {
        return PctSpanSequenceNumber.SERIALIZER
    }

    fun getDefaultFactory(): LazyValue<PctSpanSequenceNumber> {
        return LazyValue { PctSpanSequenceNumber() }
    }
}
