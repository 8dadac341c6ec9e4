/*
 * Carries a click from a list widget to a ClickListener as a tagged value: a type string plus the
 * one payload that type needs. Each static factory sets the type and its payload and leaves the
 * other payloads null. Receivers should therefore read the getter that matches getType.
 */
package co.mimelix.yellorecruiter.models.widgets;

import androidx.annotation.StringDef;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WidgetClick {

	/**
	 * Limits type strings to these four constants at lint time only; SOURCE retention means
	 * nothing is checked at run time.
	 */
	@StringDef({
			SCHEDULE,
			MY_AGENDA_ADD_CANDIDATE,
			EVENTS,
			SESSION
	})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type {
	}

	public static final String SCHEDULE = "schedule";
	public static final String MY_AGENDA_ADD_CANDIDATE = "my_agenda_add_candidate";
	public static final String EVENTS = "events";
	public static final String SESSION = "session";

	private String type;
	private RC2Interview interview;
	private RC2Event event;
	private RC2Session rc2Session;

	public static WidgetClick getViewEventClick(RC2Event rc2Event) {
		WidgetClick widgetClick = new WidgetClick();

		widgetClick.setType(EVENTS);
		widgetClick.setEvent(rc2Event);

		return widgetClick;
	}

	/**
	 * Both this factory and getScheduleClick carry an interview, so only the type tells them
	 * apart.
	 */
	public static WidgetClick getAddCandidateClick(RC2Interview rc2Interview) {
		WidgetClick widgetClick = new WidgetClick();

		widgetClick.setType(MY_AGENDA_ADD_CANDIDATE);
		widgetClick.setInterview(rc2Interview);

		return widgetClick;
	}

	public static WidgetClick getScheduleClick(RC2Interview rc2Interview) {
		WidgetClick widgetClick = new WidgetClick();

		widgetClick.setType(WidgetClick.SCHEDULE);
		widgetClick.setInterview(rc2Interview);

		return widgetClick;
	}

	public static WidgetClick getSessionClick(RC2Session rc2Session) {
		WidgetClick widgetClick = new WidgetClick();

		widgetClick.setType(WidgetClick.SESSION);
		widgetClick.setSession(rc2Session);

		return widgetClick;
	}

	@Type public String getType() {
		return type;
	}

	/**
	 * Private, so outside code can set the type only through the factories.
	 */
	private void setType(@Type String type) {
		this.type = type;
	}

	public RC2Event getEvent() {
		return event;
	}

	public void setEvent(RC2Event event) {
		this.event = event;
	}

	public RC2Interview getInterview() {
		return interview;
	}

	public void setInterview(RC2Interview rc2Interview) {
		this.interview = rc2Interview;
	}

	public RC2Session getSession() {
		return rc2Session;
	}

	public void setSession(RC2Session rc2Session) {
		this.rc2Session = rc2Session;
	}

	/**
	 * Receives the click objects that holders build, such as the event card's.
	 */
	public interface ClickListener {

		void onWidgetClicked(WidgetClick click);

	}

}
