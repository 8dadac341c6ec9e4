/*
 * Binds the fragment_event_metrics layout, whose SwipeRefreshLayout root holds cards, a ratings
 * container and a last-updated label, into one holder of typed references. inflate creates the
 * tree and hands it to bind, which looks up each required child in turn and stops at the first one
 * missing. An optional included candidates card gets its own nested binding when present. The
 * swipe-refresh field is the root itself, since the root cannot be found by a child search.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class FragmentEventMetricsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView candidatesCardView;

  @NonNull
  public final View container;

  @NonNull
  public final CardView evaluationsCardView;

  @NonNull
  public final TextView lastUpdatedTv;

  @Nullable
  public final MetricsCardLayoutCandidatesBinding metricsCardLayoutCandidates;

  @NonNull
  public final SwipeRefreshLayout metricsSwipeRefreshLayout;

  @NonNull
  public final LinearLayout ratingsContainer;

  @NonNull
  public final CardView staffCardView;

  private FragmentEventMetricsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView candidatesCardView, @NonNull View container,
      @NonNull CardView evaluationsCardView, @NonNull TextView lastUpdatedTv,
      @Nullable MetricsCardLayoutCandidatesBinding metricsCardLayoutCandidates,
      @NonNull SwipeRefreshLayout metricsSwipeRefreshLayout,
      @NonNull LinearLayout ratingsContainer, @NonNull CardView staffCardView) {
    this.rootView = rootView;
    this.candidatesCardView = candidatesCardView;
    this.container = container;
    this.evaluationsCardView = evaluationsCardView;
    this.lastUpdatedTv = lastUpdatedTv;
    this.metricsCardLayoutCandidates = metricsCardLayoutCandidates;
    this.metricsSwipeRefreshLayout = metricsSwipeRefreshLayout;
    this.ratingsContainer = ratingsContainer;
    this.staffCardView = staffCardView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params; the addView
    // below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventMetricsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its resource id in id before searching, so a break leaves id naming the
    // first missing view; for example, if candidates_card_view is found but container is not, id
    // holds R.id.container and the exception names it.
    missingId: {
      id = R.id.candidates_card_view;
      CardView candidatesCardView = ViewBindings.findChildViewById(rootView, id);
      if (candidatesCardView == null) {
        break missingId;
      }

      id = R.id.container;
      // Typed as plain View, so any widget with this id satisfies the lookup.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.evaluations_card_view;
      CardView evaluationsCardView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationsCardView == null) {
        break missingId;
      }

      id = R.id.last_updated_tv;
      TextView lastUpdatedTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTv == null) {
        break missingId;
      }

      // Optional include: absent in some layout variants
      id = R.id.metricsCardLayoutCandidates;
      View metricsCardLayoutCandidates = ViewBindings.findChildViewById(rootView, id);
      MetricsCardLayoutCandidatesBinding metricsCardLayoutCandidatesBinding;
      if (metricsCardLayoutCandidates != null) {
        // The nested bind runs its own lookups inside the included view and can throw for a child
        // missing there, even though the include itself is optional.
        metricsCardLayoutCandidatesBinding = MetricsCardLayoutCandidatesBinding.bind(metricsCardLayoutCandidates);
      } else {
        metricsCardLayoutCandidatesBinding = null;
      }

      // ViewBindings.findChildViewById only searches the root's descendants and never matches the
      // root, so the root is cast and reused; metricsSwipeRefreshLayout and getRoot() return the
      // same object.
      SwipeRefreshLayout metricsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.ratings_container;
      LinearLayout ratingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingsContainer == null) {
        break missingId;
      }

      id = R.id.staff_card_view;
      CardView staffCardView = ViewBindings.findChildViewById(rootView, id);
      if (staffCardView == null) {
        break missingId;
      }

      return new FragmentEventMetricsBinding((SwipeRefreshLayout) rootView, candidatesCardView,
          container, evaluationsCardView, lastUpdatedTv, metricsCardLayoutCandidatesBinding,
          metricsSwipeRefreshLayout, ratingsContainer, staffCardView);
    }
    // getResourceName returns the fully qualified name of the id, in package:type/entry form,
    // which makes the missing view identifiable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
