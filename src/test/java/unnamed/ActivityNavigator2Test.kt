/*
 * Exercises the activity navigator against a real Robolectric activity in three cases: starting by
 * arguments with navigation options, waiting for a typed result, and going back. The navigator is
 * built from three parts. The activity starter reads results from a PublishSubject the test feeds
 * by hand. The back-press listener never takes the press. The request callback records a
 * dismissal.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.twitter.communities.subsystem.api.args.CommunitiesSearchContentViewArgs
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewResult
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class ActivityNavigator2Test {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Stands in for the activity result stream; nothing reaches the navigator until the test calls
     * onNext.
     */
    private val results = PublishSubject.create<ActivityResult>()
    private var dismissed = false
    private val navigator = ActivityNavigator2<Any>(
        ActivityStarterImpl(ActivityArgsIntentFactory.get(), ContentViewArgsIntentFactory.get(), activity, object : EventSource<ActivityResult> {
            override fun observe() = results
        }),
        Provider<BackPressListener<*>> { object : BackPressListener<Any> { override fun onBackPressed() = false } },
        object : RequestCallback {
            override fun release() = Unit
            override fun onDismiss() { dismissed = true }
        }
    )

    @Test
    fun argumentsStartTheirActivityWithTheOptionsAsFlags() {
        navigator.navigateWithOptions(CommunitiesSearchContentViewArgs, NavigationOptions(NavigationOptions.PopToTarget.EXISTING_INSTANCE, reuseIfTop = true))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.twitter.communities.search.CommunitiesSearchActivity", started.component!!.className)
        // The flags must equal exactly clear-top together with single-top, the two options given
        // above.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, started.flags)
    }

    @Test
    fun aResultNavigatorHandsBackTheOkResultOfItsOwnRequestAndSkipsTheRest() {
        val handler = navigator.registerForResult<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult>(TrustedFriendsMembersContentViewResult::class.java)
        val seen = handler.observeResults().test()
        // Calling cancel with the arguments is what launches the activity for a result here, as
        // the shadow's next started-for-result activity shows.
        handler.cancel(TrustedFriendsMembersContentViewArgs(restId = 7L, isFirstTimeUser = false))

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.twitter.trustedfriends.feature.implementation.members.TrustedFriendsMembersActivity", started.intent.component!!.className)
        val data = Intent().putExtras(ArgsDecoder.toBundle(TrustedFriendsMembersContentViewResult(7L))!!)
        // A result under a request code one higher belongs to another request and must be skipped.
        // Of the two results that follow, the cancelled one arrives as Idle and the OK one carries
        // the decoded result, so two values are seen.
        results.onNext(ActivityResult(started.requestCode + 1, Activity.RESULT_OK, data))
        results.onNext(ActivityResult(started.requestCode, Activity.RESULT_CANCELED, null))
        results.onNext(ActivityResult(started.requestCode, Activity.RESULT_OK, data))

        seen.assertValueCount(2)
        assertEquals(Result3.Idle, seen.values()[0])
        assertEquals(7L, (seen.values()[1] as Result3.Result).result.restId)
    }

    @Test
    fun backWithNothingToTakeItInTheScreenDismisses() {
        navigator.goBack()

        assertTrue(dismissed)
    }
}
