/*
 * Factory method that constructs an ItemViewHolder directly from a layout inflater, implicit topic
 * prompt data and a timeline item.
 */
package unnamed;

import android.view.LayoutInflater;

public final class LayoutFactory implements Factory<ItemViewHolder> {
  public static ItemViewHolder create(
      LayoutInflater inflater, ImplicitTopicPromptData implicitTopicPromptData, TimelineItem5 item) {
    return new ItemViewHolder(inflater, implicitTopicPromptData, item);
  }
}
