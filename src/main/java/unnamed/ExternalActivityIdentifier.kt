/*
 * Identifies an external app's activity by package and activity name. It can reduce itself to a
 * package-only identifier and carries a serializer that writes both names as non-null strings.
 */
package unnamed

import java.io.IOException

data class ExternalActivityIdentifier(private val packageName: String, private val activityName: String) : Identifier() {
    /**
     * Takes the package name from the view data's appName.
     */
    constructor(viewData: ExternalAppItems.ExternalAppViewData) : this(viewData.appName, viewData.activityName)

    fun toPackageIdentifier(): ExternalAppIdentifier = ExternalAppIdentifier(packageName)

    object Serializer : ObjectSerializer2<ExternalActivityIdentifier>() {
        @Throws(IOException::class)
        override fun deserialize(input: Input, versionNumber: Int): ExternalActivityIdentifier {
            // Reads in the same order serialize writes: package first, then activity;
            // versionNumber is not used.
            val packageName = input.readNotNullString()
            val activityName = input.readNotNullString()
            return ExternalActivityIdentifier(packageName, activityName)
        }

        @Throws(IOException::class)
        override fun serialize(output: Output<*>, identifier: ExternalActivityIdentifier) {
            output.writeNotNullString(identifier.packageName)
            output.writeNotNullString(identifier.activityName)
        }
    }
}
