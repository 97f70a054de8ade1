package unnamed;

import android.content.res.Resources;

public final class CharSequenceFactory implements InstanceFactory<CharSequence> {
    public static CharSequence provide(Resources resources) {
        // The loaded text is checked with ProvisionChecks.nonNull before it is returned.
        return (CharSequence) ProvisionChecks.nonNull(StringResourceProvider.load(resources));
    }
}
