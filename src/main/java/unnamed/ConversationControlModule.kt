/*
 * Default bindings for the composer conversation-control screen. Two binders wrap presenters
 * around the view delegate, one built from the activity and one from the navigator, and the
 * view-model configuration is keyed by ComposerConversationControlViewModel.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.twitter.composer.conversationcontrol.ComposerConversationControlViewModel

interface ConversationControlModule {
    fun activityBinder(
        activity: FragmentActivity,
        composerScribeHelper: ComposerScribeHelper
    ): ViewBinder<*, *> =
        createViewDelegateBinder { viewDelegate ->
            ConversationControlsPresenter(
                activity, viewDelegate, composerScribeHelper
            )
        }

    fun navigatorBinder(
        navigator: Navigator<*>
    ): ViewBinder<*, *> =
        createViewDelegateBinder { viewDelegate ->
            CommunityRulesPresenter(
                viewDelegate,
                navigator
            )
        }

    /**
     * The key uses an empty second argument, and the scope is Instance.
     */
    fun viewModelConfig(): AuthSettingsHolder =
        AuthSettingsHolder(
            ViewModelKey(ComposerConversationControlViewModel::class.java, ""),
            ViewBinderSpec.BaseViewBinderSpec("ConversationControl"),
            ViewBinderScope.Instance
        )
}
