package unnamed;

import android.view.View;

public final class ViewProvider11 implements Provider3<View> {

    public static View provideView(View o) {
        // Provides the view ComposeUiFacade returns for o, passed through checkNotNull.
        return ProviderUtils3.checkNotNull(ComposeUiFacade.getView(o));
    }
}
