/*
 * Supplies the translation label read from the given Resources and throws NullPointerException
 * when the lookup gives null.
 */
package unnamed;

import android.content.res.Resources;
import dagger.internal.Preconditions;

public final class ResourceStringProvider2 implements ProviderFactory<String> {
    public static String provide(final Resources res) {
        return Preconditions.checkNotNull(ResourceStringModule.getTranslationLabel(res));
    }
}
