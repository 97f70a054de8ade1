package unnamed

import android.os.Bundle

/** The arguments of a [TimelineDialogFragment]: the options of the topic whose timeline it shows. */
class TimelineDialogFragmentArgs private constructor(private val arguments: Bundle) {

    fun topicViewOptions(): TopicViewOptions =
        ByteSerializer.deserialize(arguments.getByteArray(ARG_OPTIONS), TopicViewOptions.serializer)

    /** Builds the dialog (its id given) with the options that it shows. */
    class Builder(dialogId: Int) : DialogBuilder.Builder<TimelineDialogFragment, Builder>(dialogId) {

        fun setOptions(options: TopicViewOptions): Builder {
            arguments.putByteArray(ARG_OPTIONS, ByteSerializer.serialize(options, TopicViewOptions.serializer))
            return this
        }

        override fun createDialog(): ActionSheet3 = TimelineDialogFragment()
    }

    companion object {
        private const val ARG_OPTIONS = "timeline_dialog_options"

        @JvmStatic
        fun load(arguments: Bundle): TimelineDialogFragmentArgs = TimelineDialogFragmentArgs(arguments)
    }
}
