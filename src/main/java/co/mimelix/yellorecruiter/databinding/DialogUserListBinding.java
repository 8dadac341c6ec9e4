/*
 * Binds the dialog_user_list layout to a RecyclerView of users plus description, positive-action
 * and title TextViews under a LinearLayout root. inflate creates the layout and hands the root to
 * bind, which looks up all four children and fails with a NullPointerException naming the first
 * one absent. The binding only holds references; the list's content comes from whoever uses it.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class DialogUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found here; no adapter or layout manager is set by this class, so the caller must attach
   * them before the list shows rows.
   */
  @NonNull
  public final RecyclerView listUser;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPositive;

  @NonNull
  public final TextView textTitle;

  private DialogUserListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listUser,
      @NonNull TextView textDescription, @NonNull TextView textPositive,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.listUser = listUser;
    this.textDescription = textDescription;
    this.textPositive = textPositive;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go list, description, positive, title, so if several are missing only the first in
    // this order is reported.
    missingId: {
      id = R.id.list_user;
      RecyclerView listUser = ViewBindings.findChildViewById(rootView, id);
      if (listUser == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_positive;
      TextView textPositive = ViewBindings.findChildViewById(rootView, id);
      if (textPositive == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogUserListBinding((LinearLayout) rootView, listUser, textDescription,
          textPositive, textTitle);
    }
    // Converts the failed ID, such as R.id.text_positive, into its resource name so the exception
    // points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
