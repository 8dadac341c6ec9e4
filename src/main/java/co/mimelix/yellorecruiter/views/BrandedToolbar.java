/*
 * An app bar that shows a toolbar over either a banner image or a flat color, with an optional tab
 * row beneath, and tints the window's status bar to match. setupToolbar must run first, because it
 * stores the Window that setStatusBarColor writes to, and addImage, setToolbarColor and
 * hideShadows all go through that method. The child layout is inflated in the constructor and
 * bound in onFinishInflate, and banner images are fetched through the injected ImageLoader.
 * setupLayoutParams keeps the splash and banner image stretched down to whichever view ends the
 * bar: the toolbar, the tabs, a spacer or a view added with addLayout.
 */
package co.mimelix.yellorecruiter.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.App;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.Util;

import com.devddagnet.bright.lib.Bright;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.utils.ImageLoader;

public class BrandedToolbar extends AppBarLayout {

    /**
     * Filled by Dagger through BrandedToolbar_MembersInjector; setupImage uses it to load the
     * banner into toolbarImage.
     */
    protected ImageLoader imageLoader;

    @BindView(R.id.view_splash) protected View splash;
    @BindView(R.id.toolbar_default) protected Toolbar toolbar;
    @BindView(R.id.image_toolbar) protected ImageView toolbarImage;
    @BindView(R.id.layout_tabcontainer) protected View tabContainer;
    @BindView(R.id.layout_toolbar) protected RelativeLayout toolbarLayout;
    @BindView(R.id.tablayout) protected TabLayout tabLayout;
    /**
     * Result of the last setToolbarColor call; false until then.
     */
    private boolean isBright = false;
    /**
     * Held from setupToolbar and null before it, so any status bar update before that call throws
     * NullPointerException.
     */
    private Window window;

    public BrandedToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection is skipped in the layout editor preview (isInEditMode), so imageLoader stays
        // null there.
        if (!isInEditMode()) App.getCustomViewComponent(getContext()).inject(this);

        // attachToRoot is true, so the layout's views become children of this AppBarLayout before
        // onFinishInflate binds them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_branded_toolbar, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here rather than in the constructor, so the bound fields are set only
        // when this view is inflated from XML, which is what calls onFinishInflate.
        ButterKnife.bind(this);

        toolbar.setTitleTextAppearance(getContext(), R.style.Toolbar_Title);
    }

    public void setupToolbar(Window window) {
        this.window = window;
        // Plain look: a dark blue status bar with no splash and no banner image, the same state
        // hideShadows restores.
        setStatusBarColor(ContextCompat.getColor(getContext(), R.color.dark_blue));
        splash.setVisibility(GONE);
        toolbarImage.setVisibility(GONE);
    }

    public void addEvent(RC2Event event) {
        // The null context is never read, because whiteTabBar is false and only the whiteTabBar
        // branch uses the context.
        addImage(null, event.getBannerImageUrl(), false);
    }


    public void addEvent(Context context, RC2Event event, boolean whiteTabBar) {
        addImage(context, event.getBannerImageUrl(), whiteTabBar);
    }

    public void addImage(String imageUrl) {
        addImage(null, imageUrl, false);
    }

    public void addImage(Context context, String imageUrl, boolean whiteTabBar) {
        // A null or empty URL falls back to the plain dark blue look from hideShadows.
        if (!TextUtils.isEmpty(imageUrl)) {
            setupImage(imageUrl);
            // While a banner shows, the status bar gets the transparent color passed through
            // Util.darkenColor.
            setStatusBarColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            splash.setVisibility(VISIBLE);
            toolbarImage.setVisibility(VISIBLE);
            if (whiteTabBar) {
                // With a white tab bar, the splash and image end at the toolbar's bottom, so the
                // banner does not run behind the white tabs.
                setupLayoutParams(R.id.toolbar_default);
                whiteTabBar(context);
            }
        } else {
            hideShadows();
        }
    }

    public void setToolbarColor(int color) {
        setIsToolbarBright(color);
        // A bright background gets black title and subtitle text; a dark one gets white text.
        int textColor = isToolbarBright() ? android.R.color.black : android.R.color.white;
        toolbar.setTitleTextColor(ContextCompat.getColor(getContext(), textColor));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(getContext(), textColor));
        setStatusBarColor(color);
        splash.setVisibility(VISIBLE);
        splash.setBackgroundColor(color);
    }

    public boolean isToolbarBright() {
        return isBright;
    }

    private void setIsToolbarBright(int color) {
        // Rebuilds the Bright setup on each call, then classifies the color's brightness through
        // the library's shared instance.
        Bright instance = Bright.setup(2);
        int brightness = instance.brightness(color);
        isBright = Bright.getInstance().isBright(brightness);
    }

    private void setupImage(String imageUrl) {
        // The toolbar is made clear so the banner loaded into toolbarImage shows through it.
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clear));
        imageLoader.loadImage(imageUrl, toolbarImage);
    }

    private void hideShadows() {
        setStatusBarColor(ContextCompat.getColor(getContext(), R.color.dark_blue));
        splash.setVisibility(GONE);
        toolbarImage.setVisibility(GONE);
    }

    public void hideTabs() {
        tabContainer.setVisibility(GONE);
        // With the tabs gone, the splash and image stretch only down to the spacer view.
        setupLayoutParams(R.id.space);
    }

    public void showTabs() {
        tabContainer.setVisibility(VISIBLE);
        setupLayoutParams(R.id.layout_tabcontainer);
    }

    // Replaces any earlier transition listeners and notifies the listener when the tab transition ends
    public void showTabs(OnTabsShownListener onTabsShownListener) {
        // The listener stays attached after the tabs appear, so later transitions on
        // toolbarLayout, such as one from hideTabs, also call onTabsShown until another
        // showTabs(listener) call clears it. toolbarLayout must have a LayoutTransition, or this
        // line throws.
        LayoutTransition lt = toolbarLayout.getLayoutTransition();
        lt.getTransitionListeners().clear();
        lt.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                onTabsShownListener.onTabsShown();
            }

            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }

        });

        // The visibility change is what starts the transition, so the listener is registered
        // before it.
        showTabs();
    }

    private void setupLayoutParams(int layoutId) {
        // Aligns the bottoms of the splash and the toolbar image with the given view

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) splash.getLayoutParams();
        lp.removeRule(RelativeLayout.ALIGN_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, layoutId);
        splash.setLayoutParams(lp);

        RelativeLayout.LayoutParams plp = (RelativeLayout.LayoutParams) toolbarImage.getLayoutParams();
        plp.removeRule(RelativeLayout.ALIGN_BOTTOM);
        plp.addRule(RelativeLayout.ALIGN_BOTTOM, layoutId);
        toolbarImage.setLayoutParams(plp);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void addLayout(View view) {
        // A View can have only one parent, so the view is detached from any old parent first;
        // otherwise addView would throw IllegalStateException.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) viewGroup.removeView(view);
        toolbarLayout.addView(view);
        // Read after addView, when the RelativeLayout has given the view
        // RelativeLayout.LayoutParams, so this cast holds.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The resulting stack is the toolbar, then the added view, then the tab container, with
        // the splash and image ending at the added view. The view needs an id for these rules to
        // find it.
        lp.addRule(RelativeLayout.BELOW, R.id.toolbar_default);
        setupLayoutParams(view.getId());
        RelativeLayout.LayoutParams tabLp = (RelativeLayout.LayoutParams) tabContainer.getLayoutParams();
        tabLp.addRule(RelativeLayout.BELOW, view.getId());
        tabContainer.setLayoutParams(tabLp);
    }

    public void whiteTabBar(Context context) {
        // Every color here is resolved from the given context, so it must be non-null.
        tabContainer.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.third_black), color);
        tabLayout.setSelectedTabIndicatorColor(color);
    }

    public TabLayout setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
        return tabLayout;
    }

    public void setStatusBarColor(int color) {
        // Each color passes through Util.darkenColor before it reaches the window.
        window.setStatusBarColor(Util.darkenColor(color));
    }

    public interface OnTabsShownListener {
        void onTabsShown();
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }
}
