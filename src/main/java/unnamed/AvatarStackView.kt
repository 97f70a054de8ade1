/*
 * Renders overlapping participant avatars for a space card from SpaceState updates. render passes
 * each state to a StateWatcher that is built lazily, and only when FeatureFlags2 is enabled. The
 * watcher shows avatars for an in-progress state that has social-proof participants, and otherwise
 * clears and hides the container. Every redraw removes all children before adding new
 * UserImageView views, so the container reflects only the latest list.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.twitter.media.ui.image.UserImageView

class AvatarStackView(
    view: View,
    private val context: Context
) : ViewDelegate<SpaceState, SpaceCardEvent, SpaceIntent> {
    private val container = view as ViewGroup

    private val stateWatcher: StateWatcher<SpaceState> by lazy {
  watch {
      val stateWatchers = watchers
      val builder = StateWatcher.Builder<SpaceState>()
      builder.distinctType {
              if (this is SpaceState.InProgress) {
                  if (socialProofParticipants.isNotEmpty()) {
                      renderAvatars(socialProofParticipants)
                  } else {
                      hideView()
                  }
              } else {
                  hideView()
              }
      }
      // Registers the built watcher in the shared watchers map under the SpaceState class key.
      stateWatchers[SpaceState::class.java] = builder.build()
  }
 }


    override fun render(state: SpaceState) {
        if (FeatureFlags2.isEnabled()) {
            stateWatcher.update(state)
        }
    }

    private fun addAvatarViews(list: List<AudioSpaceParticipant>) {
        val listSize = list.size
        list.forEachIndexed { index, element ->
            val avatar = UserImageView(context).apply {
                setSize(-5)
                setUserData(element.userData)
                // Earlier avatars get a higher elevation so they draw above later ones. With three
                // avatars, index 0 gets 3 and index 2 gets 1.
                elevation = (listSize - index).toFloat()
                layoutParams = FrameLayout.LayoutParams(
                    -5,
                    -5
                ).apply {
                    // The start margin grows more negative with each index. For example, index 2
                    // gives -(42.24).toInt() = -42, because toInt truncates toward zero.
                    marginStart = -(21.12 * index).toInt()
                }
            }

            container.addView(avatar)
        }
    }

    private fun hideView() {
        with(container) {
            removeAllViews()
            visibility = View.GONE
        }
    }

    private fun renderAvatars(participantList: List<AudioSpaceParticipant>) {
        with(container) {
            // Clearing first keeps avatars from a previous state from piling up with the new ones.
            removeAllViews()
            visibility = View.VISIBLE
        }

        addAvatarViews(participantList)
    }

    companion object
}
