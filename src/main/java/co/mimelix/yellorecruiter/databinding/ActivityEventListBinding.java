/*
 * Binds the event-list screen: inflate loads R.layout.activity_event_list, and bind resolves six
 * child views by id into final fields, all of them required. If any is absent, binding stops at
 * the first missing one in lookup order and throws a NullPointerException naming its resource, so
 * a caller never receives a partly filled binding. The root is cast to RelativeLayout, so the
 * layout must start with one.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventlist.EventViewPager;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.DateScrollerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityEventListBinding implements ViewBinding {
  /**
   * The inflated root, exposed by getRoot for setContentView or for adding to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DateScrollerView datescrollview;

  @NonNull
  public final FloatingActionButton fabGoToToday;

  @NonNull
  public final TextView textDateCalendarItem;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final EventViewPager viewpager;

  private ActivityEventListBinding(@NonNull RelativeLayout rootView,
      @NonNull DateScrollerView datescrollview, @NonNull FloatingActionButton fabGoToToday,
      @NonNull TextView textDateCalendarItem, @NonNull TextView textToday,
      @NonNull BrandedToolbar toolbar, @NonNull EventViewPager viewpager) {
    this.rootView = rootView;
    this.datescrollview = datescrollview;
    this.fabGoToToday = fabGoToToday;
    this.textDateCalendarItem = textDateCalendarItem;
    this.textToday = textToday;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot derive layout params for the root from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent, when given, only shapes layout params, and
    // the addView below performs the attach, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventListBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break out of the labelled block, the
    // thrown message names the missing view. For example, it names text_today if datescrollview,
    // fab_go_to_today and text_date_calendar_item were found but text_today was not.
    int id;
    missingId: {
      id = R.id.datescrollview;
      DateScrollerView datescrollview = ViewBindings.findChildViewById(rootView, id);
      if (datescrollview == null) {
        break missingId;
      }

      id = R.id.fab_go_to_today;
      FloatingActionButton fabGoToToday = ViewBindings.findChildViewById(rootView, id);
      if (fabGoToToday == null) {
        break missingId;
      }

      id = R.id.text_date_calendar_item;
      TextView textDateCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (textDateCalendarItem == null) {
        break missingId;
      }

      id = R.id.text_today;
      TextView textToday = ViewBindings.findChildViewById(rootView, id);
      if (textToday == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      EventViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      return new ActivityEventListBinding((RelativeLayout) rootView, datescrollview, fabGoToToday,
          textDateCalendarItem, textToday, toolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
