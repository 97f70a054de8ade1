/*
 * Shows an information dialog whose message can end with a tappable link; tapping it asks the
 * presenter to open the badge label's link, and OK dismisses the dialog. onCreate builds the
 * presenter before the dialog exists. onStart turns on link handling in the message view once the
 * dialog has been created.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

public class DismissibleInfoDialog extends BaseDialogFragment {
    private LinkPresenter presenter;

    private void onOkClicked(DialogInterface dialogInterface, int which) {
        dismiss();
    }

    /**
     * Static accessor the anonymous span in onCreateDialog uses to reach the presenter.
     */
    static LinkPresenter getPresenter(DismissibleInfoDialog dismissibleInfoDialog) {
        return dismissibleInfoDialog.presenter;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BadgeLabel badgeLabel = getDialogArgs().getBadgeLabel();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(DialogStrings.message));
        if (badgeLabel.hasLink()) {
            SpannableString spannableString = new SpannableString(getString(DialogStrings.link));
            spannableString.setSpan(new ClickableLinkSpan(requireContext()) {
                @Override
                public void onClick(View view) {
                    DismissibleInfoDialog.getPresenter(DismissibleInfoDialog.this).open(badgeLabel.link);
                }
            }, 0, spannableString.length(), 33);
            spannableStringBuilder.append(" ").append(spannableString);
        }
        return new RoundedDialogBuilder(requireContext()).setTitle(DialogStrings.title).setPositiveButton(CommonStrings.ok, (dialogInterface, which) -> onOkClicked(dialogInterface, which)).setMessage(spannableStringBuilder).create();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = new LinkPresenter(new TweetDetailSource(getHostActivity(), getDialogArgs().getSourceData()), getOwner().getReleaseSignal());
        setRetained(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((TextView) requireDialog().findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The arguments are parsed anew from the fragment's bundle on each call.
     */
    @Override
    public InfoDialogArgs getDialogArgs() {
        return InfoDialogArgs.fromBundle(requireArguments());
    }
}
