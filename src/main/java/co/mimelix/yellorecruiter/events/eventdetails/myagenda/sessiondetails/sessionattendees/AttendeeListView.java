/*
 * Contract that the attendee-list presenter drives: the screen title, a loading state, the user
 * list with flags for contact options and clickability, and navigation to a profile, an email
 * screen or a permission-denied message.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.sessionattendees;

import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;

/**
 * View contract of the session attendee list.
 */
public interface AttendeeListView extends BaseView {

    void setTitle(String title);

    void setItemsClickable(boolean clickable);

    void showLoading();

    void showAttendees(List<RC2User> users, boolean showContactOptions, boolean itemsClickable);

    void showProfile(RC2Event event, RC2User user);

    void showPermissionDenied();

    void showEmail(RC2Event event, RC2User user);
}
