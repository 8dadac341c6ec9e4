/*
 * Binds the country code selection dialog layout: its title, search box, list, empty-state text,
 * bottom bar and negative text view. inflate builds
 * R.layout.fragment_country_code_selection_dialog under an optional parent and passes the root to
 * bind. bind looks up the six children by id in a fixed order and either returns a fully filled
 * instance or throws naming the first absent id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptyRecyclerView;

public final class FragmentCountryCodeSelectionDialogBinding {
  /**
   * The root handed to bind, cast to RelativeLayout, and the view getRoot gives back.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout layoutCollectFormSelectionBottomBar;

  public final TextView layoutEmpty;

  public final EmptyRecyclerView recyclerView;

  public final SearchView search;

  public final TextView textNegative;

  public final TextView textTitle;

  private FragmentCountryCodeSelectionDialogBinding(RelativeLayout rootView,
      RelativeLayout layoutCollectFormSelectionBottomBar, TextView layoutEmpty,
      EmptyRecyclerView recyclerView, SearchView search, TextView textNegative,
      TextView textTitle) {
    this.rootView = rootView;
    this.layoutCollectFormSelectionBottomBar = layoutCollectFormSelectionBottomBar;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.search = search;
    this.textNegative = textNegative;
    this.textTitle = textTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentCountryCodeSelectionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCountryCodeSelectionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself rather than the parent. The explicit
    // addView then attaches it when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_country_code_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCountryCodeSelectionDialogBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out with id left at the missing view, so only the first absent one in
    // this lookup order reaches the message below.
    missingId: {
      id = R.id.layout_collect_form_selection_bottom_bar;
      RelativeLayout layoutCollectFormSelectionBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectFormSelectionBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.text_negative;
      TextView textNegative = ViewBindings.findChildViewById(rootView, id);
      if (textNegative == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentCountryCodeSelectionDialogBinding((RelativeLayout) rootView,
          layoutCollectFormSelectionBottomBar, layoutEmpty, recyclerView, search, textNegative,
          textTitle);
    }
    // For example, if only search is absent, the first three lookups succeed, the fourth breaks
    // out, and the message names the search id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
