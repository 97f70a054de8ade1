/*
 * Holds module names and languages for a split install. The constructor copies both builder lists
 * into new ArrayLists, so later edits to the builder do not change a built request. toString
 * prints both lists.
 */
package unnamed;

import java.util.ArrayList;

public final class SplitInstallRequest {
    public final ArrayList modulesNames;
    public final ArrayList languages;

    public SplitInstallRequest(SplitInstallRequestBuilder splitInstallRequestBuilder) {
        this.modulesNames = new ArrayList<>(splitInstallRequestBuilder.modulesNames);
        this.languages = new ArrayList<>(splitInstallRequestBuilder.languages);
    }

    @Override
    public final String toString() {
        return String.format("SplitInstallRequest{modulesNames=%s,languages=%s}", this.modulesNames, this.languages);
    }

    public static final class SplitInstallRequestBuilder {
        public final ArrayList modulesNames = new ArrayList<>();
        public final ArrayList languages = new ArrayList<>();
    }
}
