/*
 * POSTs vCards to the contacts upload endpoint, adding the live-sync and reupload flags when set.
 * On success, each returned contact is matched back to its vCard, and that vCard's hash from
 * contactValueHashMap is stored under the contact's id in a ContactHashStore. The store is built
 * for the owner's id and the contacts database.
 */
package unnamed

import android.content.Context
import com.twitter.model.json.contacts.JsonContact
import com.twitter.model.json.contacts.JsonUploadContactsResponse
import com.twitter.util.user.UserIdentifier
import java.nio.ByteBuffer

class UploadContactsRequest(
    context: Context,
    owner: UserIdentifier,
    private val isFromLiveSync: Boolean,
    private val isReupload: Boolean,
    private val vCards: List<String>,
    private val contactValueHashMap: Map<String, ByteBuffer>
) : GraphQlRequest<JsonUploadContactsResponse>(
    owner
) {

    private val contactUploader: ContactHashStore = ContactHashStore(
        context,
        Prefs.get().getContactsDatabase(), owner.id
    )

    override fun createRequest(): GraphQlEndpointConfig2 {
        val cardBuilder = (HttpEndpointBuilder()
            .setMethod(HttpMethod.CallBuilder.POST)
            .setPath("/1.1/contacts/upload.json") as HttpEndpointBuilder)
            .setEntity(VcardConverter.convertVcardsToEntity(vCards))
        // Each flag is sent only when true; a false flag is left out of the request entirely.
        if (isFromLiveSync) {
            cardBuilder.addParam("live_sync_request", true)
        }
        if (isReupload) {
            cardBuilder.addParam("is_reupload", true)
        }
        return cardBuilder.build()
    }

    override fun createResponseReader(): GraphQlEndpointConfig<JsonUploadContactsResponse, EntityList> {
        return JsonResponseReader.create(
            JsonUploadContactsResponse::class.java,
            EntityList::class.java
        )
    }

    override fun handleSuccess(result: ApiResponse<JsonUploadContactsResponse, EntityList>) {
        // A response without a body stores nothing.
        result.body?.let {
            uploadContactValues(it.contacts)
        }
    }

    // Maps each returned contact back to its vCard (1-based index) and stores the hash for its id.
    private fun uploadContactValues(contacts: List<JsonContact>?) {
        if (contacts == null || contacts.isEmpty()) {
            return
        }
        // Example: a contact with item 2 maps to vCards[1]. If that vCard has no entry in
        // contactValueHashMap, the pair's key is null.
        val contactValuesPair: List<Pair<ByteBuffer?, String>> = contacts.map { contact ->
            val vCardValue = vCards[contact.item - 1]
            Pair(contactValueHashMap[vCardValue], contact.id)
        }
        // The keys are hashes and the values are contact ids; when two contacts share a hash, the
        // later id wins.
        val uploadedValuesMap = contactValuesPair.toMap()

        contactUploader.store(uploadedValuesMap)
    }

    companion object
}
