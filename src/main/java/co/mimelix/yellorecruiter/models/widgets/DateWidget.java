/*
 * Models a list row that shows a date, and supplies the adapter delegate that renders it. The
 * delegate claims positions holding a DateWidget and inflates the calendar date layout. It writes
 * the date, formatted by DateUtils, into the holder's text view, which ButterKnife binds. The row
 * also implements StickyHeader for the sticky-headers library.
 */
package co.mimelix.yellorecruiter.models.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.AdapterDelegate;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.pridenor.rc2module.utils.DateUtils;

import java.util.List;

public class DateWidget implements Widgetable, StickyHeader {

	public static final int VIEW_DATE = 4;

	/**
	 * Must be non-null, because equals and hashCode call methods on it.
	 */
	private String date;

	public DateWidget(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	/**
	 * Equality depends only on the date string, consistent with hashCode.
	 */
	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DateWidget that = (DateWidget) o;

		return date.equals(that.date);
	}

	@Override public int hashCode() {
		return date.hashCode();
	}

	@Override public String toString() {
		return "DateWidget{" +
				"date=" + date +
				'}';
	}

	public static class DateWidgetAdapter extends AdapterDelegate<List<Widgetable>> {

		private LayoutInflater layoutInflater;

		/**
		 * Converts the raw date string to display text, passing fixed option flags to DateUtils.
		 */
		@NonNull private String getFormattedDate(String released) {
			return DateUtils.getReadableDateFromString(released, true, true, false);
		}

		public DateWidgetAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}

		/**
		 * Claims the position only when its item is a DateWidget, which keeps the casts in
		 * onBindViewHolder valid.
		 */
		@Override public boolean isForViewType(@NonNull List<Widgetable> items, int position) {
			return items.get(position) instanceof DateWidget;
		}

		@NonNull @Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, WidgetClick.ClickListener clickListener) {
			View view = layoutInflater.inflate(R.layout.item_calendar_items_date, parent, false);

			return new DateViewHolder(view);
		}

		@Override public void onBindViewHolder(@NonNull List<Widgetable> items, int position, @NonNull RecyclerView.ViewHolder holder, boolean isLastItem, boolean previousItemCardPresent) {
			super.onBindViewHolder(items, position, holder, isLastItem, previousItemCardPresent);

			DateViewHolder dateViewHolder = (DateViewHolder) holder;
			DateWidget dateWidget = (DateWidget) items.get(position);

			dateViewHolder.dateText.setText(getFormattedDate(dateWidget.getDate()));
		}

		/**
		 * Reports 4, distinct from EventsWidget's 3, so holders of the two row kinds are kept
		 * apart.
		 */
		@Override public int getItemViewType() {
			return DateWidget.VIEW_DATE;
		}

	}

	/**
	 * ButterKnife.bind fills dateText through DateWidget$DateViewHolder_ViewBinding, and a missing
	 * view id makes construction throw.
	 */
	static class DateViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.text_date_calendar_item) TextView dateText;

		DateViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
