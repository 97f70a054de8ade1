/*
 * Supplies the TwitterButton that GuestServiceModule finds for the given view, failing through
 * checkNotNull when none is returned.
 */
package unnamed;

import android.view.View;

import com.twitter.ui.components.button.legacy.TwitterButton;
import dagger.internal.Preconditions;

public final class TwitterButtonProvider2 implements Provider3<TwitterButton> {

    public static TwitterButton provide(View view) {
        return Preconditions.checkNotNull(GuestServiceModule.getTwitterButton(view));
    }
}
