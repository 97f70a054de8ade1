/*
 * Holds an optional user label type and writes it in two forms: a binary form through the nested
 * serializer exposed as SERIALIZER, and a JSON object through writeTo.
 */
package unnamed

import java.io.IOException

data class AccountTaxonomyScribeDetails(
  val userLabelType: String?
) {
  private class Serializer : ObjectSerializer2<AccountTaxonomyScribeDetails>() {

    @Throws(IOException::class)
    override fun write(
      output: Output<out Output<*>>,
      details: AccountTaxonomyScribeDetails
    ) {
      output.writeString(details.userLabelType)
    }
    @Throws(IOException::class)
    override fun read(input: Input, versionNumber: Int) = AccountTaxonomyScribeDetails(input.readString())
  }

  @Throws(IOException::class)
  fun writeTo(jsonGenerator: JsonGenerator) {
    jsonGenerator.writeStartObject()
    // A null label leaves the field out, so the result is an empty object.
    userLabelType?.let { jsonGenerator.writeStringField("user_label_type", it) }
    jsonGenerator.writeEndObject()
  }

  companion object {
    @JvmField
    val SERIALIZER: Serializer2<AccountTaxonomyScribeDetails> = Serializer()
  }
}
