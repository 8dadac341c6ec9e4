/*
 * Builds a transformer for compose() that, when the stream fails with NetworkFailureException,
 * continues with resumeFrom instead. Any other error is passed on unchanged, and items emitted
 * before the failure are kept.
 */
package com.pridenor.rc2module.utils;

import com.pridenor.rc2module.network.NetworkFailureException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxErrorHandler {

    public static <T> ObservableTransformer<T, T> resumeOnNetworkFailure(ObservableSource<T> resumeFrom) {
        return observable -> observable.onErrorResumeNext(throwable -> {
            if (throwable instanceof NetworkFailureException) {
                return resumeFrom;
            } else {
                return Observable.error(throwable);
            }
        });
    }


    private RxErrorHandler() {

    }
}
