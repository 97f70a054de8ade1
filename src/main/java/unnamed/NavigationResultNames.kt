package unnamed

/** The result that a content view hands back, under the names that the report flow, the onboarding flow and the settings screens' results give it. */
typealias ReportFlowResult = NavigationResult
typealias OcfResultModel = NavigationResult
typealias ViewResult = NavigationResult
