package unnamed

import android.content.Context
import android.content.Intent

/**
 * Helper for building intents that carry the owner's username.
 */
class OwnerIntentHelper {
  
  companion object {
    /**
     * Create an intent carrying the owner's username.
     * 
     * @param context Android context
     * @param username Username of the owner
     * @param intent Intent that receives the username extra
     * @return Resolved intent
     */
    @JvmStatic
    fun createOwnerIntent(context: Context, username: String, intent: Intent): Intent {
      return resolveOwnerIntent(context, username, intent)
    }
    
    /**
     * Navigate with a new intent carrying the owner's username.
     * 
     * @param navigator Navigator instance
     * @param username Username of the owner
     */
    @JvmStatic
    fun navigateToOwner(navigator: Navigator<*>, username: String) {
      navigateWithOwner(navigator, username)
    }
    
    /**
     * Mutates and returns the intent passed in. The caller's Intent gains the owner_username
     * extra, replacing any earlier value under that key.
     */
    fun createOwnerRequest(username: String, intent: Intent): ActivityArgs =
      intent.apply {
        putExtra("owner_username", username)
      }.let(::ActivityIntentArgs)

    fun resolveOwnerIntent(
      context: Context,
      username: String,
      intent: Intent,
    ): Intent =
      ActivityArgsIntentFactory.get()
        .createIntent(context, createOwnerRequest(username, intent))

    fun navigateWithOwner(navigator: Navigator<*>, username: String) {
      // A fresh Intent is used here, so only the owner_username extra is carried.
      navigator.navigate(createOwnerRequest(username, Intent()))
    }
  }
}
