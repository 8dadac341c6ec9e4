/*
 * Deletes local session data through an RxJava chain and reports the outcome to the implementer.
 * interfaceClearSession zips delta clearing with interfaceClearData, so it succeeds only if both
 * emit true. It delivers that result on the main thread to interfaceClearSessionDone, and any
 * error to interfaceClearSessionError.
 */
package co.mimelix.yellorecruiter.settings

import android.content.Context

import co.mimelix.yellorecruiter.base.InactivitySingleton

import com.pridenor.rc2module.utils.DeltaUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.io.File

interface LogoutUtilsInterface {

  fun interfaceClearData(path: String): Observable<Boolean> {
    InactivitySingleton.startInactivityDetector(false)
    // The directory is deleted first; the database and preferences are reset only when the
    // recursive delete returns true, so a partial delete leaves them in place.
    return Observable.just<Boolean>(File(path).takeIf { it.isDirectory }?.deleteRecursively())
        .subscribeOn(Schedulers.computation())
        .map { recursivelyDelete: Boolean ->
          if (recursivelyDelete) {
            interfaceResetDbAndClearReferences()
          }
          recursivelyDelete
        }
        .doOnError { Observable.just(false) }
  }

  fun interfaceClearSession(logoutPath: String, context: Context) {
    Observable
        .zip(
            DeltaUtil(context).clearDeltas(),
            interfaceClearData(logoutPath),
            BiFunction<Boolean, Boolean, Boolean> { cleared, data -> data && cleared }
        )
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ interfaceClearSessionDone(it) }, { interfaceClearSessionError(it) })
  }

  fun interfaceClearSessionDone(isSuccessful: Boolean)

  fun interfaceClearSessionError(error: Throwable)

  fun interfaceResetDbAndClearReferences()
}
