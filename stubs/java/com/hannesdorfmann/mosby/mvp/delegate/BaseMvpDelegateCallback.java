/*
 * Stand-in for Mosby 2.0.1 (com.hannesdorfmann.mosby:mvp), whose served build extends the old
 * support library while this app is on AndroidX: only the members the app calls.
 */
package com.hannesdorfmann.mosby.mvp.delegate;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * What a delegate needs from the activity or fragment it runs the presenter for.
 */
public interface BaseMvpDelegateCallback<V extends MvpView, P extends MvpPresenter<V>> {
    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();

    boolean isRetainInstance();

    boolean shouldInstanceBeRetained();
}
