/*
 * Stateless File extensions, each forwarding to one kotlin.io function imported under an
 * io-prefixed alias. The aliases make each call reach the kotlin.io function rather than the
 * same-named extension declared here. Exceptions thrown by kotlin.io propagate unchanged.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import kotlin.io.appendText as ioAppendText
import kotlin.io.copyTo as ioCopyTo
import kotlin.io.deleteRecursively as ioDeleteRecursively
import kotlin.io.readBytes as ioReadBytes
import kotlin.io.readLines as ioReadLines
import kotlin.io.readText as ioReadText
import kotlin.io.writeBytes as ioWriteBytes
import kotlin.io.writeText as ioWriteText

/**
 * These extensions forward to Kotlin's kotlin.io file functions. Charset and buffer size must be
 * passed, since none have defaults.
 */
fun File.writeText(text: String, charset: Charset): Unit = ioWriteText(text, charset)

/**
 * Reads the whole file into memory in one array.
 */
@Throws(IOException::class)
fun File.readBytes(): ByteArray = ioReadBytes()

fun File.readLines(charset: Charset): List<String> = ioReadLines(charset)

fun File.readText(charset: Charset): String = ioReadText(charset)

fun File.writeBytes(array: ByteArray): Unit = ioWriteBytes(array)

fun File.appendText(text: String, charset: Charset): Unit = ioAppendText(text, charset)

/**
 * Forwards to kotlin.io copyTo. When the target exists and overwrite is false, that call throws
 * FileAlreadyExistsException.
 */
fun File.copyRecursively(target: File, overwrite: Boolean, bufferSize: Int): File = ioCopyTo(target, overwrite, bufferSize)

/**
 * Returns false if any file could not be deleted. Files already removed before that point stay
 * deleted.
 */
fun File.deleteRecursively(): Boolean = ioDeleteRecursively()
