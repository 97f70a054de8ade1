/*
 * Wraps a Bundle as an ArgsBase argument set. The nested Builder passes 0 to the base builder and
 * supplies a new ArgsObject whenever the base asks for one.
 */
package unnamed;

import android.os.Bundle;

public class BundleArgs extends ArgsBase {
    protected BundleArgs(Bundle bundle) {
        super(bundle);
    }

    public static BundleArgs fromBundle(Bundle bundle) {
        return new BundleArgs(bundle);
    }

    public static final class Builder extends ArgsBase.Builder<BundleArgs, BundleArgs.Builder> {
        public Builder() {
            super(0);
        }

        @Override
        protected ArgsObject createObject() {
            return new ArgsObject();
        }
    }
}
