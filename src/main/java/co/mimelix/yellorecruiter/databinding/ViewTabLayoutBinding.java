/*
 * Binds the tab layout by inflating it straight into a caller-supplied parent and then treating
 * that parent as the root. bind finds the tab container and the TabLayout by ID and throws naming
 * the first one missing, so getRoot() returns the caller's own view group.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.tabs.TabLayout;

public final class ViewTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout layoutTabcontainer;

  @NonNull
  public final TabLayout tablayout;

  private ViewTabLayoutBinding(@NonNull View rootView,
      @NonNull RelativeLayout layoutTabcontainer, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.layoutTabcontainer = layoutTabcontainer;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the target of inflation and the binding's root, so it is required and
    // checked before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so the search below runs over
    // everything parent holds, not only the new views.
    inflater.inflate(R.layout.view_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked before the TabLayout; if both are missing, only
      // layout_tabcontainer is named.
      id = R.id.layout_tabcontainer;
      RelativeLayout layoutTabcontainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabcontainer == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      return new ViewTabLayoutBinding(rootView, layoutTabcontainer, tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
