/*
 * Static entry points for the reported tweets screen. Two of them get a proxy of the activity
 * graph's ViewModule and forward it to ViewProvider to build the report result launcher and the
 * menu callback. The item host comes straight from decorating the given content view with the
 * given decorator.
 */
package unnamed;

import com.twitter.communities.admintools.reportedtweets.di.ReportedTweetsActivityViewObjectGraph;
import com.twitter.report.subsystem.ReportFlowWebViewResult;

public final class ReportFlowFactory {
    public static AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> createReportFlowRenderer(Navigator<?> navigator) {
        return ReportedTweetsActivityViewObjectGraph.ViewModule.ViewProvider.provideReportResultLauncher(ProxyFactory.createProxy(ReportedTweetsActivityViewObjectGraph.ViewModule.class), navigator);
    }

    public static ItemHost createReportFlowDelegate(ContentViewDecorator2 controller, ReportedTweetsContentView view) {
        return controller.decorate(view);
    }

    public static ActivityMenuCallbacks createReportFlowBinder(ResultSink owner) {
        return ReportedTweetsActivityViewObjectGraph.ViewModule.ViewProvider.provideMenuCallback(ProxyFactory.createProxy(ReportedTweetsActivityViewObjectGraph.ViewModule.class), owner);
    }
}
