/*
 * Wraps a local video file and its owner's user id as a TopicsEntity that can travel in a Parcel.
 * Its id, subtitle and loadable media all come from the file's URI, and getMedia builds a local
 * video source owned by userId. Parceling writes the file into a Bundle under a fixed key and then
 * the user id. The Parcel constructor used by CREATOR reads them back in that order.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class VideoFileMediaItem : TopicsEntity, Parcelable {
    private val videoFile: MediaFileSource
    private val userId: Long

    constructor(videoFile: MediaFileSource, userId: Long) {
        this.videoFile = videoFile
        this.userId = userId
    }

    override fun getScore(): Float = videoFile.size.aspectRatio()

    override fun isVerified(): Boolean {
        return false
    }

    override fun getDisplayName(): String {
        return FileNameUtil.getFileName(videoFile.file)
    }

    override fun getCreatedAtMillis(): Long {
        return -1L
    }

    override fun getSubtitle(): String {
        return videoFile.uri.toString()
    }

    override fun getId(): String {
        return videoFile.uri.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing the exact classes means a subclass instance never equals a VideoFileMediaItem.
        if (other == null || VideoFileMediaItem::class.java != other.javaClass) {
            return false
        }
        val item = other as VideoFileMediaItem
        // Files are compared with isSameAs while hashCode hashes videoFile directly, so the two
        // must agree for hash-based collections to work.
        return videoFile.isSameAs(item.videoFile) && userId == item.userId
    }

    override fun getType(): Int {
        return 11
    }

    override fun hashCode(): Int {
        return ObjectUtils.hash(videoFile, userId)
    }

    override fun getMedia(): LoadableMedia {
        return VideoMediaLoadable(
            this,
            VideoSource.Builder()
                .setKey(KeyValuePair2.forKey(videoFile.uri.toString()))
                .setMediaType("video")
                .setUrl(videoFile.uri.toString())
                .setOwner(VideoOwner(userId))
                .setLocal(true)
                .build()
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBundle(
            IntentExtras.putBundleSerializable(
                Bundle(), "MEDIA_FILE_BYTES_KEY", videoFile,
                MediaFileSource.SERIALIZER
            )
        )
        // The user id must follow the Bundle, matching the read order in the Parcel constructor.
        parcel.writeLong(userId)
    }

    override fun getUserIdentity(): UserIdentity? {
        return null
    }

    override fun getTimeline(): MediaOrigin {
        return MediaOrigin.NONE
    }

    protected constructor(parcel: Parcel) {
        // Both reads use !!, so a parcel without the bundle or the serialized file throws instead
        // of giving a null file.
        videoFile = IntentExtras.getBundleSerializable(
            parcel.readBundle()!!,
            "MEDIA_FILE_BYTES_KEY", MediaFileSource.SERIALIZER
        )!!
        userId = parcel.readLong()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFileMediaItem> = object : Parcelable.Creator<VideoFileMediaItem> {
            override fun createFromParcel(parcel: Parcel): VideoFileMediaItem {
                return VideoFileMediaItem(parcel)
            }

            override fun newArray(size: Int): Array<VideoFileMediaItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
