package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProviderFactory10 implements Factory<DatabaseOpenHelper> {
    public static DatabaseOpenHelper create(Context context, UserIdentifier userIdentifier, RequeryAwareOpenHelperFactory.Factory factory, Enabled enabled) {
        // Passes all four inputs unchanged to DatabaseModule.provideOpenHelper, then passes the
        // result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.provideOpenHelper(context, userIdentifier, factory, enabled));
    }
}
