package unnamed

import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Appends timestamped lines to a log file of its own (`directory/filePrefix + fileSuffix`), off the
 * calling thread, in the order they were logged. Nothing is written while the config is not enabled.
 */
open class FileLogger(val config: Config) {
    class Config(
        val name: String,
        val filePrefix: String,
        val fileSuffix: String,
        val directory: String,
        val enabled: Boolean
    )

    val file: File = File(config.directory, config.filePrefix + config.fileSuffix)

    fun log(message: String) = write(message)

    fun log(message: String, error: Throwable) = write("$message\n${Log.getStackTraceString(error)}")

    private fun write(message: String) {
        if (!config.enabled) return
        val line = "${Clock3.now()} [${config.name}] $message\n"
        WRITER.execute {
            try {
                file.parentFile?.mkdirs()
                FileWriter(file, true).use { it.append(line) }
            } catch (e: IOException) {
                Log.w("FileLogger", "Could not write to $file", e)
            }
        }
    }

    private companion object {
        val WRITER = Executors.newSingleThreadExecutor()
    }
}
