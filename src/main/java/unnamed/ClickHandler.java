/*
 * One click listener that dispatches on an integer kind fixed at construction and casts target to
 * the receiver that kind expects, so a mismatched pair throws ClassCastException on click. Kinds 0
 * to 16 each have a branch. Any other value, negative ones included, opens a URI read from target
 * used as Resources. Most branches forward to a presenter, controller or delegate. The clicked
 * view itself is used only in kind 0, kind 10 and the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.twitter.card.common.preview.CardPreviewView;
import com.twitter.channels.crud.weaver.ListDetailsViewDelegate;
import com.twitter.model.notification.NotificationInfo;
import com.twitter.onboarding.ocf.signup.PrivacyOptionsPresenter;
import com.twitter.rooms.cards.view.RoomCardIntent;
import com.twitter.rooms.cards.view.RoomCardViewBinder;
import com.twitter.rooms.subsystem.api.args.RoomTopicsBrowsingContentViewArgs;
import com.twitter.tipjar.implementation.send.screen.custom.CustomTipIntent;
import com.twitter.tipjar.implementation.send.screen.custom.CustomTipViewDelegate;
import com.twitter.util.user.UserIdentifier;

import java.lang.ref.Reference;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                PeriscopeDock you = (PeriscopeDock) target;
                // Without a click listener the click is dropped and no event is logged. With one,
                // the event is logged first and then the view is passed to that listener.
                if (you.clickListener == null) break;
                // DebugAssert checks that broadcastId is set. hostInfo may be absent, in which
                // case the scribe item gets a null host id.
                DebugAssert.isTrue(you.broadcastId != null);
                String s = you.broadcastId;
                DockHostInfo hostInfo = you.hostInfo;
                ScribeItem scribeItem = DockScribeItems.create(s, hostInfo != null ? hostInfo.id : null);
                ScribeContext scribeContext = you.scribeContext;
                UserIdentifier userIdentifier = scribeContext.owner;
                EventNamespace namespace = EventNamespace.Factory.of("periscope_watch", "", "", "dock", "click");
                ScribeLogger.log(scribeContext.reporter.createEvent(userIdentifier, namespace, scribeItem));
                you.clickListener.onClick(view);
                break;
            }
            case 1: {
                ((OverlayController) target).overlay.dismiss();
                break;
            }
            case 2: {
                ContentFragment fragment = (ContentFragment) target;
                fragment.onActionClicked();
                break;
            }
            case 3: {
                ((ExpandableSheet$Header) target).this$0.setExpanded(false);
                break;
            }
            case 4: {
                CardPreviewListener listener = ((CardPreviewView) target).previewListener;
                // The preview is removed only when a listener is attached and its controller still
                // holds a preview. The listener is cast to CardPreviewHandler and its controller
                // to CardComposerController.
                if (listener != null && ((CardComposerController) ((CardPreviewHandler) listener).controller).cardPreview != null) {
                    ((CardComposerController) ((CardPreviewHandler) listener).controller).composer.removeCardPreview();
                }
                break;
            }
            case 5: {
                Function0 action = (Function0) target;
                Intrinsics.checkNotNullParameter(action, "$listener");
                action.invoke();
                break;
            }
            case 6: {
                ListEditState state;
                ListEditState state2;
                ListDetailsViewDelegate delegate = (ListDetailsViewDelegate) target;
                Intrinsics.checkNotNullParameter(delegate, "this$0");
                ListScribe.log(ListEvents.EDIT);
                ListEditArgs.Builder builder = new ListEditArgs.Builder();
                ListIdentity identity = delegate.listIdentity;
                Intent intent = builder.intent;
                intent.putExtra("list_id", identity.listId);
                intent.putExtra("creator_id", identity.creatorId);
                intent.putExtra("owner_id", identity.ownerId);
                // The list name and description come from currentState. If that property was never
                // set, Kotlin's uninitialized-property exception is thrown before any activity
                // starts.
                if ((state = delegate.currentState) != null) {
                    intent.putExtra("list_name", state.name);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentState");
                    throw null;
                }
                if ((state2 = delegate.currentState) != null) {
                    intent.putExtra("list_description", state2.description);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentState");
                    throw null;
                }
                builder.setRequestCode(4);
                ListEditArgs args = builder.createArgs();
                delegate.activityStarter.start(args);
                break;
            }
            case 7: {
                ToggleController controller = (ToggleController) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // A state of 1 leads to collapse, and any other value leads to expand; both are
                // called with true.
                if (controller.state == 1) {
                    controller.collapse(true);
                    break;
                }
                controller.expand(true);
                break;
            }
            case 8: {
                SubscriptionNuxController controller = (SubscriptionNuxController) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                boolean fromPremiumSubscriptionFlow = controller.args.isFromPremiumSubscriptionFlow();
                ScreenNavigator<?> navigator = controller.navigator;
                // Users who came from the premium subscription flow are sent on to a signup flow
                // task, and everyone else goes back.
                if (fromPremiumSubscriptionFlow) {
                    HostActivity activity = controller.activity;
                    FlowIntentArgs.Builder builder = new FlowIntentArgs.Builder(activity);
                    builder.task = (FlowTask) SubscriptionFlows.taskFor("twitter_blue_signup_nux_flow");
                    navigator.launch(((FlowIntentArgs) builder.build()).toArgs());
                    break;
                }
                navigator.goBack();
                break;
            }
            case 9: {
                DialogHostFragment.Listener listener;
                Reference reference = ((DialogHostFragment) target).listenerRef;
                // The listener sits behind a Reference whose get() can return null once it is
                // cleared. In that case, or when there is no reference, the click does nothing.
                if (reference == null || (listener = (DialogHostFragment.Listener) reference.get()) == null) break;
                listener.onActionSelected(true);
                break;
            }
            case 10: {
                NotificationInfo notification = (NotificationInfo) target;
                // The intent comes from the shared NotificationIntentFactory and is started from
                // the clicked view's context.
                view.getContext().startActivity(NotificationIntentFactory.get().createIntent(notification));
                break;
            }
            case 11: {
                ((SheetController) target).setShowing(false);
                break;
            }
            case 12: {
                TextInputSubmitter submitter = (TextInputSubmitter) target;
                SubjectUser user = submitter.inputState.subject;
                // A subject user must be present, and the layout must contain an EditText.
                // Objects.requireNonNull throws NullPointerException when getEditText returns
                // null.
                Checks.requirePresent(user);
                EditText editText = submitter.inputView.textInputLayout.getEditText();
                Objects.requireNonNull(editText);
                // The text is read at click time, wrapped together with the user in a
                // TextSubmitEvent, and dispatched with null as the second argument.
                String text = editText.getText().toString();
                TextValue value = new TextValue(text);
                TextSubmitEvent event = new TextSubmitEvent(user, value);
                submitter.dispatcher.dispatch(event, null);
                break;
            }
            case 13: {
                ((PrivacyOptionsPresenter) target).submit();
                break;
            }
            case 14: {
                // The card, room-topics and custom-tip branches only emit an intent or navigate.
                // Their Kotlin null-checks on target throw first if it is null.
                RoomCardViewBinder binder = (RoomCardViewBinder) target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                binder.intents.onNext(RoomCardIntent.CardClicked.INSTANCE);
                break;
            }
            case 15: {
                RoomTopicsEntryBinder binder = (RoomTopicsEntryBinder) target;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                binder.navigator.navigateTo(RoomTopicsBrowsingContentViewArgs.INSTANCE);
                break;
            }
            case 16: {
                CustomTipViewDelegate delegate = (CustomTipViewDelegate) target;
                Intrinsics.checkNotNullParameter(delegate, "this$0");
                delegate.intents.onNext(CustomTipIntent.Dismiss.INSTANCE);
                break;
            }
            default: {
                Resources resources = (Resources) target;
                Context context = view.getContext();
                // The URI comes from a string resource of target. It is opened with an ACTION_VIEW
                // intent from the clicked view's context, with the flags set before the start.
                Uri uri = Uri.parse(resources.getString(2131955724));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setFlags(268435456);
                context.startActivity(intent);
            }
        }
    }
}
