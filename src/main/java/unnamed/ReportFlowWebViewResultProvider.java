/*
 * Supplies the handler for report flow web view results, built by ReportFlowFactory2 from the
 * screen navigator and passed through Preconditions.checkNotNullFromProvides.
 */
package unnamed;

import com.twitter.report.subsystem.ReportFlowWebViewResult;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ReportFlowWebViewResultProvider implements Factory<AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult>> {
    public static AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> provide(ScreenNavigator<?> navigator) {
        return Preconditions.checkNotNullFromProvides(ReportFlowFactory2.provideReportFlowResultLauncher(navigator));
    }
}
