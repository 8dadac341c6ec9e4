/*
 * Runs a block inside an SQLCipher transaction, exclusive by default, and returns the block's
 * result.
 */
package com.pridenor.rc2module

import net.sqlcipher.database.SQLiteDatabase

inline fun <T> SQLiteDatabase.transaction(exclusive: Boolean = true, body: SQLiteDatabase.() -> T): T {
    when (exclusive) {
        true -> beginTransaction()
        else -> beginTransactionNonExclusive()
    }
    try {
        val result = body()
        // Reached only if body doesn't throw; otherwise endTransaction rolls back.
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
