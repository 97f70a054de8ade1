package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A dialog that shows a topic's timeline, in the layout that its options name (their count, as
 * [TopicViewOptions.Builder] sets it).
 */
class TimelineDialogFragment : ActionSheet3() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(TimelineDialogFragmentArgs.load(requireArguments()).topicViewOptions().count, container, false)
}
