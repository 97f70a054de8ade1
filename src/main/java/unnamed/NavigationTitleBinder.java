/*
 * Applies a configured title and subtitle to a navigation host once, at construction, and keeps no
 * state afterward.
 */
package unnamed;

import android.content.res.Resources;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationTitleBinder {
    public NavigationTitleBinder(@Nullable NavigationTitleHost titleHost, @NonNull ResourceProvider resourceProvider, @NonNull NavigationTitleConfiguration navigationTitleConfiguration) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(navigationTitleConfiguration, "navigationTitleConfiguration");
        // A null host makes the constructor a no-op. Title and subtitle are each resolved against
        // the provider's resources and set only when configured, so a missing one leaves the
        // host's existing text untouched.
        if (titleHost != null) {
            Resources resources = resourceProvider.resources;
            ResourceText title = navigationTitleConfiguration.title;
            if (title != null) {
                titleHost.setTitle(title.resolve(resources));
            }
            ResourceText subtitle = navigationTitleConfiguration.subtitle;
            if (subtitle != null) {
                titleHost.setSubtitle(subtitle.resolve(resources));
            }
        }
    }
}
