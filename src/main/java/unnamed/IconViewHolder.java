/*
 * List-item holder that shows an IconItem as an icon and a title, and forwards clicks from the
 * whole row to a listener. The constructor finds both views and reads a theme flag that can switch
 * the icon to FIT_CENTER. bindItem fills the views, or clears them when given null.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class IconViewHolder extends BaseViewHolder<IconItem> {
    private final View itemView;
    private final ImageView imageView;
    private final TextView titleView;

    protected IconViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.imageView = (ImageView) itemView.findViewById(ViewIds.icon);
        this.titleView = (TextView) itemView.findViewById(ViewIds.title);
        // Reads iconFitCenter from the context theme; when the attribute is absent the default
        // false keeps the ImageView's layout scale type.
        TypedArray a = itemView.getContext().obtainStyledAttributes(new int[]{AttrIds.iconFitCenter});
        if (a.getBoolean(0, false)) {
            this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The TypedArray must be recycled once read, after the flag has been taken from it.
        a.recycle();
    }

    public static IconViewHolder create(ViewGroup parent) {
        // With attachToRoot false, inflate returns the row view itself and uses parent only to
        // build its layout params.
        return new IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.iconItem, parent, false));
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void bindItem(int position, IconItem item) {
        // A null item clears title, image and id to 0, so a reused holder shows nothing left over
        // from an earlier item.
        if (item != null) {
            TextViewUtils.setTextOrHide(this.titleView, item.getTitle());
            this.imageView.setImageResource(item.getIconResId());
            this.itemView.setId(item.getId());
            return;
        }
        this.titleView.setText(null);
        this.imageView.setImageDrawable(null);
        this.itemView.setId(0);
    }
}
