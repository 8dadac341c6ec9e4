/*
 * Binds the evaluation card's four text views and add button after the base class's shared fields.
 * It wires debounced clicks: the add button calls addForm, layout_content calls goToEvaluaton and
 * view_content calls viewAllForms. The add button serves as both a field and a click target.
 * unbind nulls the fields, detaches the three listeners and then lets the base binding clear the
 * rest.
 */
package co.mimelix.yellorecruiter.users.overview.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class LatestEvaluationView_ViewBinding extends LatestItemView_ViewBinding {
  private LatestEvaluationView target;

  /**
   * These references exist only so unbind can detach the listeners installed below.
   */
  private View viewAddForm;
  private View layoutContent;
  private View viewContent;

  public LatestEvaluationView_ViewBinding(LatestEvaluationView target) {
    this(target, target);
  }

  public LatestEvaluationView_ViewBinding(final LatestEvaluationView target, View source) {
    // The super constructor binds contentView, the empty views and the count text before this
    // class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.evaluationName =
        Utils.findRequiredViewAsType(source, R.id.text_evaluation_name, "field 'evaluationName'",
            TextView.class);
    target.evaluationAuthor =
        Utils.findRequiredViewAsType(source, R.id.text_evaluation_author, "field 'evaluationAuthor'",
            TextView.class);
    target.evaluationUpdated =
        Utils.findRequiredViewAsType(source, R.id.text_evaluation_updated, "field 'evaluationUpdated'",
            TextView.class);
    target.evaluationEvent =
        Utils.findRequiredViewAsType(source, R.id.text_evaluation_event, "field 'evaluationEvent'",
            TextView.class);
    // The description names both the field and the click method, so a missing button's error
    // message covers both uses.
    view = Utils.findRequiredView(source, R.id.button_add_evaluation, "field 'evaluationAddView' and method 'addForm'");
    target.evaluationAddView = view;
    viewAddForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addForm();
      }
    });
    // layout_content is also the base contentView, so this listener sits on the view that setItem
    // hides when there is no evaluation.
    view = Utils.findRequiredView(source, R.id.layout_content, "method 'goToEvaluaton'");
    layoutContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToEvaluaton();
      }
    });
    // view_content gets its own listener, separate from layout_content, and opens the full form
    // list.
    view = Utils.findRequiredView(source, R.id.view_content, "method 'viewAllForms'");
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAllForms();
      }
    });
  }

  @Override
  public void unbind() {
    LatestEvaluationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call fails at the check above instead of clearing
    // fields twice.
    this.target = null;

    target.evaluationName = null;
    target.evaluationAuthor = null;
    target.evaluationUpdated = null;
    target.evaluationEvent = null;
    target.evaluationAddView = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // to the card after unbinding.
    viewAddForm.setOnClickListener(null);
    viewAddForm = null;
    layoutContent.setOnClickListener(null);
    layoutContent = null;
    viewContent.setOnClickListener(null);
    viewContent = null;

    // The base unbind runs last and clears the shared fields plus its own target.
    super.unbind();
  }
}
