/*
 * RecyclerView adapter that shows ProfileField entries as single TextViews, each with a tinted
 * leading icon and a style, text color and view id chosen by field kind. setItems replaces the
 * whole list and triggers a full rebind. onBindViewHolder looks up the item, applies the icon
 * taken from the item's stringRes, tags the view with the item and then branches on its kind. Item
 * ids are enum ordinals.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

class EntityAdapter extends RecyclerView.Adapter<EntityAdapter.ViewHolder> {

    /**
     * Holds the TextStyler passed as styler; onBindViewHolder calls a different style method on it
     * for each field kind.
     */
    private final TextStyler actionHandler;
    private final ResourceProvider iconProvider;
    private final Context context;
    private final List<ProfileField> items = new ArrayList<>();

    protected EntityAdapter(Context context, ResourceProvider iconProvider, TextStyler styler) {
        this.actionHandler = styler;
        this.context = context;
        this.iconProvider = iconProvider;
    }

    /**
     * A position past the end returns null instead of throwing; a negative position still reaches
     * List.get, which throws.
     */
    public ProfileField getItem(int position) {
        return items.size() > position ? items.get(position) : null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProfileField item = getItem(position);
        TextView view = holder.textView;

        // A missing item only clears the text; the icon, tag, color and id stay as the view last
        // had them.
        if (item == null) {
            view.setText(null);
            return;
        }

        Resources resources = iconProvider.getResources();
        Drawable iconDrawable = iconProvider.getDrawable(item.stringRes);
        // Width and height read the same dimension, so the icon is always square.
        int iconWidth = resources.getDimensionPixelSize(DimenRes.profileDetailIconSize);
        int iconHeight = resources.getDimensionPixelSize(DimenRes.profileDetailIconSize);
        if (iconDrawable != null) {
            // setCompoundDrawablesRelative draws with the bounds already set on the drawable,
            // unlike its WithIntrinsicBounds variant, so the bounds must be set first.
            iconDrawable.setBounds(0, 0, iconWidth, iconHeight);
            // mutate() gives this drawable its own state, so the SRC_IN tint does not spread to
            // other drawables loaded from the same resource.
            iconDrawable.mutate().setColorFilter(new PorterDuffColorFilter(
                    ColorResolver2.resolve(context, ColorRes.detailTextColor),
                    PorterDuff.Mode.SRC_IN));
            view.setCompoundDrawablesRelative(iconDrawable, null, null, null);
            view.setCompoundDrawablePadding(resources.getDimensionPixelSize(DimenRes.profileDetailIconPadding));
        }

        // Stores the ProfileField as the view's tag, so code that holds only the view can tell
        // which field it shows.
        view.setTag(item);

        // URL is the only case that gets the bold style and the link color; the other four handled
        // kinds get the detail color. Any other ProfileField value falls to default, which clears
        // the text but keeps the icon and tag set above.
        switch (item) {
            case LOCATION:
                actionHandler.applyLinkStyle(view);
                view.setTextColor(ColorResolver2.resolve(context, ColorRes.detailTextColor));
                view.setId(ProfileDetailIds.location);
                break;
            case URL:
                actionHandler.applyBoldStyle(view);
                view.setTextColor(ColorResolver2.resolve(context, ColorRes.linkTextColor));
                view.setId(ProfileDetailIds.url);
                break;
            case BIRTHDATE:
                actionHandler.applyStyleWithResources(view, resources, context);
                view.setTextColor(ColorResolver2.resolve(context, ColorRes.detailTextColor));
                view.setId(ProfileDetailIds.birthdate);
                break;
            case JOIN_DATE:
                actionHandler.applyStyleWithContext(view, context);
                view.setTextColor(ColorResolver2.resolve(context, ColorRes.detailTextColor));
                view.setId(ProfileDetailIds.joinDate);
                break;
            case CATEGORY:
                actionHandler.applyDefaultStyle(view);
                view.setTextColor(ColorResolver2.resolve(context, ColorRes.detailTextColor));
                view.setId(ProfileDetailIds.category);
                break;
            default:
                view.setText(null);
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to TextView, so the layout root must be a TextView;
        // attachToRoot is false because RecyclerView attaches the view itself.
        TextView view = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.profileDetailItem, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen until
     * setItems runs again; a null list makes addAll throw.
     */
    void setItems(List<ProfileField> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        ProfileField item = getItem(position);
        // A position past the end gives id 0, the same id as the first enum constant, whose
        // ordinal is 0.
        return item != null ? item.ordinal() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
