/*
 * Shows a yes/no radio choice asking staff whether to send a data-privacy or a marketing consent
 * email. Build it with getView, which sets the type before setupLayout because the header and
 * button labels depend on it; the constructors alone inflate nothing. Each change of selection is
 * reported to the listener with the disclaimer type and a SendEmail value, and the listener is
 * dropped when the view is detached.
 */
package co.mimelix.yellorecruiter.views.formviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.mimelix.yellorecruiter.R;

public class StaffConsentView extends LinearLayout {

    /**
     * The ordinal of each value doubles as a child index in the radio group: yes is 0 and no is 1.
     */
    public enum SendEmail {
        yes, no
    }

    public enum StaffDisclaimerType {
        data, marketing
    }

    public interface StaffConsentRadioButtonInterface {
        void onConsentAskChanged(StaffDisclaimerType disclaimerType, SendEmail staffDisclaimer);
    }

    private static final int MIN_TOUCH_TARGET_SIZE_DP = 48;

    private StaffConsentRadioButtonInterface listener;
    private StaffDisclaimerType type;

    private RadioGroup radioGroup;
    private RadioButton noButton;
    private RadioButton yesButton;

    /**
     * Points at the view with id text_required inside the inflated layout.
     */
    private View required;

    public static StaffConsentView getView(Context context, StaffDisclaimerType type) {
        StaffConsentView staffConsentView = new StaffConsentView(context);
        staffConsentView.setType(type);
        staffConsentView.setupLayout();
        return staffConsentView;
    }

    public void setType(StaffDisclaimerType type) {
        this.type = type;
    }

    public StaffDisclaimerType getType() {
        return type;
    }

    public StaffConsentView(Context context) {
        this(context, null);
    }

    public StaffConsentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener on detach stops a removed view from calling back into its owner.
        listener = null;
    }

    /**
     * Works only after setupLayout. With nothing checked, the id is -1, so this returns false.
     */
    public boolean isYes() {
        return radioGroup.getCheckedRadioButtonId() == R.id.radio_button_yes;
    }

    public void setListener(StaffConsentRadioButtonInterface listener) {
        this.listener = listener;
    }

    private void setupLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_disclaimer_staff_view, this, true);
        TextView consentHeader = findViewById(R.id.kiosk_field_header);

        consentHeader.setText(type == StaffDisclaimerType.data ? "Send data privacy consent email?" : "Send marketing use consent email?");

        radioGroup = findViewById(R.id.staff_radio_group);

        // Depends on the layout placing the yes button first and the no button second in the radio
        // group.
        yesButton = (RadioButton)radioGroup.getChildAt(SendEmail.yes.ordinal());
        yesButton.setText(type == StaffDisclaimerType.data ?
                getContext().getString(R.string.yes_data_consent) :
                getContext().getString(R.string.yes_marketing_consent));

        noButton = (RadioButton)radioGroup.getChildAt(SendEmail.no.ordinal());
        noButton.setText(type == StaffDisclaimerType.data ?
                getContext().getString(R.string.no_data_consent) :
                getContext().getString(R.string.no_marketing_consent));

        required = findViewById(R.id.text_required);

        // The listener is attached in a posted runnable, so check changes made before that
        // runnable runs, including right after getView returns, are not reported.
        post(() -> {
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (listener != null) {
                    listener.onConsentAskChanged(type, checkedId ==
                            R.id.radio_button_yes ?
                            SendEmail.yes : SendEmail.no);
                }
            });
        });
    }

    /**
     * Widens the view's hit rectangle on each side by the amount it falls short of 48dp. For
     * example, at density 2 the target is 96px, so a view 60px tall gains 36px above and below.
     * This needs a measured view, since it reads measured sizes.
     */
    private TouchDelegate getTouchDelegate(View view) {
        final Rect rect = new Rect();
        view.getHitRect(rect);
        int minTargetSize= dpToPx(getContext(),MIN_TOUCH_TARGET_SIZE_DP);
        final int additionalHitWidth = minTargetSize - view.getMeasuredWidth();
        final int additionalHitHeight = minTargetSize - view.getMeasuredHeight();
        if (additionalHitHeight > 0) {
            rect.top -= additionalHitHeight;
            rect.bottom += additionalHitHeight;
        }
        if (additionalHitWidth > 0) {
            rect.left -= additionalHitWidth;
            rect.right += additionalHitWidth;
        }
        return new TouchDelegate(rect,view);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 48dp at density 1.5 is 72.5, which
     * gives 72.
     */
    private int dpToPx(Context context, float dp) {
        final float scale= context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
