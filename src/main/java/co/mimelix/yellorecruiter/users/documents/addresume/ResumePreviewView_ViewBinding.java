/*
 * ButterKnife binding that looks up ResumePreviewView's two child views by id, assigns them to its
 * fields, and clears the fields again on unbind.
 */
package co.mimelix.yellorecruiter.users.documents.addresume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class ResumePreviewView_ViewBinding implements Unbinder {
  private ResumePreviewView target;

  public ResumePreviewView_ViewBinding(ResumePreviewView target) {
    // The view is both the target and the root that is searched for the ids.
    this(target, target);
  }

  public ResumePreviewView_ViewBinding(ResumePreviewView target, View source) {
    this.target = target;

    // Fails when an id is missing or has another type; the quoted field name goes into the error
    // message.
    target.preview = Utils.findRequiredViewAsType(source, R.id.image_preview, "field 'preview'", ImageView.class);
    target.pageNumberView = Utils.findRequiredViewAsType(source, R.id.text_page, "field 'pageNumberView'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumePreviewView target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.pageNumberView = null;
  }
}
