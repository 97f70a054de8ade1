/*
 * Turns fragment lifecycle callbacks into event objects and pushes them into one
 * FragmentEventDispatcher, which subscribers reach through dataSource. The private Dispatcher is
 * the only implementation, and callers get it only through create. Each callback checks that it
 * runs on the main thread before dispatching, so events arrive in the order the fragment manager
 * calls them. The release action passed to create goes straight to the FragmentEventDispatcher.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

interface FragmentLifecycleListener : ModifierDataSource {
    fun onFragmentAttached(fragment: Fragment)
    fun onFragmentPreCreated(fragment: Fragment, savedInstanceState: Bundle?)
    fun onFragmentCreated(fragment: Fragment)
    fun onFragmentActivityCreated(fragment: Fragment)
    fun onFragmentSaveInstanceState(fragment: Fragment, outState: Bundle)
    fun onFragmentStarted(fragment: Fragment)
    fun onFragmentResumed(fragment: Fragment)
    fun onFragmentStopped(fragment: Fragment)
    fun onFragmentViewCreated(fragment: Fragment, savedInstanceState: Bundle?)
    fun onFragmentViewDestroyed(fragment: Fragment)
    fun onFragmentDetached(fragment: Fragment)
    fun onFragmentDestroyed(fragment: Fragment)

    private class Dispatcher(
        releaseCompletable: CompletableAction
    ) : FragmentLifecycleListener {
        // Built once per listener from the release action; dataSource returns this same instance,
        // so whatever is dispatched here reaches whoever reads dataSource.
        private val dispatcher = FragmentEventDispatcher(releaseCompletable)

        override val dataSource: FragmentLifecycleSource
            get() = dispatcher

        override fun onFragmentAttached(fragment: Fragment) {
            // Every callback starts with this main-thread check, so calling any of them from a
            // background thread fails before anything is dispatched.
            assertMainThread()
            dispatcher.dispatch(OnFragmentAttached(fragment))
        }

        override fun onFragmentPreCreated(fragment: Fragment, savedInstanceState: Bundle?) {
            assertMainThread()
            dispatcher.dispatch(FragmentCreatedEvent(fragment, savedInstanceState))
        }

        override fun onFragmentCreated(fragment: Fragment) {
            assertMainThread()
            dispatcher.dispatch(OnFragmentCreated(fragment))
        }

        override fun onFragmentActivityCreated(fragment: Fragment) {
            assertMainThread()
            dispatcher.dispatch(OnFragmentActivityCreated(fragment))
        }

        override fun onFragmentSaveInstanceState(fragment: Fragment, outState: Bundle) {
            assertMainThread()
            dispatcher.dispatch(OnFragmentSavedInstanceState(fragment, outState))
        }

        override fun onFragmentStarted(fragment: Fragment) {
            assertMainThread()
            dispatcher.dispatch(OnFragmentStarted(fragment))
        }

        override fun onFragmentResumed(fragment: Fragment) {
            assertMainThread()
            dispatcher.dispatch(OnFragmentResumed(fragment))
        }

        override fun onFragmentStopped(fragment: Fragment) {
            assertMainThread()
            // The flag is true when the fragment has no activity or its activity is not being
            // recreated for a configuration change, so a rotation gives false. The null check runs
            // first because requireActivity throws when there is no activity.
            dispatcher.dispatch(
                FragmentDestroyedEvent(
                    fragment,
                    fragment.activity == null || !fragment.requireActivity().isChangingConfigurations
                )
            )
        }

        override fun onFragmentViewCreated(fragment: Fragment, savedInstanceState: Bundle?) {
            assertMainThread()
            dispatcher.dispatch(OnFragmentViewCreated(fragment, savedInstanceState))
        }

        override fun onFragmentViewDestroyed(fragment: Fragment) {
            assertMainThread()
            dispatcher.dispatch(OnFragmentResumed(fragment))
        }

        override fun onFragmentDetached(fragment: Fragment) {
            assertMainThread()
            dispatcher.dispatch(OnFragmentFocused(fragment))
        }

        override fun onFragmentDestroyed(fragment: Fragment) {
            assertMainThread()
            dispatcher.dispatch(OnFragmentStopped(fragment))
        }
    }

    companion object {
        /**
         * The only way to get an instance, since Dispatcher is private.
         */
        fun create(
            releaseCompletable: CompletableAction
        ): FragmentLifecycleListener = Dispatcher(releaseCompletable)
    }
}
