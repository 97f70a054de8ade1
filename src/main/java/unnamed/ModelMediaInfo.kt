/*
 * Holds a non-empty list of ModelAsset values and serializes it as one list object using
 * ModelAssetSerializer, both when writing and when reading.
 */
package unnamed

import java.io.IOException

data class ModelMediaInfo(
    val assets: List<ModelAsset>
) {
    init {
        // Any construction with an empty list throws IllegalStateException, including construction
        // during deserialization.
        check(assets.isNotEmpty()) {
            "Non-empty asset list is required for ${ModelMediaInfo::class.simpleName}"
        }
    }

    object ModelMediaInfoSerializer : ObjectSerializer<ModelMediaInfo>() {
        @Throws(IOException::class)
        override fun write(output: ObjectOutput2<*>, mediaInfo: ModelMediaInfo) {
            output.writeObject(
                mediaInfo.assets,
                CollectionSerializers.listSerializer(ModelAsset.ModelAssetSerializer)
            )
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: ObjectInput2, versionNumber: Int): ModelMediaInfo {
            // A null list read back becomes an empty list, which the init check then rejects.
            // Reading therefore fails with IllegalStateException rather than returning an
            // instance.
            return ModelMediaInfo(
                input.readObject(
                    CollectionSerializers.listSerializer(ModelAsset.ModelAssetSerializer)
                ) ?: listOf()
            )
        }
    }
}
