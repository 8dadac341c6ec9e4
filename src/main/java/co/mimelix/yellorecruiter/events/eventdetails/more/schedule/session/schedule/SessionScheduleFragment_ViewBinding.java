/*
 * Looks up each of SessionScheduleFragment's bound views in the given root view and stores them in
 * the fragment's fields. On unbind it nulls them all again.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class SessionScheduleFragment_ViewBinding implements Unbinder {
    private SessionScheduleFragment target;

    /**
     * Every lookup is required. A missing id, or a view of the wrong type in the typed lookups,
     * fails here with the quoted field name in the message.
     */
    public SessionScheduleFragment_ViewBinding(SessionScheduleFragment target, View source) {
        this.target = target;

        target.bottomBar = Utils.findRequiredViewAsType(source,
                R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source,
                R.id.layout_appbar, "field 'appBarLayout'", AppBarLayout.class);
        // stuff and loadingLayout are declared as plain Views, so their lookup does no type check.
        target.stuff = Utils.findRequiredView(source, R.id.stuff, "field 'stuff'");
        target.tabLayout = Utils.findRequiredViewAsType(source,
                R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.sessionTitleText = Utils.findRequiredViewAsType(source,
                R.id.text_title, "field 'sessionTitleText'", TextView.class);
        target.sessionTimeText = Utils.findRequiredViewAsType(source,
                R.id.text_time, "field 'sessionTimeText'", TextView.class);
        target.sessionLocationText = Utils.findRequiredViewAsType(source,
                R.id.text_session_location, "field 'sessionLocationText'", TextView.class);
        target.loadingLayout = Utils.findRequiredView(source,
                R.id.layout_loading, "field 'loadingLayout'");
        target.rootLayout = Utils.findRequiredViewAsType(source,
                R.id.layout_root, "field 'rootLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SessionScheduleFragment target = this.target;
        // A second unbind throws, because the first one nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the fragment's references to the old view hierarchy once it is
        // unbound.
        target.bottomBar = null;
        target.appBarLayout = null;
        target.stuff = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.sessionTitleText = null;
        target.sessionTimeText = null;
        target.sessionLocationText = null;
        target.loadingLayout = null;
        target.rootLayout = null;
    }
}
