package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * A factory class for the {@link Mapper2} provided by {@link MediaGraphModule}.
 */
public final class MediaGraphFactory implements Provider3<Mapper2<Tweet2,
        TombstoneScribeLogger>> {

    public static Mapper2<Tweet2, TombstoneScribeLogger> create(Context context,
            ScribeAssociation2 association) {

        Mapper2<Tweet2, TombstoneScribeLogger> instance = MediaGraphModule.provideMapper(context,
                association);

        // Nothing is cached in this class; every call goes back to the module.
        return Preconditions.checkNotNull(instance);
    }
}
