/*
 * Shows or hides a media action button for the current item and opens its link when tapped.
 * bindEvents registers two handlers on the controller's event bus, and both end in
 * updateActionView. That method builds an ActionButtonLabel from the item's metadata, then either
 * fills, wires and shows the view or hides it. A tap reaches UrlOpenListener, which opens the
 * metadata label as a URL and then dispatches an ActionClickedEvent. Web URLs from an Activity go
 * through WebViewUtils; anything else goes through an ACTION_VIEW intent.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.aeromod.av.MediaActionView;
import com.twitter.util.user.UserIdentifier;

public class ActionTextViewBinder implements AttachmentAware {
    private final MediaActionView actionView;

    public ActionTextViewBinder(ViewGroup contentView) {
        // The view under IdRes2.action_view must be a MediaActionView, or the cast throws
        // ClassCastException during construction.
        actionView = Preconditions2.checkNotNull((MediaActionView) contentView.findViewById(IdRes2.action_view));
    }

    static void forwardBind(ActionTextViewBinder actionTextViewBinder,
                            SurfaceController surfaceController, ParcelableItem2 parcelableItem2) {
        actionTextViewBinder.updateActionView(surfaceController, parcelableItem2);
    }

    /**
     * Returns null when the item has no metadata, which makes updateActionView hide the view; the
     * subtitle is read only from RichItem instances and is null for every other item type.
     */
    private static ActionButtonLabel resolveActionInfo(ParcelableItem2 item) {
        NamedParcelable actionButton = item.getMetadata();
        String subtitle = (ItemTypes.isRichItem(item))
                ? ((RichItem) item).getSubtitle() : null;
        return (actionButton != null)
                ? new ActionButtonLabel(actionButton, subtitle) : null;
    }

    @Override
    public void bindEvents(SurfaceController surfaceController) {
        // Both handlers registered here lead to updateActionView, so either event type refreshes
        // the button for the item it carries.
        FilterBuilder eventBus = surfaceController.getEventBus();
        eventBus.add(new EventHandlerRegistry(item -> bindAction(surfaceController, item)));
        eventBus.add(new ActionDispatcher(new ActionDispatcher.Handler2() {
            @Override
            public void onItemBound(ParcelableItem2 item, BindState q) {
                ActionTextViewBinder.forwardBind(ActionTextViewBinder.this, surfaceController, item);
            }
        }));
    }

    private void bindAction(SurfaceController controller, ParcelableItem2 item) {
        updateActionView(controller, item);
    }

    /**
     * The view is shown only when resolveActionInfo returns a label that reports itself valid; in
     * every other case it is set to GONE.
     */
    private void updateActionView(SurfaceController controller, ParcelableItem2 item) {
        ActionButtonLabel actionInfo = resolveActionInfo(item);
        if (actionInfo != null && actionInfo.isValid()) {
            Context context = actionView.getContext();
            // A null label keeps whatever text the view already shows, while the event, listener
            // and visibility are still refreshed.
            if (actionInfo.getLabel() != null)
                actionView.setActionText(actionInfo.getLabelText(context));
            // Dispatched on every successful bind, so rebinding a visible action reports it again;
            // a new listener then ties taps to this item and controller.
            controller.getEventBus().dispatch(new ActionShownEvent(item));
            actionView.setEventListener(new UrlOpenListener(controller, item));
            actionView.setVisibility(View.VISIBLE);
        } else
            actionView.setVisibility(View.GONE);

    }

    static class UrlOpenListener implements MediaActionView.OnActionListener {
        private final SurfaceController actionHost;
        private final ParcelableItem2 actionInfo;

        UrlOpenListener(SurfaceController actionHost, ParcelableItem2 actionItem) {
            this.actionHost = actionHost;
            this.actionInfo = actionItem;
        }

        /**
         * Card data exists only when the controller's player is a ContentSourceImpl; any other
         * player gives null, which skips the logging in openUrl.
         */
        private CardData buildCustomTabsTarget() {
            if(actionHost.getPlayer() instanceof ContentSourceImpl) {
                ContentSourceImpl cs = (ContentSourceImpl)actionHost.getPlayer();
                return CustomTabTargets.from(cs.getContent());
            } else
                return null;
        }

        private void openUrl(Context context) {
            // The URL is the metadata's label; missing metadata or an empty label opens nothing,
            // though onAction still dispatches the click event.
            String url = (actionInfo.getMetadata() != null) ? actionInfo.getMetadata().getLabel() : null;
            if(StringUtils.isEmpty(url))
                return;
            Uri uri = Uri.parse(url);

            // WebViewUtils.openUrl takes an Activity, so this branch needs both a web URI and an
            // Activity context; every other case falls through to the plain ACTION_VIEW intent.
            if (UriUtils.isWebUri(uri) && context instanceof Activity) {
                CardData cardData = buildCustomTabsTarget();
                String decoratedUrl = UrlDecorator.getInstance().decorate(url, cardData);
                WebViewUtils.openUrl((Activity)context, decoratedUrl, cardData);

                // Both log calls read from cardData, so they run only when the player supplied it.
                if(cardData != null) {
                    ScribeLogger.get().log("web_view::::chrome_open", decoratedUrl, cardData, UserIdentifier.getCurrent());
                    ClientEventLogger clientEventLogger = ObjectGraphs.get().getClientEventLogger();
                    clientEventLogger.log(new ClickEventPayload(BrowserType.CCT, cardData.getPromotion(), cardData.isPromoted(), cardData.getTitle(), ""));
                }

            } else {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                // If no app handles the URI or the start is refused, the exception is reported and
                // swallowed, and onAction still dispatches its click event.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException | SecurityException e) {
                    ErrorReporter.report(e);
                }
            }
        }

        @Override
        public void onAction(Context context) {
            openUrl(context);
            actionHost.getEventBus().dispatch(new ActionClickedEvent(actionInfo));
        }

    }

}
