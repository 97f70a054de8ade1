/*
 * Parses a VerifyWalletResponse by its type name through a map from names to parser functions,
 * which callers may replace via the constructor. The default map covers four names; each entry
 * reads the object with JsonParser2.parseObject into the class matching the name.
 */
package unnamed

import com.twitter.nft.subsystem.model.VerifyWalletResponse
import com.twitter.nft.subsystem.model.Web3Wallet

/**
 * [VerifyWalletResponseParser] parses [VerifyWalletResponse] values by their type name.
 */
class VerifyWalletResponseParser(
    parsersMap: JsonParsersMap<VerifyWalletResponse> = defaultParsersMap
) : JsonTypeAdapter<VerifyWalletResponse>(parsersMap) {
    companion object {
        /**
         * Built once in the companion and shared by every instance that takes the default.
         */
        private val defaultParsersMap = JsonParsersMap.Builder<VerifyWalletResponse>()
            .add("ExpiredVerificationSession") { reader -> parseExpiredSession(reader) }
            .add("InvalidSignature") { reader -> parseInvalidSignature(reader) }
            .add("NoVerificationSession") { reader -> parseNoVerificationSession(reader) }
            .add("Web3Wallet") { reader -> parseWeb3Wallet(reader) }
            .build()

        private fun parseExpiredSession(
            reader: JsonParser
        ): VerifyWalletResponse = JsonParser2.parseObject(
            reader,
            VerifyWalletResponse.ExpiredVerificationSession::class.java
        )

        private fun parseInvalidSignature(
            reader: JsonParser
        ): VerifyWalletResponse = JsonParser2.parseObject(
            reader,
            VerifyWalletResponse.InvalidSignature::class.java
        )

        private fun parseNoVerificationSession(
            reader: JsonParser
        ): VerifyWalletResponse = JsonParser2.parseObject(
            reader,
            VerifyWalletResponse.NoVerificationSession::class.java
        )

        /**
         * Web3Wallet is the only class here that is not nested in VerifyWalletResponse, yet it is
         * returned as a VerifyWalletResponse.
         */
        private fun parseWeb3Wallet(
            reader: JsonParser
        ): VerifyWalletResponse = JsonParser2.parseObject(
            reader,
            Web3Wallet::class.java
        )
    }
}
