/*
 * Stand-in for Mosby 2.0.1 (com.hannesdorfmann.mosby:mvp), whose served build extends the old
 * support library while this app is on AndroidX: only the members the app calls.
 */
package com.hannesdorfmann.mosby.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegateImpl;

/**
 * AndroidX fragment whose presenter is run by a {@link FragmentMvpDelegate}.
 */
public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment
        implements BaseMvpDelegateCallback<V, P>, MvpView {

    protected FragmentMvpDelegate<V, P> mvpDelegate;
    protected P presenter;

    @Override
    public abstract P createPresenter();

    protected FragmentMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new FragmentMvpDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    private FragmentMvpDelegate<V, P> mvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = getMvpDelegate();
        }
        return mvpDelegate;
    }

    /**
     * Only view creation and view destruction reach the delegate in this stub, unlike Mosby's
     * MvpFragment, which also forwards onCreate, onAttach, onStart, onResume, onPause, onStop,
     * onSaveInstanceState, onDetach and onDestroy.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mvpDelegate().onDestroyView();
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public boolean isRetainInstance() {
        return getRetainInstance();
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        FragmentActivity activity = getActivity();
        return getRetainInstance() && activity != null && activity.isChangingConfigurations();
    }
}
