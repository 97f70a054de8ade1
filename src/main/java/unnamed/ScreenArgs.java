/*
 * Screen arguments stored in a Bundle and encoded with ScreenOptions.SERIALIZER. The Builder
 * starts either from an initial selection or from an existing bundle.
 */
package unnamed;

import android.os.Bundle;

public class ScreenArgs extends BundleBackedArgs<ScreenOptions> {
    public static final class Builder extends BundleBackedArgs.Builder<ScreenOptions, ScreenArgs, ScreenArgs.Builder> {
        /**
         * Supplies ScreenActionSheet as the action sheet used by the builder.
         */
        @Override
        protected ActionSheet3 createActionSheet() {
            return new ScreenActionSheet();
        }

        public Builder(int initialSelection) {
            super(initialSelection, ScreenOptions.SERIALIZER);
        }

        public Builder(Bundle bundle) {
            super(bundle, ScreenOptions.SERIALIZER);
        }
    }

    public ScreenArgs(Bundle data) {
        super(data, ScreenOptions.SERIALIZER);
    }
}
