/*
 * Binds a card for a space. Each bind derives whether the space is active, a clip id, a fresh
 * session id, the space id and the narrow cast type from the card parameters. It then inflates one
 * of four layouts, wraps it in a FrameLayout and builds a per-bind object graph tied to a release
 * subject. That subject is completed on the next bind or on reset, which ends the previous graph.
 * Visibility and the autoplay events read the state left by the last bind.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import com.twitter.rooms.cards.di.card.SpacesCardObjectGraph
import java.util.UUID

/**
 * Card that shows a space. The inflated layout depends on the display mode, on whether the
 * space is active and on the narrow cast space type.
 */
class SpacesCard(
    activity: Activity,
    private val displayMode: Behaviour,
    private val logger: CardLogger,
    private val spacesLauncherLazy: LazyLoadingProvider<SpacesLauncher>,
    private val roomAutoplayEventDispatcher: RoomAutoplayEventDispatcher,
    actionHandler: CardActionHandler,
    shouldUseWideLayout: Boolean,
    scribeAssociation: ScribeAssociation2,
    private val viewRounder: ViewRounder,
    private val spacesCardObjectGraphBuilder: SpacesCardObjectGraph.Builder,
    navigator: Navigator<*>
) : CardViewDelegate(
    activity = activity,
    displayMode = displayMode,
    logger = logger,
    actionHandler = actionHandler,
    appLinkHandler = CardAppLinkHandler(
        actionHandler = actionHandler,
        logger = logger,
        interactiveTextHandler = CardScribeUtils.scribeComponentFor(displayMode)
    ),
    b4Handler = NavigatorLinkHandler(navigator),
    clickHandler = ActivityClickHandler(activity),
    shouldUseWideLayout = shouldUseWideLayout,
    scribeAssociation = scribeAssociation
),
    ItemViewHost {

    /**
     * Release subject handed to the object graph built in the last bind; completing it releases
     * that graph, which both onBind and onReset do before replacing or dropping it.
     */
    private var pendingSession: ReleaseCompletableSubject? = null
    private var isSpaceActive = false
    /**
     * Read from the "id" binding value; when it is null, onBind builds no object graph.
     */
    private var spaceId: String? = null
    /**
     * A fresh random UUID on every bind, sent both as the playback session token and in
     * SessionHidden.
     */
    private var sessionId: String? = null
    /**
     * Clip id, set only when the space is active; onShown dispatches nothing while it is null.
     */
    private var playableKey: String? = null
    private var spaceType = NarrowCastSpaceType.Gifting

    // whether the card has a non-blank title
    private var hasTitle = false

    /**
     * Reads the narrow cast space type from the binding values, defaulting to Gifting.
     */
    private fun resolveSpaceType(params: CardParams): NarrowCastSpaceType =
        BindingValueUtils.getLongOrNull("narrow_cast_space_type", params.bindingValues)
            ?.let {
                // Only the value 2 maps to Marker, so 1 or 3 also give Gifting.
                when (it) {
                    2L -> NarrowCastSpaceType.Marker
                    else -> NarrowCastSpaceType.Gifting
                }
            }
            ?: NarrowCastSpaceType.Gifting

    /**
     * Wraps the view in a FrameLayout and tags the view as wrapped.
     */
    private fun wrapInFrameLayout(view: View): View = FrameLayout(view.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The tag marks the inner card view, not the FrameLayout that is returned.
        view.setTag(TagKeys.spacesCardWrapped, true)
    }

    /**
     * The space must be active and the feature enabled, and the launcher must either have no
     * active session or be idle.
     */
    private fun canShowSpaces(): Boolean = isSpaceActive &&
        FeatureFlags2.isSpacesPlaybackEnabled() &&
        (spacesLauncherLazy.get().activeSession == null || spacesLauncherLazy.get().isIdle)

    override fun onShown() {
        playableKey?.let { roomAutoplayEventDispatcher.dispatch(RoomAutoplayEventDispatcher.Event.ClipShown(it, false)) }
    }

    override fun getContentView(): View = getViewHolder().view

    override fun onReset() {
        super.onReset()
        // Completing the pending subject releases the graph built by the last bind before the
        // bound values are cleared.
        pendingSession?.onComplete()
        pendingSession = null
        isSpaceActive = false
        spaceId = null
        playableKey = null
        sessionId = null
        spaceType = NarrowCastSpaceType.Gifting
    }

    override fun onHidden() {
        sessionId?.let { roomAutoplayEventDispatcher.dispatch(RoomAutoplayEventDispatcher.Event.SessionHidden(it)) }
    }

    override fun onBind(params: CardParams) {
        super.onBind(params)

        // the space counts as active when either the mode's URL or the card URL is a clip URL
        isSpaceActive = when (displayMode) {
            // For FOCAL both sides test the card URL, so only the card URL decides; other modes
            // accept a clip URL in either the origin or the card.
            Behaviour.FOCAL -> ClipUtils.isClippable(params.cardData.url)
            else -> ClipUtils.isClippable(params.origin.url)
        } || ClipUtils.isClippable(params.cardData.url)

        this.sessionId = UUID.randomUUID().toString()

        playableKey = when {
            // The clip id comes from the card URL for FOCAL; otherwise from the origin URL when it
            // is a clip URL, else from the card URL.
            isSpaceActive -> ClipUtils.getClipIdFromUrl(
                uri = when (displayMode) {
                    Behaviour.FOCAL -> params.cardData.url
                    else -> if (ClipUtils.isClippable(params.origin.url)) params.origin.url else params.cardData.url
                }
            )
            else -> null
        }
        spaceId = ValueParser.parseValue("id", params.bindingValues)
        spaceType = resolveSpaceType(params)
        hasTitle = !params.cardData.title.isNullOrBlank()

        // Compact and thumbnail modes always get the compact layout; otherwise active spaces get
        // the live layout, variant 1 gets the condensed layout, and anything else gets the default
        // layout with the narrow cast group adjusted.
        val layout = when (displayMode) {
            Behaviour.THUMBNAIL, Behaviour.COMPACT ->
                LayoutInflater.from(getHostContext())
                    .inflate(SpacesCardLayouts.spacesCardCompact, null)
            else -> when {
                isSpaceActive -> LayoutInflater.from(getHostContext())
                    .inflate(SpacesCardLayouts.spacesCardLive, null)
                else -> when (FeatureFlags2.getSpacesCardVariant()) {
                    1 -> LayoutInflater.from(getHostContext())
                        .inflate(SpacesCardLayouts.spacesCardCondensed, null)

                    else -> LayoutInflater.from(getHostContext())
                        .inflate(SpacesCardLayouts.spacesCardDefault, null)
                        .also { view ->
                            // the group is shown only for marker spaces, and the minimum height follows it
                            val bodyGroup = view.findViewById<Group>(SpacesCardIds.narrowCastGroup)

                            when (spaceType) {
                                NarrowCastSpaceType.Marker -> {
                                    bodyGroup.visibility = View.VISIBLE
                                    // The layout is freshly inflated on each bind, so the banner
                                    // icon height is added once to the inflated minimum height.
                                    view.minimumHeight = view.minimumHeight +
                                        view.context.resources.getDimensionPixelSize(BannerResourceIds.bannerIconId)
                                }

                                else -> {
                                    // Height is subtracted only when the inflated group was
                                    // visible, so a group already hidden in the layout keeps the
                                    // layout's minimum height.
                                    if (bodyGroup.visibility == View.VISIBLE) {
                                        bodyGroup.visibility = View.GONE
                                        view.minimumHeight = view.minimumHeight -
                                            view.context.resources.getDimensionPixelSize(BannerResourceIds.bannerIconId)
                                    }
                                }
                            }
                        }
                }
            }
        }.also { view ->
            when (displayMode) {
                is UnroundedBehaviour -> Unit
                else -> viewRounder.round(view)
            }
        }

        // Only the wrapper becomes the content view; the object graph receives the unwrapped
        // layout.
        setContentView(
            contentView = wrapInFrameLayout(layout)
        )

        // The previous graph is released before a new release subject is created, even when this
        // bind ends up building nothing.
        pendingSession?.onComplete()
        val releaseCompletable = ReleaseCompletableSubject.create()
        val builder = spacesCardObjectGraphBuilder
            .setReleaseCompletable(CompletableAction.fromCompletable(releaseCompletable))
            .setView(layout)
        // Without a space id the method returns here, so no graph is built and the new release
        // subject is never stored.
        val audioSpaceId = spaceId ?: return
        val component = builder
            .setAudioSpaceId(audioSpaceId)
            .setClipId(playableKey)
            .setEntity(hasTitle)
            .setDisplayMode(displayMode)
            .setCardLogger(logger)
            .setPlaybackClipId(playbackSessionToken = sessionId)
            .build()
        component.cardObjects
        // Stored only after the build succeeds, so onReset or the next bind completes the subject
        // of the graph that was actually built.
        pendingSession = releaseCompletable
    }

    /**
     * Visibility follows the space state from the last bind and the launcher's current state, so
     * it can change without a rebind.
     */
    override fun isVisible(): Boolean = canShowSpaces()

    companion object
}
