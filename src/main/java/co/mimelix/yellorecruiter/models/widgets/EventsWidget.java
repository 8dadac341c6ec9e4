/*
 * Models a list row for one event, and supplies three adapter delegates that render it as a card.
 * The base delegate gets an ImageLoader by field injection in its constructor. On each bind it
 * copies the event into the holder, shows or hides the banner, and fills the name, location and
 * time text. Its subclasses change only the time text or the text colours. Card clicks send the
 * holder's stored event to the listener passed at creation.
 */
package co.mimelix.yellorecruiter.models.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.App;
import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.AdapterDelegate;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.utils.ImageLoader;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class EventsWidget implements Widgetable {

	public static final int VIEW_EVENT = 3;

	/**
	 * Must be non-null, because equals and hashCode delegate to it.
	 */
	private RC2Event event;

	public EventsWidget(RC2Event event) {
		this.event = event;
	}

	public RC2Event getEvent() {
		return event;
	}

	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		EventsWidget that = (EventsWidget) o;

		return event.equals(that.event);
	}

	@Override public int hashCode() {
		return event.hashCode();
	}

	@Override public String toString() {
		return "EventsWidget{" +
				"event=" + event +
				'}';
	}

	public static class EventsWidgetAdapter extends AdapterDelegate<List<Widgetable>> {

		@Inject ImageLoader imageLoader;

		private LayoutInflater layoutInflater;

		public EventsWidgetAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
			// Fills imageLoader, which must be set before any bind or recycle call because both
			// use the loader.
			App.getCustomViewComponent(context).inject(this);
		}

		@Override public boolean isForViewType(@NonNull List<Widgetable> items, int position) {
			return items.get(position) instanceof EventsWidget;
		}

		@NonNull @Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, WidgetClick.ClickListener clickListener) {
			View view = layoutInflater.inflate(R.layout.widget_events, parent, false);

			return new EventsViewHolder(view, clickListener);
		}

		@Override public void onBindViewHolder(@NonNull List<Widgetable> items, int position, @NonNull RecyclerView.ViewHolder holder, boolean isLastItem, boolean previousItemCardPresent) {
			super.onBindViewHolder(items, position, holder, isLastItem, previousItemCardPresent);

			EventsViewHolder eventsHolder = (EventsViewHolder) holder;
			EventsWidget eventsWidget = (EventsWidget) items.get(position);
			RC2Event rc2Event = eventsWidget.getEvent();

			// Stored so the card's click handler reports the event bound now, not the one from
			// when the holder was created.
			eventsHolder.event = rc2Event;

			// TextUtils.isEmpty treats a null URL and an empty URL alike, so both hide the banner.
			if (!TextUtils.isEmpty(rc2Event.getBannerImageUrl())) {
				eventsHolder.eventImage.setVisibility(View.VISIBLE);
				imageLoader.loadImage(rc2Event.getBannerImageUrl(), eventsHolder.eventImage);
			} else {
				// Clearing drops any image left from an earlier bind of this reused holder before
				// the view is hidden.
				imageLoader.clear(eventsHolder.eventImage);
				eventsHolder.eventImage.setVisibility(View.GONE);
			}


			eventsHolder.eventNameTextView.setText(rc2Event.getEventName());
			eventsHolder.eventLocation.setText(rc2Event.getLocation());

			eventsHolder.eventTime.setText(getEventTimeText(eventsHolder.itemView.getContext(), rc2Event));
		}

		/**
		 * Releases the banner image whenever the list recycles the holder, whether or not a URL
		 * was set.
		 */
		@Override public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
			EventsViewHolder eventsHolder = (EventsViewHolder) holder;
			imageLoader.clear(eventsHolder.eventImage);
		}

		protected CharSequence getEventTimeText(Context context, RC2Event rc2Event) {
			String eventTime = rc2Event.getEventTimeFormattedString();
			// For multi-day events, the day text is appended after a space and coloured
			// half_black, with the span running from the first match of that text to the end. With
			// a 7-character time string the colour starts at index 8. If the day text also occurs
			// inside the time string, indexOf finds it there and the colour starts earlier.
			if (rc2Event.isMultiDayEvent()) {
				String occurrenceDayText = context.getString(R.string.event_list_date, rc2Event.getOccurrenceDay().toString(), rc2Event.getTotalDays().toString());
				String timeText = eventTime + " " + occurrenceDayText;
				SpannableString span = new SpannableString(timeText);

				span.setSpan(
						new ForegroundColorSpan(ContextCompat.getColor(context, R.color.half_black)),
						timeText.indexOf(occurrenceDayText),
						timeText.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				);
				return span;
			} else {
				// Single-day events get the time text with no spans.
				return new SpannableString(eventTime);
			}
		}

		@Override public int getItemViewType() {
			return VIEW_EVENT;
		}

	}

	/**
	 * Search results show the event's date range in place of the time and day text; all other
	 * binding is inherited.
	 */
	public static class EventsSearchWidgetAdapter extends EventsWidgetAdapter {

		public EventsSearchWidgetAdapter(Context context) {
			super(context);
		}

		@Override
		protected CharSequence getEventTimeText(final Context context, final RC2Event rc2Event) {
			return rc2Event.getDateRange();
		}

	}

	/**
	 * Dims past events in index search results after the normal binding has run.
	 */
	public static class EventsIndexSearchWidgetAdapter extends EventsWidgetAdapter {

		public EventsIndexSearchWidgetAdapter(Context context) {
			super(context);
		}

		@Override public void onBindViewHolder(@NonNull List<Widgetable> items, int position, @NonNull RecyclerView.ViewHolder holder, boolean isLastItem, boolean previousItemCardPresent) {
			super.onBindViewHolder(items, position, holder, isLastItem, previousItemCardPresent);

			EventsViewHolder eventsHolder = (EventsViewHolder) holder;
			EventsWidget eventsWidget = (EventsWidget) items.get(position);
			RC2Event rc2Event = eventsWidget.getEvent();

			// Both dates are cut to midnight, so an event earlier today does not count as past.
			// For an 08:00 event today, both sides become today's midnight, isBefore is false, and
			// the name stays black.
			DateTime dateToday = new DateTime().withTimeAtStartOfDay();
			boolean isPreviousEvent = rc2Event.getDateObject().withTimeAtStartOfDay().isBefore(dateToday);
			// Colours are set on every bind, in both branches, because a reused holder keeps the
			// colours of its previous event.
			int textColor = isPreviousEvent ? R.color.half_black : android.R.color.black;
			int textColor2 = isPreviousEvent ? R.color.half_black : R.color.third_black;

			eventsHolder.eventNameTextView.setTextColor(ContextCompat.getColor(eventsHolder.cardView.getContext(), textColor));
			eventsHolder.eventLocation.setTextColor(ContextCompat.getColor(eventsHolder.cardView.getContext(), textColor2));
		}

	}

	static class EventsViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.card_event) CardView cardView;
		@BindView(R.id.image_event) ImageView eventImage;
		@BindView(R.id.text_event_name) TextView eventNameTextView;
		@BindView(R.id.text_event_location) TextView eventLocation;
		@BindView(R.id.text_event_time) TextView eventTime;

		/**
		 * Null until the first bind. The click lambda reads it at click time, so it sends whatever
		 * event was bound last.
		 */
		private RC2Event event;

		public EventsViewHolder(View itemView, WidgetClick.ClickListener clickListener) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			cardView.setOnClickListener(v -> clickListener.onWidgetClicked(WidgetClick.getViewEventClick(event)));
		}
	}
}
