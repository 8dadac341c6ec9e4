/*
 * Holds the common views of a timed calendar row, bound through ButterKnife, and switches them
 * between normal, greyed out, selected and unselected looks. The text colours from the layout are
 * captured once in the constructor. This lets resetColor restore them after greyOut has replaced
 * them with a single colour.
 */
package co.mimelix.yellorecruiter.calendar.items;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

public abstract class BaseCalendarItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_calendar_items_interview_title_outter_ll)
    LinearLayout outterLL;
    @BindView(R.id.text_title)
    TextView titleView;
    @BindView(R.id.layout_item_background)
    View layoutItemBackground;
    @BindView(R.id.text_time_start_end_holder_rl)
    RelativeLayout timeStartEndHolderRL;
    @BindView(R.id.text_time_start)
    TextView timeStartView;
    @BindView(R.id.text_time_end)
    TextView timeEndView;
    @BindView(R.id.text_location)
    TextView locationView;

    private final ColorStateList titleViewColors;
    private final ColorStateList timeStartViewColors;
    private final ColorStateList timeEndViewColors;
    private final ColorStateList locationViewColors;

    public BaseCalendarItemViewHolder(View view) {
        super(view);

        // Binding must come first, because the colour reads below use the bound views.
        ButterKnife.bind(this, view);

        // These are kept as ColorStateList so that resetColor brings back the per-state colours,
        // not only the default one.
        titleViewColors = titleView.getTextColors();
        timeStartViewColors = timeStartView.getTextColors();
        timeEndViewColors = timeEndView.getTextColors();
        locationViewColors = locationView.getTextColors();
    }

    public void greyOut() {
        // Sets one plain colour on all four texts, which replaces their state lists until
        // resetColor runs.
        int grey = ContextCompat.getColor(itemView.getContext(), R.color.half_black);
        titleView.setTextColor(grey);
        timeStartView.setTextColor(grey);
        timeEndView.setTextColor(grey);
        locationView.setTextColor(grey);
    }

    public void resetColor() {
        titleView.setTextColor(titleViewColors);
        timeStartView.setTextColor(timeStartViewColors);
        timeEndView.setTextColor(timeEndViewColors);
        locationView.setTextColor(locationViewColors);
    }

    public void select() {
        // Paints the selection colour over the row background.
        layoutItemBackground.setBackgroundColor(ContextCompat.getColor(layoutItemBackground.getContext(), R.color.events_selected));
    }

    public void deselect() {
        // Clears the background to null, which also drops any background the layout itself
        // defined.
        layoutItemBackground.setBackground(null);
    }
}
