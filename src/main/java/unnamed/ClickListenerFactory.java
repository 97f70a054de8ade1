/*
 * Supplies the promoted-tweet to click-listener mapper built by ClickListenerMappers.create,
 * throwing NullPointerException if that returns null.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ClickListenerFactory implements Provider3<Mapper2<PromotedTweet, View.OnClickListener>> {
    public static Mapper2<PromotedTweet, View.OnClickListener> create() {
        return Preconditions.checkNotNull(ClickListenerMappers.create());
    }
}
