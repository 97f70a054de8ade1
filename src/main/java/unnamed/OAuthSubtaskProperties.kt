/*
 * Holds the settings of an OAuth single-sign-on subtask: provider, requested scopes, optional
 * redirect, auth and exchange URLs, a state string and a failure link. Values are gathered in the
 * Builder, whose isValid reports whether a known provider and the scopes, state and failLink are
 * set. The private constructor copies them out through the builder's getters. The Serializer
 * writes the base record's fields and then these in one fixed order, and reads them back in that
 * same order.
 */
package unnamed

import java.io.IOException

/**
 * The private constructor is called only from Builder.createInstance in this file.
 */
class OAuthSubtaskProperties private constructor(builder: Builder) : SerializableRecord3(builder) {
    val provider: SsoProvider
    val scopes: List<String>
    val redirectUri: String?
    val authUrl: String?
    val exchangeUrl: String?
    val state: String
    val failLink: UiLink

    /**
     * getScopes, getState and getFailLink throw UninitializedPropertyAccessException if their
     * lateinit field was never assigned, so the builder should satisfy isValid first.
     */
    init {
        this.provider = builder.getProvider()
        this.scopes = builder.getScopes()
        this.redirectUri = builder.getRedirectUri()
        this.authUrl = builder.getAuthUrl()
        this.exchangeUrl = builder.getExchangeUrl()
        this.state = builder.getState()
        this.failLink = builder.getFailLink()
    }

    /**
     * Wraps this record in a ComponentItem under the given subtask ID.
     */
    override fun findEntity(subtaskId: String): ComponentItem {
        return ComponentItem(subtaskId, this)
    }

    class Builder : SerializableRecord3.RecordBuilder<OAuthSubtaskProperties, Builder>() {
        fun getProvider(): SsoProvider {
            return this.provider
        }

        /**
         * UNKNOWN marks a provider not yet chosen, and isValid rejects it.
         */
        private var provider: SsoProvider = SsoProvider.UNKNOWN
        private lateinit var scopes: List<String>
        /**
         * The three URL fields may stay null and are not checked by isValid.
         */
        private var redirectUri: String? = null
        private var authUrl: String? = null
        private var exchangeUrl: String? = null
        private lateinit var state: String
        private lateinit var failLink: UiLink

        /**
         * Each with method delegates to its setter and returns this, so calls chain as in
         * Serializer.readFields.
         */
        fun withProvider(provider: SsoProvider): Builder {
            setProvider(provider)
            return this
        }

        /**
         * True only when the provider is not UNKNOWN and scopes, state and failLink have each been
         * assigned, e.g. a builder given a provider and scopes but no state reports false.
         */
        override fun isValid(): Boolean {
            return provider != SsoProvider.UNKNOWN && this::scopes.isInitialized && this::state.isInitialized && this::failLink.isInitialized
        }

        fun withScopes(scopes: List<String>): Builder {
            setScopes(scopes)
            return this
        }

        fun withRedirectUri(redirectUri: String?): Builder {
            setRedirectUri(redirectUri)
            return this
        }

        fun withAuthUrl(authUrl: String?): Builder {
            setAuthUrl(authUrl)
            return this
        }

        fun withExchangeUrl(exchangeUrl: String?): Builder {
            setExchangeUrl(exchangeUrl)
            return this
        }

        fun withState(state: String): Builder {
            setState(state)
            return this
        }

        fun withFailLink(failLink: UiLink): Builder {
            setFailLink(failLink)
            return this
        }

        /**
         * Passes this builder to the private constructor, which copies its current field values.
         */
        override fun createInstance(): OAuthSubtaskProperties {
            return OAuthSubtaskProperties(this)
        }

        fun setProvider(provider: SsoProvider) {
            this.provider = provider
        }

        fun getScopes(): List<String> {
            return scopes
        }

        fun setScopes(scopes: List<String>) {
            this.scopes = scopes
        }

        fun getRedirectUri(): String? {
            return redirectUri
        }

        fun setRedirectUri(redirectUri: String?) {
            this.redirectUri = redirectUri
        }

        fun getAuthUrl(): String? {
            return authUrl
        }

        fun setAuthUrl(authUrl: String?) {
            this.authUrl = authUrl
        }

        fun getExchangeUrl(): String? {
            return exchangeUrl
        }

        fun setExchangeUrl(exchangeUrl: String?) {
            this.exchangeUrl = exchangeUrl
        }

        fun getState(): String {
            return state
        }

        fun setState(state: String) {
            this.state = state
        }

        fun getFailLink(): UiLink {
            return failLink
        }

        fun setFailLink(failLink: UiLink) {
            this.failLink = failLink
        }
    }

    class Serializer : SerializableRecord3.RecordSerializer<OAuthSubtaskProperties, Builder>() {
        /**
         * Each read starts from an empty builder, with the provider UNKNOWN and the lateinit
         * fields unset.
         */
        override fun createBuilder(): Builder {
            return Builder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readFields(
            input: Input, builder: Builder,
            version: Int
        ) {
            // The base record's fields come first, as in writeFields.
            super.readFields(input, builder, version)
            // The order must match writeFields: provider, scopes as a list of strings, then the
            // redirect, auth and exchange URLs as nullable strings, then state, then failLink.
            builder.withProvider(input.readNotNullObject(SsoProvider.SERIALIZER))
                .withScopes(input.readNotNullObject(
                    CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING))
                )
                .withRedirectUri(input.readNullableString())
                .withAuthUrl(input.readNullableString())
                .withExchangeUrl(input.readNullableString())
                .withState(input.readNotNullString())
                .withFailLink(input.readNotNullObject(UiLink.SERIALIZER))
        }

        @Throws(IOException::class)
        override fun writeFields(
            output: Output<*>, subtaskProperties: OAuthSubtaskProperties
        ) {
            // Changing the order or count of fields here without the same change in readFields
            // shifts every later read.
            super.writeFields(output, subtaskProperties)
            output
                .writeNotNullObject(subtaskProperties.provider, SsoProvider.SERIALIZER)
                .writeNotNullObject(
                    subtaskProperties.scopes,
                    CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)
                )
                .writeString(subtaskProperties.redirectUri)
                .writeString(subtaskProperties.authUrl)
                .writeString(subtaskProperties.exchangeUrl)
                .writeString(subtaskProperties.state)
                .writeNotNullObject(subtaskProperties.failLink, UiLink.SERIALIZER)
        }
    }
}
