package unnamed

import android.view.View

/** Placeholder [TweetStatusObserver] that does nothing. */
private object NoOpViewListener : TweetStatusObserver<BaseState, AbstractNsfItem> {
  /**
   * Every callback is empty, so this stands in wherever an observer is required and has no side
   * effects.
   */
  override fun onViewAttached(view: View) {
    // Do nothing
  }

  override fun onViewParentChanged(view: View, parentView: View) {
    // Do nothing
  }

  override fun onEventSourceAttached(eventSource: ListRenderer<BaseState>, sourceId: EventSourceId?) {
    // Do nothing
  }

  override fun onEventMetadataChanged(eventSource: ListRenderer<BaseState>, metadata: AbstractNsfItem) {
    // Do nothing
  }

  override fun onViewMetadataChanged(view: View, metadata: AbstractNsfItem) {
    // Do nothing
  }
}
