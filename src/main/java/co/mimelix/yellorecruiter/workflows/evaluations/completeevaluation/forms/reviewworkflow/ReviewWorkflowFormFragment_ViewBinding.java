/*
 * Butter Knife binding that looks up the comment, reasons and root views by id when constructed
 * and clears those fields on unbind.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms.reviewworkflow;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.CustomSelectText;

public class ReviewWorkflowFormFragment_ViewBinding implements Unbinder {
  private ReviewWorkflowFormFragment target;

  public ReviewWorkflowFormFragment_ViewBinding(ReviewWorkflowFormFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field description, if the id is missing or the
    // view has a different type.
    target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", CustomEditText.class);
    target.textReasons = Utils.findRequiredViewAsType(source, R.id.text_reasons, "field 'textReasons'", CustomSelectText.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReviewWorkflowFormFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textComment = null;
    target.textReasons = null;
    target.layoutRoot = null;
  }
}
