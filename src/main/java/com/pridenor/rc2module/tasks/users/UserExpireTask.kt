/*
 * Expires the access and refresh tokens through the REST client and exposes the result as the
 * completable of BaseCompletableTask. getInstance creates a new task on each call. The init block
 * prepares that completable with an empty list.
 */
package com.pridenor.rc2module.tasks.users

import com.pridenor.rc2module.BaseCompletableTask
import com.pridenor.rc2module.network.RC2RestClient
import com.pridenor.rc2module.network.YelloResponse
import io.reactivex.Completable
import retrofit2.Call

class UserExpireTask : BaseCompletableTask(false, false, false) {
    init {
        this.createCompletable(ArrayList())
    }

    /**
     * All three parameters are ignored, so every call builds the same request.
     */
    override fun getNetworkTask(
        restClient: RC2RestClient,
        firstNumber: Int?,
        secondNumber: Int?,
        uuidScalar: String?
    ): Call<YelloResponse> {
        return restClient.expireAccessAndRefreshToken()
    }

    override fun getLabel(): String {
        return "UserExpireTask"
    }

    companion object {
        fun getInstance(): Completable {
            val userExpireTask = UserExpireTask()
            return userExpireTask.completable
        }
    }
}
