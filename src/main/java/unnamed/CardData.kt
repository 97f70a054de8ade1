/*
 * Declares what a card exposes (promotion state, links, image, timestamp) and a Parcelable holder
 * for four link strings. CardLinks writes its fields to a Parcel, and CREATOR reads them back
 * through the Parcel constructor.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

interface CardData : Parcelable {
    class CardLinks(private val cardUrl: String?, @JvmField val websiteUrl: String?, @JvmField val websiteDestinationUrl: String?, private val promotedId: String?) : Parcelable {
        /**
         * Reads the four strings in the same order writeToParcel writes them; changing only one of
         * the two orders swaps fields on restore.
         */
        protected constructor(source: Parcel) : this(source.readString(), source.readString(), source.readString(), source.readString())
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cardUrl)
            dest.writeString(websiteUrl)
            dest.writeString(websiteDestinationUrl)
            dest.writeString(promotedId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardLinks> = object : Parcelable.Creator<CardLinks> {
                override fun createFromParcel(source: Parcel): CardLinks {
                    return CardLinks(source)
                }

                override fun newArray(size: Int): Array<CardLinks?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    val title: PromotedTweetInfo?
    fun isPromoted(): Boolean
    fun getPromotion(): ParcelableSuggestionSource?
    fun getCardLinks(): CardLinks?
    fun getCardImage(): Tweet2?
    fun getTimestamp(): Long
}
