/*
 * Binds the section header's title view into its holder and clears it again on unbind. The lookup
 * is required, so a layout without the title view fails at bind time.
 */
package co.mimelix.yellorecruiter.calendar.items.sections;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class SectionCalendarItem$SectionCalendarItemViewHolder_ViewBinding implements Unbinder {
  private SectionCalendarItem.SectionCalendarItemViewHolder target;

  public SectionCalendarItem$SectionCalendarItemViewHolder_ViewBinding(SectionCalendarItem.SectionCalendarItemViewHolder target,
      View source) {
    this.target = target;

    target.sectionTitleView = Utils.findRequiredViewAsType(source, R.id.text_my_agenda_section_title, "field 'sectionTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionCalendarItem.SectionCalendarItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitleView = null;
  }
}
