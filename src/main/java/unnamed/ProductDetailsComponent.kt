/*
 * Holds a product's name, formatted price and vanity URL as a component with an optional
 * destination, built through a validating builder and serialized by a companion serializer.
 * Equality and hashing cover all five properties. The Serializer writes the destination first and
 * then the three strings, and reads them back in that same order, so both methods must change
 * together.
 */
package unnamed

import java.io.IOException

/** [Component] holding the details of a product */
class ProductDetailsComponent
/**
 * Private, so instances come from the Builder, and buildObject never passes a name, leaving it at
 * PRODUCT_DETAILS.
 */
private constructor(
    @JvmField val productName: String,
    @JvmField val formattedPrice: String,
    @JvmField val vanityUrl: String,
    override val destination: SerializableBase?,
    override val name: ComponentType = ComponentType.PRODUCT_DETAILS
) : Component {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProductDetailsComponent &&
            productName == other.productName &&
            formattedPrice == other.formattedPrice &&
            vanityUrl == other.vanityUrl &&
            destination == other.destination &&
            name == other.name
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash over the same fields equals compares, where a null
        // destination contributes 0.
        var result = productName.hashCode()
        result = 31 * result + formattedPrice.hashCode()
        result = 31 * result + vanityUrl.hashCode()
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductDetailsComponent(productName=$productName, formattedPrice=$formattedPrice, vanityUrl=$vanityUrl, destination=$destination, name=$name)"
    }

    // Fields start null and are filled by setters or the Serializer, while the destination setter
    // comes from the base builder.
    class Builder(
        private var productName: String? = null,
        private var formattedPrice: String? = null,
        private var vanityUrl: String? = null
    ) : Component.Builder<ProductDetailsComponent, Builder>() {

        /**
         * All three strings must be set on top of the base builder's checks, since buildObject's
         * !! assertions throw if any of them is unset.
         */
        override fun isValid(): Boolean {
            return super.isValid() &&
                productName != null &&
                formattedPrice != null &&
                vanityUrl != null
        }

        override fun buildObject(): ProductDetailsComponent {
            return ProductDetailsComponent(
                productName!!,
                formattedPrice!!,
                vanityUrl!!,
                destination
            )
        }

        /**
         * Setters return the builder through apply so calls can be chained.
         */
        fun setProductName(productName: String) = apply { this.productName = productName }

        fun setFormattedPrice(formattedPrice: String) = apply {
            this.formattedPrice = formattedPrice
        }

        fun setVanityUrl(vanityUrl: String) = apply { this.vanityUrl = vanityUrl }
    }

    object Serializer : SerializerBase<ProductDetailsComponent, Builder>() {
        override fun createBuilder(): Builder = Builder()

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readFields(
            input: Input,
            builder: Builder,
            version: Int
        ) {
            builder.run {
                // The version argument is ignored, so every stored version is read with the same
                // layout.
                setDestination(input.readNullable(SerializableBase.baseSerializer))
                setProductName(input.readNotNullString())
                setFormattedPrice(input.readNotNullString())
                setVanityUrl(input.readNotNullString())
            }
        }

        @Throws(IOException::class)
        override fun writeTo(
            output: ObjectOutput2<*>,
            productDetailsComponent: ProductDetailsComponent
        ) {
            output.run {
                writeNullable(
                    productDetailsComponent.destination,
                    SerializableBase.baseSerializer
                )
                writeNotNullString(productDetailsComponent.productName)
                writeNotNullString(productDetailsComponent.formattedPrice)
                writeNotNullString(productDetailsComponent.vanityUrl)
            }
        }
    }
}
