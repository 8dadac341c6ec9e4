/*
 * Wraps the view tree of the collect form selection list layout in one object whose final fields
 * hold its default checkbox, search box, list, empty-state view, bottom bar, border and text
 * views. Both inflate overloads build the tree from R.layout.fragment_collect_form_selection_list
 * and hand its root to bind. bind finds each child by id and returns an instance only once all ten
 * are present, so a constructed binding never holds a null view.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.EmptySearchView;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class FragmentCollectFormSelectionListBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout there, so bind throws
   * ClassCastException if the layout root is any other type.
   */
  private final RelativeLayout rootView;

  public final CheckBox checkboxDefaultCollectForm;

  public final View horizontalBorder;

  public final RelativeLayout layoutCollectFormSelectionBottomBar;

  public final EmptySearchView layoutEmpty;

  public final LCERecyclerView lcerecyclerview;

  public final SearchView search;

  public final TextView textClear;

  public final TextView textNegative;

  public final TextView textPositive;

  public final TextView textTitle;

  private FragmentCollectFormSelectionListBinding(RelativeLayout rootView,
      CheckBox checkboxDefaultCollectForm, View horizontalBorder,
      RelativeLayout layoutCollectFormSelectionBottomBar, EmptySearchView layoutEmpty,
      LCERecyclerView lcerecyclerview, SearchView search, TextView textClear, TextView textNegative,
      TextView textPositive, TextView textTitle) {
    this.rootView = rootView;
    this.checkboxDefaultCollectForm = checkboxDefaultCollectForm;
    this.horizontalBorder = horizontalBorder;
    this.layoutCollectFormSelectionBottomBar = layoutCollectFormSelectionBottomBar;
    this.layoutEmpty = layoutEmpty;
    this.lcerecyclerview = lcerecyclerview;
    this.search = search;
    this.textClear = textClear;
    this.textNegative = textNegative;
    this.textPositive = textPositive;
    this.textTitle = textTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentCollectFormSelectionListBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentCollectFormSelectionListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent yet still return the inflated root, not the parent. Attaching is then done
    // explicitly, so attachToParent true requires a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_collect_form_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCollectFormSelectionListBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found, so the code after the block runs only on a miss, while success returns from inside.
    // When several views are absent, the one reported is the first in this order.
    missingId: {
      id = R.id.checkbox_default_collect_form;
      CheckBox checkboxDefaultCollectForm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefaultCollectForm == null) {
        break missingId;
      }

      id = R.id.horizontal_border;
      View horizontalBorder = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBorder == null) {
        break missingId;
      }

      id = R.id.layout_collect_form_selection_bottom_bar;
      RelativeLayout layoutCollectFormSelectionBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectFormSelectionBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      EmptySearchView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.lcerecyclerview;
      LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lcerecyclerview == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.text_clear;
      TextView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.text_negative;
      TextView textNegative = ViewBindings.findChildViewById(rootView, id);
      if (textNegative == null) {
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

      return new FragmentCollectFormSelectionListBinding((RelativeLayout) rootView,
          checkboxDefaultCollectForm, horizontalBorder, layoutCollectFormSelectionBottomBar,
          layoutEmpty, lcerecyclerview, search, textClear, textNegative, textPositive, textTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name. For example, if
    // only text_clear is absent, the six lookups before it pass, id is left at R.id.text_clear,
    // and the exception message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
