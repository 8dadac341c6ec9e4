/*
 * Binds the fragment_event_documents layout, whose LinearLayout root holds one required
 * LCERecyclerView, into a typed holder. Either inflate builds the view tree and passes it to bind,
 * or bind is called directly on an already inflated view; bind fails fast when the recycler view
 * is absent.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class FragmentEventDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LCERecyclerView lcerecyclerview;

  private FragmentEventDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull LCERecyclerView lcerecyclerview) {
    this.rootView = rootView;
    this.lcerecyclerview = lcerecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attachment happens in the explicit
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lcerecyclerview;
      LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lcerecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentEventDocumentsBinding((LinearLayout) rootView, lcerecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
