/*
 * A collapsible list of selected schedules, with a count line and an expand/collapse control. A
 * click on the control calls toggle, which shows or hides the list, animates it through
 * ToggleTransition when a root-view provider is set, and swaps the control's label and icon.
 * Callers fill the list with addItem, empty it with clearItems and remove rows by position. show
 * reveals the outer schedule section. isCollapsed starts true whatever the list's initial
 * visibility in the layout, and only toggle changes it.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.animation.transition.ToggleTransition;

public class ExpandableInvitesConfirmationView extends LinearLayout {

    @BindView(R.id.layout_schedule_list)
    View schedulesLayoutView;

    @BindView(R.id.text_numbers_schedules)
    TextView numberOfSchedulesText;

    @BindView(R.id.text_expand_collapse)
    TextView expandCollapseText;

    @BindView(R.id.layout_selected_schedules)
    LinearLayout schedulesLayout;

    /**
     * Package-private and flipped only by toggle; changing it elsewhere would put the label and
     * icon out of step with the list.
     */
    boolean isCollapsed = true;

    /**
     * May stay null; toggle then changes visibility at once, without animation.
     */
    private InvitesConfirmationViewInterface invitesConfirmationViewInterface;

    /**
     * Supplies the ViewGroup that ToggleTransition is built from in toggle.
     */
    public interface InvitesConfirmationViewInterface {
        ViewGroup getRootView();
    }

    public void setInvitesConfirmationViewInterface(InvitesConfirmationViewInterface invitesConfirmationViewInterface) {
        this.invitesConfirmationViewInterface = invitesConfirmationViewInterface;
    }

    public ExpandableInvitesConfirmationView(Context context) {
        super(context);
        setUp(context);
    }

    public ExpandableInvitesConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    public ExpandableInvitesConfirmationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(context);
    }

    /**
     * All three constructors run this, so the bound fields are set whichever one is used.
     */
    private void setUp(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_expandable_invite_confirmation, this, true);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
    }

    @OnClick(R.id.text_expand_collapse)
    public void expandCollapseClicked() {
        toggle();
    }

    /**
     * The branch is chosen from the old state and the flag is flipped only at the end, so a
     * collapsed view expands and then shows the collapse label and icon. With a provider set, the
     * visibility change is handed to ToggleTransition as a callback instead of being set directly.
     */
    public void toggle() {
        if (isCollapsed) {
            if (invitesConfirmationViewInterface != null) {
                ToggleTransition.from(invitesConfirmationViewInterface.getRootView(), schedulesLayout)
                        .expand(expandedView -> expandedView.setVisibility(VISIBLE))
                        .start();
            } else {
                schedulesLayout.setVisibility(VISIBLE);
            }
            expandCollapseText.setText(getContext().getString(R.string.text_collapse_action));
            expandCollapseText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_collapse_24dp_grey), null);
        } else {
            if (invitesConfirmationViewInterface != null) {
                ToggleTransition.from(invitesConfirmationViewInterface.getRootView(), schedulesLayout)
                        .collapse(expandedView -> expandedView.setVisibility(GONE))
                        .start();
            } else {
                schedulesLayout.setVisibility(GONE);
            }
            expandCollapseText.setText(getContext().getString(R.string.text_expand_action));
            expandCollapseText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_24dp_grey), null);
        }
        isCollapsed = !isCollapsed;
    }

    public void setNumberOfSchedules(String text) {
        numberOfSchedulesText.setText(text);
    }

    public void clearItems() {
        schedulesLayout.removeAllViews();
    }

    public void addItem(View itemView) {
        schedulesLayout.addView(itemView);
    }

    /**
     * position indexes the children of schedulesLayout as they are before the removal; size is
     * taken as the caller's count of items left. When size is 1, the first remaining child must
     * contain a CheckBox with id checkbox, or the cast or lookup fails.
     */
    public void removeItemAtPosition(int position, int size) {
        View viewToRemove = schedulesLayout.getChildAt(position);
        schedulesLayout.removeView(viewToRemove);

        if (size == 1) {
            View headerView = schedulesLayout.getChildAt(0);
            CheckBox checkBoxForItem = (CheckBox) headerView.findViewById(R.id.checkbox);
            // With a single item left, its checkbox shows the remove icon.
            checkBoxForItem.setButtonDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_remove_circle_white_24dp));
        }
    }

    /**
     * Only the outer section becomes visible; the expanded or collapsed state of the inner list is
     * unchanged.
     */
    public void show() {
        schedulesLayoutView.setVisibility(VISIBLE);
    }
}
