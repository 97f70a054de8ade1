/*
 * Mirrors changed shared preferences into the owning FeatureOverrideStore, but only in debug
 * builds. Each changed key's string is parsed by OverrideParser and stored in owner.values, with a
 * missing string stored as null. After every store, UserIdentifier.UNDEFINED is pushed to
 * owner.updates so subscribers can re-read. A JSONException from parsing is reported and leaves
 * both the map and the stream untouched.
 */
package unnamed;

import android.content.SharedPreferences;
import io.reactivex.subjects.PublishSubject;

import com.twitter.util.user.UserIdentifier;

import java.util.HashMap;

import org.json.JSONException;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final FeatureOverrideStore owner;

    public PreferenceChangeListener(FeatureOverrideStore owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        FeatureOverrideStore owner = this.owner;
        owner.getClass();
        // Release builds and null keys are ignored entirely.
        if (ConfigProvider7.get().isDebugBuild() && str != null) {
            try {
                String string = sharedPreferences.getString(str, null);
                PublishSubject subject = owner.updates;
                HashMap values = owner.values;
                if (string == null) {
                    // put with null keeps the key in the HashMap, so containsKey stays true for a
                    // removed preference.
                    values.put(str, null);
                    subject.onNext(UserIdentifier.UNDEFINED);
                } else {
                    // If parse throws, the put and the onNext below are both skipped.
                    values.put(str, OverrideParser.parse(str, string).value);
                    subject.onNext(UserIdentifier.UNDEFINED);
                }
            } catch (JSONException e) {
                AppComponents.reportError(e);
            }
        }
    }
}
