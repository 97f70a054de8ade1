/*
 * Drives a list's banner-image screen for both creating and editing a list. It loads the list's
 * current banner from the backend and turns results from the image editor and the gallery picker
 * into ListBannerResult values through execute. Alongside each result, setState records where the
 * banner now comes from (backend, local preview or local delete) and which media action is
 * pending. For pending changes the same action is also written to the banner repository, whose
 * upload-status stream is forwarded as Uploading results.
 */
package com.twitter.channels.crud.weaver

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.gallerygrid.api.GalleryGridContentViewResult
import com.twitter.gallerygrid.api.GalleryGridMediaAttachedResult
import com.twitter.gallerygrid.api.GalleryGridMediaRemovedResult
import com.twitter.navigation.media.EditImageActivityResult
import com.twitter.util.user.UserIdentifier
import unnamed.AbstractState
import unnamed.ActivityResult2
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BannerRequestState
import unnamed.CreateListEvents
import unnamed.EditListEvents
import unnamed.EventSource
import unnamed.IntentProcessorRegistry
import unnamed.ListBannerResult
import unnamed.ListBannerState
import unnamed.ListRepository
import unnamed.ListToasts
import unnamed.ListsArgs
import unnamed.ListsCrudIntentIds
import unnamed.MediaAction
import unnamed.MediaSource
import unnamed.ReleaseCompletable
import unnamed.Result3
import unnamed.RetrieveListParams
import unnamed.Toaster
import unnamed.createStore

internal class ListBannerViewModel(
    activityResultObservable: EventSource<ActivityResult2>,
    private val intentIds: ListsCrudIntentIds,
    private val listCreateEditRepo: ListRepository,
    private val listBannerRepo: BannerRequestState,
    private val toaster: Toaster,
    private val currentUser: UserIdentifier,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<ListBannerState, AbstractState, ListBannerResult>(
    releaseCompletable,
    ListBannerState(intentIds.activityType == ListsArgs.ActivityType.EDIT)
) {

    init {
        // Routes each activity result variant to its handler, and a plain cancel straight to a
        // Cancel result.
        activityResultObservable.observe().bind { result ->
            when (result) {
                ActivityResult2.Cancel -> execute(ListBannerResult.Cancel)
                is ActivityResult2.Media ->
                    handleEditImageActivityResult(result)
                is ActivityResult2.GalleryGridMediaActivityResult ->
                    handleGalleryActivityResult(result)
                is ActivityResult2.EditImage ->
                    handleEditImageActivityResult(result)
            }
        }

        // skip(1) drops the first emitted value, so only later changes in upload status produce an
        // Uploading result.
        listBannerRepo.isUploadingObservable.skip(1).bind { isUploading ->
            withState { execute(ListBannerResult.Uploading(isUploading)) }
        }
    }

    override val intents: IntentProcessorRegistry<AbstractState> by createStore {
        // An Idle intent is what starts the backend load of the list.
        register<AbstractState.Idle> { retrieveChannel() }
    }

    /**
     * Fetches the list for the current user by its id as a string, showing a not-found toast on
     * error.
     */
    private fun retrieveChannel() {
        listCreateEditRepo.retrieveList(
            RetrieveListParams(currentUser, intentIds.listId.toString())
        ).intoWeaver {
            doOnError {
                toaster.toast(ListToasts.LIST_NOT_FOUND, 1)
            }
            doOnResult { result ->
                setState { copy(mediaName = result.mediaEntity?.name, mediaSource = MediaSource.FromBackend) }
                withState { execute(ListBannerResult.ChannelLoaded(result)) }
            }
        }
    }

    /**
     * Only a successful outcome is handled here, so any other outcome produces no result and no
     * state change; the value must be an EditImageActivityResult or the cast throws.
     */
    private fun handleEditImageActivityResult(result: ActivityResult2.Media) {
        with(result.outcome) {
            if (this is Result3.Success) {
                val editableImage = (value as EditImageActivityResult).editableImage
                // The repository receives the image even when it is null, clearing any banner it
                // held.
                listBannerRepo.setBanner(editableImage)
                setState { copy(pendingImage = editableImage) }
                if (editableImage == null) {
                    execute(ListBannerResult.NoImage)
                } else {
                    // A non-null image queues a media-id PUT, recorded in both the repository and
                    // the state.
                    listBannerRepo.setPendingRequest(MediaAction.LIST_MEDIA_ID_PUT_GRAPHQL)
                    setState { copy(mediaAction = MediaAction.LIST_MEDIA_ID_PUT_GRAPHQL) }
                }
            }
        }
    }

    private fun handleEditImageActivityResult(result: ActivityResult2.EditImage) {
        with(result.outcome) {
            when (this) {
                is Result3.Success -> {
                    // The event namespace depends on whether an existing list is being edited
                    withState {
                        if (it.isEditMode) {
                            log(EditListEvents.BANNER_IMAGE_EDITED)
                        } else {
                            log(CreateListEvents.BANNER_IMAGE_EDITED)
                        }
                    }
                    // The value must be an EditImageActivityResult or the cast throws.
                    val editableImage = (value as EditImageActivityResult).editableImage
                    setState { copy(editableImage = editableImage) }
                    if (editableImage == null) {
                        // A successful result without an image counts as a cancel, the same as a
                        // failed outcome.
                        withState { execute(ListBannerResult.ActivityCanceled) }
                    } else {
                        // The source is marked as a local preview before ImageReady is executed.
                        setState { copy(mediaSource = MediaSource.LocalPreview) }
                        withState { execute(ListBannerResult.ImageReady) }
                    }
                }
                else -> {
                    execute(ListBannerResult.ActivityCanceled)
                }
            }
        }
    }

    private fun handleGalleryActivityResult(result: ActivityResult2.GalleryGridMediaActivityResult) {
        val outcome = result.outcome
        if (outcome is Result3.Success) {
            // Gallery result types other than attached or removed fall through this when with no
            // effect.
            when (val value = outcome.value as GalleryGridContentViewResult) {
                is GalleryGridMediaAttachedResult -> {
                    execute(ListBannerResult.MediaAttached(value.mediaAttachment))
                }
                is GalleryGridMediaRemovedResult -> {
                    // Removal queues a media delete in the repository and state and marks the
                    // source as a local delete before MediaRemoved is executed.
                    listBannerRepo.setPendingRequest(MediaAction.REMOVE_MEDIA)
                    setState { copy(mediaSource = MediaSource.LocalDelete, mediaAction = MediaAction.REMOVE_MEDIA) }
                    withState { execute(ListBannerResult.MediaRemoved) }
                }
            }
        } else if (outcome is Result3.Error) {
            execute(ListBannerResult.Failure)
        }
    }

    private fun log(event: AnalyticsEvent) {
        Analytics.log(event)
    }
}
