/*
 * Wraps a fragment argument Bundle that holds a topic id. The Builder writes the id under
 * ARG_TOPIC_ID and createArgs wraps the builder's bundle, while topicId reads the same key back.
 */
package unnamed

import android.os.Bundle

class TopicFragmentArgs(bundle: Bundle?) : FragmentArgs2(bundle) {
    val topicId get() = arguments.getString(ARG_TOPIC_ID)


    class Builder : FragmentArgs2.FragmentArgsBuilder<TopicFragmentArgs, Builder>() {

        fun setTopicId(topicId: String?): Builder = apply {
            arguments.putString(ARG_TOPIC_ID, topicId)
        }

        protected override fun createArgs(): TopicFragmentArgs {
            return TopicFragmentArgs(arguments)
        }
    }

    companion object {
        private const val ARG_TOPIC_ID = "arg_topic_id"

        fun fromBundle(args: Bundle?) = TopicFragmentArgs(args)
    }

}
