package unnamed;

import com.twitter.report.subsystem.ReportFlowWebViewResult;

public final class ReportFlowWebViewResultProvider implements qag<AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult>> {
    public static AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> provide(ScreenNavigator<?> navigator) {
        return zss.d(ReportFlowFactory2.provideReportFlowResultLauncher(navigator));
    }
}
