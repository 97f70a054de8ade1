package unnamed;

import android.os.Bundle;

/**
 * The arguments of a post's quick-share sheet: the menu sheet's, with the nudge's arguments and
 * the post that it shares. Its builder makes the menu sheet ({@link BaseArgs}); the share sheet
 * of its own (ShareSheetDialogFragment) waits on the share sheet's graph.
 */
public class ShareSheetBuilder extends BaseArgs {

    public ShareSheetBuilder(Bundle bundle) {
        super(bundle);
    }

    public static class Builder extends BaseArgs.BaseDialogBuilder<ShareSheetBuilder, Builder> {
        public Builder(int dialogId) {
            super(dialogId);
        }

        /** The nudge's arguments (NudgeArgs.create) go among the sheet's own. */
        public Builder setNudgeArgs(Bundle nudgeArgs) {
            arguments.putAll(nudgeArgs);
            return this;
        }

        public Builder setCallback(ShareCallback sharedItem) {
            arguments.putParcelable("shared_item", sharedItem);
            return this;
        }
    }
}
