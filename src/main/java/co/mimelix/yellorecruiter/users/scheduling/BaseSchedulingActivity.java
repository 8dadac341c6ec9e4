/*
 * Shared screen for choosing the event to schedule one or more users into: it shows the selected
 * event card, a search entry and, when history exists, a list of recent events. Fields are bound
 * through ButterKnife to views of the inflated content layout. The presenter drives the screen
 * through the BaseSchedulingView calls: setupEvent fills the card, showRecentLayout restyles the
 * screen, then addRecent appends one card per recent event. Taps go back to the presenter, which
 * decides whether to continue with an event, load one or open search. Subclasses supply the
 * presenter and the remaining view methods.
 */
package co.mimelix.yellorecruiter.users.scheduling;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivityBaseSchedulingBinding;
import co.mimelix.yellorecruiter.utils.animation.FadeInAnimation;
import co.mimelix.yellorecruiter.utils.animation.FadeOutAnimation;
import co.mimelix.yellorecruiter.views.LoadingDialog;

import com.bumptech.glide.Glide;
import com.pridenor.rc2module.models.RC2Event;

public abstract class BaseSchedulingActivity<V extends BaseSchedulingView, P extends BaseSchedulingPresenter<V>> extends
		BaseActivity<V, P> implements BaseSchedulingView
{
    // Constants
	protected static final String EXTRA_SCHEDULING_MANAGER = "scheduling_manager";

	// Variables
	protected LoadingDialog loadingDialogFragment;
	/**
	 * Created on the first addRecent call and reused for every later recent card.
	 */
	private LayoutInflater inflater;

	// UI Components
	@BindView(R.id.frame_text_search) FrameLayout searchFrameLayout;
	@BindView(R.id.image_event) ImageView eventImage;
	@BindView(R.id.text_event_name) TextView eventNameTextView;
	@BindView(R.id.text_event_location) TextView eventLocation;
	@BindView(R.id.text_event_time) TextView eventTime;
	@BindView(R.id.text_footer_instructions) TextView footerInstructionsView;
	@BindView(R.id.text_search) TextView searchText;
	@BindView(R.id.text_default_header) TextView textDefaultHeader;
    @BindView(R.id.text_secondary_header) TextView textSecondaryHeader;
    @BindView(R.id.text_footer_secondary) TextView textSecondaryFooter;
	@BindView(R.id.layout_recents) LinearLayout recentsLayout;
	@BindView(R.id.layout_root) LinearLayout rootLayout;
	@BindView(R.id.view_event) View eventCard;
	@BindView(R.id.view_horizontal) View horizontalView;
	@BindView(R.id.layout_save_shadow) View saveShadow;
	@BindView(R.id.layout_search) View searchView;

	// region Intent Helpers

	protected static void attachIntentExtras(Intent intent, SchedulingManager schedulingManager)
	{
		// This putExtra overload only compiles because SchedulingManager is Parcelable or
		// Serializable.
		intent.putExtra(EXTRA_SCHEDULING_MANAGER, schedulingManager);
	}

    // endregion

    // region Activity Implementation 

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setupToolbar(R.id.toolbar, true);
		// The transition name lets a shared-element transition pair the search box with a view of
		// the same name on another screen.
		searchFrameLayout.setTransitionName("search_transition");
	}

	@Override
	protected View getContentView()
	{
		// The content root comes from the binding for the base scheduling layout, so every
		// subclass shares this layout and the view ids bound below.
		return ActivityBaseSchedulingBinding.inflate(getLayoutInflater()).getRoot();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// searchText is null once bindings are cleared; otherwise fading it in restores the text
		// that searchClicked faded out before leaving the screen.
		if(searchText != null)
		{
			FadeInAnimation.start(searchText);
		}
	}

    // endregion

    // region Interface Implementation 

    @Override
	public void showRecentLayout()
	{
		// Swaps the default header and footer for their secondary versions and tags the secondary
		// ones "sticky".
		textDefaultHeader.setVisibility(View.GONE);
		textSecondaryHeader.setVisibility(View.VISIBLE);
        textSecondaryHeader.setTag("sticky");
		footerInstructionsView.setVisibility(View.GONE);
        textSecondaryFooter.setVisibility(View.VISIBLE);
        textSecondaryFooter.setTag("sticky");
		horizontalView.setVisibility(View.GONE);
		recentsLayout.setVisibility(View.VISIBLE);
		// Clears earlier recent cards so a repeated call with fresh history does not duplicate
		// entries.
		recentsLayout.removeAllViews();

		((ViewGroup)searchView.getParent()).removeView(searchView);
		rootLayout.addView(searchView, 1);
		((LinearLayout.LayoutParams)searchView.getLayoutParams()).width = ViewGroup.LayoutParams.MATCH_PARENT;

		// Margins and elevation are zeroed so the moved search box sits flush in the new layout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)searchFrameLayout.getLayoutParams();
		params.topMargin = 0;
		params.bottomMargin = 0;
		params.setMarginStart(0);
		params.setMarginEnd(0);
		searchFrameLayout.setLayoutParams(params);
		searchFrameLayout.setElevation(0);

		saveShadow.setVisibility(View.VISIBLE);
	}

	@Override
	public void setupEvent(String bannerImageUrl, String eventName, String dateTime, String location)
	{
		// A null or empty URL hides the banner; otherwise Glide loads the image into it, tied to
		// this activity's lifecycle.
		if(TextUtils.isEmpty(bannerImageUrl))
		{
			eventImage.setVisibility(View.GONE);
		}
		else
		{
			eventImage.setVisibility(View.VISIBLE);
			Glide.with(this).load(bannerImageUrl).into(eventImage);
		}
		eventNameTextView.setText(eventName);
		eventTime.setText(dateTime);
		eventLocation.setText(location);
	}

	@Override
	public void addRecent(final RC2Event event, String eventName, String dateTime, String location)
	{
		if(inflater == null)
		{
			inflater = LayoutInflater.from(this);
		}


		// Inflating against recentsLayout without attaching gives the card LinearLayout params,
		// and addView below attaches it explicitly.
		View recentevent = inflater.inflate(R.layout.item_event_card, recentsLayout, false);
		// Recent cards never show a banner image, only name, location and time.
		recentevent.findViewById(R.id.image_event).setVisibility(View.GONE);
		((TextView)recentevent.findViewById(R.id.text_event_name)).setText(eventName);
		((TextView)recentevent.findViewById(R.id.text_event_location)).setText(location);
		((TextView)recentevent.findViewById(R.id.text_event_time)).setText(dateTime);

		// The tapped event is captured, so the presenter loads that exact event.
		recentevent.setOnClickListener(v -> getPresenter().eventPicked(event));

		recentsLayout.addView(recentevent);

		// The top padding is halved after adding, for example 16 becomes 8, tightening the gap
		// between stacked cards.
		recentevent.setPaddingRelative(recentevent.getPaddingStart(), recentevent.getPaddingTop() / 2, recentevent.getPaddingEnd(),
				recentevent.getPaddingBottom());
	}

	@Override
	public void hideLoading()
	{
		// The dialog field is never assigned in this class, so this is a no-op until a subclass
		// sets it.
		if(loadingDialogFragment != null)
		{
			loadingDialogFragment.dismiss();
		}
	}
	
	// endregion

    // region Custom Setters

    protected void setFooterInstructionsText(String footerText)
	{
		footerInstructionsView.setText(footerText);
	}

    // endregion

    // region Custom Getters

    public FrameLayout getSearchFrameLayout()
	{
		return searchFrameLayout;
	}

    // endregion

    // region Listeners

    @OnClick(R.id.view_event)
	public void defaultEventSelected()
	{
		// Tapping the selected event card continues with the manager's original event.
		getPresenter().defaultEventPicked();
	}

    @OnClick(R.id.text_search)
	public void searchClicked()
	{
		// The presenter's searchClicked runs as the fade-out completion callback, so the search
		// screen opens only after the animation; onResume fades the text back in.
		FadeOutAnimation.start(searchText, getPresenter()::searchClicked);
	}

    // endregion
}
