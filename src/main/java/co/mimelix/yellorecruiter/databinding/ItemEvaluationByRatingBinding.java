/*
 * Binds item_evaluation_by_rating, a RelativeLayout root whose descendants include a holder
 * RelativeLayout, a divider View, a CardView icon, and name, percentage and total TextViews.
 * inflate inflates the layout unattached and passes it to bind. bind searches for the six children
 * in a fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing id. getRoot returns the outer RelativeLayout, while holder comes from a lookup by id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemEvaluationByRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Obtained by an id search among the root's descendants, unlike rootView, which is the inflated
   * root itself.
   */
  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final View itemRatingDivider;

  /**
   * Typed as CardView, so a view with this id of another type fails with ClassCastException when
   * bind assigns it.
   */
  @NonNull
  public final CardView itemRatingIcon;

  @NonNull
  public final TextView itemRatingName;

  @NonNull
  public final TextView itemRatingPercentage;

  @NonNull
  public final TextView itemRatingTotal;

  private ItemEvaluationByRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout holder, @NonNull View itemRatingDivider,
      @NonNull CardView itemRatingIcon, @NonNull TextView itemRatingName,
      @NonNull TextView itemRatingPercentage, @NonNull TextView itemRatingTotal) {
    this.rootView = rootView;
    this.holder = holder;
    this.itemRatingDivider = itemRatingDivider;
    this.itemRatingIcon = itemRatingIcon;
    this.itemRatingName = itemRatingName;
    this.itemRatingPercentage = itemRatingPercentage;
    this.itemRatingTotal = itemRatingTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationByRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationByRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes layout params. attachToParent true adds the
    // view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluation_by_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationByRatingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: holder, divider, icon, name, percentage, total. id is rewritten before
    // each, so a break reports the first absent one. For example, a layout missing only
    // item_rating_percentage fails after four successful searches with that id's name.
    missingId: {
      id = R.id.holder;
      RelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.item_rating_divider;
      View itemRatingDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingDivider == null) {
        break missingId;
      }

      id = R.id.item_rating_icon;
      // The result is assigned to a CardView local, so a non-card view here throws
      // ClassCastException rather than breaking.
      CardView itemRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingIcon == null) {
        break missingId;
      }

      id = R.id.item_rating_name;
      TextView itemRatingName = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingName == null) {
        break missingId;
      }

      id = R.id.item_rating_percentage;
      TextView itemRatingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingPercentage == null) {
        break missingId;
      }

      id = R.id.item_rating_total;
      TextView itemRatingTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingTotal == null) {
        break missingId;
      }

      // The outer root is cast only after every child is found; a non-RelativeLayout root throws
      // ClassCastException.
      return new ItemEvaluationByRatingBinding((RelativeLayout) rootView, holder, itemRatingDivider,
          itemRatingIcon, itemRatingName, itemRatingPercentage, itemRatingTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
