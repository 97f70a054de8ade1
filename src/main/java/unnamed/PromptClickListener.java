package unnamed;

import android.view.View;

import com.twitter.navigation.composer.ComposerContentViewResult;
import com.twitter.util.user.UserIdentifier;

import java.util.Collections;

/**
 * A tap on the tweet prompt: logs the click under the prompt's page and opens the composer for the
 * user, with the prompt's text and its media attached (where it has any). The composer's result comes
 * back through resultObservable, which the prompt's view follows to end the screen with its result
 * (resultCallback), so the tap itself leaves the screen as it is.
 */
public class PromptClickListener implements View.OnClickListener {
    private final UserIdentifier userIdentifier;
    private final String promptText;
    private final AsyncResultHandler<ComposerActivityArgs, ComposerContentViewResult> composer;
    private final String scribePage;
    private final DraftAttachment promptMedia;

    public PromptClickListener(ResultSink resultCallback, UserIdentifier userIdentifier, String promptText,
            AsyncResultHandler<ComposerActivityArgs, ComposerContentViewResult> composer, String scribePage,
            DraftAttachment promptMedia) {
        this.userIdentifier = userIdentifier;
        this.promptText = promptText;
        this.composer = composer;
        this.scribePage = scribePage;
        this.promptMedia = promptMedia;
    }

    @Override
    public void onClick(View view) {
        Analytics.log(new ClientEventLog(userIdentifier).setEventNamespace(scribePage, null, null, null, "click"));
        final ComposerActivityArgs args = new ComposerActivityArgs()
                .setText(promptText, null)
                .setUserIdentifier(userIdentifier);
        if (promptMedia != null) {
            args.setMediaAttachments(Collections.singletonList(promptMedia));
        }
        composer.request(args, userIdentifier);
    }
}
