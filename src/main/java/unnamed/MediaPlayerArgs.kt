/*
 * Carries media player launch arguments in an intent: the constructor wraps its four values into
 * an AVMediaPlayerContentViewArgs, converts it to a bundle and adds it to the intent extras, and a
 * fluent builder collects those values before constructing it.
 */
package unnamed

import com.twitter.aeromod.av.video.AVMediaPlayerContentViewArgs
import com.twitter.app.common.base.IntentArgs

open class MediaPlayerArgs(
    private val dataSource: TopicsEntity?,
    private val scribeAssociation: ScribeAssociation2?,
    private val fromDock: Boolean,
    private val fromInline: Boolean
) : IntentArgs() {

    init {
        val data = AVMediaPlayerContentViewArgs(dataSource, scribeAssociation, fromDock, fromInline)
        // If toBundle returns null, the non-null assertion throws and construction fails.
        mIntent.putExtras(ArgsDecoder.toBundle(data)!!)
    }

    /**
     * Unset builder values default to a null data source and scribe association and both flags
     * false.
     */
    class Builder : IntentArgs.Builder<MediaPlayerArgs, Builder>() {

        private var dataSource: TopicsEntity? = null
        private var scribeAssociation: ScribeAssociation2? = null
        private var fromDock: Boolean = false
        private var fromInline: Boolean = false

        fun setDataSource(dataSource: TopicsEntity?): Builder {
            this.dataSource = dataSource
            return this
        }

        fun setScribeAssociation(association: ScribeAssociation2?): Builder {
            this.scribeAssociation = association
            return this
        }

        fun setFromDock(fromDock: Boolean): Builder {
            this.fromDock = fromDock
            return this
        }

        fun setFromInline(fromInline: Boolean): Builder {
            this.fromInline = fromInline
            return this
        }

        override fun build(): MediaPlayerArgs {
            return MediaPlayerArgs(dataSource, scribeAssociation, fromDock, fromInline)
        }
    }
}
