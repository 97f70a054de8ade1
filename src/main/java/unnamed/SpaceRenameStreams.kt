package unnamed

import io.reactivex.subjects.PublishSubject

/**
 * Streams of Space rename events: Space IDs to focus, removed Space IDs and renamed Spaces.
 */
class SpaceRenameStreams {
    /**
     * Callers receive these only as io.reactivex.Observable and emit through the methods below.
     */
    private val focusedSpaceIds = PublishSubject.create<String>()

    /** Stream of Space IDs to focus */
    fun getFocusedSpaceIds(): io.reactivex.Observable<String> = focusedSpaceIds

    private val removedSpaceIds = PublishSubject.create<String>()

    /** Stream of removed Space IDs */
    fun getRemovedSpaceIds(): io.reactivex.Observable<String> = removedSpaceIds

    private val renamedSpaces = PublishSubject.create<EditSpaceName>()

    /** Stream of renamed spaces: spaceId + title pair */
    fun getRenamedSpaces(): io.reactivex.Observable<EditSpaceName> = renamedSpaces

    /**
     * Emits the id of a removed space in the removedSpaceIds stream.
     */
    fun removeSpace(spaceId: String) {
        removedSpaceIds.onNext(spaceId)
    }

    /**
     * Emits the id of the space to focus in the focusedSpaceIds stream.
     */
    fun focusSpace(spaceId: String) {
        focusedSpaceIds.onNext(spaceId)
    }

    /**
     * Emits the spaceId and new title in the renamedSpaces stream.
     */
    fun renameSpace(spaceId: String, title: String) {
        // The id and title travel together in one EditSpaceName, so both arrive in a single event.
        renamedSpaces.onNext(EditSpaceName(spaceId, title))
    }
}
