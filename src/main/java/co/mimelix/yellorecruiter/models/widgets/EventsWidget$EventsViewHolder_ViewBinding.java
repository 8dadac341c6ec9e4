/*
 * Looks up the five views of an event card by id and stores them in the holder's fields, then
 * clears them on unbind. Construction fails if any id is absent from the layout or names a view of
 * the wrong type. unbind works once; a second call throws because the target reference is already
 * null.
 */
package co.mimelix.yellorecruiter.models.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class EventsWidget$EventsViewHolder_ViewBinding implements Unbinder {
  private EventsWidget.EventsViewHolder target;

  public EventsWidget$EventsViewHolder_ViewBinding(EventsWidget.EventsViewHolder target,
      View source) {
    this.target = target;

    // The card is the view whose click listener the holder's constructor sets after this binding
    // runs.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_event, "field 'cardView'", CardView.class);
    target.eventImage = Utils.findRequiredViewAsType(source, R.id.image_event, "field 'eventImage'", ImageView.class);
    target.eventNameTextView = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'eventNameTextView'", TextView.class);
    target.eventLocation = Utils.findRequiredViewAsType(source, R.id.text_event_location, "field 'eventLocation'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.text_event_time, "field 'eventTime'", TextView.class);
  }

  @Override
  public void unbind() {
    EventsWidget.EventsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.eventImage = null;
    target.eventNameTextView = null;
    target.eventLocation = null;
    target.eventTime = null;
  }
}
