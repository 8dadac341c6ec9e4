/*
 * Shows a review row with a header and a sub-header line of text. The three constructors chain to
 * one that inflates the item layout into this view and binds both text fields, which the two
 * setters then fill.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

public class ReviewItemView extends LinearLayout {

    @BindView(R.id.text_review_item_header)
    TextView textReviewItemHeader;
    @BindView(R.id.text_review_item_sub_header)
    TextView textReviewItemSubHeader;

    public ReviewItemView(Context context) {
        this(context, null);
    }

    public ReviewItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_review, this, true);
        // Must run after inflation, since the bound ids only exist once the layout's children are
        // attached; the setters need these fields to be non-null.
        ButterKnife.bind(this);
    }

    public void setHeader(CharSequence header) {
        textReviewItemHeader.setText(header);
    }

    public void setSubHeader(CharSequence subHeader) {
        textReviewItemSubHeader.setText(subHeader);
    }
}
