package unnamed;

import android.content.res.Resources;

public final class ResourceStringProvider2 implements ProviderFactory<String> {
    /**
     * Provides the translation label string read from res.
     */
    public static String provide(final Resources res) {
        return ProviderUtils.nonNull(ResourceStringModule.getTranslationLabel(res));
    }
}
