/*
 * Holds one action row, which is a bare TextView, and reports clicks on it as the holder's adapter
 * position.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationactions;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ActionViewHolder extends RecyclerView.ViewHolder {

    TextView textView;

    public static ActionViewHolder getInstance(TextView textView) {
        return new ActionViewHolder(textView);
    }

    private ActionViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }

    /**
     * The position is read when the click happens, not when the row is bound.
     */
    void setOnItemClick(final OnActionClicked onActionClicked) {
        textView.setOnClickListener(view ->
                onActionClicked.onActionClicked(getAdapterPosition()));
    }

    interface OnActionClicked {
        void onActionClicked(int position);
    }
}
