/*
 * Value-style screenshot event that holds one Screenshot. Two events are equal when their
 * screenshots are equal. hashCode delegates to the screenshot, so equal events hash alike.
 * toString prints the screenshot inside the class name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OnScreenshotCaptured extends ScreenshotEvent {
    @NonNullValue
    public final Screenshot screenshot;

    public OnScreenshotCaptured(@NonNullValue Screenshot screenshot) {
        this.screenshot = screenshot;
    }

    @Override
    public final boolean equals(@NullableValue Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnScreenshotCaptured)) {
            return false;
        }
        return Intrinsics.areEqual(this.screenshot, ((OnScreenshotCaptured) obj).screenshot);
    }

    @Override
    public final int hashCode() {
        return this.screenshot.hashCode();
    }

    @Override
    @NonNullValue
    public final String toString() {
        return "OnScreenshotCaptured(screenshot=" + this.screenshot + ")";
    }
}
