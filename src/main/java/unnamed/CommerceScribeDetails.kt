package unnamed

/**
 * The scribe details that go with a product click (`ProductWebEvent.ShowProductWebView`); declares no members, as no caller reads one.
 */
interface CommerceScribeDetails
