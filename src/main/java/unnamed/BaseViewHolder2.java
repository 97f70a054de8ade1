package unnamed;

import android.view.View;

/**
 * Holds the view of one list item, for the item binder that fills it.
 */
public class BaseViewHolder2 implements HeldViewHolder {

    private final View heldView;

    public BaseViewHolder2(View heldView) {
        this.heldView = heldView;
    }

    @Override
    public View getHeldView() {
        return heldView;
    }
}
