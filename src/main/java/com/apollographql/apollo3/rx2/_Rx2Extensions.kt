package com.apollographql.apollo3.rx2

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.annotations.CheckReturnValue

import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlowable

/**
 * Returns a Flowable that emits the fetched data.
 * When subscribing to the returned Flowable, the query is run.
 * Further query responses, if any, will be emitted by the Flowable.
 *
 * @param scheduler the Scheduler to use
 */
@CheckReturnValue
fun <D : Operation.Data> ApolloCall<D>.rxFlowable(scheduler: Scheduler): Flowable<ApolloResponse<D>> {
  // The scheduler becomes the coroutine dispatcher that collects the flow, and the query starts
  // only once the Flowable is subscribed.
  return toFlow().asFlowable(scheduler.asCoroutineDispatcher())
}
