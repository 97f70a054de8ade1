/*
 * Holds a rating value and its count, built field by field through Builder and streamed by
 * SERIALIZER as a float followed by a long.
 */
package unnamed

/** An app's rating in its store (out of five) and how many ratings it has. */
data class AppStoreRatings(@JvmField val rating: Float, @JvmField val ratingCount: Long) {

    class Builder : ObjectBuilder<AppStoreRatings>() {
        /**
         * Unset fields stay 0, so a Builder given nothing builds a rating of 0 from 0 ratings.
         */
        private var rating = 0f
        private var ratingCount = 0L

        fun rating(rating: Float): Builder = apply { this.rating = rating }

        fun ratingCount(ratingCount: Long): Builder = apply { this.ratingCount = ratingCount }

        override fun createInstance(): AppStoreRatings = AppStoreRatings(rating, ratingCount)
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<AppStoreRatings> = object : ObjectSerializer2<AppStoreRatings>() {
            // Reads the float, then the long, the same order serialize writes them; versionNumber
            // is not used.
            override fun deserialize(input: Input, versionNumber: Int): AppStoreRatings =
                AppStoreRatings(input.readFloat(), input.readLong())

            override fun serialize(output: Output<*>, data: AppStoreRatings) {
                output.writeFloat(data.rating)
                output.writeLong(data.ratingCount)
            }
        }
    }
}
