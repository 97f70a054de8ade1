/*
 * Argument wrapper that serializes a PairedMessage with PairedMessage.SERIALIZER. Its Builder
 * takes an int and renders through a PairedMessageActionSheet.
 */
package unnamed;

import android.os.Bundle;

public class ViewArgs extends SerializedArgs<PairedMessage> {
    public static final class Builder extends SerializedArgs.Builder<PairedMessage, ViewArgs, ViewArgs.Builder> {

        public Builder(int i) {
            super(i, PairedMessage.SERIALIZER);
        }

        /**
         * Each call creates a new action sheet instance.
         */
        @Override
        protected ActionSheet3 createRenderer() {
            return new PairedMessageActionSheet();
        }
    }
    public ViewArgs(Bundle bundle) {
        super(bundle, PairedMessage.SERIALIZER);
    }

}
