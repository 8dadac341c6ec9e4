/*
 * Binds the activity's view fields to views in its layout by id and clears them again, backing its
 * @BindView annotations. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each lookup fails when the view is missing, and typed
 * lookups also check its class.
 */
package co.mimelix.yellorecruiter.users.forms.viewform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public class ViewFormActivity_ViewBinding implements Unbinder {
  private ViewFormActivity target;

  public ViewFormActivity_ViewBinding(ViewFormActivity target) {
    // Searches the decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ViewFormActivity_ViewBinding(ViewFormActivity target, View source) {
    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
    target.evaluationName = Utils.findRequiredViewAsType(source, R.id.text_evaluation_name, "field 'evaluationName'", TextView.class);
    target.evaluationAuthor = Utils.findRequiredViewAsType(source, R.id.text_evaluation_author, "field 'evaluationAuthor'", TextView.class);
    target.evaluationsWrapperLayout = Utils.findRequiredViewAsType(source, R.id.layout_evaluations_wrapper, "field 'evaluationsWrapperLayout'", ViewGroup.class);
    // Fields declared as a plain View need no class check, so the untyped lookup is used for them.
    target.evaluationsViewLayout = Utils.findRequiredView(source, R.id.layout_evaluations_view, "field 'evaluationsViewLayout'");
    target.evaluationsQuestionsLayout = Utils.findRequiredViewAsType(source, R.id.layout_evaluations_questions, "field 'evaluationsQuestionsLayout'", LinearLayout.class);
    target.evaluationsLayout = Utils.findRequiredView(source, R.id.layout_evaluations, "field 'evaluationsLayout'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BrandedToolbar.class);
  }

  @Override
  public void unbind() {
    ViewFormActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views once unbound.
    target.bottomBar = null;
    target.evaluationName = null;
    target.evaluationAuthor = null;
    target.evaluationsWrapperLayout = null;
    target.evaluationsViewLayout = null;
    target.evaluationsQuestionsLayout = null;
    target.evaluationsLayout = null;
    target.toolbar = null;
  }
}
