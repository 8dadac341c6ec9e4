package co.mimelix.yellorecruiter.workflows.evaluations.evaluationactions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

/**
 * The section header row of the actions list, with its header and sub-header texts.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_header) TextView textHeader;
    @BindView(R.id.text_sub_header) TextView textSubHeader;

    public static HeaderViewHolder getInstance(View view) {
        return new HeaderViewHolder(view);
    }

    private HeaderViewHolder(View view) {
        super(view);
        // Binding runs in the constructor, so both text views are set before getInstance returns
        // the holder.
        ButterKnife.bind(this, view);
    }
}
