/*
 * A concrete TripTypeVariable whose Builder builds instances. Its companion serializer creates
 * empty Builders that the base serializer fills when reading.
 */
package unnamed

class PayloadRecord(builder: PayloadRecord.Builder) : TripTypeVariable(builder) {
    class Builder : TripTypeVariable.BaseBuilder<PayloadRecord, Builder>() {
        override fun build() = PayloadRecord(this)
    }

    companion object {
        val builderFactory: ValueSerializer<PayloadRecord> =
            object : TripTypeVariable.BuilderSerializer<PayloadRecord, Builder>(1) {
                override fun createBuilder(): Builder = Builder()
            }
    }
}
