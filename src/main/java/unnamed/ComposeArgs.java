/*
 * Argument wrapper over a Bundle whose page size is fixed at 48. Instances come only from
 * fromBundle3 or the builder, since the constructor is private.
 */
package unnamed;

import android.os.Bundle;

public class ComposeArgs extends ScribeFragmentArgs {

    private ComposeArgs(Bundle bundle) {
        super(bundle);
    }

    public static ComposeArgs fromBundle3(Bundle bundle) {
        return new ComposeArgs(bundle);
    }

    @Override
    public int getPageSize() {
        return 48;
    }

    public static final class ComposeArgsBuilder extends ScribeFragmentArgs.BaseBuilder<ComposeArgs, ComposeArgsBuilder> {
        public ComposeArgsBuilder(Bundle bundle) {
            super(bundle);
        }

        @Override
        public ComposeArgs createInstance() {
            return new ComposeArgs(bundle);
        }

        /**
         * Every bundle is accepted, because the builder performs no checks.
         */
        @Override
        public boolean isValid() {
            return true;
        }
    }
}
