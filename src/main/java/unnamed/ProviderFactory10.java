package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public final class ProviderFactory10 implements qag<DatabaseOpenHelper> {
    public static DatabaseOpenHelper create(Context context, UserIdentifier userIdentifier, RequeryAwareOpenHelperFactory.Factory factory, Enabled enabled) {
        // Passes all four inputs unchanged to DatabaseModule.provideOpenHelper, then passes the
        // result through zss.d.
        return zss.d(DatabaseModule.provideOpenHelper(context, userIdentifier, factory, enabled));
    }
}
