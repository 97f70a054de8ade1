/*
 * Carries PlayableContentArgs through an Android Bundle for a PlayableContentHostFragment. The
 * Builder flattens the args into string, parcelable and byte-array entries, serializing the
 * structured fields with BlobDecoder. The fragment side lazily reads the same keys back and
 * rebuilds the args on first access. The key strings and serializers on both sides must match, or
 * decoding yields null or the wrong value.
 */
package unnamed

import android.os.Bundle

import com.twitter.revenue.api.PlayableContentArgs

class PlayableContentFragment(bundle: Bundle?) : IdFragmentArgs(bundle) {
    /**
     * Decoded once, on first access. A missing website_url or app_store_data entry makes the !!
     * throw, while a missing source_component falls back to ComponentType.UNKNOWN.
     */
    val playableContentArgs by lazy {
        PlayableContentArgs(
            websiteUrl = mBundle.getString("website_url")!!,
            thumbnailUrl = mBundle.getString("thumbnail_url"),
            appStoreData = BlobDecoder.fromByteArray(
                mBundle.getByteArray("app_store_data"),
                AppStoreData.SERIALIZER
            )!!,
            sourceComponent = BlobDecoder.fromByteArray(
                mBundle.getByteArray("source_component"),
                DisplayTypeSerializer.forClass(
                    ComponentType::class.java
                )
            ) ?: ComponentType.UNKNOWN,
            browserDataSource = mBundle.getParcelable("browser_data_source"),
            scribeAssociation = BlobDecoder.fromByteArray(
                mBundle.getByteArray("scribe_association"),
                ScribeAssociation.SERIALIZER
            ),
        )
    }

    class Builder(private val playableContentArgs: PlayableContentArgs) :
        IdFragmentArgs.Builder<PlayableContentFragment, Builder>(100) {

        /**
         * Fills the inherited bundle at construction, using the same keys that the lazy property
         * reads back.
         */
        init {
            bundle.run {
                putString("website_url", playableContentArgs.websiteUrl)
                putString("thumbnail_url", playableContentArgs.thumbnailUrl)
                putByteArray(
                    "app_store_data",
                    BlobDecoder.toByteArray(
                        playableContentArgs.appStoreData,
                        AppStoreData.SERIALIZER
                    )
                )
                putByteArray(
                    "source_component",
                    BlobDecoder.toByteArray(
                        playableContentArgs.sourceComponent,
                        DisplayTypeSerializer.forClass(ComponentType::class.java)
                    )
                )
                putParcelable("browser_data_source", playableContentArgs.browserDataSource)
                putByteArray(
                    "scribe_association",
                    BlobDecoder.toByteArray(playableContentArgs.scribeAssociation,
                        ScribeAssociation.SERIALIZER)
                )
            }
        }

        override fun createFragment() = PlayableContentHostFragment()
    }

    companion object
}
