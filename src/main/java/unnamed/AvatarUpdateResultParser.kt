/*
 * Turns a JSON payload into one of three ProfileUpdateResult subclasses. The companion's map pairs
 * each type name with a function that passes the reader to JsonParser.parseObject for the matching
 * subclass. The JsonTypeAdapter base gets this map unless a caller supplies its own.
 */
package unnamed

/**
 * Parses JSON into a [ProfileUpdateResult]
 */
class AvatarUpdateResultParser(parsersMap: JsonParsersMap<ProfileUpdateResult> = DEFAULT_PARSERS)
    : JsonTypeAdapter<ProfileUpdateResult>(parsersMap) {

    companion object {
        /**
         * Built once and shared by every parser made with the default argument; each of the three
         * keys selects a different subclass.
         */
        private val DEFAULT_PARSERS = JsonParsersMap.Builder<ProfileUpdateResult>()
                .put("AvatarUpdateSuccessResult", { parseAvatarUpdateSuccess(it) })
                .put("NFTContractAddressError", { parseNftContractAddressError(it) })
                .put("NFTOwnershipError", { parseNftOwnershipError(it) })
                .build()

        private fun parseAvatarUpdateSuccess(reader: JsonReader): ProfileUpdateResult {
            return JsonParser.parseObject(reader, ProfileUpdateResult.AvatarUpdateSuccessResult::class.java)
        }

        private fun parseNftContractAddressError(reader: JsonReader): ProfileUpdateResult {
            return JsonParser.parseObject(reader, ProfileUpdateResult.NftContractAddressError::class.java)
        }

        private fun parseNftOwnershipError(reader: JsonReader): ProfileUpdateResult {
            return JsonParser.parseObject(reader, ProfileUpdateResult.NftOwnershipError::class.java)
        }
    }
}
