package unnamed;

import android.view.View;

/**
 * Holds the view of one list item, for the item binder that fills it.
 */
public class BaseViewHolder2 {

    private final View heldView;

    public BaseViewHolder2(View heldView) {
        this.heldView = heldView;
    }

    public View getHeldView() {
        return heldView;
    }
}
