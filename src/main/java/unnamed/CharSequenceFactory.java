package unnamed;

import android.content.res.Resources;
import dagger.internal.Preconditions;

public final class CharSequenceFactory implements InstanceFactory<CharSequence> {
    public static CharSequence provide(Resources resources) {
        // The loaded text is checked with Preconditions.checkNotNull before it is returned.
        return (CharSequence) Preconditions.checkNotNull(StringResourceProvider.load(resources));
    }
}
