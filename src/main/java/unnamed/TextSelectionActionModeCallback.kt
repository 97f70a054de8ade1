/*
 * Logs a client analytics event whenever an item in the text-selection action menu is clicked, and
 * otherwise leaves the menu as the platform builds it. setCurrentTweet supplies the tweet whose
 * source text goes into the event name. When no tweet is set, an empty string is used instead.
 */
package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import java.util.Locale

class TextSelectionActionModeCallback(private val userInfo: Session) : ActionMode.Callback {
    private var currentTweet: Tweet2? = null

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        if (item != null) {
            logMenuItemClick(item)
        }
        // Returning false marks the click as not handled here, so the platform still carries out
        // the selected action.
        return false

    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = true

    /**
     * Returning false reports that the menu was not changed during preparation.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {}

    private fun logMenuItemClick(item: MenuItem) {
        val builder = ClientEventLog(userInfo.userIdentifier)
        Analytics.log(
            builder.withEventName(
                EventName(
                    "tweet",
                    "",
                    currentTweet?.sourceText ?: "",
                    "text_selection_menu",
                    getItemName(item)
                )
            )
        )
    }

    fun setCurrentTweet(tweet: Tweet2?) {
        currentTweet = tweet
    }

    /**
     * Known platform items map to fixed names, while text-assist and all other items take a suffix
     * from their title; a text-assist item titled "Look Up" becomes "text_assist_look_up".
     */
    private fun getItemName(menuItem: MenuItem): String {
        when (menuItem.itemId) {
            android.R.id.selectAll -> return "select_all_text"
            android.R.id.copy -> return "copy_text"
            android.R.id.shareText -> return "share_text"
            android.R.id.textAssist -> return "text_assist_" + normalizeTitle(menuItem)
            else -> return "other_" + normalizeTitle(menuItem)
        }
    }

    /**
     * Only spaces are replaced, and Locale.ROOT keeps the lower-casing independent of the device
     * locale; a null title turns into "null".
     */
    private fun normalizeTitle(menuItem: MenuItem): String =
        menuItem.title.toString().lowercase(Locale.ROOT).replace(' ', '_')
}
