/*
 * Looks up the three child views of EmptyImageView by id, assigns them to its package-private
 * fields, and clears them again on unbind. A lookup throws if the layout lacks an id or the view
 * there has another type.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class EmptyImageView_ViewBinding implements Unbinder {
  private EmptyImageView target;

  @UiThread
  public EmptyImageView_ViewBinding(EmptyImageView target) {
    this(target, target);
  }

  @UiThread
  public EmptyImageView_ViewBinding(EmptyImageView target, View source) {
    this.target = target;

    // The description string names the field in that exception's message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.initials = Utils.findRequiredViewAsType(source, R.id.text_initials, "field 'initials'", TextView.class);
    target.defaultImage = Utils.findRequiredViewAsType(source, R.id.image_default, "field 'defaultImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyImageView target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.initials = null;
    target.defaultImage = null;
  }
}
