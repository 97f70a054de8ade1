/*
 * Binds ModuleItem rows to AutoPlayRowViewHolder views through two variants that differ only in
 * how holders are built: one hosted by an Activity with ACTIVITY behaviour, one hosted by the
 * parent ViewGroup with GROUP behaviour. createViewHolder runs the stored factory, and bindItem
 * binds the item's data and hands unbinding to the completion callback. onItemShown passes the
 * item to the TextFilter unless it is already marked reported. TypedBinder factories pick this
 * binder only for items whose viewType matches 1 for the activity variant or 3 for the group
 * variant.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import javax.inject.Provider;

public class ModuleViewBinder extends BaseItemBinder2<ModuleItem, AutoPlayRowViewHolder> {
    private final Mapper2<ViewGroup, AutoPlayRowViewHolder> viewFactory;
    private final TimelineItemScribeReporter userProvider;
    private final TextFilter actionHandler;

    public ModuleViewBinder(
            Mapper2<ViewGroup, AutoPlayRowViewHolder> viewFactory,
            TimelineItemScribeReporter userProvider,
            TextFilter actionHandler) {

        super(ModuleItem.class);
        this.viewFactory = viewFactory;
        this.userProvider = userProvider;
        this.actionHandler = actionHandler;
    }

    public static ModuleViewBinder createForActivity(
            Activity activity,
            TimelineItemScribeReporter userProvider,
            TextFilter actionHandler,
            RowOptions options) {

        // The parent ViewGroup is ignored by this variant; the holder's host comes from the
        // Activity instead.
        final Mapper2<ViewGroup, AutoPlayRowViewHolder> viewModelFactory = f -> createActivityViewModel(activity, options, f);

        return new ModuleViewBinder(
                viewModelFactory,
                userProvider,
                actionHandler
        );
    }

    public static TypedBinder activityBuilder(
            Provider<ModuleViewBinder> p) {
        // Type 1 must equal the viewType of items meant for the activity variant;
        // TypedBinder.matches compares them.
        return new TypedBinder(p, 1);
    }

    public static ModuleViewBinder createForGroup(
            TimelineItemScribeReporter userProvider,
            TextFilter actionHandler,
            RowOptions options) {

        final Mapper2<ViewGroup, AutoPlayRowViewHolder> viewModelFactory =
                f -> createGroupViewModel(options, f);

        return new ModuleViewBinder(
                viewModelFactory,
                userProvider,
                actionHandler
        );
    }

    public static TypedBinder groupBuilder(
            Provider<ModuleViewBinder> p) {
        return new TypedBinder(p, 3);
    }

    private static AutoPlayRowViewHolder createActivityViewModel(
            final Activity activity, RowOptions options, ViewGroup parent) {
        return AutoPlayRowViewHolder.create(
                AutoPlayRowViewHolder.constantMapper(Behaviour.ACTIVITY),
                AutoPlayRowViewHolder.AutoPlayRowHost.forActivity(activity),
                options);
    }

    private static AutoPlayRowViewHolder createGroupViewModel(
            RowOptions options,
            ViewGroup parent) {

        return AutoPlayRowViewHolder.create(
                AutoPlayRowViewHolder.constantMapper(Behaviour.GROUP),
                AutoPlayRowViewHolder.AutoPlayRowHost.forGroup(parent),
                options);
    }

    @Override
    public void bindItem(
            final AutoPlayRowViewHolder viewHolder,
            final ModuleItem item,
            final CompletableAction callback) {
        viewHolder.bind(item.data, item.getContent());
        // Unbinding is handed to the callback rather than run here, so the holder stays bound
        // until the callback runs it.
        callback.onCompleteRun(() -> viewHolder.unbind());
    }

    @Override
    public AutoPlayRowViewHolder createViewHolder(ViewGroup parent) {
        return viewFactory.apply(parent);
    }

    @Override
    public void onItemShown(AutoPlayRowViewHolder viewHolder, ModuleItem item) {
        // Reporting needs content, the item's own opt-in and an info record not yet marked
        // reported; this method does not set that mark itself.
        if ((item.getContent() != null) && (item.shouldReport() && !item.getInfo().reported)) {
            actionHandler.process(item, userProvider);
        }
    }

    public static class TypedBinder extends BaseItemBinder2.BaseFactory<ModuleItem> {
        private final int viewType;

        public TypedBinder(Provider<ModuleViewBinder> p, int type) {
            super(ModuleItem.class, p);
            this.viewType = type;
        }

        @Override
        public boolean matches(ModuleItem item) {
            // Beyond the base factory's class check, the item's viewType must equal this factory's
            // type, so two factories over the same binder class split items between them.
            return super.matches(item) && (item.viewType == this.viewType);
        }
    }
}
