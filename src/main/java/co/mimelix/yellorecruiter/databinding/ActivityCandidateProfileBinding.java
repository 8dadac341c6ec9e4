/*
 * Holds the LinearLayout root of activity_candidate_profile and its single required RecyclerView.
 * The inflate overloads create the tree and pass it to bind, which throws if the list is absent.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ActivityCandidateProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView candidateProfileRv;

  private ActivityCandidateProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView candidateProfileRv) {
    this.rootView = rootView;
    this.candidateProfileRv = candidateProfileRv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandidateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandidateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root is returned. Attaching afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_candidate_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandidateProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so that, on break, the message can name it.
    missingId: {
      id = R.id.candidate_profile_rv;
      RecyclerView candidateProfileRv = ViewBindings.findChildViewById(rootView, id);
      if (candidateProfileRv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityCandidateProfileBinding((LinearLayout) rootView, candidateProfileRv);
    }
    // Resolves the id to its package:type/entry name, for example ending in
    // id/candidate_profile_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
