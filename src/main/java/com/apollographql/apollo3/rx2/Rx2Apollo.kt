package com.apollographql.apollo3.rx2

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.schedulers.Schedulers

class Rx2Apollo {
  companion object {
    /**
     * Returns a Flowable that emits the fetched data.
     * When subscribing to the returned Flowable, the query is run.
     * Further query responses, if any, will be emitted by the Flowable.
     *
     * @param call the call to run
     * @param scheduler the Scheduler to use
     */
    @CheckReturnValue
    fun <D: Operation.Data> flowable(call: ApolloCall<D>, scheduler: Scheduler = Schedulers.io()): Flowable<ApolloResponse<D>> {
      // Delegates to the rxFlowable extension, so both entry points behave the same; the default
      // Schedulers.io() keeps the query off the caller's thread.
      return call.rxFlowable(scheduler)
    }
  }
}
