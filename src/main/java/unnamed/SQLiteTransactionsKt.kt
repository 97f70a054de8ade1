/*
 * Wraps a lambda in a begin, mark-successful and end sequence on Database, in variants returning a
 * nullable value, Unit, Int or Long. A TransactionAbortedException from the lambda is swallowed
 * and yields null, nothing, -1 or -1L, and the transaction is still ended. Marking success and
 * ending both go through retry helpers: a corrupt or full database goes to onCorruption, whose
 * default rethrows, other SQLiteExceptions are retried after a pause, and an IllegalStateException
 * becomes a SQLiteException.
 */
@file:JvmName("SQLiteTransactionsKt")

package unnamed

import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException

import com.twitter.database.TransactionAbortedException

private fun Database.endTransaction(onCorruption: (SQLiteException) -> Unit) {
    endTransactionWithRetry(attempt = 0, cause = null, onCorruption = onCorruption)
}

private fun Database.setTransactionSuccessful(onCorruption: (SQLiteException) -> Unit) {
    setTransactionSuccessfulWithRetry(attempt = 0, cause = null, onCorruption = onCorruption)
}

/**
 * attempt starts at 0 and the throw comes at attempt 5, so endTransaction is tried at most six
 * times; cause keeps the first SQLiteException for the IllegalStateException branch.
 */
private fun Database.endTransactionWithRetry(attempt: Int, cause: Throwable?, onCorruption: (SQLiteException) -> Unit) {
    val isSuccessful = try {
        endTransaction()
        true
    } catch (e: SQLiteDatabaseCorruptException) {
        onCorruption(e)
        // When onCorruption returns instead of throwing, the failure counts as handled and is not
        // retried.
        false
    } catch (e: SQLiteFullException) {
        onCorruption(e)
        false
    } catch (e: SQLiteException) {
        if (attempt >= 5) {
            throw SQLiteException("Transaction cannot be committed after exhausting all retries", e)
        }
        sleepBeforeRetry()
        endTransactionWithRetry(attempt + 1, cause ?: e, onCorruption)
        // Returning false here keeps the outer frames from logging, so only the frame whose call
        // worked logs the retry success.
        false
    } catch (e: IllegalStateException) {
        throw SQLiteException("endTransaction cannot be retried", cause ?: e)
    }

    if (attempt > 0 && isSuccessful) {
        DbEventLogger.logDbEvent(path, "retry_end_transaction_succeed")
    }
}

fun <T> Database.withTransaction(function: (Database) -> T?): T? =
    withTransactionOnCorruption(function)

fun <T> Database.withTransactionOnCorruption(
    function: (Database) -> T?,
    onCorruption: (SQLiteException) -> Unit = { throw it }
): T? {
    beginTransaction()
    return try {
        // Success is marked only after the lambda returns; if it throws anything other than
        // TransactionAbortedException, the finally block ends the transaction unmarked and the
        // exception propagates.
        function(this).also {
            setTransactionSuccessful(onCorruption)
        }
    } catch (e: TransactionAbortedException) {
        null
    } finally {
        // An exception thrown here, including one rethrown by onCorruption, replaces any exception
        // already leaving the try block.
        endTransaction(onCorruption)
    }
}

fun Database.transaction(function: (Database) -> Unit) =
    transactionOnCorruption(function)

fun Database.transactionOnCorruption(
    function: (Database) -> Unit,
    onCorruption: (SQLiteException) -> Unit = { throw it }
) {
    beginTransaction()
    try {
        function(this)
        setTransactionSuccessful(onCorruption)
    } catch (e: TransactionAbortedException) {
        // no-op explicitly
    } finally {
        endTransaction(onCorruption)
    }
}

fun Database.transactionForInt(function: (Database) -> Int): Int =
    transactionForIntOnCorruption(function)

fun Database.transactionForIntOnCorruption(
    function: (Database) -> Int,
    onCorruption: (SQLiteException) -> Unit = { throw it }
): Int {
    beginTransaction()
    return try {
        function(this).also {
            setTransactionSuccessful(onCorruption)
        }
    } catch (e: TransactionAbortedException) {
        -1
    } finally {
        endTransaction(onCorruption)
    }
}

fun Database.transactionForLong(function: (Database) -> Long): Long =
    transactionForLongOnCorruption(function)

fun Database.transactionForLongOnCorruption(
    function: (Database) -> Long,
    onCorruption: (SQLiteException) -> Unit = { throw it }
): Long {
    beginTransaction()
    return try {
        function(this).also {
            setTransactionSuccessful(onCorruption)
        }
    } catch (e: TransactionAbortedException) {
        -1L
    } finally {
        endTransaction(onCorruption)
    }
}

private fun Database.setTransactionSuccessfulWithRetry(
    attempt: Int,
    cause: Throwable?,
    onCorruption: (SQLiteException) -> Unit
) {
    val isSuccessful = try {
        setTransactionSuccessful()
        true
    } catch (e: SQLiteDatabaseCorruptException) {
        onCorruption(e)
        false
    } catch (e: SQLiteFullException) {
        onCorruption(e)
        false
    } catch (e: SQLiteException) {
        if (attempt >= 5) {
            throw SQLiteException("Transaction cannot be marked successful after exhausting all retries", e)
        }
        sleepBeforeRetry()
        setTransactionSuccessfulWithRetry(attempt + 1, cause ?: e, onCorruption)
        false
    } catch (e: IllegalStateException) {
        throw SQLiteException("setTransactionSuccessful cannot be retried", cause ?: e)
    }

    if (attempt > 0 && isSuccessful) {
        DbEventLogger.logDbEvent(path, "retry_set_successful_succeed")
    }
}

/**
 * Each pause is 100 ms, so a call that keeps failing waits about 500 ms over its five pauses
 * before the final exception.
 */
private fun sleepBeforeRetry() {
    try {
        Thread.sleep(100L)
    } catch (e: InterruptedException) {
        // just return and allow the next attempt
    }
}
