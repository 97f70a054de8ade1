/*
 * Binds a ListItem into a ProfileCardViewHolder: the nested helper derives title, icon resource,
 * social context and enabled state, the item's option items feed the promotion binding, and the
 * action button navigates with an ItemClickEvent. Factory registers this binder for ListItem
 * through a Provider.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import javax.inject.Provider;

/**
 * Binder for {@link ListItem}s.
 */
@Deprecated
public class ListItemBinder extends BaseItemBinder2<ListItem, ProfileCardViewHolder> {
    private final Context context;
    private final AdapterDelegate adapterDelegate;
    private final Navigator<?> navigator;
    private final ItemDisplayHelper itemHelper;

    public ListItemBinder(Context context, AdapterDelegate adapterDelegate,
                          Navigator<?> navigator) {
        super(ListItem.class);
        this.context = context;
        this.adapterDelegate = adapterDelegate;
        this.navigator = navigator;
        itemHelper = new ItemDisplayHelper();
    }

    @Override
    public void bindViewHolder(ProfileCardViewHolder vh,
                               ListItem item, CompletableAction notifier) {
        super.bindViewHolder(vh, item, notifier);

        vh.setTitle(itemHelper.getTitle(context.getResources(), item));
        vh.setIconResource(itemHelper.getViewType(item));
        // Stays null when the item has no options, so bindPromotion then receives null rather than
        // an empty list.
        List<ListItem> items = null;
        if (item.hasOptions()) {
            items = item.getDetails().items;
        }
        vh.bindPromotion(item, adapterDelegate, items);
        vh.bindSocialContext(itemHelper.getIcon(item));
        vh.setTitleEnabled(itemHelper.isSelectable(item));
        vh.setActionText(context.getString(PositiveLabelRes.ACTION_TEXT));
        // The click listener ignores which view was clicked and always navigates the same way.
        vh.setActionClickListener(this::onItemClicked);
    }

    @Override
    public ProfileCardViewHolder createViewHolder(ViewGroup viewGroup) {
        return new ProfileCardViewHolder(context, viewGroup);
    }

    static class ItemDisplayHelper extends ItemDisplayBase<ListItem> {

        @Override
        protected int getViewType(ListItem item) {
            // Always 0, which bindViewHolder passes straight to setIconResource.
            return 0;
        }

        @Override
        protected String getTitle(Resources res, ListItem item) {
            // The title is the settings value formatted by SearchTextFormatter; settings go
            // through checkNotNull first.
            return SearchTextFormatter.format(Preconditions2.checkNotNull(item.settings));
        }

        @Override
        protected SocialContext getIcon(ListItem item) {
            SearchSettings label = Preconditions2.checkNotNull(item.settings).label;
            // The social context is the label's format, or null when settings carry no label.
            return (label != null) ? label.format : null;
        }

        @Override
        protected boolean isSelectable(ListItem item) {
            // Always false, so setTitleEnabled always receives false.
            return false;
        }
    }

    private void onItemClicked(View view) {
        // Every click sends a fresh ItemClickEvent.
        navigator.navigate(new ItemClickEvent());
    }

    public static class Factory extends BaseItemBinder2.BaseFactory<ListItem> {

        public Factory(Provider<ListItemBinder> provider) {
            super(ListItem.class, provider);
        }
    }
}
