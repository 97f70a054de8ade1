/*
 * Static helper that builds the communities case-report bottom-sheet arguments from intent
 * arguments. It calls the ArgsModule provider, passing an ArgsModule instance made by ProxyFactory
 * as the receiver.
 */
package unnamed;

import com.twitter.communities.bottomsheet.casereport.di.CommunitiesCaseReportBottomSheetRetainedObjectGraph;
import com.twitter.communities.subsystem.api.args.CommunitiesCaseReportBottomSheetArgs;

public final class CaseReportArgsProvider {

    public static CommunitiesCaseReportBottomSheetArgs caseReportArgs(IntentArgs2 intentArgs) {
        return CommunitiesCaseReportBottomSheetRetainedObjectGraph.ArgsModule
                .provider.provideArgs(
                        ProxyFactory.createProxy(CommunitiesCaseReportBottomSheetRetainedObjectGraph.ArgsModule.class),
                        intentArgs
                );
    }
}
