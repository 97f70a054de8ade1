/*
 * Carries the arguments for opening the fleet composer on its own, serialized with
 * kotlinx.serialization. Source, text and media URI go to the FleetThreadsContentViewArgs
 * constructor. The other fields pick the starting mode and the allowed media, and name any
 * existing media, pending fleet or tweet to start from. Fields whose types have no kotlinx
 * serializer use custom serializers, and EditableMediaList adapts an ObjectSerializer so the whole
 * media list is written as one value.
 */
package com.twitter.fleets

import android.net.Uri

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import unnamed.CollectionSerializers
import unnamed.EditableMedia
import unnamed.EditablePendingFleet
import unnamed.Input
import unnamed.MediaFile
import unnamed.ObjectSerializer
import unnamed.Output
import unnamed.ParcelableSerializer
import unnamed.PayloadSerializers
import unnamed.Tweet
import unnamed.UriSerializer

@Serializable
class FleetComposerOnlyViewArgs(
    private val _source: FleetThreadsContentViewArgs.Source,
    private val _text: String?,
    @Serializable(with = UriSerializer::class)
    private val _mediaUri: Uri?,
    @Serializable(with = EditableMediaList.EditableMediaListKSerializer::class)
    val existingSelectedMedia: EditableMediaList,
    val startingMode: StartingMode,
    val videoAllowed: Boolean,
    val liveAllowed: Boolean,
    @Serializable(with = EditablePendingFleet.EditablePendingFleetKSerializer::class)
    val editablePendingFleet: EditablePendingFleet?,
    val existingMediaKey: String?,
    @Serializable(with = ParcelableSerializer::class)
    val tweet: Tweet?,
    val shouldLaunchComposer: Boolean,
    val shouldUseFrontCamera: Boolean
) : FleetThreadsContentViewArgs(_source, _text, _mediaUri) {
    /**
     * Wraps the list in a class so that a single serializer can be attached to the whole list
     * through the annotation on existingSelectedMedia.
     */
    class EditableMediaList(val editableMediaList: List<EditableMedia<out MediaFile>>) {

        // Adapts EditableMediaListSerializer to kotlinx.serialization.
        object EditableMediaListKSerializer :
            KSerializer<EditableMediaList> by PayloadSerializers.wrapSerializer(EditableMediaListSerializer)

        object EditableMediaListSerializer : ObjectSerializer<EditableMediaList>() {
            /**
             * Built once for the object, and reuses EditableMedia.SERIALIZER for each element.
             */
            private val listSerializer = CollectionSerializers.getListSerializer(EditableMedia.SERIALIZER)

            override fun getName() = this::class.java.simpleName

            /**
             * versionNumber is ignored, and a null read becomes an empty list, so the result never
             * holds a null list.
             */
            override fun deserializeObject(input: Input, versionNumber: Int) =
                EditableMediaList(listSerializer.read(input) ?: emptyList())

            override fun serializeObject(output: Output<*>, obj: EditableMediaList) {
                listSerializer.write(output, obj.editableMediaList)
            }
        }
    }

    enum class StartingMode {
        Gallery,
        Camera,
        EditFleet
    }
}
