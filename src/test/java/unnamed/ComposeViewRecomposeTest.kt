package unnamed

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A ComposeView in an activity hosts the users row (UserListRenderer with the names read through
 * PluralNames); a change of the state that it reads recomposes the row with the new users.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeViewRecomposeTest {
    class Member(val name: String)

    @Test
    fun stateChangeRecomposesTheUsersRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val members = mutableStateOf(listOf(Member("ann")))
        val composed = ArrayList<String>()
        var description: String? = null
        val view = ComposeView(activity)
        view.setContent {
            val users = members.value
            description = PluralNames.pluralizedNames(users, Member::name)
            UserListRenderer.renderUsers(users, description) { composed += it.name }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ann"), composed)
        assertEquals("Name list: ann", description)

        members.value = listOf(Member("bo"), Member("cy"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ann", "bo", "cy"), composed)
        assertEquals("Name list: bo, cy", description)
    }
}
