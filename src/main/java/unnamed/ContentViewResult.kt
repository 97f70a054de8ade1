package unnamed

/** The result that a content view hands back, under the name that its finishers and many results give it. */
typealias ContentViewResult = NavigationResult
