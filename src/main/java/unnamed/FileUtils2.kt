/*
 * File and stream helpers that copy, move, delete, read and write files, mostly reporting failure
 * as false or null instead of throwing. Many helpers run their body through execute, which calls
 * Assertions.verifyAccess first. runIgnoringIOException turns an IOException into a fallback
 * value, while readBytesSafe, readFileBytes, copyToFile and writeBytesSafe log the error through
 * ErrorReporter. Higher-level helpers reuse lower ones: moveFile falls back to copyFile,
 * copyToFile and writeBytesSafe clean up with deleteIfExists, and countBytes and copyStreamTo both
 * delegate to copyStream.
 */
package unnamed

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.Locale

open class FileUtils2 {

    companion object {

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable does nothing, and an IOException from close is swallowed.
            runIgnoringIOException(null) { closeable?.close() }
        }

        fun copyFileTo(file: File, outputStream: OutputStream): Boolean = execute({
            runIgnoringIOException(false) {
                // use closes both the file and the caller's outputStream, even when copying fails,
                // so the caller must not reuse that stream afterwards.
                FileInputStream(file).use { input ->
                    outputStream.use { input.copyTo(it, 4096) }
                }
                true
            }
        })

        // The output file is removed again when nothing could be copied into it.
        @JvmStatic
        fun copyToFile(stream: InputStream, file: File): Boolean = execute {
            val outputStream = FileOutputStream(file)
            var success = false
            try {
                // Success needs at least one copied byte, so an empty source stream also returns
                // false.
                success = stream.copyTo(outputStream, 4096) > 0
            } catch (e: IOException) {
                ErrorReporter.getInstance().logError(e)
            } finally {
                // The stream is closed before the delete so that the file is no longer held open.
                closeQuietly(outputStream)
                if (!success) {
                    deleteIfExists(file)
                }
            }
            success
        }

        @JvmStatic
        fun ensureParentDirs(file: File): Boolean = execute {
            val parent = file.parentFile
            // mkdirs runs only when the parent is missing, and a path with no parent counts as
            // success.
            parent == null || parent.exists() || parent.mkdirs()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deleteRecursively(dir: File): Boolean = execute { dir.deleteRecursively() }

        fun deleteRecursivelyQuietly(dir: File): Boolean = execute {
            runIgnoringIOException(false) {
                deleteRecursively(
                    dir
                )
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deleteOrThrow(file: File) {
            execute {
                // A missing file is not an error; only a failed delete of an existing file throws.
                if (file.exists() && !file.delete()) {
                    throw IOException("failed to delete file: $file")
                }
            }
        }

        @JvmStatic
        fun deleteIfExists(file: File): Boolean? = execute { runIgnoringIOException(null) { file.delete() } }

        @JvmStatic
        fun countBytes(stream: InputStream): Int {
            // With a null output, copyStream only reads and counts the bytes; an IOException gives
            // 0, not the count read so far.
            return runIgnoringIOException(0) { copyStream(stream, null, 4096) }
        }

        // Lower-case extension after the last dot, or null when the dot is first or last.
        @JvmStatic
        fun extension(path: String): String? {
            val dotIndex = path.lastIndexOf('.')
            val ext: String? = if (dotIndex > 0 && dotIndex < path.length - 1) {
                // Locale.ENGLISH keeps lower-casing independent of the default locale. For
                // example, "a.TXT" gives "txt", while ".bashrc" and "a." give null.
                path.substring(dotIndex + 1).lowercase(Locale.ENGLISH)
            } else {
                null
            }
            return ext
        }

        fun <T> runIgnoringIOException(returnVal: T, body: () -> T): T {
            return try {
                // Only IOException is caught; any other exception propagates.
                body.invoke()
            } catch (ignored: IOException) {
                returnVal
            }
        }

        @JvmStatic
        fun moveFile(file: File, destFile: File): Boolean {
            return execute {
                // Parent directories are made first. Because && binds tighter than ||, this reads
                // as rename or (copy and delete): if the copy succeeds but the delete fails, the
                // result is false, yet both files exist.
                ensureParentDirs(destFile) && (
                    file.renameTo(destFile)
                    || copyFile(file, destFile)
                    && file.delete()
                )
            }
        }

        fun readLines(file: File, cs: Charset): List<String> = execute {
            file.readLines(cs)
        }

        @JvmStatic
        fun readBytesSafe(stream: InputStream): ByteArray? {
            return try {
                // Returns null after logging the error, so callers can tell a read failure from an
                // empty stream.
                stream.readBytes()
            } catch (e: IOException) {
                ErrorReporter.getInstance().logError(e)
                null
            }
        }

        /**
         * Unlike its neighbours, this helper skips the access check and lets an IOException reach
         * the caller.
         */
        fun readText(file: File, charset: Charset) = file.readText(charset)

        @JvmStatic
        fun readFileBytes(file: File): ByteArray? =
            execute {
                try {
                    file.readBytes()
                } catch (e: IOException) {
                    ErrorReporter.getInstance().logError(e)
                    null
                }
            }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStreamTo(stream: InputStream, it: OutputStream?, i: Int): Int =
            copyStream(stream, it, i)

        // Copies the stream into os (or just reads it when os is null) and returns the byte count.
        @Throws(IOException::class)
        fun copyStream(stream: InputStream, os: OutputStream?, bufferSize: Int, flushOnWrite: Boolean = false): Int {
            val buffer = ByteArray(bufferSize)
            var total = 0
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    return total
                }
                // Only read bytes are written, because the last read may fill the buffer partly.
                // For example, 10000 bytes with a 4096 buffer arrive as 4096, 4096 and 1808.
                os?.write(buffer, 0, read)
                if (flushOnWrite) {
                    os?.flush()
                }
                total += read
            }
        }

        @JvmStatic
        fun copyFile(file: File, destFile: File): Boolean = execute {
            runIgnoringIOException(false) {
                // overwrite is true, so an existing destination is replaced.
                file.copyTo(destFile, true, 4096)
                true
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun moveOrThrow(file: File, dst: File) {
            execute {
                // Unlike moveFile, there is no copy fallback when the rename fails.
                if (!file.renameTo(dst)) {
                    throw IOException("file not renamed $file $dst")
                }
            }
        }

        @JvmStatic
        fun writeText(s: String, file: File): Boolean =
            writeStringTo(s, Charset.forName("UTF-8"), file)

        fun writeStringTo(s: String, cs: Charset, file: File, append: Boolean = false): Boolean = execute {
            runIgnoringIOException(false) {
                when {
                    append -> file.appendText(s, cs)
                    else -> file.writeText(s, cs)
                }
                true
            }
        }

        @JvmStatic
        fun writeBytesSafe(bs: ByteArray, file: File): Boolean {
            return try {
                file.writeBytes(bs)
                true
            } catch (e: IOException) {
                ErrorReporter.getInstance().logError(e)
                // A partly written file is removed so that no truncated copy is left behind.
                deleteIfExists(file)
                false
            }
        }

        // Runs the body after the I/O thread check.
        private fun <T> execute(body: () -> T): T {
            // Any exception from verifyAccess reaches the caller before the body runs.
            Assertions.verifyAccess()
            return body.invoke()
        }
    }
}
