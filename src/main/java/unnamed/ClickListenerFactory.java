package unnamed;

import android.view.View;

public final class ClickListenerFactory implements Provider3<Mapper2<PromotedTweet, View.OnClickListener>> {
    /**
     * Static provision method wrapping ClickListenerMappers' mapper.
     */
    public static Mapper2<PromotedTweet, View.OnClickListener> create() {
        return ProviderUtils3.of(ClickListenerMappers.create());
    }
}
