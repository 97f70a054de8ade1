package com.twitter.database;

/**
 * Thrown by a transaction's body to end the transaction without marking it successful, so that
 * its changes are rolled back.
 */
public class TransactionAbortedException extends RuntimeException {
}
