/*
 * Hosts a fragment in the progress container and, once that fragment's view is ready, attaches the
 * OCF view state's view into it. The view graph supplies the fragment factory and the
 * SubtaskBinder, while the retained graph supplies the ScribeFragmentArgs applied to a newly
 * created fragment.
 */
package com.twitter.aeromod.onboarding.core.urt

import android.os.Bundle
import com.twitter.aeromod.onboarding.core.urt.di.retained.OcfGenericUrtRetainedObjectGraph
import com.twitter.aeromod.onboarding.core.urt.di.view.OcfGenericUrtViewObjectGraph
import unnamed.ActivityLaunchOptions
import unnamed.BaseFragment
import unnamed.BaseSearchActivity
import io.reactivex.disposables.CompositeDisposable
import unnamed.OcfViewContainer
import unnamed.ProgressResIds
import unnamed.findInFragment

class OcfGenericUrtActivity : BaseSearchActivity() {
  override fun initActivityState(bundle: Bundle?, activityOptions: ActivityLaunchOptions) {
    super.initActivityState(bundle, activityOptions)
    val viewGraph: OcfGenericUrtViewObjectGraph = getViewObjectGraph<OcfGenericUrtViewObjectGraph>()
    val containerId = ProgressResIds.fragment_container
    // Reusing a fragment already in the container, as after activity recreation, avoids adding a
    // second one.
    var fragment = supportFragmentManager.findFragmentById(containerId)
    if (fragment == null) {
      fragment = viewGraph.fragmentProvider.create().also {
        it.applyArgs(getRetainedObjectGraph<OcfGenericUrtRetainedObjectGraph>().retainedStore)
      }
      supportFragmentManager.beginTransaction().add(containerId, fragment, fragment.getFragmentTag()).commit()
    }
    val viewReady = (fragment as BaseFragment).getLifecycleEvents().onViewReady()
    val disposables = CompositeDisposable()
    disposables.add(viewReady.subscribe {
      // Once the view is ready, hand the OCF view state's view to the fragment's container.
      val ocfFragment = fragment.findInFragment(OcfViewContainer::class.java)
      val ocfViewState = viewGraph.ocfViewState
      // The isAttached check keeps the view from being attached twice, and a missing
      // OcfViewContainer skips the attach.
      if (!ocfViewState.isAttached() && ocfFragment != null) {
        ocfFragment.attachView(ocfViewState.viewHolder().view)
      }
      // Disposing after the first event stops later view-ready events from repeating this step.
      disposables.dispose()
    })
  }
}
