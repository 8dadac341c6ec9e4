/*
 * Runs a one-off background download of event setup data as an RxWorker. The constructor opens an
 * encrypted preferences store, keyed by an AES-256-GCM master key, to read the client
 * configuration, and reads from resources whether the device is a phone. createWork builds the
 * download use case from these values. It maps the use case's completion to a success result and
 * any error to a failure result, so errors are not passed on to WorkManager.
 */
package co.mimelix.yellorecruiter.background

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.tasks.TaskRepositoryImpl
import com.pridenor.rc2module.utils.preferences.UserPreferences
import io.reactivex.Single

class GenericEventDetailsWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    val userPreferences: UserPreferences
    val isPhone: Boolean

    init {
        val mainKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        val encryptedPrefs = EncryptedSharedPreferences.create(
            context,
            "DEFAULT_SHARED_PREFS",
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        userPreferences = UserPreferences.getInstance(encryptedPrefs)
        isPhone = context.resources.getBoolean(R.bool.is_phone)
    }

    override fun createWork(): Single<Result> {
        // A fresh repository is created for every run of the work.
        val taskRepository = TaskRepositoryImpl()

        // The translations flag is read from the stored client configuration each time work is
        // created, not once in the constructor.
        return LoadGenericEventDetailsUseCase(
            taskRepository = taskRepository,
            isPhone = isPhone,
            hasKioskTranslations = userPreferences.getClientConfiguration("translations") as Boolean
        ).execute()
            .toSingleDefault(Result.success())
            .onErrorReturnItem(Result.failure())
    }
}
