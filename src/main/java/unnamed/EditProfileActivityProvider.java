/*
 * Returns the EditProfileActivity class object, typed as an Activity subclass.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.EditProfileActivity;

public final class EditProfileActivityProvider {

    public static Class<? extends Activity> getActivityClass() {
        return EditProfileActivity.class;
    }
}
