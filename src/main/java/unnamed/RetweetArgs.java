/*
 * Bundle-backed arguments for a retweet action sheet. isRetweeted reads the is_retweeted flag,
 * which defaults to false when absent. The builder creates a RetweetActionSheetDialog.
 */
package unnamed;

import android.os.Bundle;

public class RetweetArgs extends NudgeArgs {

    public RetweetArgs(Bundle bundle) {
        super(bundle);
    }

    public static RetweetArgs fromBundle(Bundle bundle) {
        return new RetweetArgs(bundle);
    }

    public boolean isRetweeted() {
        return bundle.getBoolean("is_retweeted", false);
    }

    public final static class RetweetArgsBuilder extends BaseArgs.BaseDialogBuilder<RetweetArgs, RetweetArgsBuilder> {

        /**
         * The type is passed straight to the base dialog builder.
         */
        public RetweetArgsBuilder(int type) {
            super(type);
        }

        @Override
        protected ActionSheet3 createDialog() {
            return new RetweetActionSheetDialog();
        }
    }
}
