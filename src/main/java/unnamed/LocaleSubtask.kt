/*
 * Holds a locale and a deferral flag as an immutable record. A builder collects the values and
 * counts as valid only once a locale is set. A serializer writes the base fields, then the locale,
 * then the flag, and reads them back in the same order. findEntity wraps the record with a given
 * subtask id.
 */
package unnamed

import java.io.IOException

class LocaleSubtask private constructor(builder: LocaleSubtaskBuilder) : SerializableRecord3(builder) {

    val locale: AppLocale = builder.locale

    val isDeferred: Boolean = builder.isDeferred

    override fun findEntity(subtaskId: String): AppLocaleUpdateSubtask {
        return AppLocaleUpdateSubtask(subtaskId, this)
    }

    class LocaleSubtaskBuilder : SerializableRecord3.RecordBuilder<LocaleSubtask, LocaleSubtaskBuilder>() {

        lateinit var locale: AppLocale
            private set
        /**
         * Defaults to true, so a builder that never calls setDefer produces a deferred record.
         */
        private var defer: Boolean = true

        val isDeferred: Boolean
            get() = defer

        override fun createInstance(): LocaleSubtask {
            return LocaleSubtask(this)
        }

        fun setLocale(locale: AppLocale): LocaleSubtaskBuilder {
            this.locale = locale
            return this
        }

        override fun isValid(): Boolean {
            // Reading locale before setLocale would throw UninitializedPropertyAccessException, so
            // this check is the only guard against building without one.
            return this::locale.isInitialized
        }

        fun setDefer(defer: Boolean): LocaleSubtaskBuilder {
            this.defer = defer
            return this
        }
    }

    object LocaleSubtaskSerializer :
        SerializableRecord3.RecordSerializer<LocaleSubtask, LocaleSubtaskBuilder>() {

        override fun createBuilder(): LocaleSubtaskBuilder {
            return LocaleSubtaskBuilder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readFields(input: Input, builder: LocaleSubtaskBuilder, i: Int) {
            // The order of reads must match writeFields exactly (base fields, locale, boolean), or
            // later fields will be read from the wrong bytes.
            super.readFields(input, builder, i)
            builder.setLocale(input.readNotNullObject(AppLocale.Serializer))
            builder.setDefer(input.readBoolean())
        }


        @Throws(IOException::class)
        override fun writeFields(output: Output<*>, subtaskProperties: LocaleSubtask) {
            super.writeFields(output, subtaskProperties)
            output.writeNotNullObject(subtaskProperties.locale, AppLocale.Serializer)
            output.writeBoolean(subtaskProperties.isDeferred)
        }
    }
}
