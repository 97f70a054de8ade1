package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Expands the host's bottom sheet once the watched view gains focus.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final FocusHost host;


    public FocusListener(FocusHost host) { this.host = host; }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        FocusHost host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        if (hasFocus) {
            // Only gaining focus changes the sheet state. Losing focus leaves it as it is.
            host.sheetBehavior.setState(3);
        }
    }
}
