/*
 * Horizontal-layout button that fills itself from the review feedback button layout. All three
 * constructors end in the three-argument one, which inflates the layout into this view and binds
 * it.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

public class ReviewFeedbackButton extends LinearLayout {

    public ReviewFeedbackButton(Context context) {
        this(context, null);
    }

    public ReviewFeedbackButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewFeedbackButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_review_feedback_button, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Builds the view in code with no attributes and default style 0, going through the same
     * inflate-and-bind path as use from XML.
     */
    public static ReviewFeedbackButton getInstance(Context context) {
        return new ReviewFeedbackButton(context);
    }
}
