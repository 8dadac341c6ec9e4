package com.hannesdorfmann.mosby.mvp.delegate;

import android.os.Bundle;

import co.mimelix.eriksen.mosby.MvpActivity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Runs the presenter of an activity whose presenter keeps an eriksen view state: the presenter
 * survives a configuration change when the activity is retained. It is there from onCreate on,
 * for subclasses that call it there, and is attached only after onCreate, once the subclass has
 * set its content view, so the commands the view state replays find the views in place.
 */
public class ActivityMvvspDelegate<V extends MvpView, P extends MvpPresenter<V>> implements ActivityMvpDelegate<V, P> {
    private final MvpActivity<V, P> activity;

    public ActivityMvvspDelegate(MvpActivity<V, P> activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A presenter retained across the configuration change is reused; otherwise a new one is
        // created.
        Object retained = activity.getLastCustomNonConfigurationInstance();
        activity.setPresenter(retained != null ? (P) retained : activity.createPresenter());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        activity.getPresenter().attachView(activity.getMvpView());
    }

    @Override
    public void onDestroy() {
        // The retain flag is passed so a retained presenter keeps its work instead of tearing it
        // down.
        activity.getPresenter().detachView(activity.shouldInstanceBeRetained());
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Null when not retained, so the next onCreate creates a fresh presenter.
        return activity.shouldInstanceBeRetained() ? activity.getPresenter() : null;
    }
}
