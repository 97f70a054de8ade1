/*
 * Declares what a subclass must supply to host a quote inside a ViewHost, from its layout and
 * insets to binding a QuoteModel into a FrameLayout. The superclass receives null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public abstract class QuoteViewHost extends ViewHost {
    public abstract int getLayoutId();

    public abstract View getContentView();
    public abstract HostModel getViewModel();
    public abstract Inset getTopInset();
    public abstract Inset getBottomInset();

    public abstract void onRecycle();

    public abstract void bindTo(FrameLayout frameLayout, QuoteModel viewModel);

    protected QuoteViewHost() {
        super(null);
    }
}
