/*
 * A list adapter for settings items that picks one of four binders per item, and gives each bound
 * row a click listener while a binding listener is set. ViewBinderFactory gives section items type
 * 2, setting items of type "list" or "on_off" type 0 or 1, and any other item type 3. getBinder
 * then turns the type into a binder.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SpaceListAdapter extends
        ItemAdapter<SettingsItem> {
    /**
     * Checked on every bind, so setting or clearing it affects the rows bound after that.
     */
    @Nullable public BindingListener bindingListener;

    public SpaceListAdapter(@NonNull ItemProvider<SettingsItem> items,
            @NonNull ViewPresenter presenter) {
        super(items, new ViewBinderFactory(), presenter);
    }

    @Override
    public final void bindViewHolder(@NonNull ItemAdapter.ViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        if (bindingListener != null) {
            // The click listener captures the position at bind time.
            final ItemClickListener listener = new ItemClickListener(this, position);
            holder.itemView.setOnClickListener(listener);
        } else {
            // Setting null removes any listener a holder kept from an earlier bind.
            holder.itemView.setOnClickListener(null);
        }
    }

    public static final class ViewBinderFactory extends ViewBinderProvider {
        @NonNull
        public final ListSettingBinder headerBinder = new ListSettingBinder();
        @NonNull public final ToggleSettingBinder loadingBinder = new ToggleSettingBinder();

        @NonNull public final SectionBinder contentBinder = new SectionBinder();

        @NonNull public final FallbackBinder emptyBinder = new FallbackBinder();

        @Override
        public final int getViewTypeCount() {
            // One view type per binder, numbered 0 to 3.
            return 4;
        }

        @Override
        public final int getViewType(@NonNull Object o) {
            SettingsItem item = (SettingsItem) o;
            // Checked first, so an item that passes both instanceof checks gets type 2.
            if (item instanceof NotificationSettingSectionItem) {
                return 2;
            }
            if (item instanceof NotificationSettingItem) {
                // A string switch compares with equals; any setting type other than the two listed
                // gives -1, which getBinder rejects.
                switch(((NotificationSettingItem) item).setting.type) {
                    case "list":
                        return 0;
                    case "on_off":
                        return 1;
                    default:
                        return -1;
                }
            }
            // Any item that is neither kind falls back to type 3.
            return 3;
        }

        @NonNull
        @Override
        public final ViewBinder<? extends SettingsItem,
                ? extends BinderViewHolder> getBinder(int viewType) {
            // Example: an "on_off" setting gets type 1 and the toggle binder, while type -1 or 4
            // throws IllegalArgumentException.
            switch (viewType) {
                case 0:
                    return headerBinder;
                case 1:
                    return loadingBinder;
                case 2:
                    return contentBinder;
                case 3:
                    return emptyBinder;
                default:
                    throw new IllegalArgumentException(
                            "View binder type must be between 0 and 3");
            }
        }
    }
}
