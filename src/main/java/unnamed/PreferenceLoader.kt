package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Maybe

/**
 * Loads and saves the owner's automatic translation setting on the API host, through the GraphQL operations
 * that GraphQlOperationsRegistrar registers for it; each answer comes on the main thread. A failed load or
 * save is reported and emits nothing.
 */
class PreferenceLoader(private val owner: UserIdentifier, private val requestDispatcher: RequestDispatcher) {

    fun load(): Maybe<AutoTranslationSettingsState> =
        requestDispatcher.executeForResult(AutoTranslateSettingsQuery(owner))
            .map { AutoTranslationSettingsState(it.autoTranslateSettings?.enabled == true) }
            .toMaybe()
            .doOnError { ErrorReporter.report(it) }
            .onErrorComplete()

    /** Emits true once the server has taken the change. */
    fun save(enabled: Boolean): Maybe<Boolean> =
        requestDispatcher.executeForResult(AutoTranslateSettingsPut(owner, enabled))
            .map { true }
            .toMaybe()
            .doOnError { ErrorReporter.report(it) }
            .onErrorComplete()
}

/** Reads the owner's automatic translation settings (the answer's "user" object, as for the excluded languages; inferred). */
class AutoTranslateSettingsQuery(owner: UserIdentifier) : UserHttpOperation<AutoTranslationSettings>(owner) {

    override fun buildRequest(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
        .setOperationName("auto_translate_settings_query")
        .addVariable("rest_id", owner.stringId)
        .build()

    override fun getEndpoint(): GraphQlEndpointConfig<AutoTranslationSettings, EntityList> =
        GraphQlEndpoints.createReader(AutoTranslationSettings::class.java, "user")
}

/** Turns the owner's automatic translation on or off (its variables are inferred). */
class AutoTranslateSettingsPut(owner: UserIdentifier, private val enabled: Boolean) : UserHttpOperation<ConstantFunction>(owner) {

    override fun buildRequest(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
        .setOperationName("auto_translate_settings_put")
        .addVariable("rest_id", owner.stringId)
        .addVariable("enabled", enabled)
        .build()

    override fun getEndpoint(): GraphQlEndpointConfig<ConstantFunction, EntityList> =
        GraphQlEndpoints.forClass(ConstantFunction::class.java)
}
