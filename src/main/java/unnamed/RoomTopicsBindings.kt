/*
 * Default provider methods that assemble the room-topics UI: an item adapter, view-binder specs
 * and the binders themselves. Each spec pairs a view model class and key with a binder name and
 * the shared ComponentIds scope. Delegate binders wrap a factory's create method, while stub
 * binders bind RoomTopicsTaggingStubViewModel by class and decide with a predicate on it. The
 * tagging and scheduled-tagging specs reuse the same two view model classes and are told apart by
 * their key strings.
 */
package unnamed

import com.twitter.rooms.ui.topics.item.RoomTopicViewModel
import com.twitter.rooms.ui.topics.main.RoomTopicsTaggingStubViewModel
import com.twitter.rooms.ui.topics.main.RoomTopicsTaggingViewModel

interface RoomTopicsBindings {

    fun createItemAdapter(
        itemBinder: RoomTopicItemViewComponent
    ): DmSearchAdapterSpec<RoomTopicItem> {
        return RoomTopicItemAdapter(itemBinder)
    }

    fun roomTopicBinder(): ViewBinderSpecWithScope {
        return ViewBinderSpecWithScope(
            ViewModelKey(RoomTopicViewModel::class.java, ""),
            ViewBinderSpec.BaseViewBinderSpec("RoomTopic"),
            ComponentIds.ViewBinderScopeInstance
        )
    }

    fun createTopicBinding(
        factory: RoomTopicViewDelegate.Factory
    ): ViewBinder<*, *> {
        return ViewDelegateKt.createViewDelegateBinder<RoomTopicViewDelegate, RoomTopicViewModel, RoomTopicViewModel>(
            factory::create
        )
    }

    fun taggingBinder(): ViewBinderSpecWithScope {
        return ViewBinderSpecWithScope(
                ViewModelKey(RoomTopicsTaggingViewModel::class.java, "RoomTopicsTagging"),
                ViewBinderSpec.BaseViewBinderSpec("RoomTopicsTaggingViewBinder"),
                ComponentIds.ViewBinderScopeInstance
        )
    }

    fun taggingStubBinder(): ViewBinderSpecWithScope {
        return ViewBinderSpecWithScope(
                ViewModelKey(RoomTopicsTaggingStubViewModel::class.java, "RoomTopicsTaggingStub"),
                ViewBinderSpec.StubViewBinderSpec("RoomTopicsTaggingViewStubBinder"),
                ComponentIds.ViewBinderScopeInstance
        )
    }

    /**
     * Shares both the view model class and the binder name with taggingBinder; only the key
     * RoomScheduledTopicsTagging separates the two.
     */
    fun scheduledTaggingBinder(): ViewBinderSpecWithScope {
        return ViewBinderSpecWithScope(
                ViewModelKey(RoomTopicsTaggingViewModel::class.java, "RoomScheduledTopicsTagging"),
                ViewBinderSpec.BaseViewBinderSpec("RoomTopicsTaggingViewBinder"),
                ComponentIds.ViewBinderScopeInstance
        )
    }

    /**
     * Uses the same stub view model as taggingStubBinder, told apart by its own key and its own
     * stub binder name.
     */
    fun scheduledTopicsStubBinder(): ViewBinderSpecWithScope {
        return ViewBinderSpecWithScope(
                ViewModelKey(RoomTopicsTaggingStubViewModel::class.java, "RoomScheduledTopicsTaggingStub"),
                ViewBinderSpec.StubViewBinderSpec("RoomScheduledTopicsTaggingViewStubBinder"),
                ComponentIds.ViewBinderScopeInstance
        )
    }

    fun createTaggingBinding(
        factory: RoomTopicsTaggingViewDelegate.Factory
    ): ViewBinder<*, *> {
        // Unlike createTopicBinding, the third type argument here is RoomsTopicsTaggingViewResult
        // rather than the view model class.
        return ViewDelegateKt.createViewDelegateBinder<RoomTopicsTaggingViewDelegate, RoomTopicsTaggingViewModel, RoomsTopicsTaggingViewResult>(
                factory::create
        )
    }

    fun taggingStubBinding(): ViewBinder<*, *> {
        // The predicate is the view model's isEnabled alone.
        return ViewStubBinders.bindByClass(RoomTopicsTaggingStubViewModel::class.java) { it.isEnabled }
    }

    fun scheduledStubBinding(): ViewBinder<*, *> {
        // Adds the global flag to the check, so the predicate is true only when both isEnabled and
        // FeatureFlags2.isTopicsTaggingEnabled() are true.
        return ViewStubBinders.bindByClass(RoomTopicsTaggingStubViewModel::class.java) { it.isEnabled && FeatureFlags2.isTopicsTaggingEnabled() }
    }
}
