package co.mimelix.yellorecruiter.views;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.browser.customtabs.CustomTabsIntent;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.Util;

/**
 * A text view that shows the privacy policy link text and, when clicked, opens the policy URL in a
 * Custom Tab. Every constructor calls setupDefault, which sets the text, a centred 48dp minimum
 * height, and the view itself as click listener.
 */
public class PrivacyPolicyView extends AppCompatTextView implements View.OnClickListener {

    public interface PrivacyPolicyInterface {
        void privacyPolicyClicked();
    }

    public PrivacyPolicyView(Context context) {
        this(context, null);
    }

    public PrivacyPolicyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivacyPolicyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupDefault();
    }

    private void setupDefault() {
        setText(R.string.privacy_policy_link);
        setOnClickListener(this);
        // The 48dp minimum is converted to pixels for the current screen density before it is
        // applied.
        setMinHeight(Util.dpToPx(getContext(), 48));
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View view) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .build();

        // launchUrl starts an activity, so it runs only from an Activity context; a wrapped
        // context that is not itself an Activity skips it.
        if (getContext() instanceof Activity) {
            customTabsIntent.launchUrl(getContext(), Uri.parse(getContext().getString(R.string.yello_privacy_policy_url)));
        }

        // This check is independent of the launch, so the host is told about the click even when
        // no tab opened.
        if (getContext() instanceof PrivacyPolicyInterface) {
            ((PrivacyPolicyInterface)getContext()).privacyPolicyClicked();
        }
    }
}
