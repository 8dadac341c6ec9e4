/*
 * Inflates the candidate profile header into this layout and fills it from a user: full name,
 * email, formatted phone and a checked-in switch. The constructor inflates first and then binds
 * the child views; binding is skipped in the layout editor. attachUser hides the email or phone
 * row when that value is empty. The host sets the switch's click listener and checked state
 * directly.
 */
package co.mimelix.yellorecruiter.users.overview.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.CharSequenceUtils;

import com.pridenor.rc2module.models.RC2User;

public class CandidateHeaderView extends RelativeLayout {

  @BindView(R.id.checked_in_toggle)
  Switch checkedInToggle;
  @BindView(R.id.text_email)
  TextView textEmail;
  @BindView(R.id.text_name)
  TextView textName;
  @BindView(R.id.text_phone)
  TextView textPhone;


  public CandidateHeaderView(Context context) {
    this(context, null);
  }

  public CandidateHeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CandidateHeaderView(Context newContext, AttributeSet attrs, int defStyleAttr) {
    super(newContext, attrs, defStyleAttr);
    // attachToRoot is true, so the layout's children become this view's own children; binding must
    // come after this call or the ids would not be found.
    LayoutInflater.from(newContext).inflate(R.layout.view_candidate_profile_header, this, true);
    if (!isInEditMode()) {
      // In edit mode the fields stay null, so any setter called there would throw a
      // NullPointerException.
      ButterKnife.bind(this, this);
    }
  }

  /**
   * This is a click listener, not a checked-change listener, so setChecked in attachUser or
   * isChecked never triggers it; only a user tap does.
   */
  public void setCheckedChangeListener(View.OnClickListener checkedChangeListener) {
    checkedInToggle.setOnClickListener(checkedChangeListener);
  }

  /**
   * The Boolean is unboxed, so passing null throws a NullPointerException.
   */
  public void isChecked(Boolean isChecked) {
    checkedInToggle.setChecked(isChecked);
  }

  public void attachUser(RC2User user) {
    textName.setText(user.getFullName());
    if (TextUtils.isEmpty(user.getEmailAddress())) {
      textEmail.setVisibility(GONE);
    } else {
      textEmail.setVisibility(VISIBLE);
      textEmail.setText(user.getEmailAddress());
    }
    if (TextUtils.isEmpty(user.getPhoneNumber())) {
      textPhone.setVisibility(GONE);
    } else {
      CharSequence phoneText = CharSequenceUtils.formatAsPhoneNumber(user.getPhoneNumber());
      textPhone.setVisibility(VISIBLE);
      textPhone.setText(phoneText);
    }
    // A negative id alone turns the switch on; for example, id -1 shows checked even when
    // isSignedIn is false.
    boolean userChecked = user.isSignedIn() || user.getUserId() < 0;

    checkedInToggle.setChecked(userChecked);
  }
}
