/*
 * Builds a form row for one disclaimer: a title, checkbox text, a required marker, a checkbox and
 * an info button. getView stores the disclaimer and then inflates the row. The checkbox and info
 * button are wired in a posted runnable, which also enlarges their touch areas through a shared
 * touch delegate group. Checkbox changes go, with the disclaimer id, to an optional listener. The
 * info button opens a dialog that renders the disclaimer body as HTML, and detaching clears the
 * listener and dismisses any open dialog.
 */
package co.mimelix.yellorecruiter.views.formviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.models.RC2Disclaimer;
import com.pridenor.rc2module.utils.accessibility.TouchDelegateGroup;

@SuppressLint("ViewConstructor")
public class DisclaimerView extends LinearLayout {

    /**
     * Minimum touch target edge in dp; getTouchDelegate converts it to pixels.
     */
    private static final int MIN_TOUCH_TARGET_SIZE_DP = 48;

    private RC2Disclaimer disclaimer;
    private AlertDialog disclaimerDialog;
    private CheckBox checkBox;
    private View required;
    private DisclaimerCheckboxInterface listener;
    /**
     * Installed as this view's touch delegate in setupLayout; it receives one delegate for the
     * checkbox and one for the info button.
     */
    private TouchDelegateGroup touchDelegateGroup = new TouchDelegateGroup(this);

    public interface DisclaimerCheckboxInterface {
        void onDisclaimerCheckboxChanged(int disclaimerId, boolean isChecked);
    }

    public static DisclaimerView getView(Context context, RC2Disclaimer disclaimer) {
        DisclaimerView disclaimerView = new DisclaimerView(context);
        // Order matters: setupLayout reads the disclaimer's title, verbiage and checked state.
        disclaimerView.setDisclaimer(disclaimer);
        disclaimerView.setupLayout();

        return disclaimerView;
    }

    public DisclaimerView(Context context) {
        this(context, null);
    }

    public DisclaimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener stops callbacks after detach, and dismissing the dialog keeps it
        // from outliving the view's window.
        listener = null;
        hideDialog();
    }

    public void setDisclaimer(RC2Disclaimer disclaimer) {
        this.disclaimer = disclaimer;
    }

    public boolean isChecked() {
        // checkBox is only assigned inside the runnable posted by setupLayout, so this needs that
        // runnable to have run.
        return checkBox.isChecked();
    }

    public RC2Disclaimer getDisclaimer() {
        return disclaimer;
    }

    public void showDisclaimerError(boolean shouldShow) {

        // ColorStateList picks the first matching state set, so the checked entry must come first;
        // the enabled entry then catches an enabled, unchecked box.
        final int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked }, // checked state

                new int[] { android.R.attr.state_enabled } // neither state but needs to be the last one in this array
        };

        // When shown, the required marker appears and an unchecked box is tinted with the warning
        // color. Otherwise the marker is hidden but keeps its space, and the unchecked tint goes
        // back to half black.
        if (shouldShow) {
            required.setVisibility(View.VISIBLE);
            final int[] colors = new int[] {
                    ContextCompat.getColor(getContext(), R.color.yello_blue),
                    ContextCompat.getColor(getContext(), R.color.warning_color)
            };
            CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, colors));
        } else {
            required.setVisibility(View.INVISIBLE);
            final int[] colors = new int[] {
                    ContextCompat.getColor(getContext(), R.color.yello_blue),
                    ContextCompat.getColor(getContext(), R.color.half_black)
            };
            CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, colors));
        }
    }

    public void setListener(DisclaimerCheckboxInterface listener) {
        this.listener = listener;
    }

    private void setupLayout() {

        setTouchDelegate(touchDelegateGroup);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.kiosk_form_disclaimer_row, this, true);

        TextView disclaimerTitle = (TextView) findViewById(R.id.kiosk_field_header);
        TextView disclaimerText = (TextView) findViewById(R.id.kiosk_field_body);
        disclaimerTitle.setText(disclaimer.getTitle());
        disclaimerText.setText(disclaimer.getCheckboxVerbiage());

        required = findViewById(R.id.text_required);

        // Deferred to a later message on the view's queue, so the hit rects and measured sizes
        // used for the touch delegates are read after the row has had a chance to lay out.
        post(() -> {
            checkBox = (CheckBox) findViewById(R.id.disclaimerCheckBox);
            // The initial state is set before the listener is attached, so restoring it does not
            // fire a change callback.
            checkBox.setChecked(disclaimer.isChecked());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (listener != null) {
                    listener.onDisclaimerCheckboxChanged(disclaimer.getDisclaimerId(), isChecked);
                }
            });

            touchDelegateGroup.addTouchDelegate(getTouchDelegate(checkBox));

            ImageButton infoButton = findViewById(R.id.disclaimerInfoButton);
            infoButton.setOnClickListener(v -> {

                // TextUtils.isEmpty also treats a null body as empty, so in that case no dialog
                // opens.
                if (!TextUtils.isEmpty(disclaimer.getBody())) {
                    showPrivacyPolicyPopUp();
                }
                //if empty, this is a no-op
            });

            touchDelegateGroup.addTouchDelegate(getTouchDelegate(infoButton));
        });
    }

    private TouchDelegate getTouchDelegate(View view) {
        Rect hitRect = new Rect();
        view.getHitRect(hitRect);

        int minTouchTargetSize = dpToPx(getContext(), MIN_TOUCH_TARGET_SIZE_DP);

        // A positive difference means the view is smaller than the minimum target. Each side is
        // pushed out by the full difference: at density 2 the minimum is 96 px, so a view 60 px
        // wide gets 36 px added on the left and 36 px on the right.
        int widthDiff = minTouchTargetSize - view.getMeasuredWidth();
        int heightDiff = minTouchTargetSize - view.getMeasuredHeight();

        if (heightDiff > 0) {
            hitRect.top -= heightDiff;
            hitRect.bottom += heightDiff;
        }

        if (widthDiff > 0) {
            hitRect.left -= widthDiff;
            hitRect.right += widthDiff;
        }

        return new TouchDelegate(hitRect, view);
    }

    private void showPrivacyPolicyPopUp() {
        // Each call builds a new dialog and keeps only the latest one in disclaimerDialog, which
        // is the one hideDialog dismisses.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(disclaimer.getTitle());

        //WebView is used so HTML content can be rendered
        WebView webView = new WebView(getContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        int padding = dpToPx(getContext(), 8);
        webView.setPadding(padding, padding, padding, padding);

        webView.getSettings().setJavaScriptEnabled(true);
        String styleHTML = "<style type=\"text/css\">" +
                "body { background: #F1F1F1 }" +
                "</style>";
        // The style block is prepended to the body so the page background is set; null is passed
        // for both the base URL and the history URL.
        webView.loadDataWithBaseURL(null, styleHTML + disclaimer.getBody(), "text/html; charset=utf-8", "UTF-8", null);

        dialogBuilder.setView(webView);

        dialogBuilder.setNegativeButton(R.string.close_button, null);

        disclaimerDialog = dialogBuilder.create();
        disclaimerDialog.show();
    }

    private void hideDialog() {
        if (disclaimerDialog != null) {
            disclaimerDialog.dismiss();
            disclaimerDialog = null;
        }
    }

    private int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 8 dp at density 1.5 gives
        // 12.5, which becomes 12.
        return (int)((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
