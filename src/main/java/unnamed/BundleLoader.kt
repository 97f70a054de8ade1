/*
 * Wraps a Bundle as TopicViewOptions arguments using that type's serializer; the nested builder
 * takes an id and supplies a new TopicViewState.
 */
package unnamed

import android.os.Bundle

class BundleLoader(bundle: Bundle) : BundleArgs<TopicViewOptions>(bundle, TopicViewOptions.Companion.serializer()) {

  class LoaderArgs(
    id: Int
  ) : BundleArgs.Builder<TopicViewOptions>(id, TopicViewOptions.Companion.serializer()) {
    override fun createState() = TopicViewState()
  }

  companion object {
    fun create(bundle: Bundle): BundleLoader {
      return BundleLoader(bundle)
    }
  }
}
