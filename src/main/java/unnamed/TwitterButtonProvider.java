/*
 * Static Dagger provider that looks up the button in the given view and throws if none is
 * returned.
 */
package unnamed;

import android.view.View;

import com.twitter.ui.components.button.legacy.TwitterButton;
import dagger.internal.Preconditions;

public final class TwitterButtonProvider implements Provider3<TwitterButton> {
    public static TwitterButton provide(View view) {
        return Preconditions.checkNotNull(ViewAccessors.findButton(view));
    }
}
