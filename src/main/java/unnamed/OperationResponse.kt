/*
 * Holds one result of running a GraphQL-style operation: the typed data, any errors, the
 * extensions, the execution context, and whether it is the last response for the request.
 * Instances come only from Builder, because the constructor is private. The builder replaces a
 * missing extensions map with an empty one and starts from StickerConfig.DEFAULT.
 */
package unnamed

import java.util.UUID

class OperationResponse<D : ibr.a> private constructor(
    @JvmField val requestUuid: UUID,
    @JvmField val operation: ibr<D>,
    @JvmField val data: D?,
    @JvmField val errors: List<RawModel>?,
    @JvmField val extensions: Map<String, Any?>,
    @JvmField val executionContext: StickerConfig,
    @JvmField val isLast: Boolean
) {
    /**
     * Returns false for both a null list and an empty list.
     */
    fun hasErrors(): Boolean {
        return errors != null && errors.isNotEmpty()
    }

    class Builder<D : ibr.a>(
        private val operation: ibr<D>,
        private var requestUuid: UUID,
        private val data: D?
    ) {
        /**
         * The builder has no setter for this field or isLast, so build() passes DEFAULT and false.
         */
        private var executionContext: StickerConfig = StickerConfig.DEFAULT
        private var errors: List<RawModel>? = null
        private var extensions: Map<String, Any?>? = null
        private var isLast = false

        fun build(): OperationResponse<D> {
            return OperationResponse(
                requestUuid,
                operation,
                data,
                errors,
                extensions ?: emptyMap(),
                executionContext,
                isLast
            )
        }

        fun setErrors(errors: List<RawModel>?): Builder<D> {
            this.errors = errors
            return this
        }

        fun setExtensions(extensions: Map<String, Any?>?): Builder<D> {
            this.extensions = extensions
            return this
        }
    }
}
