package com.hannesdorfmann.mosby.mvp.delegate;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The delegate of the fragments whose presenter keeps an eriksen view state: the presenter is
 * attached when the fragment's view exists and detached with it, and kept across a configuration
 * change while the fragment is retained; the presenter replays its view state on the new view.
 */
public class FragmentMvvspDelegate<V extends MvpView, P extends MvpPresenter<V>> extends FragmentMvpDelegateImpl<V, P> {
    public FragmentMvvspDelegate(BaseMvpDelegateCallback<V, P> delegateCallback) {
        // All behaviour comes from FragmentMvpDelegateImpl; this type adds nothing to it.
        super(delegateCallback);
    }
}
