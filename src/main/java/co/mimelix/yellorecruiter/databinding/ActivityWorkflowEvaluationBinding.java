/*
 * Binds the activity_workflow_evaluation layout to typed fields, including a nested binding for
 * the stickyEvaluations part. inflate creates the tree and hands its root to bind. bind checks
 * seven ids in order, wraps the stickyEvaluations view in its own
 * ViewStickyEvaluationsFormBinding, and then builds the object. A missing id stops binding with a
 * NullPointerException naming that id, so callers get either a fully populated binding or an
 * exception.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BottomSheet;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityWorkflowEvaluationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final BottomSheet bottomSheetAvailableActions;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a binding object built over the stickyEvaluations subtree rather than the view itself.
   */
  @NonNull
  public final ViewStickyEvaluationsFormBinding stickyEvaluations;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityWorkflowEvaluationBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull BottomSheet bottomSheetAvailableActions,
      @NonNull View divider, @NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar,
      @NonNull ViewStickyEvaluationsFormBinding stickyEvaluations,
      @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomSheetAvailableActions = bottomSheetAvailableActions;
    this.divider = divider;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.stickyEvaluations = stickyEvaluations;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkflowEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkflowEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is done separately so that bind
    // always receives the inflated root; an inflate call with attachToRoot true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_workflow_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkflowEvaluationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_available_actions;
      BottomSheet bottomSheetAvailableActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAvailableActions == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The included part is first found as a plain View and only then handed to the nested
      // binding, so this level reports it missing under the stickyEvaluations id.
      id = R.id.stickyEvaluations;
      View stickyEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (stickyEvaluations == null) {
        break missingId;
      }
      // If the nested bind throws, the exception passes straight through this method's missingId
      // block and the toolbar lookup below does not run.
      ViewStickyEvaluationsFormBinding binding_stickyEvaluations = ViewStickyEvaluationsFormBinding.bind(stickyEvaluations);

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root that is not a
      // RelativeLayout fails with ClassCastException at this point.
      return new ActivityWorkflowEvaluationBinding((RelativeLayout) rootView, bottomBar,
          bottomSheetAvailableActions, divider, frameLayout, progressBar, binding_stickyEvaluations,
          toolbar);
    }
    // Turns the numeric id left by the failed check into its resource name for a readable message.
    // For example, if progress_bar was the first absent view, the message names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
