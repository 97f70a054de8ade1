/*
 * Hosts HostFragment in a plain FragmentActivity and calls findObjectGraphHost from a view inside
 * the fragment and from a sibling outside its container.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A view finds the graph host of the fragment that holds it; a view in no host's tree finds none. */
@RunWith(RobolectricTestRunner::class)
class ObjectGraphHostTest {
    /**
     * A GraphHost whose graph getters all throw through error, so the lookup passes only if it
     * never asks for a graph.
     */
    class HostFragment : Fragment(), GraphHost {
        /**
         * Set in onCreateView, so it can be read only after the fragment's view exists.
         */
        lateinit var inner: View
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { inner = View(context); addView(inner) }
        override fun <VG : ViewObjectGraph> getViewObjectGraph(): VG = error("not used")
        override fun <RG : RetainedObjectGraph> getRetainedObjectGraph(): RG = error("not used")
        override fun <RSG : ComposeDependencyB> getRetainedSubgraph(subgraphClass: Class<RSG>): RSG = error("not used")
        override fun getRootGraph(): NavigationGraph2 = error("not used")
        override fun <VSG : ComposeDependencyB> getViewSubgraph(subgraphClass: Class<VSG>): VSG = error("not used")
        override val isRetained: Boolean get() = true
    }

    @Test
    fun viewFindsItsFragmentsHost() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The generated id lets the fragment transaction find this container.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        val outside = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(container); addView(outside) })
        val fragment = HostFragment()
        // commitNow runs the transaction at once, so the fragment's view and inner exist before
        // the asserts.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

        assertSame(fragment, fragment.inner.findObjectGraphHost())
        // Above outside lie no fragment and only the plain FragmentActivity, which does not
        // implement GraphHost, so the lookup gives null.
        assertNull(outside.findObjectGraphHost())
    }
}
