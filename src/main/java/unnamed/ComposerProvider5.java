/*
 * Creates an ItemHost by handing both arguments, in order, to
 * ReportFlowFactory.createReportFlowDelegate, and rejects a null result with NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComposerProvider5 implements ProviderFactory<ItemHost> {
    public static ItemHost create(ContentViewDecorator2 displayEventReporterDelegate, ReportedTweetsContentView reportFlowDelegate) {
        return Preconditions.checkNotNull(ReportFlowFactory.createReportFlowDelegate(displayEventReporterDelegate, reportFlowDelegate));
    }
}
