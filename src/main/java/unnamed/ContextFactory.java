/*
 * Builds the view binder for a context by wrapping a new NonLayeredView in an ImageViewDelegate,
 * then in a MediaImageBinder2.
 */
package unnamed;

import android.content.Context;

public class ContextFactory implements ContextFactory3 {
    @Override
    public ItemViewBinder create(Context context) {
        NonLayeredView nlv = new NonLayeredView(context);
        ImageViewDelegate delegate = new ImageViewDelegate(nlv);
        return new MediaImageBinder2(delegate);
    }

}
