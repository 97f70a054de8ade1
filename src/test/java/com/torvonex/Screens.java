/*
 * Provides helpers that drive the settings activity through its real list views, so tests touch
 * rows, buttons and dialogs as a user would. Each helper that clicks or types runs the main looper
 * afterwards, because fragment transactions and dialog results take effect only when queued work
 * runs. Rows are found by preference key and mapped to their list position before being clicked.
 * RealBack makes a back press pop the fragment stack, which the navigation tests rely on to return
 * from a screen to the list.
 */
package com.torvonex;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.torvonex.ekranlar.AeroWitterAyarlar;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Drives the settings screens the way a user does: the launcher, its rows and their dialogs. */
final class Screens {
    static AeroWitterAyarlar start() {
        return Robolectric.buildActivity(AeroWitterAyarlar.class).setup().get();
    }

    static void idle() {
        // Robolectric's paused main looper keeps posted work queued until it is idled, and
        // fragment commits land only then.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PreferenceFragment current(Activity activity, String container) {
        idle();
        // The idle first lets a pending fragment replace finish. AeroWitter.getID turns the
        // container name into the id that findFragmentById looks up.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(AeroWitter.getID(container));
    }

    static PreferenceFragment current(Activity activity) {
        return current(activity, "mContent");
    }

    /** Opens a row of the settings list and returns the screen that it shows. */
    static PreferenceFragment open(Activity activity, String key) {
        clickRow(current(activity), key);
        return current(activity);
    }

    /**
     * Compares adapter items to the preference by identity, so a row is found only while that same
     * Preference object is listed. A missing key fails the test instead of returning a position.
     */
    static int position(PreferenceFragment screen, String key) {
        idle();
        ListAdapter adapter = list(screen).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == screen.findPreference(key)) {
                return i;
            }
        }
        throw new AssertionError("no row " + key);
    }

    static ListView list(PreferenceFragment screen) {
        return screen.getView().findViewById(android.R.id.list);
    }

    static void clickRow(PreferenceFragment screen, String key) {
        int i = position(screen, key);
        ListView list = list(screen);
        // Builds the row's view because performItemClick takes one, and passes the adapter's id as
        // a real tap on the list would.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        idle();
    }

    /** Taps a row's notice button, found by its tag. */
    static void clickButton(PreferenceFragment screen, String key, String tag) {
        ListView list = list(screen);
        // The button is looked up on a newly built row view, so the click runs the listener the
        // adapter attaches to that view.
        list.getAdapter().getView(position(screen, key), null, list).findViewWithTag(tag).performClick();
        idle();
    }

    static void type(PreferenceFragment screen, String key, String text) {
        // Clicking the row opens the edit dialog. The text goes into its field, and the positive
        // button saves it as a user entry would.
        clickRow(screen, key);
        EditTextPreference field = (EditTextPreference) screen.findPreference(key);
        field.getEditText().setText(text);
        ((AlertDialog) field.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Lets the main thread run until the condition holds, as background work ends. */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about ten seconds. Each round idles the main looper so
        // callbacks posted from background threads get to run.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        // Checked once more so a condition that became true during the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Robolectric's activity shadow finishes on back; this one runs Android's own back instead,
     * which pops the fragment back stack first, as a device does.
     */
    @Implements(Activity.class)
    public static class RealBack extends ShadowActivity {
        @RealObject
        private Activity activity;

        @Implementation
        @Override
        protected void onBackPressed() {
            // @Direct calls Activity's real onBackPressed past this shadow, so the call does not
            // loop back into it.
            reflector(Back.class, activity).onBackPressed();
        }
    }

    @ForType(Activity.class)
    interface Back {
        @Direct
        void onBackPressed();
    }
}
