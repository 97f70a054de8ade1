package unnamed

import com.twitter.rooms.ui.utils.recording.edit_name.RoomRecordingEditNameViewModel

/**
 * buildDefinition pairs the view model class key with the binder spec name
 * "RoomRecordingEditName"; buildDelegate passes the factory's create as a reference.
 */
interface RoomRecordingEditNameFactory2 {

    /**
     * A delegate binder that creates the view delegate through [factory].
     */
    fun buildDelegate(factory: RoomRecordingEditNameViewDelegate.Factory) = createViewDelegateBinder(
        factory::create
    )

    /**
     * A definition binder for the room recording edit name view.
     */
    fun buildDefinition() = AuthSettingsHolder(
        ViewModelKey(RoomRecordingEditNameViewModel::class.java, ""),
        ViewBinderSpec.BaseViewBinderSpec("RoomRecordingEditName"),
        ComponentIds.ViewBinderScopeInstance
    )
}
