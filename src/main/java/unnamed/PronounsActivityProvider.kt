/*
 * The default method returns the pronoun-editing activity class, and implementers may override it.
 */
package unnamed

import android.app.Activity
import com.twitter.app.profiles.edit.EditPronounsActivity

interface PronounsActivityProvider {
    fun getActivityClass(): Class<out Activity> = EditPronounsActivity::class.java
}
