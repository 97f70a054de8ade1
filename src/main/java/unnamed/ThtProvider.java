package unnamed;

import androidx.fragment.app.Fragment;

public final class ThtProvider implements Provider3<ReportFlowScope> {
	public ThtProvider() {
	}

	/**
	 * Passes the report-flow args through ProviderUtils3.nonNull, then casts them.
	 */
	public static ReportFlowScope provide(Fragment fragment) {
		return (ReportFlowScope)ProviderUtils3.nonNull(ReportFlowFactory2.provideReportFlowArgs(fragment));
	}
}
