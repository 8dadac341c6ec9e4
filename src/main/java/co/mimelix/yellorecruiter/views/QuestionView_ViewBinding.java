/*
 * Connects a QuestionView's question, elip and answer fields to child views found by id, and
 * clears them again on unbind.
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

public class QuestionView_ViewBinding implements Unbinder {
    private QuestionView target;

    public QuestionView_ViewBinding(QuestionView target) {
        // With no separate source view, the ids are looked up inside the target view itself.
        this(target, target);
    }

    public QuestionView_ViewBinding(QuestionView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is of another type, so
        // all three views must exist in the layout.
        target.question = Utils.findRequiredViewAsType(source, R.id.text_question_detail, "field 'question'", ExpandableTextView.class);
        target.elip = Utils.findRequiredViewAsType(source, R.id.text_ellipsize, "field 'elip'", TextView.class);
        target.answer = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'answer'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.question = null;
        target.elip = null;
        target.answer = null;
    }
}
