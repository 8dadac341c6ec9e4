/*
 * Connects the fields and click handlers of a BaseSchedulingActivity to its views by id and
 * disconnects them again. The constructor looks up each required view under the given root,
 * casting it to the declared type, and wires text_search and view_event to searchClicked and
 * defaultEventSelected through debouncing listeners. It keeps those two views so unbind can remove
 * their listeners after nulling every field. Each binding can be unbound once.
 */
package co.mimelix.yellorecruiter.users.scheduling;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class BaseSchedulingActivity_ViewBinding implements Unbinder
{
	private BaseSchedulingActivity target;

	public BaseSchedulingActivity_ViewBinding(BaseSchedulingActivity target)
	{
		// With no root given, lookup runs over the whole window's decor view, so the activity's
		// content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public BaseSchedulingActivity_ViewBinding(final BaseSchedulingActivity target, View source)
	{
		this.target = target;

		View view;
		// findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
		// view has another type.
		target.searchFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_text_search, "field 'searchFrameLayout'", FrameLayout.class);
		target.eventImage = Utils.findRequiredViewAsType(source, R.id.image_event, "field 'eventImage'", ImageView.class);
		target.eventNameTextView = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'eventNameTextView'", TextView.class);
		target.eventLocation = Utils.findRequiredViewAsType(source, R.id.text_event_location, "field 'eventLocation'", TextView.class);
		target.eventTime = Utils.findRequiredViewAsType(source, R.id.text_event_time, "field 'eventTime'", TextView.class);
		target.footerInstructionsView = Utils.findRequiredViewAsType(source, R.id.text_footer_instructions, "field 'footerInstructionsView'",
				TextView.class);
		// text_search is looked up once and used both for the field and for the click handler.
		view = Utils.findRequiredView(source, R.id.text_search, "field 'searchText' and method 'searchClicked'");
		target.searchText = Utils.castView(view, R.id.text_search, "field 'searchText'", TextView.class);
		// Kept here rather than read back from the target, since unbind nulls the target's fields
		// before removing the listeners.
		searchTextView = view;
		// ButterKnife's debouncing listener filters out rapid repeated taps before calling the
		// target.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.searchClicked();
			}
		});
		target.textDefaultHeader = Utils.findRequiredViewAsType(source, R.id.text_default_header, "field 'textDefaultHeader'", TextView.class);
		target.textSecondaryHeader = Utils.findRequiredViewAsType(source, R.id.text_secondary_header, "field 'textSecondaryHeader'", TextView.class);
        target.textSecondaryFooter = Utils.findRequiredViewAsType(source, R.id.text_footer_secondary, "field 'textSecondaryFooter'", TextView.class);
        target.recentsLayout = Utils.findRequiredViewAsType(source, R.id.layout_recents, "field 'recentsLayout'", LinearLayout.class);
		target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", LinearLayout.class);
		// Same pattern as the search text: one lookup serves the eventCard field and the
		// defaultEventSelected handler.
		view = Utils.findRequiredView(source, R.id.view_event, "field 'eventCard' and method 'defaultEventSelected'");
		target.eventCard = view;
		eventCardView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.defaultEventSelected();
			}
		});
		target.horizontalView = Utils.findRequiredView(source, R.id.view_horizontal, "field 'horizontalView'");
		target.saveShadow = Utils.findRequiredView(source, R.id.layout_save_shadow, "field 'saveShadow'");
		target.searchView = Utils.findRequiredView(source, R.id.layout_search, "field 'searchView'");
	}

	@Override
	public void unbind()
	{
		BaseSchedulingActivity target = this.target;
		// A second unbind finds target already null and throws, so callers must unbind exactly
		// once.
		if(target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.searchFrameLayout = null;
		target.eventImage = null;
		target.eventNameTextView = null;
		target.eventLocation = null;
		target.eventTime = null;
		target.footerInstructionsView = null;
		target.searchText = null;
		target.textDefaultHeader = null;
        target.textSecondaryHeader = null;
        target.textSecondaryFooter = null;
		target.recentsLayout = null;
		target.rootLayout = null;
		target.eventCard = null;
		target.horizontalView = null;
		target.saveShadow = null;
		target.searchView = null;

		// Removing the listeners stops these views from holding references back to the activity.
		searchTextView.setOnClickListener(null);
		searchTextView = null;
		eventCardView.setOnClickListener(null);
		eventCardView = null;
	}

	/**
	 * The two views given click listeners, held until unbind.
	 */
	private View searchTextView;
	private View eventCardView;
}
