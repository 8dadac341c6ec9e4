/*
 * Binds the fragment_slot_detail layout, a LinearLayout root with seven required descendants, to
 * public final fields. inflate builds the view tree and hands it to bind. bind finds each view by
 * id, stops at the first one that is absent, and otherwise passes the full set to the private
 * constructor. The root is stored twice, as rootView for getRoot and as layoutRoot, so both names
 * point to one object.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;

public final class FragmentSlotDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddCandidate;

  @NonNull
  public final UserItemView candidateItem;

  @NonNull
  public final LinearLayout layoutInterviewers;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final ImageView viewExit;

  private FragmentSlotDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddCandidate, @NonNull UserItemView candidateItem,
      @NonNull LinearLayout layoutInterviewers, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutTitle, @NonNull TextView textEndTime,
      @NonNull TextView textStartTime, @NonNull ImageView viewExit) {
    this.rootView = rootView;
    this.buttonAddCandidate = buttonAddCandidate;
    this.candidateItem = candidateItem;
    this.layoutInterviewers = layoutInterviewers;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.textEndTime = textEndTime;
    this.textStartTime = textStartTime;
    this.viewExit = viewExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root. Attaching, when asked
    // for, is done separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_slot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlotDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error below.
    int id;
    // The order of the checks decides which id the error names. With both layout_title and
    // view_exit absent, layout_title is reported because it is looked up first.
    missingId: {
      id = R.id.button_add_candidate;
      Button buttonAddCandidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCandidate == null) {
        break missingId;
      }

      id = R.id.candidate_item;
      // The result is cast to UserItemView on assignment. A view with this id but of another class
      // throws ClassCastException rather than the missing-view error.
      UserItemView candidateItem = ViewBindings.findChildViewById(rootView, id);
      if (candidateItem == null) {
        break missingId;
      }

      id = R.id.layout_interviewers;
      LinearLayout layoutInterviewers = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterviewers == null) {
        break missingId;
      }

      // No lookup is done here because the root doubles as layoutRoot. It must therefore be a
      // LinearLayout, or the cast throws.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.text_end_time;
      TextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.text_start_time;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.view_exit;
      ImageView viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      return new FragmentSlotDetailBinding((LinearLayout) rootView, buttonAddCandidate,
          candidateItem, layoutInterviewers, layoutRoot, layoutTitle, textEndTime, textStartTime,
          viewExit);
    }
    // Converts the last id tried into its resource name, so the message shows a name rather than a
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
