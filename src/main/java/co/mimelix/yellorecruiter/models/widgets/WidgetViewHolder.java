/*
 * Base holder for widget rows that may have a header text.
 */
package co.mimelix.yellorecruiter.models.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;

public class WidgetViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Nullable because a layout may lack text_header; it stays null until ButterKnife.bind runs on
	 * this holder.
	 */
	@Nullable @BindView(R.id.text_header) public TextView header;

	public WidgetViewHolder(View itemView) {
		super(itemView);
	}
}
