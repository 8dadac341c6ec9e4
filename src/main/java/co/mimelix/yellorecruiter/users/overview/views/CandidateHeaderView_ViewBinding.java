/*
 * Finds the header's four child views by id, checks their types and stores them in the view's
 * package-private fields. A missing or mistyped view fails at construction. unbind clears the
 * fields and can run only once.
 */
package co.mimelix.yellorecruiter.users.overview.views;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class CandidateHeaderView_ViewBinding implements Unbinder {
  private CandidateHeaderView target;

  public CandidateHeaderView_ViewBinding(CandidateHeaderView target) {
    // The one-argument form searches the target view itself for the ids.
    this(target, target);
  }

  public CandidateHeaderView_ViewBinding(CandidateHeaderView target, View source) {
    this.target = target;

    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.checkedInToggle = Utils.findRequiredViewAsType(source, R.id.checked_in_toggle, "field 'checkedInToggle'", Switch.class);
  }

  @Override
  public void unbind() {
    CandidateHeaderView target = this.target;
    // A second unbind call lands here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails fast instead of clearing them
    // again.
    this.target = null;

    target.textEmail = null;
    target.textName = null;
    target.textPhone = null;
    target.checkedInToggle = null;
  }
}
