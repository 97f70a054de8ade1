package unnamed

import java.io.File
import java.io.IOException
import java.nio.charset.Charset

/**
 * These extensions forward to FileWalkBase and FileOperations. Charset and buffer size must be
 * passed, since none have defaults.
 */
fun File.writeText(text: String, charset: Charset): Unit = FileWalkBase.writeText(this, text, charset)

/**
 * Only this one declares IOException for Java callers.
 */
@Throws(IOException::class)
fun File.readBytes(): ByteArray = FileWalkBase.readBytes(this)

fun File.readLines(charset: Charset): List<String> = FileWalkBase.readLines(this, charset)

fun File.readText(charset: Charset): String = FileWalkBase.readText(this, charset)

fun File.writeBytes(array: ByteArray): Unit = FileWalkBase.writeBytes(this, array)

fun File.appendText(text: String, charset: Charset): Unit = FileWalkBase.appendText(this, text, charset)

fun File.copyRecursively(target: File, overwrite: Boolean, bufferSize: Int): File = FileOperations.copyRecursively(this, target, overwrite, bufferSize)

fun File.deleteRecursively(): Boolean = FileOperations.deleteRecursively(this)
