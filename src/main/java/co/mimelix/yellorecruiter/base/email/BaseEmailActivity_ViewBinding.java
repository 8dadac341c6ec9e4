/*
 * Connects BaseEmailActivity's seven view fields to the views in its layout using Butter Knife's
 * Utils. The one-argument constructor looks them up in the window's decor view. unbind() nulls
 * every field and may run only once, because it clears its target first and throws
 * IllegalStateException on a later call.
 */
package co.mimelix.yellorecruiter.base.email;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomEditText;

public class BaseEmailActivity_ViewBinding implements Unbinder {
  private BaseEmailActivity target;

  @UiThread
  public BaseEmailActivity_ViewBinding(BaseEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseEmailActivity_ViewBinding(BaseEmailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name appears in that error message.
    target.toEmailEditText = Utils.findRequiredViewAsType(source, R.id.text_to_email, "field 'toEmailEditText'", CustomEditText.class);
    target.textFromEmail = Utils.findRequiredViewAsType(source, R.id.text_from_email, "field 'textFromEmail'", CustomEditText.class);
    target.textFromName = Utils.findRequiredViewAsType(source, R.id.text_from_name, "field 'textFromName'", CustomEditText.class);
    target.textSubject = Utils.findRequiredViewAsType(source, R.id.text_subject, "field 'textSubject'", CustomEditText.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", CustomEditText.class);
    target.webViewMessage = Utils.findRequiredViewAsType(source, R.id.webview_message, "field 'webViewMessage'", WebView.class);
    target.textEmailTemplate = Utils.findRequiredViewAsType(source, R.id.text_template, "field 'textEmailTemplate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEmailActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toEmailEditText = null;
    target.textFromEmail = null;
    target.textFromName = null;
    target.textSubject = null;
    target.textMessage = null;
    target.webViewMessage = null;
    target.textEmailTemplate = null;
  }
}
