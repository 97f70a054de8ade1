/*
 * Maps each drafts event subtype to an impression log under the drafts namespace.
 */
package unnamed

/**
 * Converts drafts events into impression client event logs
 */
class DraftsImpressionMapper :
  EventConverter<AbstractDelegatingModel, ClientEventLog> {
  /**
   * IdleViewState leaves every middle name part empty, and SpacesDefaultObject sets only the
   * second part to composition.
   */
  override fun convert(event: AbstractDelegatingModel) =
    when (event) {
      is IdleViewState -> ClientEventLog(EventName.create("drafts", "", "", "", "impression"))
      is SpacesDefaultObject -> ClientEventLog(EventName.create("drafts", "composition", "", "", "impression"))
    }

  companion object
}
