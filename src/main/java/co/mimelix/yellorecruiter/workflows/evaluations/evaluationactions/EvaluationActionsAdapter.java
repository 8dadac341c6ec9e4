/*
 * Backs a RecyclerView list of workflow actions. RC2Action entries become clickable text rows, and
 * the Integer marker becomes the header of the unavailable section. Both kinds share one items
 * list, and getItemViewType picks the row type from each element's class. Available actions are
 * placed first and unavailable ones follow a single header. Each row's colour depends on which
 * side of the header it falls, and clicks reach the listener as the RC2Action at that position.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationactions;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.models.RC2Action;

import java.util.ArrayList;
import java.util.List;

public class EvaluationActionsAdapter extends RecyclerView.Adapter implements ActionViewHolder.OnActionClicked {

    static final int VIEW_TYPE_HEADER = 1;
    static final int VIEW_TYPE_ITEM = 2;

    /**
     * The marker stored in items for the header row. It is found by equals, so any Integer equal
     * to 1 in the list counts as the header.
     */
    static final Integer UNAVAILABLE_ACTION_HEADER = 1;

    /**
     * Mixed list of RC2Action and Integer entries, in which the order defines the sections.
     */
    protected ArrayList<Object> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context applicationContext;

    public EvaluationActionsAdapter(Context context) {
        // Only the application context is kept. It is used to inflate rows and to read strings and
        // colours.
        this.applicationContext = context.getApplicationContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(applicationContext);
        if (viewType == VIEW_TYPE_ITEM) {
            TextView view =
                    (TextView)inflater.inflate(R.layout.item_evaluation_action, parent, false);
            ActionViewHolder holder = ActionViewHolder.getInstance(view);
            // The adapter itself handles clicks and turns each position back into an action.
            holder.setOnItemClick(this);
            vh = holder;
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view =
                    inflater.inflate(R.layout.item_evaluation_action_header, parent, false);
            vh = HeaderViewHolder.getInstance(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            configureActionHolder((ActionViewHolder)holder, position);
        } else if (getItemViewType(position) == VIEW_TYPE_HEADER){
            configureUnavailableHeaderViewHolder((HeaderViewHolder)holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 for an element that is neither an action nor an Integer, and onBindViewHolder
        // then binds nothing for it.
        int res = -1;

        if (items.get(position) instanceof RC2Action) {
            res = VIEW_TYPE_ITEM;
        } else if (items.get(position) instanceof Integer) {
            res = VIEW_TYPE_HEADER;
        }

        return res;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onActionClicked(int position) {
        if (onItemClickListener != null) {
            // The cast holds because only action rows register this adapter as their click
            // callback.
            RC2Action action = (RC2Action) items.get(position);
            onItemClickListener.onItemClick(action);
        }
    }

    /**
     * Clears the list first, so it must run before addUnavailableActions. The given actions end up
     * at the start of the list.
     */
    void addAvailableActions(List<RC2Action> availableActions) {
        items.clear();
        int position = getItemCount();
        if (items.contains(UNAVAILABLE_ACTION_HEADER)) {
            position = items.indexOf(UNAVAILABLE_ACTION_HEADER) - 1;
            if (position < 0) position = 0;
        }
        items.addAll(position, availableActions);
    }

    void addUnavailableActions(List<RC2Action> unavailableActions) {
        // The header is added at most once, and only when there is at least one unavailable
        // action. An empty list adds neither header nor rows.
        if (!items.contains(UNAVAILABLE_ACTION_HEADER) && !unavailableActions.isEmpty()) {
            items.add(UNAVAILABLE_ACTION_HEADER);
        }

        items.addAll(unavailableActions);
    }

    /**
     * The title, message and colour all come from resources, so every header row looks the same.
     */
    void configureUnavailableHeaderViewHolder(HeaderViewHolder holder) {
        final String title =
                applicationContext.getString(R.string.workflow_details_unavailable_actions_section_header);
        final String message =
                applicationContext.getString(R.string.workflow_details_unavailable_action_detail_section_header);
        final int textColor = ContextCompat.getColor(applicationContext, R.color.seventy_five_percent_white);

        holder.textSubHeader.setVisibility(View.VISIBLE);
        holder.textHeader.setText(title);
        holder.textSubHeader.setText(message);
        holder.textHeader.setTextColor(textColor);
        holder.textSubHeader.setTextColor(textColor);
    }

    void configureActionHolder(ActionViewHolder holder, int position) {
        RC2Action action = (RC2Action) items.get(position);
        holder.textView.setText(action.getName());
        if (isAvailableAction(position)) {
            holder.textView.setTextColor(Color.WHITE);
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.half_white));
        }
    }

    /**
     * Every row counts as available when there is no header. Otherwise rows at or above the
     * header's index do. For example, items [a, b, 1, c] have the header at index 2, so a and b
     * are white and c is half white.
     */
    boolean isAvailableAction(int position) {
        return !items.contains(UNAVAILABLE_ACTION_HEADER) ||
                position <= items.indexOf(UNAVAILABLE_ACTION_HEADER);
    }

    interface OnItemClickListener {
        void onItemClick(RC2Action action);
    }
}
