package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.twitter.util.user.UserIdentifier;

import io.reactivex.Observable;

/**
 * What a timeline's list controller ({@link BaseTimelineFragment}) is built with, handed in by DI:
 * its host activity and fragment, the viewer and the owner of the timeline, the list's
 * presentation and the arguments of its presenter, the load source, the refresh, paging and fetch
 * state, and the fragment's and content view's lifecycle streams. The timeline fragments that take
 * it hand it on to their base.
 */
public interface TimelineDependencies {

    androidx.fragment.app.FragmentActivity getActivity();

    BaseFragment getHost();

    /** The signed-in user who views the timeline. */
    UserIdentifier getViewerId();

    /** The user whose timeline it is. */
    UserIdentifier getUserId();

    ListPresentationConfig getPresentationConfig();

    /** Null when the list has no appearance stub. */
    @Nullable
    AppearanceProvider getAppearanceProvider();

    /** Null when the list has no chrome domain stub. */
    @Nullable
    DomainProvider getDomainProvider();

    ViewLifecycle2 getViewLifecycle();

    ReleaseCompletable getReleaseCompletable();

    /** The list presenter's item binder, item provider and options, handed on as they are. */
    Object getItemBinder();

    Object getItemProvider();

    Object getPresenterOptions();

    ListConfig getListConfig();

    ListEventObserver getListEventObserver();

    /** The source the list loads its items from; its caller casts it to the item type it lists. */
    @Nullable
    Object getLoadSource();

    @Nullable
    RefreshState getRefreshSignal();

    @Nullable
    PullRefreshHelper getPullRefreshHelper();

    /** The fetch types still pending. */
    IdSetProvider getPagingFlags();

    FetchEventSource getFetchEventSource();

    ScrollPolicyFactory getScrollPolicy();

    /** The fragment's saved state, null on a first start. */
    @Nullable
    Bundle getSavedState();

    FragmentEvents getFragmentEvents();

    /** The content view's lifecycle under the name that the timeline's presenters read. */
    default ViewLifecycle2 getLifecycle() {
        return getViewLifecycle();
    }

    /** When the content view is shown and hidden, as signals with no value. */
    default Visibility visibility() {
        ViewLifecycle2 lifecycle = getViewLifecycle();
        return new Visibility() {
            @Override
            public Observable<NoValue> shownEvents() {
                return lifecycle.observeShow().map(signal -> NoValue.INSTANCE);
            }

            @Override
            public Observable<NoValue> hiddenEvents() {
                return lifecycle.observeHide().map(signal -> NoValue.INSTANCE);
            }
        };
    }

    /** The host fragment's events that the list reacts to. */
    interface FragmentEvents {
        /** A refresh that found nothing new. */
        Observable<NoOpRefreshEvent> noOpRefreshEvents();

        Observable<OnFragmentSavedInstanceState> savedStateEvents();
    }

    interface Visibility {
        Observable<NoValue> shownEvents();

        Observable<NoValue> hiddenEvents();
    }
}
