/*
 * Static factories that derive per-screen objects from an Activity and an optional Fragment,
 * taking the fragment's source when one is present and the activity's otherwise.
 * resolveSubcomponent yields a null lifecycle source when no fragment component is given, and
 * getLoadCompletable and createDeferredLoader then fall back to the activity's saved-state events.
 * Casts to ActivityBase, ActivityComponent and FragmentComponent go through ObjectUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class ActivityHelpers {

    public static ActivityLifecycleEvents attachActivity(ActivityLifecycleEvents activityLifecycleEvents, Activity activity) {
        return activityLifecycleEvents.forActivity(activity);
    }

    /**
     * Returns null for a null subcomponent, which getLoadCompletable takes as the signal to use
     * activity events instead.
     */
    public static FragmentLifecycleSource resolveSubcomponent(FragmentComponent subcomponent, CompletableAction completableAction) {
        if (subcomponent != null) {
            return subcomponent.getLifecycle().untilRelease(completableAction);
        }
        return null;
    }

    public static io.reactivex.Observable getLoadCompletable(FragmentLifecycleSource fragmentLifecycleSource, ActivityLifecycleEvents activityLifecycleEvents) {
        // Both branches map save events to their out-state Bundle, so callers get one Bundle
        // stream whichever host did the saving.
        return fragmentLifecycleSource != null ? fragmentLifecycleSource.observeInstanceState().map(OnFragmentSavedInstanceState::getOutState) : activityLifecycleEvents.instanceStateEvents().map(OnActivitySavedInstanceState::getOutState);
    }

    public static androidx.fragment.app.FragmentManager getFragmentManager(HostActivity activity, Fragment fragment) {
        // When a fragment is given, its own child manager is used, so nested fragments stay scoped
        // to that fragment.
        return fragment != null ? fragment.getChildFragmentManager() : activity.getHostFragmentManager();
    }

    public static ActivityBase getActivityViewModel(Activity activity) {
        return ObjectUtils.castTo(activity, ActivityBase.class);
    }

    public static Intent getActivityIntent(Activity activity) {
        return activity.getIntent();
    }

    public static LayoutInflater getLayoutInflater(Activity activity) {
        return LayoutInflater.from(activity);
    }

    public static ActivityComponent getActivityComponent(Activity activity) {
        return (ActivityComponent) ObjectUtils.cast(activity);
    }

    public static FragmentComponent getFragmentComponent(Fragment fragment) {
        return (FragmentComponent) ObjectUtils.cast(fragment);
    }

    public static ResourceProvider getActivityNavigator(Activity activity) {
        return ResourceProvider.forActivity(activity);
    }

    public static Resources getAppResources(Activity activity) {
        return activity.getResources();
    }

    public static StateNotifier createBundleProvider(EventSource<Bundle> bundleEventSource, Bundle defaultState, CompletableAction completableAction) {
        return new RetainedDelegateHandler(bundleEventSource, defaultState, completableAction);
    }

    public static EventSource<Bundle> createDeferredLoader(ActivityLifecycleEvents activityLifecycleEvents, FragmentLifecycleSource fragmentLifecycleSource) {
        // The lambda captures both sources and picks between them only when it is invoked, and
        // each call builds a fresh stream.
        return () -> getLoadCompletable(fragmentLifecycleSource, activityLifecycleEvents);
    }
}
