/*
 * Settings list adapter that picks one of five binders per item and, when a click listener is set,
 * reports row clicks together with the item at that position. BinderRegistry maps each item to a
 * type from 0 to 4 and each type to its binder. bindItem attaches or clears the row's click
 * handler on every bind, so recycled rows never keep a stale handler.
 */
package unnamed;

import android.view.View;

public class ItemClickAdapter3 extends ItemAdapter<SettingsItem> {
    private SettingsItemClickListener itemClickListener;

    public ItemClickAdapter3(ItemProviderSource<SettingsItem> source, CompletableAction action) {
        super(source, new BinderRegistry(), action);
    }

    private void onItemClick(int position, View view) {
        // The item is looked up at click time from the adapter's current items using the position
        // captured at bind time, so that position must still index a valid item.
        SettingsItemClickListener listener = this.itemClickListener;
        if (listener != null) {
            listener.onItemClick((SettingsItem)this.getItems().getItem(position), view, position);
        }
    }

    @Override
    public void bindItem(ItemAdapter.ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Without a listener the row gets a null click listener, which removes one set by an
        // earlier bind of the same recycled view; rows bound before setItemClickListener keep
        // their old state until rebound, though onItemClick rechecks the field.
        View.OnClickListener listener = null;
        if (this.itemClickListener != null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemClickAdapter3.this.onItemClick(position, view);
                }
            };
        }

        holder.view.setOnClickListener(listener);
    }

    public void setItemClickListener(SettingsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * getBinderType and getBinder must agree on the type numbers; getBinderCount reports 5 to
     * match types 0 through 4.
     */
    private static class BinderRegistry extends DmSearchAdapterSpec<SettingsItem> {
        private final ListSettingBinder listBinder;
        private final SwitchSettingBinder switchBinder;
        private final SectionHeaderBinder sectionBinder;
        private final TitleItemAdapter pickerBinder;
        private final RingtoneSettingBinder ringtoneBinder;

        BinderRegistry() {
            // Three binders take PreferenceItem; getBinderType tells them apart by the setting's
            // type string.
            this.listBinder = new ListSettingBinder(PreferenceItem.class);
            this.switchBinder = new SwitchSettingBinder(PreferenceItem.class);
            this.sectionBinder = new SectionHeaderBinder(SettingsSectionHeader.class);
            this.pickerBinder = new TitleItemAdapter(PickerItem.class);
            this.ringtoneBinder = new RingtoneSettingBinder(PreferenceItem.class);
        }

        @Override
        public BaseItemBinder2<? extends SettingsItem, ? extends HeldViewHolder> getBinder(int type) {
            switch(type) {
                case 0:
                    return this.listBinder;
                case 1:
                    return this.switchBinder;
                case 2:
                    return this.sectionBinder;
                case 3:
                    return this.pickerBinder;
                case 4:
                    return this.ringtoneBinder;
                default:
                    throw new IllegalArgumentException("View binder type must be between 0 and 4");
            }
        }

        @Override
        public int getBinderCount() {
            return 5;
        }

        @Override
        public int getBinderType(SettingsItem item) {
            // Checks run in order: section headers are type 2, any other item that is not a
            // PreferenceItem falls to the picker type 3, and PreferenceItems map by setting type,
            // e.g. "on_off" gives 1.
            if (item instanceof SettingsSectionHeader) {
                return 2;
            } else if (!(item instanceof PreferenceItem)) {
                return 3;
            } else {
                String type = ((PreferenceItem)item).setting.type;
                switch(type) {
                    case "list":
                        return 0;
                    case "on_off":
                        return 1;
                    case "ringtone":
                        return 4;
                    default:
                        // An unknown setting type yields -1, which getBinder rejects with
                        // IllegalArgumentException; a null type string throws NullPointerException
                        // in the string switch.
                        return -1;
                }
            }
        }
    }
}
