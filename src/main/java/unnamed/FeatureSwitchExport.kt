/*
 * Writes FeatureSwitches.all() as text, one switch per line, to a fixed file in the app's external
 * files directory, and can delete that file. Export and delete both resolve the path through
 * getExportFile, so export returns null and delete does nothing when that directory is
 * unavailable.
 */
package unnamed

import android.content.Context
import java.io.File

object FeatureSwitchExport {
    @JvmStatic
    fun exportFeatureSwitches(context: Context): File? {
        val exportFile = getExportFile(context) ?: return null

        FileUtils2.writeText(buildExportText(), exportFile)

        return exportFile
    }

    @JvmStatic
    fun deleteExport(context: Context) {
        getExportFile(context)?.let { FileUtils2.deleteIfExists(it) }
    }

    private fun getExportFile(context: Context): File? {
        val externalFilesDir: File? = context.getExternalFilesDir(null)

        return if (externalFilesDir == null) null else File(externalFilesDir, "feature_switches_export.txt")
    }

    @JvmStatic
    fun buildExportText(): String {
        val exportString = StringBuilder()
        // With no switches the text is empty; otherwise it ends with a trailing newline.
        FeatureSwitches.all().forEach {
            exportString.append(it.toString())
            exportString.append("\n")
        }
        return exportString.toString()
    }
}
