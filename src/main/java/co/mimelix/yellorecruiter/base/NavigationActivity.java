/*
 * Hosts a screen's content inside a navigation drawer and turns drawer taps into navigation.
 * onCreate builds the drawer layout, puts the subclass's content view into its container, binds
 * the drawer views and then wires the toolbar toggle. The presenter fills the drawer through
 * setupHeader and addNavigationItem. Every entry and the settings item share one click listener,
 * which closes the drawer and passes the tapped view's id to navigate. Events and evaluations go
 * through the presenter, which answers with goToEvents/goToEvals or an offline error dialog; home
 * and settings start their activities directly.
 */
package co.mimelix.yellorecruiter.base;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.databinding.ActivityNavigationBinding;
import co.mimelix.yellorecruiter.events.eventlist.EventListActivity;
import co.mimelix.yellorecruiter.home.HomeActivity;
import co.mimelix.yellorecruiter.settings.SettingsActivity;
import co.mimelix.yellorecruiter.views.NavigationItemView;
import co.mimelix.yellorecruiter.workflows.evaluations.EvaluationsActivity;

import com.pridenor.rc2module.fragments.AlertDialogFragment;

public abstract class NavigationActivity<V extends NavigationView, P extends NavigationPresenter<V>>
        extends BaseActivity<V, P> implements NavigationView {

    /**
     * Item ids for the drawer entries. navigate matches them against clicked view ids, so they
     * must stay distinct from R.id.navigation_settings.
     */
    public static final int HOME = 1;
    public static final int EVENTS = 2;
    public static final int EVALS = 3;

    @BindView(R.id.navigation_view)
    com.google.android.material.navigation.NavigationView navigationView;
    @BindView(R.id.layout_header)
    View headerView;
    @BindView(R.id.layout_navigation)
    LinearLayout navigationLayout;
    @BindView(R.id.navigation_settings)
    NavigationItemView settingsItemView;
    /**
     * Set in setContentView from the inflated binding rather than by ButterKnife, so it exists
     * before ButterKnife.bind runs.
     */
    DrawerLayout drawerLayout;
    View spacerView;

    /**
     * Built lazily by getOnClickListener and shared by every drawer entry.
     */
    private View.OnClickListener onClickListener;
    private ActivityNavigationBinding binding;

    /**
     * The drawer entry whose id equals this value is drawn as selected.
     */
    public abstract int getActionItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupInterface must run after setContentView, because the drawer toggle needs
        // drawerLayout, which stays null until setContentView assigns it.
        stopInflation();
        super.onCreate(savedInstanceState);
        setContentView();
        setupInterface();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does back leave the
        // screen.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    public void setContentView() {
        // Inflates the drawer shell, nests getContentView() inside its container frame, then
        // installs the shell as the activity content.
        binding = ActivityNavigationBinding.inflate(getLayoutInflater());
        drawerLayout = binding.drawerLayout;
        spacerView = drawerLayout.findViewById(R.id.status_bar_spacer);
        FrameLayout container = drawerLayout.findViewById(R.id.container);
        container.addView(getContentView());
        super.setContentView(drawerLayout);

        // Set the spacer view height so it fits under the status bar
        int paddingId;
        // Below API level 30 (R) the larger x5 keyline is used, and from R onward x3. The -1 width
        // is MATCH_PARENT, so the spacer spans the drawer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            paddingId = R.dimen.component_keyline_x5;
        } else {
            paddingId = R.dimen.component_keyline_x3;
        }
        int spacerViewHeight = getResources().getDimensionPixelSize(paddingId);
        spacerView.setLayoutParams(new LinearLayout.LayoutParams(-1, spacerViewHeight));

        // Must follow super.setContentView, because the binder looks views up from the window's
        // decor view; binding earlier would not find navigation_view and the other bound views.
        ButterKnife.bind(this);
        settingsItemView.setOnClickListener(getOnClickListener());

        // The settings entry is part of the layout rather than added through addNavigationItem, so
        // its selected state is applied here.
        if (isSelected(R.id.navigation_settings)) {
            settingsItemView.selected();
        }
    }

    @Override
    public void setupHeader(String clientName) {
        TextView companyTextView = headerView.findViewById(R.id.text_company_name);
        companyTextView.setText(clientName);
    }

    @Override
    public void addNavigationItem(NavigationMenuItem navigationMenuItem) {
        // Entries are appended in call order, so the drawer order follows the order in which the
        // presenter adds them. The click listener later routes by view.getId(), so navigate only
        // matches if the created view carries this item id; any other id falls through to home.
        int itemId = navigationMenuItem.itemId;
        View view =
                NavigationItemView.getView(
                        this,
                        itemId,
                        navigationMenuItem.itemName,
                        navigationMenuItem.itemDrawable,
                        isSelected(itemId));
        view.setOnClickListener(getOnClickListener());
        navigationLayout.addView(view);
    }

    private boolean isSelected(int itemId) {
        // For example, a screen returning EVENTS (2) marks the Events entry as selected and leaves
        // Home (1) unselected.
        return getActionItem() == itemId;
    }

    private View.OnClickListener getOnClickListener() {
        // Created once on first use, so all entries and the settings item share a single listener.
        if (onClickListener == null) {
            onClickListener =
                    view -> {
                        drawerLayout.closeDrawer(Gravity.START);
                        navigate(view.getId());
                    };
        }
        return onClickListener;
    }

    protected void setupInterface() {
        // hasTabs() is negated for setupToolbar, so screens with tabs (the default) pass false.
        Toolbar toolbar = setupToolbar(R.id.toolbar, !hasTabs());
        // The ok and cancel strings fill the open and close content descriptions that the toggle
        // requires.
        ActionBarDrawerToggle toggle =
                new ActionBarDrawerToggle(
                        this,
                        drawerLayout,
                        toolbar,
                        android.R.string.ok,
                        android.R.string.cancel);
        drawerLayout.addDrawerListener(toggle);
        // Matches the toolbar's drawer indicator to the drawer's current open or closed state.
        toggle.syncState();
    }

    public void navigate(int itemId) {
        // Events and evaluations ask the presenter, which can answer with an offline error
        // instead; settings and home open directly. Any unrecognised id, HOME included, starts
        // HomeActivity.
        switch (itemId) {
            case EVENTS:
                getPresenter().goToEvents();
                break;
            case EVALS:
                getPresenter().goToEvals();
                break;
            case R.id.navigation_settings:
                startActivity(SettingsActivity.Companion.getStartIntent(this));
                break;
            case HOME:
            default:
                startActivity(HomeActivity.Companion.getStartIntent(this));
                break;
        }
    }

    @Override
    public void showGoToEventsOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.event_list_access_event_offline_error)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void goToEvents() {
        startActivity(EventListActivity.Companion.getStartIntent(this));
    }

    @Override
    public void showGoToEvalsOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.load_activity_page_offline_error)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void goToEvals() {
        startActivity(EvaluationsActivity.Companion.getStartIntent(NavigationActivity.this));
    }

    /**
     * Defaults to true, which makes setupInterface pass false to setupToolbar.
     */
    protected boolean hasTabs() {
        return true;
    }

    /**
     * Drawer entries the presenter can add. Each pairs an item id from the constants above with a
     * name string and an icon drawable.
     */
    public enum NavigationMenuItem {
        HOME(NavigationActivity.HOME, R.string.home, R.drawable.ic_home_24dp),
        EVENT(NavigationActivity.EVENTS, R.string.events_title, R.drawable.ic_flag_dark_24dp),
        EVALUATIONS(NavigationActivity.EVALS, R.string.workflows_title, R.drawable.ic_assignment_black_24dp);

        final int itemId;
        final int itemName;
        final int itemDrawable;

        NavigationMenuItem(int itemId, int itemName, int itemDrawable) {
            this.itemId = itemId;
            this.itemName = itemName;
            this.itemDrawable = itemDrawable;
        }
    }
}
