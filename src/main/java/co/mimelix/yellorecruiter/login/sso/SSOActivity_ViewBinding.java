/*
 * Looks up SSOActivity's web view and progress bar by id and stores them in its fields, then
 * clears them on unbind. The one-argument constructor searches the window's decor view.
 */
package co.mimelix.yellorecruiter.login.sso;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class SSOActivity_ViewBinding implements Unbinder {
  private SSOActivity target;

  public SSOActivity_ViewBinding(SSOActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SSOActivity_ViewBinding(SSOActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SSOActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
