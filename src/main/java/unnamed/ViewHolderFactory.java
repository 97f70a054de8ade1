/*
 * Builds a view holder for a view, picking the holder kind by the variant fixed at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.twitter.ui.widget.TintableImageButton;
import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderFactory implements ViewHolder.ViewHolderFactoryContract {
    public final int variant;

    public ViewHolderFactory(int variant) {
        this.variant = variant;
    }

    @Override // unnamed.ViewHolder.ViewHolderFactoryContract
    public final ViewHolder create(View view) {
        // Variant 0 expects a Button, 1 a ViewGroup, and any other value a TintableImageButton. A
        // view of the wrong type fails with ClassCastException before the null check runs, and
        // each view is wrapped in its matching holder.
        switch (this.variant) {
            case 0: {
                Button button = (Button) view;
                Intrinsics.checkNotNullParameter(button, "button");
                return new ButtonViewHolder(button);
            }
            case 1: {
                ViewGroup group = (ViewGroup) view;
                Intrinsics.checkNotNullParameter(group, "view");
                return new ViewGroupViewHolder(group);
            }
            default: {
                TintableImageButton button = (TintableImageButton) view;
                Intrinsics.checkNotNullParameter(button, "tintableImageButton");
                return new TintableImageButtonViewHolder(button);
            }
        }
    }
}
