/*
 * Supplies the promoted-tweet click listener mapper from TextViewFinder and throws through
 * checkNotNull when that factory returns null.
 */
package unnamed;

import android.view.View;
import dagger.internal.Preconditions;

public final class ClickListenerSupplier implements Provider3<Mapper2<PromotedTweet, View.OnClickListener>> {
    public static Mapper2<PromotedTweet, View.OnClickListener> get() {
        return Preconditions.checkNotNull(TextViewFinder.createClickListenerMapper());
    }
}
