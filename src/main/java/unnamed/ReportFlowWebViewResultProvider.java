package unnamed;

import com.twitter.report.subsystem.ReportFlowWebViewResult;
import dagger.internal.Preconditions;

public final class ReportFlowWebViewResultProvider implements qag<AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult>> {
    public static AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> provide(ScreenNavigator<?> navigator) {
        return Preconditions.checkNotNullFromProvides(ReportFlowFactory2.provideReportFlowResultLauncher(navigator));
    }
}
