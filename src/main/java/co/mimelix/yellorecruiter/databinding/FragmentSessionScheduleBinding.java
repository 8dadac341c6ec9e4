/*
 * Holds typed references to the views of the fragment_session_schedule layout so callers can reach
 * them without doing their own lookups. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or call bind on a view tree they already have.
 * bind resolves all twelve required children by id, and the private constructor then stores them
 * once in final fields. The RelativeLayout root is kept both as rootView, which getRoot returns,
 * and as the public layoutRoot field, so the two always refer to the same object.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.NoScrollViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSessionScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTabcontainer;

  @NonNull
  public final LinearLayout stuff;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView textSessionLocation;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Reached only from bind, which has already checked that every view it passes is non-null.
   */
  private FragmentSessionScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull AppBarLayout layoutAppbar,
      @NonNull LinearLayout layoutLoading, @NonNull RelativeLayout layoutRoot,
      @NonNull RelativeLayout layoutTabcontainer, @NonNull LinearLayout stuff,
      @NonNull TabLayout tablayout, @NonNull TextView textSessionLocation,
      @NonNull TextView textTime, @NonNull TextView textTitle, @NonNull TextView textView2,
      @NonNull Toolbar toolbar, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.layoutAppbar = layoutAppbar;
    this.layoutLoading = layoutLoading;
    this.layoutRoot = layoutRoot;
    this.layoutTabcontainer = layoutTabcontainer;
    this.stuff = stuff;
    this.tablayout = tablayout;
    this.textSessionLocation = textSessionLocation;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand lets parent supply layout
    // parameters while inflate still returns the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_session_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionScheduleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error below.
    int id;
    // Lookups run in field order, so the first absent id is the one reported. If both text_time
    // and toolbar were missing, the error would name text_time.
    missingId: {
      id = R.id.bottom_bar;
      // findChildViewById searches the root's descendants and returns null when none has the id. A
      // view with this id but of another class throws ClassCastException on this assignment
      // instead of reaching the missing-view error.
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The root itself fills layoutRoot without any lookup, so it can never trigger the
      // missing-view error. A root that is not a RelativeLayout throws ClassCastException here
      // instead.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_tabcontainer;
      RelativeLayout layoutTabcontainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabcontainer == null) {
        break missingId;
      }

      id = R.id.stuff;
      LinearLayout stuff = ViewBindings.findChildViewById(rootView, id);
      if (stuff == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.text_session_location;
      TextView textSessionLocation = ViewBindings.findChildViewById(rootView, id);
      if (textSessionLocation == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentSessionScheduleBinding((RelativeLayout) rootView, bottomBar, layoutAppbar,
          layoutLoading, layoutRoot, layoutTabcontainer, stuff, tablayout, textSessionLocation,
          textTime, textTitle, textView2, toolbar, viewpager);
    }
    // getResourceName turns the int id left by the failing lookup into its full resource name, of
    // the form package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to catch a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
