/*
 * Holds the five pages of the event details screen, each built for one RC2Event: candidates,
 * agenda, schedule, documents and metrics. It then removes the pages the caller asks to hide.
 * Titles and fragments share the slot order 0 to 4. The position and fragment getters pass those
 * fixed slot numbers to getActualPosition from SimplePagerAdapter rather than raw page indexes.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.SimplePagerAdapter;
import co.mimelix.yellorecruiter.events.eventdetails.candidates.CandidateListFragment;
import co.mimelix.yellorecruiter.events.eventdetails.metrics.EventMetricsFragment;
import co.mimelix.yellorecruiter.events.eventdetails.more.documents.EventDocumentsFragment;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.EventScheduleFragment;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.MyAgendaFragment;

import com.pridenor.rc2module.models.RC2Event;

class EventDetailsPagerAdapter extends SimplePagerAdapter {

  private final RC2Event event;

  public static EventDetailsPagerAdapter getAdapter(Context context, FragmentManager fm, RC2Event event,
      boolean hideCandidates, boolean hideSchedule, boolean hideDocuments, boolean hideMetrics) {
    return new EventDetailsPagerAdapter(context, fm, event, hideCandidates, hideSchedule,
        hideDocuments, hideMetrics);
  }

  private EventDetailsPagerAdapter(Context context, FragmentManager fragmentManager,
      RC2Event event, boolean hideCandidates, boolean hideSchedule, boolean hideDocuments,
      boolean hideMetrics) {
    super(context, fragmentManager, false);
    this.event = event;
    instantiateFragments();
    if (hideCandidates) removeItem(0);
    // Schedule, documents and metrics are counted from the end, so the indexes hold whether or not
    // the candidate page went first. With candidates hidden the list is agenda, schedule,
    // documents, metrics, and size minus 3 is 1, the schedule. The order of these lines also
    // matters: removing the schedule leaves documents second from last, and removing documents
    // leaves metrics last. Removing metrics first would make documents the last page.
    if (hideSchedule) removeItem(fragments.size() - 3);
    if (hideDocuments) removeItem(fragments.size() - 2);
    if (hideMetrics) removeItem(fragments.size() - 1);
  }

  @Override protected String[] getTitles(Context context) {
    // Titles follow the same slot order as instantiateFragment, and the array always has five
    // entries even when pages are hidden.
    String[] titles = new String[5];

    int index = 0;
    titles[index++] = context.getString(R.string.event_tab_candidates);
    titles[index++] = context.getString(R.string.event_tab_agenda);
    titles[index++] = context.getString(R.string.event_schedule_title);
    titles[index++] = context.getString(R.string.event_tab_documents);
    titles[index] = context.getString(R.string.event_tab_metrics);

    return titles;
  }

  @Override protected Fragment instantiateFragment(int position) {
    switch (position) {
      case 0:
        return CandidateListFragment.Companion.getInstance(event);
      case 1:
        return MyAgendaFragment.getInstance(event);
      case 2:
        return EventScheduleFragment.getInstance(event);
      case 3:
        return EventDocumentsFragment.getInstance(event);
      case 4:
        return EventMetricsFragment.Companion.newInstance(event);
      // Slots outside 0 to 4 yield null.
      default:
        return null;
    }
  }

  CandidateListFragment getCandidateListFragment() {
    // The candidate list is the first page unless it has been removed.
    Fragment fragmentAt0 = getItem(0);
    if (fragmentAt0 instanceof CandidateListFragment) {
      return (CandidateListFragment) fragmentAt0;
    } else {
      return null;
    }
  }

  MyAgendaFragment getMyAgendaFragment() {
    // The agenda is the first or second page, depending on whether the candidate list was removed.
    Fragment fragmentAt0 = getItem(0), fragmentAt1 = getItem(1);
    if (fragmentAt0 instanceof MyAgendaFragment) {
      return (MyAgendaFragment) fragmentAt0;
    } else if (fragmentAt1 instanceof MyAgendaFragment) {
      return (MyAgendaFragment) fragmentAt1;
    } else {
      return null;
    }
  }

  /**
   * Each position getter passes the fixed slot number used in instantiateFragment, not an index
   * into the current page list.
   */
  int getCandidateFragmentPosition() {
    return getActualPosition(0);
  }

  int getMyAgendaFragmentPosition() {
    return getActualPosition(1);
  }

  int getEventScheduleFragmentPosition() {
    return getActualPosition(2);
  }

  int getDocumentsFragmentPosition() {
    return getActualPosition(3);
  }

  int getMetricsFragmentPosition() {
    return getActualPosition(4);
  }

  EventDocumentsFragment getDocumentsFragment() {
    // The cast expects the page at that position to be the documents fragment, so call this only
    // when the documents page was not hidden.
    return (EventDocumentsFragment) getItem(getActualPosition(3));
  }

  /**
   * Same precondition applies for the metrics page.
   */
  EventMetricsFragment getEventMetricsFragment() { return (EventMetricsFragment) getItem(getActualPosition(4)); }
}
