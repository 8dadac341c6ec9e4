/*
 * Provides the shared base for the scheduling event search screens on top of EventSearchActivity.
 * It defines the intent key that subclasses use to pass a SchedulingManager. It fades the toolbar
 * in on create and fades it out before any exit. It routes the toolbar's up button through the
 * same back path and shows a scheduling-specific API error dialog.
 */
package co.mimelix.yellorecruiter.users.scheduling.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventsearch.EventSearchActivity;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation;
import co.mimelix.yellorecruiter.utils.animation.FadeOutAnimation;

import com.pridenor.rc2module.fragments.AlertDialogFragment;

public abstract class BaseSchedulingEventSearchActivity<V extends BaseSchedulingEventSearchView,P extends BaseSchedulingEventSearchPresenter<V>> extends EventSearchActivity<V,P> implements BaseSchedulingEventSearchView {

    /**
     * Shared key used to store and read back the SchedulingManager.
     */
    protected static final String EXTRA_SCHEDULING_MANAGER = "scheduling_manager";

    protected static void attachIntentExtras(Intent intent, SchedulingManager schedulingManager){
        intent.putExtra(EXTRA_SCHEDULING_MANAGER,schedulingManager);
    }

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fades the toolbar in each time the screen is created.
        FadeInAnimation.start(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Sending up-navigation through onBackPressed gives it the same fade-out exit as
                // the back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the activity finishes only when the fade-out animation calls
        // supportFinishAfterTransition.
        FadeOutAnimation.start(toolbar, this::supportFinishAfterTransition);
    }

    @Override
    public void showAPIError() {
        AlertDialogFragment.getApiErrorInstance(R.string.schedule_api_error).show(getSupportFragmentManager(),null);
    }

}
