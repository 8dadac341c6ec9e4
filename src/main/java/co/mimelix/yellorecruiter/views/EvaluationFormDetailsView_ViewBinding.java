/*
 * Binds the three text views and the divider of EvaluationFormDetailsView to its fields by id, and
 * nulls them all in unbind. Each lookup throws if its id is absent. The text views must also be
 * TextViews, while the divider is taken as a plain View of any type.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class EvaluationFormDetailsView_ViewBinding implements Unbinder {
  private EvaluationFormDetailsView target;

  @UiThread
  public EvaluationFormDetailsView_ViewBinding(EvaluationFormDetailsView target) {
    this(target, target);
  }

  @UiThread
  public EvaluationFormDetailsView_ViewBinding(EvaluationFormDetailsView target, View source) {
    this.target = target;

    target.textEvaluationFormName = Utils.findRequiredViewAsType(source, R.id.text_evaluation_form_name, "field 'textEvaluationFormName'", TextView.class);
    target.textEventName = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'textEventName'", TextView.class);
    target.textEvaluationAssignee = Utils.findRequiredViewAsType(source, R.id.text_evaluation_assignee, "field 'textEvaluationAssignee'", TextView.class);
    // findRequiredView does no type check, which matches the divider field's View type.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFormDetailsView target = this.target;
    // Clearing target first makes a second unbind fail at this check instead of writing nulls
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEvaluationFormName = null;
    target.textEventName = null;
    target.textEvaluationAssignee = null;
    target.divider = null;
  }
}
