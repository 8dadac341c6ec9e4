/*
 * Displays an evaluation form's name, an event line and an assignee line, with a divider below
 * them. Each setter writes one bound text view, formatting the event and assignee through string
 * resources. The views are inflated and bound in the constructor, so the setters work as soon as
 * the view exists.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

public class EvaluationFormDetailsView extends LinearLayout {

    @BindView(R.id.text_evaluation_form_name)
    TextView textEvaluationFormName;

    @BindView(R.id.text_event_name)
    TextView textEventName;

    @BindView(R.id.text_evaluation_assignee)
    TextView textEvaluationAssignee;

    @BindView(R.id.divider)
    View divider;

    /**
     * Same as calling the one-argument constructor.
     */
    public static EvaluationFormDetailsView getInstance(Context context) {
        return  new EvaluationFormDetailsView(context);
    }

    public EvaluationFormDetailsView(Context context) {
        this(context, null);
    }

    public EvaluationFormDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationFormDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_evaluation_form_details, this, true);
        ButterKnife.bind(this);
    }

    public void setEventNameVisible(boolean visible) {
        this.textEventName.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEvaluationFormName(String evaluationFormName) {
        this.textEvaluationFormName.setText(evaluationFormName);
    }

    public void setEventName(String eventName) {
        // The event name is placed into the forms_event_name_detail template rather than shown as
        // it is.
        String text = getContext().getString(R.string.forms_event_name_detail, eventName);
        this.textEventName.setText(text);
    }

    public void setEvaluationAssigneeName(String fullName, boolean isCurrentUser) {
        // For anyone but the current user, the second argument is an empty string, so the template
        // gets the full name and "" in place of the name_me text.
        String me = isCurrentUser ? getContext().getString(R.string.name_me) : "";
        this.textEvaluationAssignee.setText(getContext().getString(R.string.workflow_evaluator_detail, fullName, me));
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) unchanged.
     */
    public void setDividerVisibility(int visibility) {
        this.divider.setVisibility(visibility);
    }
}
