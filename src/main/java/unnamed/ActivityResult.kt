/*
 * Holds the request code, result code and optional Intent given back to an activity, with value
 * equality: two results are equal only when all three fields match.
 */
package unnamed

import android.content.Intent

class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityResult) return false

        if (requestCode != other.requestCode) return false
        if (resultCode != other.resultCode) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestCode
        result = 31 * result + resultCode
        // A null Intent adds 0, so results without data still hash the same way equals compares
        // them.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityResult(requestCode=$requestCode, resultCode=$resultCode, data=$data)"
    }
}
