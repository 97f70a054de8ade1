/*
 * Inflates the tweet settings layout without a parent and exposes it as the binder. It adds
 * TweetSettingsFragment to its container only when the manager holds no fragment there.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager

/**
 * Owns the view components for tweet settings.
 *
 * Maintain fragment instance.
 */
public class TweetSettingsViewDelegate(layoutInflater: LayoutInflater, fragmentManager: FragmentManager) : ItemHost {
    private val contentView: View = layoutInflater.inflate(R.layout.tweet_settings_content, null)


    /**
     * Each access wraps the same contentView in a new ComposeResult.
     */
    override val binder: ComposeResult
        get() = ComposeResult.fromView(contentView)

    init {
        val f = R.id.tweet_settings_container
        // Skipping the add when a fragment already exists keeps a second instance out of the
        // container; commit is asynchronous.
        if (fragmentManager.findFragmentById(f) == null) {
            fragmentManager.beginTransaction()
                .add(f, TweetSettingsFragment(), "TAG_TWEET_SETTINGS_FRAGMENT")
                .commit()
        }
    }

}
