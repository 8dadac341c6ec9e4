/*
 * Declares the calls a presenter makes on the interview schedule screen. @CreateViewState pairs it
 * with the InterviewScheduleView$$State class, which records each call as a command and forwards
 * it to the attached views.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;

@CreateViewState
public interface InterviewScheduleView extends BaseView
{
  void setInterviewName(String name);

  void setInterviewTime(String time);

  void setInterviewLocation(String location);

  void addFutureSlot(RC2Interview timeSlot);

  void addFutureSlotAsBreak(RC2Interview timeSlot);

  void addPastSlot(RC2Interview timeSlot);

  void addPastSlotAsBreak(RC2Interview timeSlot);

  void addScheduleLayout(String linkedName);

  void hideTimeLine();

  void showTimeLine();

  void hideFutureSlotTimes();

  void showFutureSlotTimes();

  /**
   * The four SkipStrategy methods here are the ones whose commands in the State class are built
   * with SkipStrategy; every other method uses AddToEndStrategy.
   */
  @StateStrategyType(SkipStrategy.class)
  void startSlotDetails(RC2Event event, RC2Interview timeSlot);

  void resetView();

  @StateStrategyType(SkipStrategy.class)
  void showOfflineRefreshError();

  @StateStrategyType(SkipStrategy.class)
  void showAccessSlotOffline();

  @StateStrategyType(SkipStrategy.class)
  void showGenericError();

  /**
   * The State class forwards both ints positionally, so the first value arrives here in this first
   * parameter.
   */
  void setSlotDetails(int bookedSlots, int totalSlots);

  void setTimeTextVisibility(boolean visible);

  void showNoSlots();

  void showSlots();

  void hideLocation();
}
