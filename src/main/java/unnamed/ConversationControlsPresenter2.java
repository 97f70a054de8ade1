/*
 * Fills a conversation controls view from a control, a tweet and an optional promoted tweet, and
 * logs a client event when the view reports a prompt click. The click subscription made in the
 * constructor lives until the lifecycle completable completes.
 */
package unnamed;

import android.content.res.Resources;
import io.reactivex.disposables.CompositeDisposable;

public class ConversationControlsPresenter2 implements ConversationControlsContract {
    private final Resources resources;
    private final UserIdentifier accountProvider;
    private final TweetLimitedActionsFactory messageFormatter;
    private final ConversationControlsView view;

    public ConversationControlsPresenter2(
            Resources resources,
            UserIdentifier accountProvider,
            ConversationControlsView view,
            CompletableAction lifecycle,
            TweetLimitedActionsFactory messageFormatter
    ) {
        this.resources = resources;
        this.accountProvider = accountProvider;
        this.view = view;
        this.messageFormatter = messageFormatter;
        // Wrapping the subscription in a CompositeDisposable whose dispose runs on lifecycle
        // completion stops onPromptClicked calls after that point.
        lifecycle.onCompleteRun((new CompositeDisposable(view.getPromptClicks().subscribe(this::onPromptClicked)))::dispose);
    }

    @Override
    public void showControls(
            ConversationControl control,
            Tweet2 recipient,
            PromotedTweet promotedTweet
    ) {
        // The promoted tweet is passed to the view only when it is non-null and displayable;
        // otherwise setPromotedTweet is not called.
        if (promotedTweet != null && ConversationControlUtil.isDisplayable(promotedTweet)) {
            this.view.setPromotedTweet(recipient, promotedTweet);
        }

        this.view.setTypeIcon(ConversationControlUtil.getIconRes(control.type));
        this.view.clear();
        this.view.setHeaderText(this.resources.getString(ConversationControlUtil.getTitleRes(this.messageFormatter.create(recipient))));
        // The prompt string resource is formatted with the control's label as its single argument.
        this.view.setBodyText(this.resources.getString(ConversationControlUtil.getPromptRes(control.type), new Object[]{control.label}));
        this.view.showFooter();
        this.view.show();
    }

    /**
     * The clicked item fills the fourth part of the event name, logged under the current account's
     * identifier.
     */
    public void onPromptClicked(String item) {
        Analytics.log(
                new ClientEventLog(accountProvider.getUserIdentifier())
                .withEventName(EventName.create("tweet", "", "conversation_control_prompt", item, "click"))
        );
    }
}
