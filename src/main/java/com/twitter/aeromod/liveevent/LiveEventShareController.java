/*
 * Shows an action sheet of three share choices for a ShareEvent and runs the one picked: posting
 * joined share text through toaster, publishing the event to a lazily obtained DataSource, or
 * opening a share chooser through navigator. Each path, cancelling included, first logs to the
 * scribe logger with the caller's source string. The activity supplies strings and resources and
 * is the screen the chooser opens from.
 */
package com.twitter.aeromod.liveevent;

import android.app.Activity;
import android.content.DialogInterface;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.ActionItem;
import unnamed.ActionLabelsH;
import unnamed.ActionSheetBuilder;
import unnamed.CollectionUtils2;
import unnamed.ComposerActivityArgs;
import unnamed.DataSource;
import unnamed.Navigator;
import unnamed.ShareChooserOpener;
import unnamed.ShareEvent;
import unnamed.ShareEventItem;
import unnamed.ShareLabels;
import unnamed.StringUtils;
import dagger.Lazy;

/**
 * Offers the share options for a live event and handles the one that is chosen.
 */
public class LiveEventShareController {

    private final Activity activity;
    /**
     * A dagger Lazy, so the DataSource is obtained only when dispatch first calls get(), and later
     * calls reuse that same instance.
     */
    private final Lazy<DataSource> dispatcherProvider;
    private final ShareChooserOpener navigator;
    private final LiveEventScribeLogger scribe;
    private final Navigator<?> toaster;

    /**
     * Package-private; LiveEventShareController_Factory.create in this package calls it.
     */
    LiveEventShareController(
            Activity activity,
            Lazy<DataSource> dispatcherProvider,
            ShareChooserOpener navigator,
            LiveEventScribeLogger scribe,
            Navigator<?> toaster) {
        this.activity = activity;
        this.dispatcherProvider = dispatcherProvider;
        this.navigator = navigator;
        this.scribe = scribe;
        this.toaster = toaster;
    }

    private void onCopyOption(ShareEvent event, String source) {
        showShareSnackbar(event, source);
    }

    private void onDispatchOption(ShareEvent event, String source) {
        dispatch(event, source);
    }

    private void onNavigateOption(ShareEvent event, String source) {
        navigate(event, source);
    }

    private void onCancel(String source, DialogInterface dialog) {
        scribe.logCancel(source);
    }

    void navigate(ShareEvent shareEvent, String source) {
        scribe.logNavigate(source);
        // The chooser opens with NAVIGATE_SECTION rather than the caller's source, which reaches
        // only the log.
        navigator.open(activity, new ShareEventItem(shareEvent), LiveEventScribeLogger.NAVIGATE_SECTION);
    }

    void dispatch(ShareEvent event, String source) {
        // Logging comes before get(), so the entry is written even if obtaining the DataSource or
        // publishing fails.
        scribe.logDispatch(source);
        dispatcherProvider.get().publish(event);
    }

    void showShareSnackbar(ShareEvent event, String source) {
        scribe.logShareSnackbar(source);

        // The text formatted from the activity's resources comes first, then the event's first and
        // second texts, with a single space passed as separator.
        String shareText = StringUtils.join(
                " ",
                ShareEventItem.formatShareText(activity.getResources(), event),
                event.getFirstText(),
                event.getSecondText());

        ComposerActivityArgs toast =
                new ComposerActivityArgs().setText(shareText, 0).setCancelable(false).setOffset(new int[]{0, 0});
        toaster.show(toast);
    }

    public void showOptionsDialog(ShareEvent event, String source) {
        // Items are built per call and capture event and source, so each sheet acts on the event
        // it was shown for; the copy item is passed to prepend ahead of send and open.
        new ActionSheetBuilder(activity)
                .setItems(CollectionUtils2.prepend(
                        new ActionItem(activity.getString(ShareLabels.copy),
                                () -> onCopyOption(event, source)),
                        new ActionItem[]{
                                new ActionItem(activity.getString(ActionLabelsH.send),
                                        () -> onDispatchOption(event, source)),
                                new ActionItem(activity.getString(ShareLabels.open),
                                        () -> onNavigateOption(event, source))}))
                .setOnCancelListener((dialog) -> onCancel(source, dialog))
                .show();
    }
}
