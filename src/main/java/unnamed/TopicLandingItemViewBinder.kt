/*
 * Row binder that inflates the topic overview row and wraps it in a view holder carrying the
 * repository, launcher, navigator, dialog helpers and scriber passed in. TopicRowMatcher links it,
 * through a lazy reference, to ScribeItem entries.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Binds rows in the topic landing screen.
 */
public class TopicLandingItemViewBinder(
  private val layoutInflater: LayoutInflater,
  private val topicsRepository: TopicInterestManager,
  private val educationDialogFragmentDelegate: DialogFragmentDelegate,
  private val topicTimelineLauncher: TopicUrlHandler,
  private val topicTimelineFeatures: TopicsNavigator,
  private val confirmationDialogHelper: ConfirmationPrompt,
  private val promptScriber: PromptScriber
) : ReactionRowBinder<ViewHolderBase2>() {

  override fun createViewHolder(parent: ViewGroup): ViewHolderBase2 {
    val context = parent.context
    // With attachToRoot false, inflate returns the row itself without adding it to parent, which
    // still supplies layout params.
    val row = layoutInflater.inflate(R.layout.topic_home_overview_row_view, parent, false)
    val entityRowViewHolder = EntityRowViewHolder.create(
      row,
      educationDialogFragmentDelegate
    )
    return ViewHolderBase2(
      context,
      entityRowViewHolder,
      confirmationDialogHelper,
      topicsRepository,
      topicTimelineLauncher,
      topicTimelineFeatures,
      promptScriber
    )
  }

  class TopicRowMatcher(lazyItemBinder: Lazy<TopicLandingItemViewBinder>) :
    ItemMatcherBase<ScribeItem>(ScribeItem::class.java, lazyItemBinder) {
    /**
     * Accepts only items the base matcher accepts whose status code is 2.
     */
    override fun matches(item: ScribeItem): Boolean =
      super.matches(item) && item.status.code == 2
  }
}
