/*
 * Builds the shop module view state from the profile user and module data, and turns product
 * clicks into events that open a product web view. When ShopModuleSettings is enabled at
 * construction, each change of user or module fills shopModuleItems, clears loading and notifies
 * shopModuleEventLogger; otherwise the state keeps its initial value.
 */
package com.twitter.commerce.shopmodule.core

import com.twitter.app.arch.mvi.MviViewModel
import io.reactivex.Observable
import unnamed.CompletableAction
import unnamed.DefaultUserList
import unnamed.FlagUtils
import unnamed.IntentProcessorRegistry
import unnamed.ProductWebEvent
import unnamed.ProfileModule
import unnamed.ShopModuleAction
import unnamed.ShopModuleRepository
import unnamed.ShopModuleSettings
import unnamed.ShopModuleViewState
import unnamed.ShopProductMapper
import unnamed.TimelineCallbacks
import unnamed.TwitterUser
import unnamed.weaver

class ShopModuleViewModel(
    releaseCompletable: CompletableAction,
    private val shopModuleRepository: ShopModuleRepository,
    private val shopModuleDataHelper: ShopProductMapper,
    private val shopModuleEventLogger: TimelineCallbacks,
    private val currentProfileUserReplayDispatcher: DefaultUserList
) : MviViewModel<ShopModuleViewState, ShopModuleAction, ProductWebEvent>(
    releaseCompletable = releaseCompletable,
    initialViewState = ShopModuleViewState()
) {

    override val intents: IntentProcessorRegistry<ShopModuleAction> by weaver {
        on<ShopModuleAction.ProductClicked> {
            // findItem runs before onItemRemoved with the same position and id, and the item it
            // returns is sent along with the click data.
            val item = shopModuleEventLogger.findItem(it.clickData.position, it.clickData.itemId)
            shopModuleEventLogger.onItemRemoved(it.clickData.position, it.clickData.itemId)
            dispatch(ProductWebEvent.ShowProductWebView(it.clickData, item))
        }
    }

    init {
        // Checked only once, at construction, so later changes to the setting have no effect here.
        if (ShopModuleSettings.isEnabled()) {
            observeUserAndModule()
        }
    }

    private fun observeUserAndModule() {
        // Emits only once both streams have emitted, then pairs the newest user with the newest
        // module.
        Observable.combineLatest(
            currentProfileUserReplayDispatcher.observeUser(),
            shopModuleRepository.observeModule(),
            { user: TwitterUser, shopModule: ProfileModule ->
                Pair(user, shopModule)
            }
        ).distinctUntilChanged { old, current ->
            // Only react when the user or the module data actually changed
            old.first.userId == current.first.userId &&
                old.first.friendship == current.first.friendship &&
                old.second.profileModuleData == current.second.profileModuleData
        }.subscribeUntilRelease { (user, shopModule) ->
            shopModuleEventLogger.onItemUpdated(user.userId, FlagUtils.isFlagged(user.friendship))
            // For each pair that passes the filter, onItemUpdated runs before this update and
            // onCleared runs after it.
            setState {
                copy(
                    shopModuleItems = shopModuleDataHelper.toProductItems(shopModule.profileModuleData),
                    loading = false
                )
            }
            shopModuleEventLogger.onCleared()
        }
    }
}
