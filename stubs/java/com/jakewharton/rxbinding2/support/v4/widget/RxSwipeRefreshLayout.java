/*
 * Stand-in for RxBinding 2's support-v4 RxSwipeRefreshLayout. The served artifact is compiled
 * against the pre-AndroidX support library, whose SwipeRefreshLayout the app's (AndroidX) refresh
 * layouts are not; this version takes the AndroidX class. Only the call the app makes is here.
 */
package com.jakewharton.rxbinding2.support.v4.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Observable;

public final class RxSwipeRefreshLayout {

    private RxSwipeRefreshLayout() {
    }

    /**
     * Emits each time the user pulls the layout to refresh; disposing removes the listener.
     */
    public static Observable<Object> refreshes(SwipeRefreshLayout view) {
        return Observable.create(emitter -> {
            // Emits TRUE rather than RxBinding's marker object, with no main-thread check.
            view.setOnRefreshListener(() -> emitter.onNext(Boolean.TRUE));
            emitter.setCancellable(() -> view.setOnRefreshListener(null));
        });
    }
}
