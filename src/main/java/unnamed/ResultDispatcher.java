/*
 * Implements ResultConsumer for many unrelated targets with one class: the kind fixed at
 * construction selects the branch in accept, which casts the stored target, and usually the
 * incoming result, to the types that branch expects. A kind paired with a target or result of
 * another type fails with a ClassCastException at the cast. Any kind outside zero to nine falls
 * through to the interest-picker handling in the default branch.
 */
package unnamed;

import android.net.Uri;

import com.twitter.aeromod.media.imageeditor.ImageEditorHost;
import com.twitter.aeromod.media.imageeditor.PendingEdit;
import com.twitter.app.profiles.edit.EditVerifiedPhoneContentViewResult;
import com.twitter.onboarding.ocf.media.SelectBannerSubtaskViewHost;
import com.twitter.onboarding.userrecommendation.userrecommendationurt.fragment.OCFUserRecommendationsContentViewProvider;
import kotlin.jvm.functions.Function0;

/**
 * Result consumer that forwards each result to its target, with the handling
 * selected by {@code kind}.
 */
public final class ResultDispatcher implements ResultConsumer {
    /**
     * Chooses the branch in accept and must agree with the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            // The result is ignored; an edit is started only when the host has a pending edit.
            case 0: {
                ImageEditorHost host = (ImageEditorHost) target;
                PendingEdit pendingEdit = host.pendingEdit;
                if (pendingEdit != null) {
                    host.startEdit(pendingEdit.toRequest());
                }
                break;
            }
            case 1:
                ((EventHandler) target).handle((Event) result);
                break;
            // The result is ignored; the fragment is simply told to handle navigation.
            case 2:
                ((Fragment) target).onNavigateResult();
                break;
            // The result must be a String; it is parsed into a Uri before being opened.
            case 3:
                ((ImageEditorActivity) target).openUri(Uri.parse((String) result));
                break;
            // An open session owned by the controller's current owner starts a background task
            // through a TaskDispatcher of kind 3, with its outcome sent to a CallbackDispatcher of
            // kind 4; any other session ends loading, hides progress and reports code 4 with the
            // built pending result.
            case 4: {
                Controller controller = (Controller) target;
                Session session = (Session) result;
                if (!session.getState().isClosed && session.ownerId == controller.currentOwnerId) {
                    Subscriptions.subscribe(Tasks.create(new TaskDispatcher(3, controller)).runOn(AppSchedulers.background()),
                            new CallbackDispatcher(4, controller));
                } else {
                    controller.isLoading = false;
                    controller.showProgress(false);
                    controller.resultListener.onResult(4, controller.pendingResult.build());
                }
                break;
            }
            case 5: {
                VerifiedPhoneController controller = (VerifiedPhoneController) target;
                EditVerifiedPhoneContentViewResult phoneResult = (EditVerifiedPhoneContentViewResult) result;
                // updateOptedIn runs before the field is assigned, so during that call the field
                // still holds the previous opt-in value.
                controller.updateOptedIn(phoneResult.getOptedIn());
                controller.optedIn = phoneResult.getOptedIn();
                break;
            }
            // The result is ignored and the stored function is invoked.
            case 6:
                ((Function0) target).invoke();
                break;
            case 7:
                ((ContentViewHelper) target).render((ContentViewModel) result);
                break;
            case 8: {
                SelectBannerSubtaskViewHost host = (SelectBannerSubtaskViewHost) target;
                NullableOptional optional = (NullableOptional) result;
                // An empty optional clears the banner by passing null.
                host.setBanner(optional.isPresent() ? (BannerData) optional.get() : null);
                break;
            }
            case 9: {
                OCFUserRecommendationsContentViewProvider provider = (OCFUserRecommendationsContentViewProvider) target;
                ListChange.Update update = (ListChange.Update) result;
                // Only update type 1 replaces the list contents with the repository's users and
                // clears the pending-refresh flag; any other update type leaves the provider
                // unchanged.
                if (update.type == 1) {
                    provider.pendingRefresh = false;
                    provider.recommendations.clear();
                    provider.recommendations.addAll(provider.repository.users);
                }
                break;
            }
            default: {
                InterestPickerActionHandler handler = (InterestPickerActionHandler) target;
                ItemEvent.Selected event = (ItemEvent.Selected) result;
                Object item = event.item;
                // Selected items that are not timeline items are ignored.
                if (item instanceof TimelineItem) {
                    ItemContent content = ((TimelineItem) item).content;
                    int type = content.type;
                    // Only these content types are opened through the handler
                    if (type == 9 || type == 10 || type == 7 || type == 11 || type == 12) {
                        handler.opener.open(handler.host, content);
                    }
                }
                break;
            }
        }
    }
}
