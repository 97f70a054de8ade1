/*
 * Creates and binds TextView rows for TextItem entries. createViewHolder inflates the text item
 * layout into a TextViewHolder. bindViewHolder sets the text, tints it with the item color and
 * places the item's icon at the start, sized as a square and tinted with the same color. Resources
 * come from the Activity given to the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextItemBinder extends BaseItemBinder2<TextItem, TextItemBinder.TextViewHolder> {
    final Resources resources;

    static class TextViewHolder extends BaseViewHolder2 {
        public final TextView textView;

        TextViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    @Override
    public void bindViewHolder(final TextViewHolder holder, TextItem item, CompletableAction action) {
        super.bindViewHolder(holder, item, action);
        final Context context = holder.getHeldView().getContext();
        ResourceProvider resourceProvider = ResourceProvider.forView(holder.getHeldView());
        final TextView view = holder.textView;
        // When the icon resource yields no drawable, only the text and its color are set.
        Drawable icon = resourceProvider.getDrawable(item.getIcon().resId);
        int iconWidth = resources.getDimensionPixelSize(Dimens.ICON_SIZE);
        int iconHeight = resources.getDimensionPixelSize(Dimens.ICON_SIZE);
        if (icon != null) {
            // Bounds must be set explicitly, because setCompoundDrawablesRelative draws with the
            // drawable's current bounds rather than its intrinsic size.
            icon.setBounds(0, 0, iconWidth, iconHeight);
            // mutate gives this drawable its own state, so the color filter does not tint other
            // drawables loaded from the same resource.
            icon.mutate().setColorFilter(new PorterDuffColorFilter(ColorResolver2.resolve(context, ColorRes.ITEM_COLOR), PorterDuff.Mode.SRC_IN));
            view.setCompoundDrawablesRelative(icon, null, null, null);
            view.setCompoundDrawablePadding(resources.getDimensionPixelSize(Dimens.ICON_PADDING));
        }
        view.setText(item.getText());
        view.setTextColor(ColorResolver2.resolve(context, ColorRes.ITEM_COLOR));
    }

    public TextItemBinder(Activity activity) {
        super(TextItem.class);
        this.resources = activity.getResources();
    }

    @Override
    public TextViewHolder createViewHolder(ViewGroup parent) {
        // The cast requires the layout's root view to be a TextView.
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(Layouts.TEXT_ITEM, parent, false);
        return new TextViewHolder(view);
    }
}
