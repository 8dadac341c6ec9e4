/*
 * Activity base that forwards onCreate, onPostCreate, onDestroy and the non-configuration retain
 * call to a Mosby ActivityMvpDelegate. It also serves as that delegate's callback by holding the
 * presenter and the retain flag, and by offering itself as the view. The delegate comes from the
 * subclass on first use and is then cached.
 */
package co.mimelix.eriksen.mosby;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;

/**
 * AppCompat (AndroidX) activity that hands its presenter's life to an {@link ActivityMvpDelegate}:
 * the subclass says which one through {@link #getMvpDelegate()}.
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends AppCompatActivity
        implements BaseMvpDelegateCallback<V, P>, MvpView {

    protected ActivityMvpDelegate<V, P> mvpDelegate;
    protected P presenter;
    protected boolean retainInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each forward runs after the super call and goes through mvpDelegate(), so getMvpDelegate
        // is asked again only while the cached field is still null.
        mvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mvpDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvpDelegate().onDestroy();
    }

    /**
     * The presenter outlives a configuration change when the instance is to be retained.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mvpDelegate().onRetainCustomNonConfigurationInstance();
    }

    @Override
    public abstract P createPresenter();

    protected abstract ActivityMvpDelegate<V, P> getMvpDelegate();

    private ActivityMvpDelegate<V, P> mvpDelegate() {
        if (mvpDelegate == null) {
            // A null result is not cached, so the next lifecycle call asks the subclass again.
            mvpDelegate = getMvpDelegate();
        }
        return mvpDelegate;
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
        // The cast is unchecked, so the subclass must itself implement V; if it does not, callers
        // get a ClassCastException where they use the result as V.
        return (V) this;
    }

    @Override
    public boolean isRetainInstance() {
        return retainInstance;
    }

    public void setRetainInstance(boolean retainInstance) {
        this.retainInstance = retainInstance;
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        // The presenter is retained only across a configuration change with the flag set. For
        // example, a finishing activity with retainInstance true gives false.
        return retainInstance && isChangingConfigurations();
    }
}
