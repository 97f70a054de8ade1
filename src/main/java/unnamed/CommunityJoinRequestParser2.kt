/*
 * Turns a JSON value into one of three CommunityJoinRequestResult subtypes. A parser map keyed by
 * type-name strings is built once in the companion object and handed to JsonTypeAdapter. Each
 * entry passes the input to JsonParser2.parseObject with its concrete class. A different map can
 * be injected through the constructor.
 */
package unnamed

internal class CommunityJoinRequestParser2 @JvmOverloads constructor(
  parsersMap: JsonParsersMap<CommunityJoinRequestResult> = PARSERS
) : JsonTypeAdapter<CommunityJoinRequestResult>(parsersMap) {
  companion object {
    /**
     * The key CommunityJoinRequest maps to the deny-success subtype. A new result type needs both
     * a key here and a parser function below.
     */
    private val PARSERS: JsonParsersMap<CommunityJoinRequestResult> =
      JsonParsersMap.Builder<CommunityJoinRequestResult>()
        .add("CommunityJoinRequest") { input: JsonParser -> parseCommunityJoinRequest(input) }
        .add("CommunityJoinRequestDenyActionUnavailable") { input: JsonParser ->
          parseDenyActionUnavailable(
            input
          )
        }
        .add("CommunityJoinRequestDenyError") { input: JsonParser -> parseDenyError(input) }
        .build()

    private fun parseCommunityJoinRequest(
      input: JsonParser
    ): CommunityJoinRequestResult =
      JsonParser2.parseObject(input, CommunityJoinRequestResult.CommunityDenyJoinRequestSuccess::class.java)

    private fun parseDenyActionUnavailable(
      input: JsonParser
    ): CommunityJoinRequestResult =
      JsonParser2.parseObject(input, CommunityJoinRequestResult.CommunityJoinRequestDenyActionUnavailable::class.java)

    private fun parseDenyError(input: JsonParser): CommunityJoinRequestResult =
      JsonParser2.parseObject(input, CommunityJoinRequestResult.CommunityJoinRequestDenyError::class.java)
  }
}
