/*
 * Fades a title view in as an AppBarLayout collapses. Each offset change is negated and compared
 * with half the height of the dependency view. Below that midpoint the alpha stays 0. Above it,
 * the fraction past the midpoint goes through a LinearOutSlowIn curve. setListener supplies the
 * title view and hides it at once. attach must run before any offset arrives, because
 * dependencyView is read on every change.
 */
package co.mimelix.yellorecruiter.users.overview;

import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarFadeAnimator implements AppBarLayout.OnOffsetChangedListener {
    public interface AppBarFadeAnimatorListener {
        TextView getTitleView();
    }

    public static AppBarFadeAnimator getInstance() {
        return new AppBarFadeAnimator();
    }

    AppBarFadeAnimatorListener listener;
    View dependencyView;
    Interpolator interpolator = new LinearOutSlowInInterpolator();

    AppBarFadeAnimator() {

    }

    public void setListener(AppBarFadeAnimatorListener listener) {
        this.listener = listener;
        if (listener.getTitleView() != null) listener.getTitleView().setAlpha(0f);
    }

    public void attach(AppBarLayout appBarLayout, View dependencyView) {
        this.dependencyView = dependencyView;

        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        onOffsetChanged(-1f * offset, 1f * dependencyView.getHeight());
    }

    private void onOffsetChanged(float offset, final float height) {
        if (listener == null || listener.getTitleView() == null) return;

        float alpha;

        final float midPoint = height / 2f;
        if (offset < midPoint) {
            alpha = 0f;
        } else {
            // With a height of 200 the midpoint is 100, so a collapse offset of 150 gives percent
            // 0.5 and an offset of 200 gives 1.
            float percent = (offset - midPoint) / midPoint;
            alpha = interpolator.getInterpolation(percent);
        }

        listener.getTitleView().setAlpha(alpha);
    }
}
