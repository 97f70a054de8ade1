/*
 * Creates a blank Space view with margin layout params to serve as an item view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

public class SpaceViewFactory implements Mapper2<ViewGroup, View> {

    private final LayoutInflater inflater;

    public SpaceViewFactory(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public View apply(ViewGroup parent) {
        View view = new Space(inflater.getContext());
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }
}
