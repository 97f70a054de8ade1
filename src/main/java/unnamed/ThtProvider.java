package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class ThtProvider implements Provider3<ReportFlowScope> {
	public ThtProvider() {
	}

	/**
	 * Passes the report-flow args through Preconditions.checkNotNull, then casts them.
	 */
	public static ReportFlowScope provide(Fragment fragment) {
		return (ReportFlowScope)Preconditions.checkNotNull(ReportFlowFactory2.provideReportFlowArgs(fragment));
	}
}
