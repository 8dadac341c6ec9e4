/*
 * Generated ButterKnife binder that fills the seven view fields of BaseEmailFragment from an
 * inflated layout and clears them again on unbind.
 */
package co.mimelix.yellorecruiter.base.email;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomEditText;

public class BaseEmailFragment_ViewBinding implements Unbinder {
  private BaseEmailFragment target;

  /**
   * Every lookup is required, so binding fails at once if any of the seven ids is missing or has
   * the wrong view type.
   */
  public BaseEmailFragment_ViewBinding(BaseEmailFragment target, View source) {
    this.target = target;

    target.toEmailEditText = Utils.findRequiredViewAsType(source, R.id.text_to_email, "field 'toEmailEditText'", CustomEditText.class);
    target.textFromEmail = Utils.findRequiredViewAsType(source, R.id.text_from_email, "field 'textFromEmail'", CustomEditText.class);
    target.textFromName = Utils.findRequiredViewAsType(source, R.id.text_from_name, "field 'textFromName'", CustomEditText.class);
    target.textSubject = Utils.findRequiredViewAsType(source, R.id.text_subject, "field 'textSubject'", CustomEditText.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message,
            "field 'textMessage'", CustomEditText.class);
    target.webViewMessage = Utils.findRequiredViewAsType(source, R.id.webview_message,
            "field 'webViewMessage'", WebView.class);
    target.textEmailTemplate = Utils.findRequiredViewAsType(source, R.id.text_template, "field 'textEmailTemplate'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind call hits the null
    // check and throws instead of running twice.
    BaseEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.toEmailEditText = null;
    target.textFromEmail = null;
    target.textFromName = null;
    target.textSubject = null;
    target.textMessage = null;
    target.webViewMessage = null;
    target.textEmailTemplate = null;
  }
}
