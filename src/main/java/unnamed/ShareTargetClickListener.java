/*
 * Handles a click on a share target view by building a picker dialog and showing it in the
 * fragment's FragmentManager. onClick reads the timeline item and the item details from view tags,
 * and takes labels from the resolver or else a single default label. Depending on useDialogs, it
 * builds either an action sheet whose entries load avatars or kind icons asynchronously, or a
 * plain list dialog of labels. A picked entry's detail and the item go to the item action handler.
 * All dialog subscriptions sit in one CompositeDisposable, which is disposed when the supplied
 * completable completes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.Scheduler;

public class ShareTargetClickListener implements ViewClickListener {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Fragment fragment;
    private final ShareLauncher2 resolver;
    private final ItemActionHandler<? extends TimelineItem6> itemLoaderFactory;
    private final boolean useDialogs;
    private final TweetFormatter avatarFetcher;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public ShareTargetClickListener(Fragment fragment,
                                    ShareLauncher2 resolver,
                                    ItemActionHandler<? extends TimelineItem6> itemLoaderFactory,
                                    TweetFormatter avatarFetcher,
                                    Scheduler subscribeScheduler,
                                    Scheduler observeScheduler,
                                    CompletableAction completable) {
        // This constructor leaves useDialogs false, so clicks get the plain label list dialog.
        this(fragment, resolver, itemLoaderFactory, false, avatarFetcher,
                subscribeScheduler, observeScheduler, completable);
    }

    public ShareTargetClickListener(Fragment fragment,
                                    ShareLauncher2 resolver,
                                    ItemActionHandler<? extends TimelineItem6> itemLoaderFactory,
                                    boolean useDialogs,
                                    TweetFormatter avatarFetcher,
                                    Scheduler subscribeScheduler,
                                    Scheduler observeScheduler,
                                    CompletableAction completable) {
        this.fragment = fragment;
        this.resolver = resolver;
        this.itemLoaderFactory = itemLoaderFactory;
        this.useDialogs = useDialogs;
        this.avatarFetcher = avatarFetcher;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        // Once the completable completes, pending dialog builds are disposed and never show a
        // dialog.
        completable.onCompleteRun(disposables::dispose);
    }

    private List<Single<ActionSheetItem2>> buildItems(List<NavigationItem.ItemDetails> details,
                                                      List<String> labels, Context context, TimelineItem6 item) {
        ActionList actionList = ActionList.newBuilder();
        // Empty details give an empty item list without looking at the labels.
        if (MapChecks.isEmpty(details)) {
            return actionList.build();
        }

        // Loops over labels that have a matching detail; labels beyond the details are not shown.
        for (int i = 0; i < Math.min(labels.size(), details.size()); i++) {
            // Inside the loop i is below details.size(), so itemDetails is null only when the list
            // holds a null entry.
            NavigationItem.ItemDetails itemDetails = details.size() > i ? details.get(i) : null;
            String label = labels.get(i);
            // Entries without a target get an immediate item with the detail's kind icon and the
            // label. Entries with a target load their item through the avatar fetcher.
            Single<ActionSheetItem2> stSource = itemDetails == null || itemDetails.target == null
                    ? Single.just(createFallbackItem(i, label, details))
                    : createAvatarItem(i, context, itemDetails);
            actionList.add(stSource);
        }
        return actionList.build();
    }

    private static ActionSheetItem2 createFallbackItem(int position, String label, List<NavigationItem.ItemDetails> details) {
        IconType2 iconType = details.get(position).kind;
        return new ActionSheetItem2(iconType.getIcon().getDrawableRes(), position, label);
    }

    private Single<ActionSheetItem2> createAvatarItem(int index, Context context, NavigationItem.ItemDetails details) {
        // Checks for the target before any async work is set up.
        Preconditions2.checkNotNull(details.target);
        // Loading runs on the subscribe scheduler, and the item is built on the observe scheduler
        // once the fetched details arrive.
        return avatarFetcher.loadAvatar(details)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .map(fetched -> ShareTargetClickListener.loadItem(details, index, context, fetched));
    }

    private Single<ConversationLabelDialog> createDialogObservable(List<NavigationItem.ItemDetails> details,
                                                                   List<String> labels, TimelineItem6 item) {

        // The action sheet path waits for every entry's Single through zip and builds the dialog
        // from all results. The list path shows only the label strings, e.g. labels A and B give a
        // two-row list.
        Single<ConversationLabelDialog> dialogObservable = useDialogs
                ? Single.zip(
                        buildItems(details, labels, fragment.requireContext(), item),
                        ShareTargetClickListener::buildDialog)
                : Single.just(
                        new DialogBuilder.ListDialogBuilder(0)
                                .setItems(labels.toArray(new CharSequence[labels.size()]))
                                .create());

        return dialogObservable;
    }

    private static ActionSheetItem2 createUserItem(int index, Context context, NavigationItem.ItemDetails details) {
        // The cast target and its user source are both checked for null before the username is
        // read.
        ItemIdentity userItemIdentity = ObjectUtils.cast(details.target);
        TwitterUser user = Preconditions2.checkNotNull(Preconditions2.checkNotNull(userItemIdentity).source);
        String label = details.label;
        String description = context.getString(ShareLabels.userDescriptionFormat, user.username);
        return new ActionSheetItem2.Builder(ActionStringIds.userIcon, label, description)
                .setActionId(index)
                .build();
    }

    private static ActionSheetItem2 loadItem(NavigationItem.ItemDetails details,
                                             int index, Context context, NavigationItem.ItemDetails fetched) throws Exception {
        // The type check uses the original details' target, but the item is built from the fetched
        // details. User targets get a row with the username as description; others get the fetched
        // kind icon and label.
        if (details.target instanceof ItemIdentity) {
            return createUserItem(index, context, fetched);
        }
        return new ActionSheetItem2(
                fetched.kind.getIcon().getDrawableRes(), index, fetched.label);
    }

    private static ConversationLabelDialog buildDialog(Object[] items)
            throws Exception {
        ActionList actionList = ActionList.newBuilder();
        // Results arrive in the order of the list given to zip, so entry positions follow the
        // indexes of the details.
        for (Object item : items) {
            ActionSheetItem2 actionSheetItem = ObjectUtils.cast(item);
            actionList.add(actionSheetItem);
        }

        BaseBuilder builder = new ShareOptions.Builder()
                .setItems(actionList.build());

        BaseArgs.Builder result = (BaseArgs.Builder) new BaseArgs.Builder(0).setShareOptions((ShareOptions) builder.build());

        return result.create();
    }

    @Override
    public void onClick(View view) {
        androidx.fragment.app.FragmentManager fragmentManager = fragment.getFragmentManager();
        // Without a FragmentManager there is nowhere to show the dialog, so the click is ignored.
        if (fragmentManager == null) {
            return;
        }
        TimelineItem6 item = ObjectUtils.cast(view.getTag(ItemTags.timelineItem));
        Preconditions2.checkNotNull(item);

        List<NavigationItem.ItemDetails> details = ObjectUtils.cast(view.getTag(NavigationTags.items));

        List<String> labels = ActionList.listOf(
                view.getResources().getString(ShareLabels.defaultLabel)
        );

        // When the resolver returns null, the single default label from the view's resources is
        // used instead.
        List<String> items = Preconditions2.defaultIfNull(
                this.resolver.getLabels(details), labels
        );

        disposables.add(
            createDialogObservable(details, items, item)
                    .subscribeWith(new LoggingSubscriber<ConversationLabelDialog>() {
                        @Override
                        public void onSuccess(ConversationLabelDialog y) {
                            // The listener uses the details and item captured at click time, so
                            // each dialog acts on the view it was opened from.
                            y.setOnItemClickListener((dialog, dialogId, which) -> onItemClicked(details, item, dialog, dialogId, which))
                                    .show(fragmentManager);
                        }

                        private void onItemClicked(List<NavigationItem.ItemDetails> items,
                                                   TimelineItem6 item,
                                                   Dialog dialog, int dialogId, int which) {
                            // which is the clicked position and indexes details directly. With no
                            // detail at that position, the handler gets null as the selection.
                            NavigationItem.ItemDetails selected = MapChecks.isEmpty(items) || which >= items.size()
                                    ? null
                                    : items.get(which);
                            ShareTargetClickListener
                                    .this.itemLoaderFactory
                                            .handle(ObjectUtils.cast(item),
                                                selected, null);
                        }
                    })
        );
    }
}
