/*
 * Binds the activity_form_selection layout, which holds a search frame, a search label, a list
 * view and a toolbar, to four typed fields. Inflating or binding an existing tree both end in
 * bind, which looks up each id and fails on the first one absent before any binding object exists.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class ActivityFormSelectionBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the return type from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameTextSearch;

  @NonNull
  public final LCERecyclerView lcerecyclerview;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityFormSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameTextSearch, @NonNull LCERecyclerView lcerecyclerview,
      @NonNull TextView textSearch, @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.frameTextSearch = frameTextSearch;
    this.lcerecyclerview = lcerecyclerview;
    this.textSearch = textSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root.
    // Attaching afterwards with addView gives the same result when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_form_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormSelectionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // The labeled block acts as a single exit for all four failure cases. A break leaves id naming
    // the lookup that returned null, which the code after the block reports.
    missingId: {
      id = R.id.frame_text_search;
      FrameLayout frameTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameTextSearch == null) {
        break missingId;
      }

      id = R.id.lcerecyclerview;
      LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lcerecyclerview == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found, so every field the constructor sets is
      // non-null.
      return new ActivityFormSelectionBinding((LinearLayout) rootView, frameTextSearch,
          lcerecyclerview, textSearch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
