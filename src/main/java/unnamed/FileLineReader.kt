/*
 * Abstracts file existence checks and charset-aware line reading, with a default object that
 * delegates to java.io.File and FileUtils2.
 */
package unnamed

import java.io.File
import java.nio.charset.Charset

interface FileLineReader {
  fun readLines(file: File, charset: Charset,): List<String>?
  fun exists(file: File,): Boolean

  object DefaultFileLineReader : FileLineReader {
    override fun exists(file: File,): Boolean {
      return file.exists()
    }

    override fun readLines(file: File, charset: Charset,): List<String>? {
      // Unreadable files yield null instead of failing, so callers must handle null.
      return if (file.canRead()) FileUtils2.readLines(file, charset,) else null
    }
  }
}
