/*
 * Returns a fresh CustomTagViewInflater.ViewFactory on each call; its createView keeps no state
 * and hands the context and attributes straight to TagViewFactory.createView, returning that view
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.twitter.ui.common.core.CustomTagViewInflater;

public final class CustomTagViewInflaterFactory {
    public static CustomTagViewInflater.ViewFactory create() {
        return new CustomTagViewInflater.ViewFactory() {
            @Override
            public View createView(Context context, AttributeSet attributeSet) {
                return TagViewFactory.createView(context, attributeSet);
            }
        };
    }
}
