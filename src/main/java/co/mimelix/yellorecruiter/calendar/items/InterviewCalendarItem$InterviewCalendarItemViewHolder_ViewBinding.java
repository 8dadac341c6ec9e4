/*
 * Looks up the interview row's own views inside a source view and stores them in the view holder's
 * fields, then clears them on unbind. The parent binding handles the shared fields: it runs first
 * on construction and last on unbind.
 */
package co.mimelix.yellorecruiter.calendar.items;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class InterviewCalendarItem$InterviewCalendarItemViewHolder_ViewBinding extends BaseCalendarItemViewHolder_ViewBinding {
  private InterviewCalendarItem.InterviewCalendarItemViewHolder target;

  public InterviewCalendarItem$InterviewCalendarItemViewHolder_ViewBinding(InterviewCalendarItem.InterviewCalendarItemViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookups fail at once if the layout lacks the view. The optional lookup below leaves
    // the field null instead.
    target.participantsText = Utils.findRequiredViewAsType(source, R.id.text_participants_interview, "field 'participantsText'", TextView.class);
    target.videoInterviewView = Utils.findRequiredView(source, R.id.layout_calendar_video_interview, "field 'videoInterviewView'");
    target.buttonAddCandidate = Utils.findOptionalViewAsType(source, R.id.button_add_candidate, "field 'buttonAddCandidate'", Button.class);
    // A plain findViewById returns null when the layout has no such view, which matches the
    // @Nullable field in the holder.
    target.layoutAddCandidate = source.findViewById(R.id.layout_add_candidate);
  }

  @Override
  public void unbind() {
    InterviewCalendarItem.InterviewCalendarItemViewHolder target = this.target;
    // A second unbind throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.participantsText = null;
    target.videoInterviewView = null;
    target.buttonAddCandidate = null;
    target.layoutAddCandidate = null;

    // The parent clears the shared fields only after this class has cleared its own.
    super.unbind();
  }
}
