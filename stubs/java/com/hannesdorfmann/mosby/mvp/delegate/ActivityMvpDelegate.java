/*
 * Stand-in for Mosby 2.0.1 (com.hannesdorfmann.mosby:mvp), whose served build extends the old
 * support library while this app is on AndroidX: only the members the app calls.
 */
package com.hannesdorfmann.mosby.mvp.delegate;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The activity lifecycle calls that attach and detach the presenter.
 */
public interface ActivityMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {
    void onCreate(Bundle savedInstanceState);

    void onPostCreate(Bundle savedInstanceState);

    void onDestroy();

    Object onRetainCustomNonConfigurationInstance();
}
