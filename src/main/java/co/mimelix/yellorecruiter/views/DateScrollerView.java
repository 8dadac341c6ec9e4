/*
 * Shows one Sunday-to-Saturday week as seven day cells, with a sliding selector bar under the
 * chosen day. onLoad records event dates, reveals the view and waits for the first layout to size
 * the selector to one cell. dateSelected either rebuilds the week when the date falls outside it
 * or animates the selector to the date's slot, notifying the listener unless silent. Cell content
 * descriptions are rewritten on each selection for accessibility.
 */
package co.mimelix.yellorecruiter.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.utils.DateUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

public class DateScrollerView extends RelativeLayout {

	public interface DateScrollerInterface {
		void dateSelected(LocalDate date);
	}

	private DateScrollerInterface listener;
	private int dateWidth = 0;
	/**
	 * Dates that get an event dot. onLoad only adds to this set, so dates from earlier loads stay
	 * marked.
	 */
	private final Set<LocalDate> events;
	private ValueAnimator scrollAnimator;
	/**
	 * Maps each date of the shown week to its cell. setupSelectDay rebuilds it, and dateSelected
	 * uses it to relabel the old and new selection.
	 */
	private HashMap<LocalDate, DateScrollerDateView> localDateViewMap = new HashMap<>();
	private LocalDate startDate;
	private LocalDate endDate;
	private LocalDate selectedDate;

	/**
	 * The list order is the slot order: index 0 is Sunday and index 6 is Saturday, matching
	 * dateSelected.
	 */
	@BindViews({
		R.id.text_day1, R.id.text_day2, R.id.text_day3, R.id.text_day4,
		R.id.text_day5, R.id.text_day6, R.id.text_day7
	})
	List<DateScrollerDateView> days;

	@BindView(R.id.view_selector)
	View selector;

	public DateScrollerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setVisibility(GONE);
		LayoutInflater.from(getContext()).inflate(R.layout.view_date_scroller, this, true);
		events = new HashSet<>();
		selectedDate = new LocalDate();
		endDate = new LocalDate();
		startDate = new LocalDate();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Binding must happen here, once the children exist. Only after that can the week be laid
		// out around today.
		ButterKnife.bind(this, this);
		setupSelectDay(selectedDate);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops the callback so no selection is reported after the view leaves the window.
		listener = null;
	}

	private void createSelectedBar(int width) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) selector.getLayoutParams();
		params.width = width;
		selector.setLayoutParams(params);

		// Once the cell width is known, the selection is re-run so the selector lands at slot
		// times dateWidth.
		if (dateWidth == 0 || width != dateWidth) {
			dateWidth = width;
			dateSelected(selectedDate, false);
		}
	}

	public void setup(final DateScrollerInterface listener) {
		this.listener = listener;
	}

	public void onLoad(Set<LocalDate> dates, LocalDate initDate) {
		events.addAll(dates);
		setVisibility(VISIBLE);
		// Cells have no measured width until layout runs. The selector is therefore sized in a
		// callback that removes itself first, so it runs once.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				createSelectedBar(days.get(0).getMeasuredWidth());
			}
		});

		setupSelectDay(initDate);
		dateSelected(initDate, false);
	}

	public void refreshToday() {
		setupSelectDay(selectedDate);
	}

	private void setupSelectDay(LocalDate selectedDate) {
		localDateViewMap.clear();
		LocalDate start;
		// Joda numbers Monday 1 to Sunday 7, and a Sunday starts its own week. Otherwise the ISO
		// Monday minus one day gives the preceding Sunday; for example, a Wednesday goes back
		// three days. Without the Sunday case, its Monday six days earlier minus one would show
		// the previous week.
		if (selectedDate.getDayOfWeek() == 7) {
			start = selectedDate ;
		}else {
			start = selectedDate.dayOfWeek().withMinimumValue().minusDays(1);
		}
		for (int i = 0; i < 7; ++i) {
			setupDay(days.get(i), start, i, selectedDate);
		}
		this.startDate = start;
		this.endDate = start.plusDays(6);
	}

	private void setupDay(DateScrollerDateView dayView, LocalDate start, int day, LocalDate selectedDate) {
		LocalDate date = start.plusDays(day);
		dayView.setText(Integer.toString(date.getDayOfMonth()));

		dayView.showEventIndicator(events.contains(date));
		dayView.setOnClickListener(view -> dateSelected(date, false));
		// Today's cell gets the highlight whatever date is selected. Other cells are cleared so
		// they lose a highlight left from an earlier week.
		if (date.equals(LocalDate.now())) {
			dayView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.datepicker_selected));
		} else {
			dayView.setBackground(null);
		}
		localDateViewMap.put(date, dayView);
		setContentDescription(dayView, date, selectedDate.equals(date));
	}

	private void selectItem(DateScrollerDateView dayView) {
		dayView.setTypeface(null, Typeface.BOLD);
	}

	private void unselectAll() {
		for (DateScrollerDateView dayView : days) {
			unselect(dayView);
		}
	}

	private void unselect(DateScrollerDateView dateScrollerDateView) {
		dateScrollerDateView.setTypeface(null, Typeface.NORMAL);
	}

	public void dateSelected(LocalDate date, boolean silent) {
		int dayOfWeek = (date.getDayOfWeek());

		// Joda reports Sunday as 7; Sunday is the first slot of the week
		if (dayOfWeek == 7) {
			dayOfWeek = 0;
		}
		// For a date outside the shown week, the week is rebuilt around it and the method
		// recurses. The second pass is in range, so it moves the selector if the slot differs.
		if (date.isAfter(endDate) || date.isBefore(startDate)) {
			setupSelectDay(date);
			// If the selector already sits in the date's slot, the recursive pass neither animates
			// nor notifies, so the listener is told here instead.
			if (dayOfWeek == getSelectorCurrentDay() && listener != null && !silent) {
				listener.dateSelected(date);
			}
			dateSelected(date, false);
		} else if (dayOfWeek != getSelectorCurrentDay()) {
			//Only move the selector if the date is in a different slot than the current one
			if (scrollAnimator != null && scrollAnimator.isRunning()) {
				// Cancelling first keeps two animators from both writing the selector's x.
				scrollAnimator.cancel();
			}

			// Animates x from its current value to slot times cell width. For example, Thursday
			// with 120px cells ends at 480.
			scrollAnimator = ValueAnimator.ofFloat(selector.getX(), dayOfWeek * dateWidth);
			scrollAnimator.setInterpolator(new FastOutSlowInInterpolator());
			scrollAnimator.setDuration(300);
			scrollAnimator.addUpdateListener(valueAnimator -> {
				Float val = (Float) valueAnimator.getAnimatedValue();
				selector.setX(val);
			});

			scrollAnimator.start();
			unselectAll();
			selectItem(days.get(dayOfWeek));

			if (listener != null && !silent) {
				listener.dateSelected(date);
			}
		}

		// This runs even when the slot did not change: the previous cell loses its selected
		// wording and the new cell gains it.
		DateScrollerDateView old = localDateViewMap.get(this.selectedDate);
		if (old != null) {
			setContentDescription(old, this.selectedDate, false);
		}
		DateScrollerDateView newOne = localDateViewMap.get(date);
		setContentDescription(newOne, date, true);
		this.selectedDate = date;
	}

	private int getSelectorCurrentDay() {
		// Truncates x to a slot index; for example, x 250 with 120px cells gives slot 2. During an
		// animation it reads the slot the bar is passing over.
		return ((int) (selector.getX() / dateWidth));
	}

	private void setContentDescription(View dayView, LocalDate date, boolean isSelectedDate) {
		// Joins today, the readable date, the selected state and the event state with commas and
		// ends with a period. The focus event prompts accessibility services to announce the new
		// selection.
		StringBuilder contentDesc = new StringBuilder();
		if (date.equals(LocalDate.now())) {
			contentDesc.append(getContext().getString(R.string.content_description_today));
			contentDesc.append(", ");
		}
		contentDesc.append(DateUtils.getReadableContentDateFromObject(date));
		contentDesc.append(", ");
		if (isSelectedDate) {
			contentDesc.append(getContext().getString(R.string.content_description_currently_selected));
			contentDesc.append(", ");
		}
		if (events.contains(date)) {
			contentDesc.append(getContext().getString(R.string.content_description_has_events));
		} else {
			contentDesc.append(getContext().getString(R.string.content_description_no_events));
		}
		contentDesc.append(".");

		dayView.setContentDescription(contentDesc.toString());
		if (isSelectedDate) {
			dayView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}
}
