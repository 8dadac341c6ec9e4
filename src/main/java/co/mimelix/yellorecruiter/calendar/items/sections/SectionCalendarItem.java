/*
 * Base type for calendar section headers, plus the delegate that draws them. The delegate claims
 * any SectionCalendarItem, inflates the section row and binds the title view through ButterKnife
 * in the holder. On bind it picks the title by subclass: one string for now items, one for up-next
 * items, and the later string for everything else. All section headers share view type 3.
 */
package co.mimelix.yellorecruiter.calendar.items.sections;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;
import co.mimelix.yellorecruiter.utils.AdapterDelegate;

import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

@SuppressLint("ParcelCreator")
public abstract class SectionCalendarItem extends ScheduleItem {

    public SectionCalendarItem(String date) {
        super(date);
    }

    @Override
    public String toString() {
        // Prints the class name, date and isPast, for example "NowCalendarItem{date=...,
        // isPast=false}".
        return getClass().getSimpleName() + '{' +
                "date=" + date +
                ", isPast=" + (isPast() ? "true" : "false") +
                '}';
    }

    public static class SectionCalendarItemAdapter extends AdapterDelegate<List<ScheduleItem>> {
        private final LayoutInflater layoutInflater;

        public SectionCalendarItemAdapter(Context context) {
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public boolean isForViewType(List<ScheduleItem> items, int position) {
            // Claims every subclass, so Now, UpNext and Later headers all go through this
            // delegate.
            return items.get(position) instanceof SectionCalendarItem;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @Nullable WidgetClick.ClickListener widgetClickListener) {
            final View view = this.layoutInflater.inflate(R.layout.item_calendar_items_section, parent, false);
            return new SectionCalendarItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(List<ScheduleItem> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                     boolean isSelected, boolean areMoreItems) {
            super.onBindViewHolder(items, position, holder, isSelected, areMoreItems);
            SectionCalendarItemViewHolder sectionCalendarItemViewHolder = (SectionCalendarItemViewHolder) holder;
            SectionCalendarItem scheduleItem = (SectionCalendarItem) items.get(position);

            // Only Now and UpNext are tested by name. Any other subclass, LaterCalendarItem
            // included, falls through to the later title.
            if (scheduleItem instanceof NowCalendarItem) {
                sectionCalendarItemViewHolder.sectionTitleView.setText(
                        sectionCalendarItemViewHolder.itemView.getContext().getString(R.string.my_agenda_now));
            } else if (scheduleItem instanceof UpNextCalendarItem) {
                // The title is a fixed string resource; the item's minutesUntilNextEvent is not
                // used here.
                sectionCalendarItemViewHolder.sectionTitleView.setText(
                        sectionCalendarItemViewHolder.itemView.getContext().getString(R.string.my_agenda_up_next_60_min));
            } else {
                sectionCalendarItemViewHolder.sectionTitleView.setText(
                        sectionCalendarItemViewHolder.itemView.getContext().getString(R.string.my_agenda_later));
            }
        }


        @Override
        public int getItemViewType() {
            // View type 3 covers every section header.
            return 3;
        }
    }

    public static class SectionCalendarItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_my_agenda_section_title)
        TextView sectionTitleView;

        public SectionCalendarItemViewHolder(View itemView) {
            super(itemView);
            // Sets sectionTitleView through the matching view binding; a layout without the title
            // view fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
