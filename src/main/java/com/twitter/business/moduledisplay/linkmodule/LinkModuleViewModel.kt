package com.twitter.business.moduledisplay.linkmodule

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.IntentProcessorRegistry
import unnamed.LinkModuleSideEffect
import unnamed.LinkModuleViewState
import unnamed.weaver

/**
 * View model for the link module; it registers no intent handlers.
 */
class LinkModuleViewModel(releaseCompletable: CompletableAction) :
    MviViewModel<LinkModuleViewState, Any, LinkModuleSideEffect>(releaseCompletable, LinkModuleViewState()) {

    /**
     * Intent type is Any because the empty weaver block adds no processor for any specific intent
     * class.
     */
    override val intents: IntentProcessorRegistry<Any> by weaver { }
}
