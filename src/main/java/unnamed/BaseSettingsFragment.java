package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.twitter.util.user.UserIdentifier;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * The base of the app's settings screens: a list of preferences that each screen adds in its
 * onCreatePreferences (or names as its preferences XML) and looks up by key, for the current user.
 */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The results of the screens that this screen started for a result, which its navigators hand back. */
    private final PublishSubject<ActivityResult> activityResults = PublishSubject.create();

    /** The user whose settings the screen shows and changes: the current one. */
    public UserIdentifier getOwner() {
        return UserIdentifier.getCurrent();
    }

    /** The screen's preferences XML, added as its preferences are created; 0 when it adds its own. */
    public int getPreferencesXmlResId() {
        return 0;
    }

    /** The keys of the preferences that the screen's XML holds. */
    public String[] getPreferenceKeys() {
        return new String[0];
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        int preferencesXml = getPreferencesXmlResId();
        if (preferencesXml != 0) {
            addPreferencesFromResource(preferencesXml);
        }
    }

    /**
     * Starts the screens that the settings lead to, from this fragment (their arguments name the
     * activity); a result navigator's screen hands its results back to this fragment.
     */
    public Navigator<?> getNavigator() {
        ActivityStarter starter = new ActivityStarterImpl(ActivityArgsIntentFactory.get(),
                ContentViewArgsIntentFactory.Companion.get(), this, new EventSource<ActivityResult>() {
                    @Override
                    public Observable<ActivityResult> observe() {
                        return activityResults;
                    }
                });
        return new ActivityNavigator2<>(starter, () -> () -> false, new RequestCallback() {
            @Override
            public void release() {
            }

            @Override
            public void onDismiss() {
                requireActivity().finish();
            }
        });
    }

    /** The host screen's view graph under subgraphClass (a settings fragment has none of its own). */
    public <T> T getViewSubgraph(Class<T> subgraphClass) {
        return ObjectGraphs.subgraph(((GraphHost) requireActivity()).getViewObjectGraph(), subgraphClass);
    }

    /** Kept until the screen is destroyed, then disposed. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activityResults.onNext(new ActivityResult(requestCode, resultCode, data));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
