/*
 * Holds direct references to the views of activity_domain_list, whose root is a LinearLayout. Its
 * list is found under a framework id rather than an app id. The inflate overloads build the tree
 * and delegate to bind. bind requires all three children and throws naming the first missing one.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityDomainListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityDomainListBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonContinue, @NonNull RecyclerView list, @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.list = list;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDomainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back. Manual attaching requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_domain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDomainListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // This uses the platform's android.R.id.list, so the layout must declare the list as
      // @android:id/list. If it is missing, the resource name reported below is in the android
      // package rather than the app's.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityDomainListBinding((LinearLayout) rootView, buttonContinue, list, toolbar);
    }
    // Resolves whichever id was stored at the failed lookup, app or framework, into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
