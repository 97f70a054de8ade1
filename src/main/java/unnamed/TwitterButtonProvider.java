package unnamed;

import android.view.View;

import com.twitter.ui.components.button.legacy.TwitterButton;

public final class TwitterButtonProvider implements Provider3<TwitterButton> {
    /**
     * Returns the button found in the view after the not-null check.
     */
    public static TwitterButton provide(View view) {
        return ProviderUtils3.checkNotNull(ViewAccessors.findButton(view));
    }
}
