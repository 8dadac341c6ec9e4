/*
 * Binds the event selection screen's layout under a LinearLayout root: an empty-state text, a
 * RecyclerView for the event list, a progress bar, a loading container and the toolbar. Callers
 * get an instance from inflate, which creates the layout and optionally attaches it, or from bind
 * for an existing view. Either way all five ids must resolve, or bind throws. The fields never
 * change after construction, so code that shows or hides the loading container, list or empty text
 * always works on the same view objects for the binding's lifetime.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityMasterEventSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partnerEventEmptyTv;

  @NonNull
  public final RecyclerView partnerEventSelectionRv;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * The loading container is a separate field from progressbar, and each is resolved by its own id
   * under the root.
   */
  @NonNull
  public final LinearLayout viewLoading;

  /**
   * Private, so only bind creates instances, and only after its null checks pass.
   */
  private ActivityMasterEventSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView partnerEventEmptyTv, @NonNull RecyclerView partnerEventSelectionRv,
      @NonNull ProgressBar progressbar, @NonNull BrandedToolbar toolbar,
      @NonNull LinearLayout viewLoading) {
    this.rootView = rootView;
    this.partnerEventEmptyTv = partnerEventEmptyTv;
    this.partnerEventSelectionRv = partnerEventSelectionRv;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterEventSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterEventSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_master_event_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterEventSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores id first, so on a null result the break keeps the missing id. If both
    // partner_event_empty_tv and toolbar are absent, only partner_event_empty_tv is reported,
    // because checking stops at the first miss.
    missingId: {
      id = R.id.partner_event_empty_tv;
      TextView partnerEventEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (partnerEventEmptyTv == null) {
        break missingId;
      }

      id = R.id.partner_event_selection_rv;
      RecyclerView partnerEventSelectionRv = ViewBindings.findChildViewById(rootView, id);
      if (partnerEventSelectionRv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view with this id that is not a BrandedToolbar makes the assignment throw
      // ClassCastException rather than breaking out of the block.
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      return new ActivityMasterEventSelectionBinding((LinearLayout) rootView, partnerEventEmptyTv,
          partnerEventSelectionRv, progressbar, toolbar, viewLoading);
    }
    // Reached only through a break; the message carries the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
