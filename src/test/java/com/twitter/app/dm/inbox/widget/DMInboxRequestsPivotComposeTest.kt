/*
 * Hosts the requests pivot in a Robolectric activity and infers what it composed from the string
 * ids it looked up. HostActivity serves only the retained subgraph, and ReadsRecorder logs every
 * getString id. The test attaches the pivot, idles, and checks the ids, then clears them, changes
 * unreadCount, idles and checks again.
 */
package com.twitter.app.dm.inbox.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeDependencyB
import unnamed.ComposeViewModelSubgraph
import unnamed.GraphHost
import unnamed.MapValue
import unnamed.NavigationGraph2
import unnamed.R
import unnamed.StoreProvider
import unnamed.ViewModelStoreKey

/**
 * The requests pivot, a ComposeHostView, composes its row inside the host's dependencies and theme;
 * a change of its unread count recomposes the row, which then shows the unread tag.
 */
@RunWith(RobolectricTestRunner::class)
class DMInboxRequestsPivotComposeTest {
    /** An activity that is its own DI host, with the retained subgraph that Compose content asks for. */
    class HostActivity : Activity(), GraphHost {
        /**
         * Casts the anonymous subgraph to the requested class, so asking for a class it does not
         * implement throws ClassCastException.
         */
        override fun <RSG : ComposeDependencyB> getRetainedSubgraph(subgraphClass: Class<RSG>): RSG =
            subgraphClass.cast(object : ComposeViewModelSubgraph {
                override val state = object : StoreProvider {
                    // Any request for a view model store throws instead of returning one.
                    override fun getStore(storeKey: ViewModelStoreKey): MapValue = error("no view models")
                }
            })!!
        /**
         * Each of these lookups throws if called.
         */
        override fun <VG : ViewObjectGraph> getViewObjectGraph(): VG = error("not used")
        override fun <RG : RetainedObjectGraph> getRetainedObjectGraph(): RG = error("not used")
        override fun getRootGraph(): NavigationGraph2 = error("not used")
        override fun <VSG : ComposeDependencyB> getViewSubgraph(subgraphClass: Class<VSG>): VSG = error("not used")
        override val isRetained: Boolean get() = false
    }

    /** The activity's context, recording the strings that the content reads. */
    class ReadsRecorder(base: Context) : ContextWrapper(base) {
        val strings = ArrayList<Int>()
        /**
         * Built from the base's assets, metrics and configuration so ids resolve as on the
         * activity; the id is added only after super returns, so a failed lookup records nothing.
         */
        private val recording = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            override fun getString(id: Int): String = super.getString(id).also { strings += id }
        }
        override fun getResources(): Resources = recording
    }

    @Test
    fun unreadCountChangeRecomposesThePivot() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val context = ReadsRecorder(activity)
        val pivot = DMInboxRequestsPivotCompose(context)
        activity.setContentView(pivot)
        // Runs the main-looper work queued by attaching the view; composition and reads are
        // checked only afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pivot.hasComposition)
        // An exact list: the same id twice, in order; any other string read fails the check.
        assertEquals(listOf(R.string.dm_inbox_requests, R.string.dm_inbox_requests), context.strings)

        // Cleared so the next check sees only the update's reads.
        context.strings.clear()
        pivot.unreadCount = 3
        shadowOf(Looper.getMainLooper()).idle()
        // Membership only, so other reads during the update are allowed.
        assertTrue(R.string.unread_tag_description in context.strings)
    }
}
