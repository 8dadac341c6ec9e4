/*
 * Assigns the fragment's layout views to its annotated fields and later clears them. The
 * constructor finds each id under the source view. Butter Knife throws if a view is missing and,
 * through the AsType variant, if the view is of the wrong class; the quoted field name goes into
 * that message. unbind clears the stored target and then sets every bound field to null.
 */
package co.mimelix.yellorecruiter.events.create.information;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.CustomEditText;
import co.mimelix.yellorecruiter.views.CustomSelectText;

public class CreateEventInformationFragment_ViewBinding implements Unbinder {
    private CreateEventInformationFragment target;

    public CreateEventInformationFragment_ViewBinding(CreateEventInformationFragment target, View source) {
        this.target = target;

        // The layout container is fetched as a plain View without a type check, unlike the typed
        // fields below.
        target.eventInformationLayout = Utils.findRequiredView(source, R.id.layout_event_information, "field 'eventInformationLayout'");
        target.eventNameView = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'eventNameView'", CustomEditText.class);
        target.eventLocationView = Utils.findRequiredViewAsType(source, R.id.text_event_location, "field 'eventLocationView'", CustomEditText.class);
        target.eventTypeView = Utils.findRequiredViewAsType(source, R.id.text_event_type, "field 'eventTypeView'", CustomSelectText.class);
        target.eventDateView = Utils.findRequiredViewAsType(source, R.id.text_event_date, "field 'eventDateView'", CustomSelectText.class);
        target.eventStartTimeView = Utils.findRequiredViewAsType(source, R.id.text_event_start_time, "field 'eventStartTimeView'", CustomSelectText.class);
        target.eventEndTimeView = Utils.findRequiredViewAsType(source, R.id.text_event_end_time, "field 'eventEndTimeView'", CustomSelectText.class);
        target.eventTimeZoneView = Utils.findRequiredViewAsType(source, R.id.text_event_timezone, "field 'eventTimeZoneView'", CustomSelectText.class);
    }

    @Override
    public void unbind() {
        CreateEventInformationFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so a repeated call hits the
        // check above.
        this.target = null;

        target.eventInformationLayout = null;
        target.eventNameView = null;
        target.eventLocationView = null;
        target.eventTypeView = null;
        target.eventDateView = null;
        target.eventStartTimeView = null;
        target.eventEndTimeView = null;
        target.eventTimeZoneView = null;
    }
}
