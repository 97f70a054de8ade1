/*
 * Runs a DM compose screen where the user picks recipients through a suggestion edit text, and
 * reports what happens to analytics. onInitObjectGraph fills conversationTitleFactory and
 * viewModel from the view graph. onCreate and createAdapter then read those fields, so they rely
 * on that step having run first. onViewCreated copies the intent arguments into fields and takes
 * shareSuggestionController from the view model. From then on, text edits and selections are
 * logged and forwarded to that controller, and onStateChanged hands the chosen conversation,
 * together with the saved share data, to the host activity.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.twitter.dm.composer.di.retained.DMComposeRetainedObjectGraph
import com.twitter.dm.composer.di.view.DMComposeViewObjectGraph
import com.twitter.ui.autocomplete.SuggestionEditText
import com.twitter.ui.autocomplete.SuggestionFragment

class DmComposeFragment : SuggestionFragment<String, Suggestion>(), SuggestionInput, ConversationSelectionListener {

    /**
     * Assigned in onViewCreated from the inflated layout; reading it earlier throws because it is
     * lateinit.
     */
    override lateinit var recipientSearch: RecipientSearch
    private lateinit var conversationTitleFactory: Mapper<InboxItem, String>
    private lateinit var viewModel: AutocompleteResultsView
    private lateinit var scribeReporter: ScribeReporter
    /**
     * Count of dismissed IDs taken before each text edit and compared after it: for example, 3
     * before and 2 after counts as a removal.
     */
    private var previousSelectionCount: Int = 0
    private var groupsAllowed: Boolean = false

    /**
     * Stays null until onViewCreated; every use is null-safe, so callbacks that arrive earlier do
     * nothing, and onSuggestionSelected returns false.
     */
    private var shareSuggestionController: ShareSuggestionController? = null
    private var initialQuery: String? = null
    private var sharedUri: Uri? = null
    private var sharedTitle: String? = null
    private var enabled: Boolean = false

    /**
     * The host is told only when the activity implements DmComposeHost; otherwise the value is
     * just stored.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        this.enabled = enabled
        (activity as? DmComposeHost)?.setComposeEnabled(this.enabled)
    }

    override val maxItems: Int
        get() {
            // One below the group limit; for example, a limit of 10 allows 9 items.
            return DmFeatureFlags.getMaxGroupSize() - 1
        }

    override val suggestionEditText: SuggestionEditText<String, Suggestion>
        get() = mSuggestionEditText

    /**
     * Set in onViewCreated; decides whether sharedUri is read and which source the impression
     * event carries.
     */
    private var sharingExternalContent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = requireActivity()
        // Throws ClassCastException if the activity does not implement GraphHost, and
        // requireActivity throws if the fragment is detached.
        val badgeGraph = (activity as GraphHost).getViewSubgraph(BadgeGraph::class.java)
        // The !! throws when the badge graph has no title presenter; the title shows the view
        // model's visible item count.
        badgeGraph.getTitlePresenter()!!.setTitle(viewModel.getVisibleItemCount())
        // Created here and used by onItemSelected and onSuggestionsLoaded, so those must not run
        // before onCreate.
        scribeReporter = ScribeReporter(getOwner())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideSuggestions()
    }

    /**
     * The !! requires a conversation id in args; nothing is opened if the activity is not a
     * DmComposeHost.
     */
    override fun onStateChanged(args: ObjectBuilder) {
        (activity as? DmComposeHost)?.openConversation(
            args.getConversationId()!!,
            initialQuery,
            sharedUri,
            sharedTitle,
            isGroupsAllowed()
        )
    }

    override fun onInitObjectGraph() {
        super.onInitObjectGraph()
        // Fills the fields that onCreate and createAdapter read.
        val viewGraph = getViewObjectGraph<DMComposeViewObjectGraph>()
        conversationTitleFactory = viewGraph.getConversationTitleFactory()
        viewModel = viewGraph.getViewModel()
    }

    override fun createContentView(inflater: LayoutInflater): View {
        return createView(inflater, R.layout.dm_compose_fragment)
    }

    override fun createAdapter(): ValueTransformerBase<Suggestion> {
        return DmSuggestionAdapter(requireContext(), conversationTitleFactory, mSuggestionSelectionController)
    }

    override fun createProvider(): SuggestionProvider<String, Suggestion> {
        // Throws ClassCastException if the retained graph is of another type.
        val viewGraph = retainedObjectGraph as DMComposeRetainedObjectGraph
        return viewGraph.getSuggestionProvider()
    }

    override fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Snapshot taken before the edit so that afterTextChanged can detect a shrink.
                previousSelectionCount = viewModel.getDismissedIds().size
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any change in the text drops the controller's pending query before suggestions
                // are refreshed after the edit.
                shareSuggestionController?.clearPendingQuery()
            }

            override fun afterTextChanged(s: Editable) {
                if (previousSelectionCount > viewModel.getDismissedIds().size) {
                    logRemove()
                }
                shareSuggestionController?.refreshSuggestions()
            }
        }
    }

    override fun createTokenizer(): SpannedTextSegmenter<String> {
        return DefaultTextSegmenter()
    }

    override fun onItemSelected(token: String, itemId: Long, suggestion: Suggestion, position: Int) {
        // Tapping an already-selected item counts as a removal and is only logged; otherwise the
        // selection is scribed, and user suggestions also log a user-list select event.
        if (mSuggestionSelectionController.isSelected(itemId)) {
            logRemove()
        } else {
            scribeReporter.logSelection(token, suggestion, position)
            if (suggestion is UserSuggestion) {
                Analytics.log(ClientEventLog().setEventName(EventName.of(DM_COMPOSE_SECTION, "user_list", "user", "select")))
            }
        }
    }

    override fun onSuggestionSelected(token: String, id: Long, suggestion: Suggestion, position: Int): Boolean {
        return shareSuggestionController?.onSuggestionSelected(token, id, suggestion, position)
            ?: false
    }

    override fun onSuggestionsLoaded(token: String, suggestions: ItemList<Suggestion>) {
        super.onSuggestionsLoaded(token, suggestions)
        // The token passes through StringUtils.dropLastChar before the results are logged.
        scribeReporter.logResults(StringUtils.dropLastChar(token), suggestions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recipientSearch = view.findViewById<View>(R.id.dm_recipient_search) as RecipientSearch
        val dmComposeIntentArgs = getIntentArgs()

        viewModel.showSuggestions(this, mSuggestionSelectionController)

        initialQuery = dmComposeIntentArgs.getInitialText()
        sharingExternalContent = dmComposeIntentArgs.isExternalShare()
        // The stream Uri is read only for external shares; a non-Uri extra makes the cast throw.
        sharedUri = if (sharingExternalContent) dmComposeIntentArgs.getExtra(Intent.EXTRA_STREAM) as Uri? else null
        sharedTitle = dmComposeIntentArgs.getTitle()
        groupsAllowed = dmComposeIntentArgs.isGroupsAllowed()

        // The controller is whatever the view model's getAnalytics returns.
        shareSuggestionController = viewModel.getAnalytics()

        // One impression is logged each time the view is created.
        logImpression()
    }

    private fun logImpression() {
        // The source part is "external_share" for external shares and empty otherwise.
        val suggestionSource = if (sharingExternalContent) "external_share" else ""
        Analytics.log(ClientEventLog().setEventName(EventName.of(DM_COMPOSE_SECTION, "", suggestionSource, "impression")))
    }

    private fun logRemove() {
        Analytics.log(ClientEventLog().setEventName(EventName.of(DM_COMPOSE_SECTION, "", "", "remove")))
    }

    override fun getIntentArgs(): DmComposeIntentArgs {
        // The arguments are wrapped anew on each call; nothing is cached.
        return DmComposeIntentArgs.wrapBundle(arguments)
    }

    fun getInitialQuery(): String? {
        return initialQuery
    }

    fun getSharedUri(): Uri? {
        return sharedUri
    }

    /**
     * Returns the view model's set directly instead of a copy made here.
     */
    fun getDismissedIdSet(): Set<Long> {
        return viewModel.getDismissedIds()
    }

    fun getShareSuggestionController(): ShareSuggestionController? {
        return shareSuggestionController
    }

    fun isGroupsAllowed(): Boolean {
        return groupsAllowed
    }

    companion object {
        private val DM_COMPOSE_SECTION = PageSection.of("messages", "compose")
    }
}
