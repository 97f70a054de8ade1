/*
 * View holder for a row with a title, an optional subtitle and an optional footer. It keeps at
 * most one active binding in a CompositeDisposable. The setters return this, so calls can be
 * chained.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import io.reactivex.disposables.CompositeDisposable;

public class ItemViewHolder extends BaseViewHolder2 {

    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView footerView;
    /**
     * clear() disposes the held items and leaves the container usable for the next bind.
     */
    private final CompositeDisposable binder = new CompositeDisposable();

    public ItemViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(ItemViewIds.title);
        this.subtitleView = (TextView) view.findViewById(ItemViewIds.subtitle);
        this.footerView = (TextView) view.findViewById(ItemViewIds.footer);
    }

    public void reset() {
        this.binder.clear();
    }

    public void bind(Releasable releasable) {
        // Clears any earlier binding first, so a reused holder never keeps two subscriptions
        // alive.
        reset();
        this.binder.add(releasable);
    }

    public ItemViewHolder setClickListener(View.OnClickListener onClickListener) {
        getHeldView().setOnClickListener(onClickListener);
        return this;
    }

    public ItemViewHolder setSubtitle(TextViewBinder textViewBinder, BaseEntityMap baseEntityMap) {
        if (baseEntityMap == null) {
            // 8 is the value of View.GONE, so a null map removes the subtitle from the layout
            // instead of leaving a blank gap.
            this.subtitleView.setVisibility(8);
        } else {
            this.subtitleView.setVisibility(View.VISIBLE);
            textViewBinder.bind(this.subtitleView, baseEntityMap);
        }
        return this;
    }

    public ItemViewHolder setFooter(TextViewBinder textViewBinder, BaseEntityMap baseEntityMap) {
        // Same rule as setSubtitle: a null map hides the footer with GONE, and any other map shows
        // it and binds it.
        if (baseEntityMap == null) {
            this.footerView.setVisibility(8);
        } else {
            this.footerView.setVisibility(View.VISIBLE);
            textViewBinder.bind(this.footerView, baseEntityMap);
        }
        return this;
    }

    public ItemViewHolder setTitle(String str) {
        this.titleView.setText(str);
        return this;
    }
}
