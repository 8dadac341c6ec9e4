/*
 * Links a ReviewItemView's header and sub-header fields to their text views by id, and clears them
 * on unbind, allowing one bind-unbind cycle per instance.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

/**
 * This class offers a form of view binding. It will eliminate having to write
 * findViewById.
 */

public class ReviewItemView_ViewBinding implements Unbinder {
    private ReviewItemView target;

    public ReviewItemView_ViewBinding(ReviewItemView target) {
        // The single-argument form searches the view's own children for both ids.
        this(target, target);
    }

    public ReviewItemView_ViewBinding(ReviewItemView target, View source) {
        this.target = target;

        // Throws if either id is missing under source or is not a TextView.
        target.textReviewItemHeader = Utils.findRequiredViewAsType(source, R.id.text_review_item_header, "field 'textReviewItemHeader'", TextView.class);
        target.textReviewItemSubHeader = Utils.findRequiredViewAsType(source, R.id.text_review_item_sub_header, "field 'textReviewItemSubHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        ReviewItemView target = this.target;
        // A second unbind throws, because the first one nulls the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.textReviewItemHeader = null;
        target.textReviewItemSubHeader = null;
    }
}
