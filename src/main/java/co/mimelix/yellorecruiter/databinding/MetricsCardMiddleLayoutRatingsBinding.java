/*
 * Gives one immutable object holding the root and three children of the
 * metrics_card_middle_layout_ratings layout, whose root is a LinearLayout. inflate builds the
 * layout and passes its root to bind. bind can also be used alone on a view that was inflated
 * elsewhere. Lookups run in field order and stop at the first null, which becomes a
 * NullPointerException naming that id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class MetricsCardMiddleLayoutRatingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout evaluationsByRatingsDonutRl;

  @NonNull
  public final RecyclerView evaluationsByRatingsRv;

  @NonNull
  public final TextView evaluationsByRatingsTotalDonutNumber;

  /**
   * An alias of the root view: this field and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout middleLayout;

  private MetricsCardMiddleLayoutRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout evaluationsByRatingsDonutRl,
      @NonNull RecyclerView evaluationsByRatingsRv,
      @NonNull TextView evaluationsByRatingsTotalDonutNumber,
      @NonNull LinearLayout middleLayout) {
    this.rootView = rootView;
    this.evaluationsByRatingsDonutRl = evaluationsByRatingsDonutRl;
    this.evaluationsByRatingsRv = evaluationsByRatingsRv;
    this.evaluationsByRatingsTotalDonutNumber = evaluationsByRatingsTotalDonutNumber;
    this.middleLayout = middleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsCardMiddleLayoutRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsCardMiddleLayoutRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced false so the inflater returns the layout's own root. The optional add
    // below then keeps that root as the bind target in both cases.
    View root = inflater.inflate(R.layout.metrics_card_middle_layout_ratings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsCardMiddleLayoutRatingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup, control jumps to the throw with id still holding that lookup's id.
    // For example, a missing evaluations_by_ratings_rv stops the method before
    // evaluations_by_ratings_total_donut_number is even searched.
    missingId: {
      id = R.id.evaluations_by_ratings_donut_rl;
      RelativeLayout evaluationsByRatingsDonutRl = ViewBindings.findChildViewById(rootView, id);
      if (evaluationsByRatingsDonutRl == null) {
        break missingId;
      }

      id = R.id.evaluations_by_ratings_rv;
      RecyclerView evaluationsByRatingsRv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationsByRatingsRv == null) {
        break missingId;
      }

      id = R.id.evaluations_by_ratings_total_donut_number;
      TextView evaluationsByRatingsTotalDonutNumber = ViewBindings.findChildViewById(rootView, id);
      if (evaluationsByRatingsTotalDonutNumber == null) {
        break missingId;
      }

      // A cast, not a lookup. A root that is not a LinearLayout throws ClassCastException instead
      // of the missing-view error.
      LinearLayout middleLayout = (LinearLayout) rootView;

      return new MetricsCardMiddleLayoutRatingsBinding((LinearLayout) rootView,
          evaluationsByRatingsDonutRl, evaluationsByRatingsRv,
          evaluationsByRatingsTotalDonutNumber, middleLayout);
    }
    // The int id becomes a readable resource name, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
