package com.pridenor.rc2module.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Records when each call and parameter set last refreshed, so API loads run at most once per ten
 * minutes.
 */
open class DeltaUtil(context: Context) {
    private val deltaPreferences: SharedPreferences = run {
        val refreshStaticSettings = context.getSharedPreferences("${context.packageName}.$deltaSharedPreferences", Context.MODE_PRIVATE)
        // Every construction empties the unencrypted delta file; refresh times are kept in the
        // encrypted default file created below.
        refreshStaticSettings.edit().clear().apply()

        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        EncryptedSharedPreferences.create(
            defaultSharedPreferences,
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    companion object {
        const val defaultSharedPreferences = "DEFAULT_SHARED_PREFS"
        private const val deltaSharedPreferences = "DELTA_SHARED_PREFS"

        /**
         * Load from the API only after this duration has passed.
         */
        private const val resetTime: Int = 10 * 60 * 1000
    }

    /**
     * Builds the key for storing or retrieving the last successful refresh
     * from the call name and its parameters.
     */
    private fun getKey(api: String, params: List<Any?>?): String {
        // Example: "jobs" with [1, null] gives "jobs-1-null"; null params gives "jobs-null", a
        // different key from an empty list's "jobs-".
        return "$api-${params?.joinToString("-")}"
    }

    /**
     * Retrieves the time of the last successful refresh, or -1 if none was stored.
     * @see storeRefreshTime
     */
    private fun getRefreshTime(api: String, params: List<Any?>?): Long {
        return deltaPreferences.getLong(getKey(api, params), -1)
    }

    /**
     * Stores the current time as the last successful refresh of this call.
     */
    open fun storeRefreshTime(callName: String, params: List<Any?>?) {
        deltaPreferences
            .edit()
            .apply{
                // commit writes synchronously, so a needsRefresh call right after this sees the
                // new time.
                putLong(getKey(callName, params), System.currentTimeMillis())
            }.commit()
    }

    /**
     * Checks whether the API needs to refresh as its deadline has passed.
     */
    open fun needsRefresh(callName: String, params: List<Any?>?): Boolean {
        // A missing entry reads as -1, so this is true. Example: stored 1,000,000 ms means true
        // only after 1,600,000 ms.
        return System.currentTimeMillis() > getRefreshTime(callName, params) + resetTime
    }

    /**
     * Returns the API refresh string as a String or null, if the API was never before called.
     *
     * Retrieves and converts the time in milliseconds to seconds, as it is expected by the API
     */
    open fun refreshApiString(callName: String, params: List<Any?>?): String? {
        val timeInMillis = getRefreshTime(callName, params)
        // Both -1 and 0 give null. Example: 1,700,000,123 ms becomes "1700000" seconds.
        return if (timeInMillis > 0) {
            val refreshTime = timeInMillis / 1000
            refreshTime.toString()
        } else null
    }

    fun clearDeltas(): Observable<Boolean> {
        return Observable.just(deltaPreferences.edit())
            .subscribeOn(Schedulers.computation())
            .map {
                // Clears every stored refresh time on a computation thread; apply persists
                // asynchronously, and true is emitted at once.
                it.clear()
                    .apply()
                true
            }
            .doOnError { Observable.just(false) }
    }
}
