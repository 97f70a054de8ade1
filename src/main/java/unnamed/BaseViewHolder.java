package unnamed;

import android.view.View;

/**
 * The holder of an item view under its other name; it is a {@link BaseViewHolder2}.
 */
public class BaseViewHolder extends BaseViewHolder2 {

    public BaseViewHolder(View heldView) {
        super(heldView);
    }
}
