/*
 * Builds a RequeryDatabase for one user, using an open-helper factory created for that user with a
 * fixed key string.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public final class DatabaseProvider {
    public static RequeryDatabase createDatabase(Context context, UserIdentifier userID, RequeryAwareOpenHelperFactory.Factory factory, Enabled enabled) {
        return new RequeryDatabase(context, userID, factory.create(userID, "android_database_modernized_sjtaldbh_requery_enabled"), enabled);
    }
}
