/*
 * Binds toggle wrapper items in a list: it creates their view holders, registers a
 * ToggleWrapperViewModel supplier for each item, and on bind gives the holder's nested
 * RecyclerView a BinderAdapter. That adapter takes items from the ToggleItemProvider reached
 * through the lazy adapterFactory and renders them with the shared item binder directory and the
 * bind's lifecycle args. The actioned items set and item mapper are kept as fields, and the view
 * model supplier receives this binder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.onboarding.ocf.settings.ToggleWrapperViewModel;

import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleWrapperBinder extends ViewModelItemBinder {

    @NonNull
    public final ItemBinderDirectory<Object> itemBinderDirectory;

    /**
     * Wraps AdapterProvider via Lazies.of; getValue is read at bind time for the nested list's
     * item provider.
     */
    @NonNull
    public final LazyValue adapterFactory;

    @NonNull
    public final Set<Integer> actionedItems;

    @NonNull
    public final Function1<List<SettingsItem>, ItemCollection<Object>> itemMapper;

    public ToggleWrapperBinder(
        @NonNull ViewModelBinderFactory viewModelBinderFactory,
        @NonNull ItemBinderDirectory<Object> itemBinderDirectory,
        @NonNull Set<Integer> actionedItems,
        @NonNull Function1<List<SettingsItem>, ItemCollection<Object>> itemMapper
    ) {
        super(ToggleWrapperItem.class, viewModelBinderFactory);
        Intrinsics.checkNotNullParameter(viewModelBinderFactory, "viewModelBinderFactory");
        Intrinsics.checkNotNullParameter(itemBinderDirectory, "itemBinderDirectory");
        Intrinsics.checkNotNullParameter(actionedItems, "actionedItems");
        Intrinsics.checkNotNullParameter(itemMapper, "itemMapper");
        this.itemBinderDirectory = itemBinderDirectory;
        this.actionedItems = actionedItems;
        this.itemMapper = itemMapper;
        this.adapterFactory = Lazies.of(AdapterProvider.instance);
    }

    @Override
    public final void bindItem(ViewHolderBase holder, Object item, BindLifecycle args) {
        // Both base bindItem overloads cast and route to the typed bindItem below, so all binding
        // logic lives there.
        bindItem((ToggleWrapperViewHolder) holder, (ToggleWrapperItem) item, args);
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ToggleWrapperViewHolder(viewGroup);
    }

    @Override
    public final Map createBinderMap(Object obj, BindLifecycle args) {
        ToggleWrapperItem toggleWrapperItem = (ToggleWrapperItem) obj;

        Intrinsics.checkNotNullParameter(toggleWrapperItem, "item");

        // The supplier gets the item, this binder and the args.
        ToggleWrapperViewModelSupplier binder = new ToggleWrapperViewModelSupplier(toggleWrapperItem, this, args);
        ViewModelKey key = new ViewModelKey(
            ToggleWrapperViewModel.class, ""
        );
        // One entry, keyed by the ToggleWrapperViewModel class with an empty qualifier.
        return MapBuilder.single(new KeyValuePair<>(key, binder));
    }

    @Override
    public final void bindItem(ItemViewHolder holder, Object item, BindLifecycle args) {
        bindItem((ToggleWrapperViewHolder) holder, (ToggleWrapperItem) item, args);
    }

    public final void bindItem(
        @NonNull ToggleWrapperViewHolder holder,
        @NonNull ToggleWrapperItem item,
        @NonNull BindLifecycle args
    ) {
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");

        // The base binding runs before the nested list gets its adapter.
        super.bindItem(holder, item, args);

        RecyclerView recyclerView = (RecyclerView) holder.view.findViewById(2131428310);
        // When the holder's view has no such RecyclerView, binding ends after the base step.
        if (recyclerView != null) {
            // A new adapter is set on every bind, so a recycled holder replaces the adapter from
            // its previous item.
            recyclerView.setAdapter(
                new BinderAdapter<>(
                    (AdapterItemProvider) this.adapterFactory.getValue(),
                    this.itemBinderDirectory,
                    args
                )
            );
        }
    }

    /**
     * Registers the binder for ToggleWrapperItem, supplied through a lazy reference.
     */
    public static final class Factory extends ItemBinder.Registration<ToggleWrapperItem> {

        public Factory(
            @NonNull LazyRef<ToggleWrapperBinder> lazyItemBinder
        ) {
            super(ToggleWrapperItem.class, lazyItemBinder);
            Intrinsics.checkNotNullParameter(lazyItemBinder, "lazyItemBinder");
        }
    }
}
