/*
 * Actions for a bottom sheet: one shows the add/remove sheet for a given tweet, and two singletons
 * hide or dismiss the sheet.
 */
package unnamed

public sealed class SheetAction {

    public class ShowAddRemoveSheet : SheetAction {

        public final val tweetId: String

        public constructor(tweetId: String) : super() {
            this@ShowAddRemoveSheet.tweetId = tweetId
        }

        /**
         * Two instances are equal only when their tweetIds match, so repeated actions for one
         * tweet compare as equal.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ShowAddRemoveSheet) {
                return false
            }
            if (tweetId != (other.tweetId)) {
                return false
            }
            return true
        }

        public override fun hashCode(): Int {
            return tweetId.hashCode()
        }

        public override fun toString(): String {
            return "ShowAddRemoveSheet(tweetId=" + tweetId + ")"
        }
    }

    public object HideSheet : SheetAction() {
    }

    public object DismissSheet : SheetAction() {
    }
}
