/*
 * Holds three engagement totals (replies, retweets, favorites) as an immutable value with
 * field-by-field equality. Builder collects the counts and passes itself to the secondary
 * constructor from createInstance. EngagementCountCodec writes the three longs and reads them back
 * into a fresh Builder, and CODEC exposes that codec as a static field.
 */
package unnamed

import java.io.IOException

class EngagementCount(
    @JvmField val replyCount: Long,
    @JvmField val retweetCount: Long,
    @JvmField val favoriteCount: Long
) {

    constructor(builder: EngagementCount.Builder) : this(builder.replyCount, builder.retweetCount, builder.favoriteCount)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EngagementCount) return false

        if (replyCount != other.replyCount) return false
        if (retweetCount != other.retweetCount) return false
        return if (favoriteCount != other.favoriteCount) false else true

    }

    override fun hashCode(): Int {
        // Combines the three counts with the multiply-by-31 scheme, so objects that are equal
        // under equals also share a hash.
        var result = java.lang.Long.hashCode(replyCount)
        result = 31 * result + java.lang.Long.hashCode(retweetCount)
        result = 31 * result + java.lang.Long.hashCode(favoriteCount)
        return result
    }

    override fun toString(): String {
        return "EngagementCount(replyCount=$replyCount, retweetCount=$retweetCount, favoriteCount=$favoriteCount)"
    }

    class Builder : ObjectBuilder<EngagementCount>() {
        /**
         * Unset counts stay 0, so a Builder with no setters called yields an all-zero
         * EngagementCount.
         */
        var replyCount: Long = 0
            private set
        var retweetCount: Long = 0
            private set
        var favoriteCount: Long = 0
            private set

        fun setReplyCount(replyCount: Long): Builder {
            this.replyCount = replyCount
            return this
        }

        fun setRetweetCount(retweetCount: Long): Builder {
            this.retweetCount = retweetCount
            return this
        }

        fun setFavoriteCount(favoriteCount: Long): Builder {
            this.favoriteCount = favoriteCount
            return this
        }

        override fun createInstance(): EngagementCount {
            return EngagementCount(this)
        }
    }

    internal object EngagementCountCodec : Serializer2<EngagementCount, EngagementCount.Builder>() {

        override fun createBuilder(): EngagementCount.Builder {
            return EngagementCount.Builder()
        }

        @Throws(IOException::class)
        override fun writeValue(output: Output<*>, entry: EngagementCount) {
            // The order reply, retweet, favorite is the whole stored format. The stream holds only
            // the three longs with no field tags, so readValue must read them in this same order.
            output.writeLong(entry.replyCount)
                    .writeLong(entry.retweetCount)
                    .writeLong(entry.favoriteCount)
        }

        @Throws(IOException::class)
        override fun readValue(input: Input, builder: EngagementCount.Builder, version: Int) {
            builder.setReplyCount(input.readLong())
                    .setRetweetCount(input.readLong())
                    .setFavoriteCount(input.readLong())
        }
    }

    companion object {
        @JvmField
        val CODEC: ObjectSerializer<EngagementCount> = EngagementCount.EngagementCountCodec
    }
}
