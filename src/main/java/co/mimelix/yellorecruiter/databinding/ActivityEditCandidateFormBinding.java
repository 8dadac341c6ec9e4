/*
 * Inflates or binds the activity_edit_candidate_form layout and exposes typed references to its
 * bottom bar, frame, form selector, scroll area, form name text and toolbar. inflate produces the
 * root and hands it to bind. bind looks up six required children by ID and throws on the first one
 * missing, and it uses the root itself as layoutRoot. The resulting object never changes, and
 * getRoot returns the same RelativeLayout that layoutRoot holds.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityEditCandidateFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSelectCollectForm;

  @NonNull
  public final ScrollView scrollCollectForm;

  @NonNull
  public final TextView textCollectFormName;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * bind passes the same object for rootView and layoutRoot, so the two fields are two names for
   * one view.
   */
  private ActivityEditCandidateFormBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull FrameLayout framelayout,
      @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout layoutSelectCollectForm,
      @NonNull ScrollView scrollCollectForm, @NonNull TextView textCollectFormName,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.framelayout = framelayout;
    this.layoutRoot = layoutRoot;
    this.layoutSelectCollectForm = layoutSelectCollectForm;
    this.scrollCollectForm = scrollCollectForm;
    this.textCollectFormName = textCollectFormName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCandidateFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCandidateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout parameters suited to that
    // container. Attaching happens only through the explicit addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_candidate_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCandidateFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the missing view for the
    // message built after the block.
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The layout root is the inflated root view itself
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // layoutRoot is the root cast to RelativeLayout just above. A root of another type therefore
      // throws ClassCastException before this lookup and the later ones run, and it gets no
      // missing-view message.
      id = R.id.layout_select_collect_form;
      LinearLayout layoutSelectCollectForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCollectForm == null) {
        break missingId;
      }

      id = R.id.scroll_collect_form;
      ScrollView scrollCollectForm = ViewBindings.findChildViewById(rootView, id);
      if (scrollCollectForm == null) {
        break missingId;
      }

      id = R.id.text_collect_form_name;
      TextView textCollectFormName = ViewBindings.findChildViewById(rootView, id);
      if (textCollectFormName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEditCandidateFormBinding((RelativeLayout) rootView, bottomBar, framelayout,
          layoutRoot, layoutSelectCollectForm, scrollCollectForm, textCollectFormName, toolbar);
    }
    // Converts the int ID to its package:id/name form. For example, if only the scroll view was
    // absent, the message ends with the name for scroll_collect_form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
