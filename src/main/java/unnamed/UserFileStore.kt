/*
 * Abstract per-user file store: subclasses create, validate and delete files for the user whose id
 * is taken at construction, and clean up files for any user id passed to them.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import java.io.File

/**
 * Manages creation, access, and removal of user files.
 */
abstract class UserFileStore(private val userIdentifier: UserIdentifier) {
    protected val userId = userIdentifier.id

    interface Factory {
        fun create(userId: UserIdentifier): UserFileStore
    }

    companion object {
        /**
         * The getter has no backing field, so every read asks ViewModelProvider3 for the store
         * again.
         */
        @JvmStatic
        val default: UserFileStore
            get() = ViewModelProvider3.get().store()
    }

    abstract fun isFileValidAsync(file: File): Single<Boolean>

    abstract fun createFile(ext: String): File

    abstract fun isValidFile(file: File): Boolean

    abstract fun deleteFile(file: File): Boolean

    abstract fun cleanupForUser(userId: Long)
}
