/*
 * Holds typed, final references to the views of the metrics_card_middle_layout_candidates layout,
 * whose root is a ConstraintLayout. Callers get an instance in one of two ways: from inflate,
 * which builds the layout and hands its root to bind, or by calling bind directly on a root that
 * was already inflated. bind resolves each required child once, in a fixed order. It either
 * returns a fully populated binding or throws on the first absent id, so a partly filled binding
 * is never created. The private constructor is the only place fields are set.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomMetricsLineView;

public final class MetricsCardMiddleLayoutCandidatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alignmentElement;

  @NonNull
  public final CustomMetricsLineView candidatesCheckedInCmlv;

  @NonNull
  public final CustomMetricsLineView candidatesEvaluatedCmlv;

  @NonNull
  public final CustomMetricsLineView candidatesWithResumeCmlv;

  @NonNull
  public final TextView metricsTotalCandidatesNumberTv;

  @NonNull
  public final TextView metricsTotalCandidatesSubTitleTv;

  /**
   * The same object as rootView. bind takes it from the cast root instead of from a child lookup,
   * so it never passes through the missing-id check.
   */
  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final LinearLayout middleLayoutMainViewLl;

  @NonNull
  public final TextView totalCandidates;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private MetricsCardMiddleLayoutCandidatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alignmentElement, @NonNull CustomMetricsLineView candidatesCheckedInCmlv,
      @NonNull CustomMetricsLineView candidatesEvaluatedCmlv,
      @NonNull CustomMetricsLineView candidatesWithResumeCmlv,
      @NonNull TextView metricsTotalCandidatesNumberTv,
      @NonNull TextView metricsTotalCandidatesSubTitleTv, @NonNull ConstraintLayout middleLayout,
      @NonNull LinearLayout middleLayoutMainViewLl, @NonNull TextView totalCandidates) {
    this.rootView = rootView;
    this.alignmentElement = alignmentElement;
    this.candidatesCheckedInCmlv = candidatesCheckedInCmlv;
    this.candidatesEvaluatedCmlv = candidatesEvaluatedCmlv;
    this.candidatesWithResumeCmlv = candidatesWithResumeCmlv;
    this.metricsTotalCandidatesNumberTv = metricsTotalCandidatesNumberTv;
    this.metricsTotalCandidatesSubTitleTv = metricsTotalCandidatesSubTitleTv;
    this.middleLayout = middleLayout;
    this.middleLayoutMainViewLl = middleLayoutMainViewLl;
    this.totalCandidates = totalCandidates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsCardMiddleLayoutCandidatesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and stays detached. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsCardMiddleLayoutCandidatesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attachment is always false here and done by hand below, so the view handed to bind is the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.metrics_card_middle_layout_candidates, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsCardMiddleLayoutCandidatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any lookup that returns null breaks out past the return. That leaves id set
    // to the id that failed, so the code after the block can report it. For example, if every view
    // up to metrics_total_candidates_sub_title_tv is found but that one is absent, id holds that
    // id when the throw runs.
    missingId: {
      id = R.id.alignment_element;
      TextView alignmentElement = ViewBindings.findChildViewById(rootView, id);
      if (alignmentElement == null) {
        break missingId;
      }

      id = R.id.candidates_checked_in_cmlv;
      CustomMetricsLineView candidatesCheckedInCmlv = ViewBindings.findChildViewById(rootView, id);
      if (candidatesCheckedInCmlv == null) {
        break missingId;
      }

      id = R.id.candidates_evaluated_cmlv;
      CustomMetricsLineView candidatesEvaluatedCmlv = ViewBindings.findChildViewById(rootView, id);
      if (candidatesEvaluatedCmlv == null) {
        break missingId;
      }

      id = R.id.candidates_with_resume_cmlv;
      CustomMetricsLineView candidatesWithResumeCmlv = ViewBindings.findChildViewById(rootView, id);
      if (candidatesWithResumeCmlv == null) {
        break missingId;
      }

      id = R.id.metrics_total_candidates_number_tv;
      TextView metricsTotalCandidatesNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (metricsTotalCandidatesNumberTv == null) {
        break missingId;
      }

      id = R.id.metrics_total_candidates_sub_title_tv;
      TextView metricsTotalCandidatesSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (metricsTotalCandidatesSubTitleTv == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, since the lookups search below the root
      // and this view is the root.
      ConstraintLayout middleLayout = (ConstraintLayout) rootView;

      id = R.id.middle_layout_main_view_ll;
      LinearLayout middleLayoutMainViewLl = ViewBindings.findChildViewById(rootView, id);
      if (middleLayoutMainViewLl == null) {
        break missingId;
      }

      id = R.id.total_candidates;
      TextView totalCandidates = ViewBindings.findChildViewById(rootView, id);
      if (totalCandidates == null) {
        break missingId;
      }

      return new MetricsCardMiddleLayoutCandidatesBinding((ConstraintLayout) rootView,
          alignmentElement, candidatesCheckedInCmlv, candidatesEvaluatedCmlv,
          candidatesWithResumeCmlv, metricsTotalCandidatesNumberTv,
          metricsTotalCandidatesSubTitleTv, middleLayout, middleLayoutMainViewLl, totalCandidates);
    }
    // Reached only through a break. getResourceName turns the int id into a full resource name,
    // which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
