/*
 * Fills a text view with one middle-dot-separated line: an optional employee-only notice first,
 * then each topic name in list order.
 */
package unnamed

import android.view.View

import com.twitter.rooms.model.AudioSpaceTopicItem
import com.twitter.ui.components.text.legacy.TypefacesTextView

object AudioSpaceTopicsBinder {
  private fun View.getEmployeeOnlyText(): String {
    return context.getString(RoomsStrings.employee_only_description)
  }

  /**
   * With no topics and no notice, the view is hidden and its text cleared. Otherwise, for example,
   * notice on and topics A and B give "<notice> · A · B" before the view fades in.
   */
  fun bindTopics(
      view: TypefacesTextView,
      topics: List<AudioSpaceTopicItem>,
      shouldShowEmployeeText: Boolean
  ) {
    if (topics.isEmpty() && !shouldShowEmployeeText) {
      view.visibility = View.GONE
      view.text = ""
    } else {
      val items: MutableList<String> = ArrayList()
      if (shouldShowEmployeeText) {
        items.add(view.getEmployeeOnlyText())
      }
      // Topic names are added after the notice, so the notice always comes first.
      val topicListStrings = topics.map { it.name }
      items.addAll(topicListStrings)
      view.text = items.joinToString(" \u00b7 ")
      ViewUtils2.fadeIn(view, 300)
    }
  }
}
