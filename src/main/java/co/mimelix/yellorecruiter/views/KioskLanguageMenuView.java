/*
 * A menu item view that inflates its own layout into this frame, binds the single text view and
 * lets callers set its text. Both constructors reach init, so the view works whether it is built
 * in code or from XML.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

public class KioskLanguageMenuView extends FrameLayout {

    @BindView(R.id.text_kiosk_language_menu)
    TextView kioskLanguageMenuText;

    public KioskLanguageMenuView(final Context context) {
        this(context, null);
    }

    public KioskLanguageMenuView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_kiosk_language_menu, this, true);
        ButterKnife.bind(this);
    }

    /**
     * kioskLanguageMenuText is set during construction, so this can be called any time after that.
     */
    public void setText(final CharSequence text) {
        this.kioskLanguageMenuText.setText(text);
    }
}
