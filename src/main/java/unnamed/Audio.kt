/*
 * Holds an immutable audio item that meets ViewState3 with fixed values for most properties and
 * travels through Parcelable. Its key is the source URL. AudioBuilder collects the three parts and
 * creates an instance only once all are set. CREATOR rebuilds an instance from a Parcel in the
 * same order that writeToParcel writes the fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Audio(
    val sourceUrl: String,
    val mediaUuid: ItemOwner,
    val ownerId: ItemLocation,
) : ViewState3 {
    /**
     * Reads the fields in the exact order writeToParcel writes them; a null read throws through
     * !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(ItemOwner::class.java.classLoader)!!,
        parcel.readParcelable(ItemLocation::class.java.classLoader)!!
    )

    /**
     * Every property here is constant except key, owner and location, which come from the
     * constructor.
     */
    override val isDeleted: Boolean get() = false

    override val media: Media? get() = null
    override val type: String get() = "audio"
    override val key: String get() = sourceUrl
    override val owner: ItemOwner get() = mediaUuid
    override val location: ItemLocation get() = ownerId
    override val count: Int get() = 4
    override val isVisible: Boolean get() = true
    override val isAvailable: Boolean get() = true

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourceUrl)
        dest.writeParcelable(mediaUuid, flags)
        dest.writeParcelable(ownerId, flags)
    }

    override fun describeContents(): Int = 0

    class AudioBuilder(
        private var mediaUuid: ItemOwner? = null,
        private var sourceUrl: String? = null,
        private var ownerId: OwnerId? = null,
    ) : ObjectBuilder<Audio>() {

        /**
         * Each setter returns the builder itself, so calls can be chained before build.
         */
        fun setOwnerId(id: OwnerId) = apply { this.ownerId = id }
        fun setSourceUrl(url: String) = apply { this.sourceUrl = url }
        fun setMediaUuid(uuid: ItemOwner) = apply { this.mediaUuid = uuid }

        /**
         * Guards createInstance, whose !! would throw if any of the three fields were still unset.
         */
        override fun isValidBase() = mediaUuid != null && sourceUrl != null && ownerId != null
        override fun createInstance() = Audio(sourceUrl!!, mediaUuid!!, ownerId!!)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Audio> = object : Parcelable.Creator<Audio> {
            override fun createFromParcel(source: Parcel) = Audio(source)
            override fun newArray(size: Int) = arrayOfNulls<Audio>(size)
        }
    }
}
