/*
 * Reacts to each screenshot file it is given by handing a take_screenshot client event to
 * Analytics.
 */
package unnamed

import java.io.File

internal object ScreenshotTrigger : ThrowingConsumer2<File> {
    override fun accept(file: File) {
        takeScreenshot(file)
    }

    fun takeScreenshot(file: File) {
        Analytics.b(ClientEventLog(EventName.fromNamespace(EventNamespace.EMPTY, "take_screenshot")))
    }
}
