/*
 * Hosts the filter screen for one RC2Event. Callers build the launch Intent with getStartIntent,
 * which stores the event as a parcelable extra, and onCreate reads it back. onCreate also darkens
 * the status bar and, on a fresh start, adds a FilterFragment carrying that event into
 * R.id.frame_layout.
 */
package co.mimelix.yellorecruiter.filter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseSimpleActivity;
import co.mimelix.yellorecruiter.utils.Util;

import com.pridenor.rc2module.models.RC2Event;

public class FilterActivity extends BaseSimpleActivity {

    /**
     * Key shared by getStartIntent and onCreate; both must use the same string or the event read
     * back is null.
     */
    private final static String EXTRA_EVENT = "event";

    public static Intent getStartIntent(Context context, RC2Event event) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar color is R.color.dark_blue passed through Util.darkenColor, so it is a
        // darker shade than the screen's blue.
        getWindow().setStatusBarColor(Util.darkenColor(ContextCompat.getColor(this, R.color.dark_blue)));

        // If the activity was started without getStartIntent, this is null and the null event is
        // handed on to the fragment.
        RC2Event event = getIntent().getParcelableExtra(EXTRA_EVENT);

        // The fragment is added only on a fresh start; on recreation the restored one is kept.
        if (savedInstanceState == null) {
            FilterFragment filterFragment = FilterFragment.getInstance(event);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frame_layout, filterFragment)
                    .commit();
        }
    }
}
