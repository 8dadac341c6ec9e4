package co.mimelix.yellorecruiter.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.MvpFragment;

/**
 * Base for MVP fragments: inflates and binds the layout from getLayoutRes and serves the BaseView
 * calls through the host activity.
 */
public abstract class BaseFragment<V extends BaseView, P extends BaseRxPresenter<V>> extends MvpFragment<V, P>
        implements BaseView {

    private Unbinder unbinder;

    @LayoutRes
    protected abstract int getLayoutRes();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Like the activities, fragments keep their instance, and so their presenter, across
        // configuration changes.
        setRetainInstance(true);
    }

    /**
     * Creates the presenter on first use, so it can be used before the view exists.
     */
    @Override
    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are bound before the presenter attaches, so its first commands find them.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unbinds on every view teardown: the retained fragment outlives each view and would
        // otherwise keep references to the old views.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a later onDestroyView without a new bind does nothing.
            unbinder = null;
        }
    }

    /**
     * True gives VISIBLE and false gives GONE; this method never returns INVISIBLE.
     */
    public int isVisibleOrGone(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    @Override
    public void logout(boolean sessionExpired) {
        FragmentHelpersKt.logoutUser(this, sessionExpired);
    }

    @Override
    public void showKeyboard() {
        FragmentHelpersKt.openKeyboard(this);
    }

    @Override
    public void hideKeyboard() {
        FragmentHelpersKt.closeKeyboard(this);
    }
}
