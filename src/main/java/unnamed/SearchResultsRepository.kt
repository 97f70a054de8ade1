/*
 * Runs message searches for one owner. search turns the chosen tab and flags into a
 * SearchRequest2, sends it as a DmSearchQueryRequest through the HTTP controller, and maps the
 * response into a SearchResults variant. mapResponse builds a Slice for each section the response
 * contains, keeping only items that have info and attaching their highlight tokens. It then picks
 * the variant from the set of sections that came back.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import unnamed.ConversationInfo.GroupConversationInfo
import unnamed.ConversationInfo.PersonConversationInfo

class SearchResultsRepository(private val owner: UserIdentifier, private val httpRequestController: HttpRequestController) : MessageSearchApi {
    /**
     * The limits are read once, at construction, and only the All tab uses them.
     */
    private val allLimit = dmSearchAllLimit()
    private val groupsLimit = dmSearchGroupsLimit()
    private val peopleLimit = dmSearchPeopleLimit()
    private val TAG = SearchResultsRepository::class.java.name

    override fun search(
        searchType: SearchTab,
        query: String,
        messageResultsEnabled: Boolean,
        attachmentsEnabled: Boolean,
        messageHighlightingEnabled: Boolean,
        convoHighlightingEnabled: Boolean,
        cursor: String?,
    ): Single<SearchResults> {

        // Only the All request carries the three limits and messageResultsEnabled. The single-tab
        // requests carry the paging cursor instead, so a cursor passed with the All tab is
        // ignored.
        val searchRequest: SearchRequest2 = when (searchType) {
            SearchTab.All -> SearchRequest2.All(query, attachmentsEnabled, messageHighlightingEnabled, convoHighlightingEnabled, allLimit, groupsLimit, peopleLimit, messageResultsEnabled)
            SearchTab.Groups -> SearchRequest2.Groups(query, convoHighlightingEnabled, cursor)
            SearchTab.Messages -> SearchRequest2.Messages(query, attachmentsEnabled, messageHighlightingEnabled, cursor)
            SearchTab.People -> SearchRequest2.People(query, convoHighlightingEnabled, cursor)
        }

        val request = DmSearchQueryRequest(searchRequest, owner)
        // messageResultsEnabled is passed along because mapResponse uses it to decide whether a
        // missing groups section still allows an All result.
        return httpRequestController.executeForResult(request).map { response ->
            mapResponse(messageResultsEnabled, response)
        }
    }

    private fun mapResponse(messageResultsEnabled: Boolean, response: DMModularSearchResponse): SearchResults {

        // Items with null info are dropped. For the rest, queryTokens is set to the highlight
        // tokens, or to null when there are none, which changes the info object taken from the
        // response.
        val messages = response.messages?.let { messages ->
            val items = buildList<PersonConversationInfo> {
                messages.items.forEach { item ->
                    val pci = item?.info?.apply {
                        val tokens = item?.highlight?.tokens
                        queryTokens = if (item != null && tokens != null) tokens
                        else null // leave it null and move on if something does not go right
                    }
                    pci?.let { add(pci) }
                }
            }
            Slice(messages.sliceInfo, items)
        }

        // Applies the same filtering and token step as the section above, here for the people
        // section.
        val people = response.people?.let { peopleResponse ->
            val items = buildList<GroupConversationInfo> {
                peopleResponse.items.forEach { item ->
                    val gci = item?.info?.apply {
                        val tokens = item?.highlight?.tokens
                        queryTokens = if (item != null && tokens != null) tokens
                        else null // leave it null and move on if something does not go right
                    }
                    gci?.let { add(gci) }
                }
            }
            Slice(peopleResponse.sliceInfo, items)
        }

        // Applies the same step again for the groups section. A null section stays null, and the
        // when below depends on that.
        val groups = response.groups?.let { json ->
            val items = buildList<DMSearchMessageInfo> {
                json.items.forEach { item ->
                    val dmsi = item?.info?.apply {
                        val tokens = item?.highlight?.tokens
                        queryTokens = if (item != null && tokens != null) tokens
                        else null // leave it null and move on if something does not go right
                    }
                    dmsi?.let { add(dmsi) }
                }
            }
            Slice(json.sliceInfo, items)
        }

        // Worked cases: messages and people with no groups gives All when messageResultsEnabled is
        // false, with groups set to an empty Slice, but Empty when it is true. Messages alone
        // gives Messages, people alone gives People, and groups alone gives Groups. Any other mix,
        // such as messages plus groups without people, gives Empty.
        return when {
            (messages != null && people != null && !(groups == null && messageResultsEnabled)) -> {
                SearchResults.All(messages, people, groups ?: Slice(SliceInfo(null, null), listOf()))
            }

            (messages != null && people == null && groups == null) -> {
                SearchResults.Messages(messages)
            }

            (messages == null && people != null && groups == null) -> {
                SearchResults.People(people)
            }

            (messages == null && people == null && groups != null) -> {
                SearchResults.Groups(groups)
            }

            else -> SearchResults.Empty
        }
    }
}
