/*
 * Default-method factories that build chrome views for media playback as Mapper2 functions.
 * Container factories map a Context to a freshly inflated, unattached ViewGroup. Dock factories
 * map a parent ViewGroup to an AttachmentGroup built from an ordered ActionList of AttachmentAware
 * parts. Each call to a returned mapper creates new attachments for that parent, while the
 * arguments given to the factory method are captured and shared by every call. Some docks add an
 * auto-advance attachment only when a LiveEventVideoConfig flag is on.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.media.av.broadcast.BroadcastControllerManager

interface ChromeViewFactory {
    /**
     * Attachments, in order: telephony status, an error presenter bound to the given
     * NetworkQuality, then telephony controls.
     */
    fun createTelephonyDockFactory(telephonyUtil: NetworkQuality): Mapper2<ViewGroup, AttachmentAware> {
        return Mapper2 { parent: ViewGroup ->
            val actions = ActionList.create<AttachmentAware>()
            actions.add(TelephonyStatusFactory().create(parent))
            actions.add(ErrorPresenterFactory(telephonyUtil).create(parent))
            actions.add(TelephonyControlFactory().create(parent))
            AttachmentGroup<AttachmentAware?>(actions.items())
        }
    }

    /**
     * Inflating with a null root and attachToRoot false leaves the view without a parent and
     * applies no root layout params. The cast assumes the layout's root is a ViewGroup; the other
     * container factories inflate the same way.
     */
    fun createDefaultContainerFactory(): Mapper2<Context, ViewGroup> {
        return Mapper2 { context: Context ->
            LayoutInflater.from(context).inflate(
                    ChromeLayoutIds.defaultContainer,
                    null,
                    false
            ) as ViewGroup
        }
    }

    /**
     * Starts with a PlaceholderDock. The branch is chosen by isMultiVideoAutoAdvanceDockEnabled,
     * not by the isMultiVideoAutoAdvanceEnabled flag that the other docks read.
     */
    fun createVideoDockFactory(
            videoDockController: VideoDockController,
            dockEventDispatcher: EventDispatcher3,
            chromeFeatures: LiveEventVideoConfig,
            stateCoordinator: AutoAdvanceController,
            accessibilityUtils: AccessibilityUtils
    ): Mapper2<ViewGroup, AttachmentAware> {
        return Mapper2 { parent: ViewGroup ->
            val actions = ActionList.create<AttachmentAware>()
            actions.add(PlaceholderDock(parent))
            if (chromeFeatures.isMultiVideoAutoAdvanceDockEnabled) {
                actions.add(VideoDockFactory(videoDockController).create(parent))
                actions.add(
                        ChromeDock.create(
                                parent,
                                videoDockController,
                                dockEventDispatcher,
                                chromeFeatures,
                                stateCoordinator,
                                accessibilityUtils
                        )
                )
            } else {
                // With the flag off, only a ShareActionHandler built from the dock controller
                // follows the placeholder. It is not created from parent.
                actions.add(ShareActionHandler(videoDockController))
            }
            AttachmentGroup<AttachmentAware?>(actions.items())
        }
    }

    /**
     * Inflates chromeContainer, the same layout createGuestContainerFactory uses.
     */
    fun createChromeContainerFactory(): Mapper2<Context, ViewGroup> {
        return Mapper2 { context: Context ->
            LayoutInflater.from(context).inflate(
                    ChromeLayoutIds.chromeContainer,
                    null,
                    false
            ) as ViewGroup
        }
    }

    /**
     * Order: toolbar, badge presenter, DockSpacer, error presenter, telephony controls, then the
     * optional auto-advance attachment at the end.
     */
    fun createChromeDockFactory(
            chromeFeatures: LiveEventVideoConfig,
            telephonyUtil: NetworkQuality,
            stateCoordinator: AutoAdvanceController,
            chromeToolbarCoordinator: ChromeToolbarCoordinator,
            accessibilityUtils: AccessibilityUtils
    ): Mapper2<ViewGroup, AttachmentAware> {
        return Mapper2 { parent: ViewGroup ->
            val actions = ActionList.create<AttachmentAware>()
            // The toolbar factory is passed the same ChromeToolbarCoordinator instance captured
            // from the factory call on every mapping.
            actions.add(ChromeToolbarFactory(chromeToolbarCoordinator).create(parent))
            actions.add(BadgeAttachmentPresenter.Factory().create(parent))
            actions.add(DockSpacer(parent, 2))
            actions.add(ErrorPresenterFactory(telephonyUtil).create(parent))
            actions.add(TelephonyControlFactory().create(parent))
            // Auto-advance is appended last, so the other attachments keep their positions whether
            // or not the flag is on.
            if (chromeFeatures.isMultiVideoAutoAdvanceEnabled) {
                actions.add(
                        AutoAdvanceAttachment.Factory(
                                chromeFeatures,
                                stateCoordinator,
                                accessibilityUtils
                        ).create(parent)
                )
            }
            AttachmentGroup<AttachmentAware?>(actions.items())
        }
    }

    /**
     * Inflates broadcastContainer, the same layout createBroadcastContainerFactory uses.
     */
    fun createAttributionContainerFactory(): Mapper2<Context, ViewGroup> {
        return Mapper2 { context: Context ->
            LayoutInflater.from(context).inflate(
                    ChromeLayoutIds.broadcastContainer,
                    null,
                    false
            ) as ViewGroup
        }
    }

    /**
     * Builds seven attachments with no flags: placeholder, chat dock, a SkipBadgeAttachment before
     * and after a DockSpacer, an AutoPlayBadgePresenter created with true, and the AttributionDock
     * fed by the given TweetTextResolver.
     */
    fun createAttributionDockFactory(attributionDelegate: TweetTextResolver): Mapper2<ViewGroup, AttachmentAware> {
        return Mapper2 { parent: ViewGroup ->
            val actions = ActionList.create<AttachmentAware>()
            actions.add(PlaceholderDock(parent))
            actions.add(ChatDock(parent))
            actions.add(SkipBadgeAttachment(parent))
            actions.add(DockSpacer(parent, 1))
            actions.add(SkipBadgeAttachment(parent))
            actions.add(AutoPlayBadgePresenter(parent, true))
            actions.add(AttributionDock.create(parent, attributionDelegate))
            AttachmentGroup<AttachmentAware?>(actions.items())
        }
    }

    fun createSettingsContainerFactory(): Mapper2<Context, ViewGroup> {
        return Mapper2 { context: Context ->
            LayoutInflater.from(context).inflate(
                    ChromeLayoutIds.settingsContainer,
                    null,
                    false
            ) as ViewGroup
        }
    }

    /**
     * Returns the SimpleDock directly rather than wrapping it in an AttachmentGroup.
     */
    fun createSimpleDockFactory(): Mapper2<ViewGroup, AttachmentAware> {
        return Mapper2 { parent: ViewGroup -> SimpleDock(parent) }
    }

    /**
     * Unlike the other containers, inflates its layout from WrapperLayoutIds.
     */
    fun createWrapperContainerFactory(): Mapper2<Context, ViewGroup> {
        return Mapper2 { context: Context ->
            LayoutInflater.from(context).inflate(
                    WrapperLayoutIds.wrapperContainer,
                    null,
                    false
            ) as ViewGroup
        }
    }

    fun createBroadcastContainerFactory(): Mapper2<Context, ViewGroup> {
        return Mapper2 { context: Context ->
            LayoutInflater.from(context).inflate(
                    ChromeLayoutIds.broadcastContainer,
                    null,
                    false
            ) as ViewGroup
        }
    }

    /**
     * Same sequence as createChromeDockFactory, except that the first attachment is a broadcast
     * control built from the cache, controller manager, config and toolbar coordinator instead of
     * the chrome toolbar.
     */
    fun createBroadcastDockFactory(
            controllerManager: BroadcastControllerManager,
            broadcastCache: KeyValueStore2,
            chromeFeatures: LiveEventVideoConfig,
            telephonyUtil: NetworkQuality,
            stateCoordinator: AutoAdvanceController,
            coordinator: ChromeToolbarCoordinator,
            accessibilityUtils: AccessibilityUtils
    ): Mapper2<ViewGroup, AttachmentAware> {
        return Mapper2 { parent: ViewGroup ->
            val actions = ActionList.create<AttachmentAware>()
            actions.add(BroadcastControlFactory(broadcastCache, controllerManager, chromeFeatures, coordinator).create(parent))
            actions.add(BadgeAttachmentPresenter.Factory().create(parent))
            actions.add(DockSpacer(parent, 2))
            actions.add(ErrorPresenterFactory(telephonyUtil).create(parent))
            actions.add(TelephonyControlFactory().create(parent))
            if (chromeFeatures.isMultiVideoAutoAdvanceEnabled) {
                actions.add(
                        AutoAdvanceAttachment.Factory(
                                chromeFeatures,
                                stateCoordinator,
                                accessibilityUtils
                        ).create(parent)
                )
            }
            AttachmentGroup(actions.items())
        }
    }

    /**
     * The ControllerManagerAttachment is built from the manager alone and comes first, ahead of
     * the placeholder. The video dock and auto-advance attachments are added together only when
     * isMultiVideoAutoAdvanceEnabled is on; otherwise the group holds just those first two.
     */
    fun createVideoBroadcastDockFactory(
            controllerManager: BroadcastControllerManager,
            videoDockController: VideoDockController,
            dockEventDispatcher: EventDispatcher3,
            chromeFeatures: LiveEventVideoConfig,
            stateCoordinator: AutoAdvanceController,
            accessibilityUtils: AccessibilityUtils
    ): Mapper2<ViewGroup, AttachmentAware> {
        return Mapper2 { parent: ViewGroup ->
            val actions = ActionList.create<AttachmentAware>()
            actions.add(ControllerManagerAttachment(controllerManager))
            actions.add(PlaceholderDock(parent))
            if (chromeFeatures.isMultiVideoAutoAdvanceEnabled) {
                actions.add(VideoDockFactory(videoDockController).create(parent))
                actions.add(
                        AutoAdvanceAttachment.Factory(
                                chromeFeatures,
                                stateCoordinator,
                                accessibilityUtils
                        ).create(parent)
                )
            }
            AttachmentGroup<AttachmentAware?>(actions.items())
        }
    }

    /**
     * Inflates chromeContainer, as createChromeContainerFactory does.
     */
    fun createGuestContainerFactory(): Mapper2<Context, ViewGroup> {
        return Mapper2 { context: Context ->
            LayoutInflater.from(context).inflate(
                    ChromeLayoutIds.chromeContainer,
                    null,
                    false
            ) as ViewGroup
        }
    }
}
