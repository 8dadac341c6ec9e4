/*
 * Records every InterviewScheduleView call as a command object and forwards it to each attached
 * view, so the same calls can later be replayed onto a view through restoreState. Each public
 * method builds a command holding its arguments and hands it to viewCommands.beforeApply. Then, if
 * views are attached, it adds the command to each view's current-state set, invokes the same
 * method on that view, and finally calls afterApply. During replay, reapply runs each command's
 * apply, which repeats the view call and adds the command back into that view's state set. The
 * command queue in viewCommands and the inherited mViews collection are the state every method
 * here shares.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule;

import co.mimelix.eriksen.MvpViewState;
import co.mimelix.eriksen.ViewCommand;
import co.mimelix.eriksen.ViewCommands;
import co.mimelix.eriksen.strategy.AddToEndStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;

import java.util.Iterator;
import java.util.Set;

public class InterviewScheduleView$$State
    extends MvpViewState<InterviewScheduleView>
    implements InterviewScheduleView
{
  /**
   * Shared by every method in the class: each call passes through this one ViewCommands instance,
   * and restoreState reads from it, so there is a single queue for all views.
   */
  private ViewCommands<InterviewScheduleView> viewCommands = new ViewCommands<InterviewScheduleView>();

  @Override
  public void restoreState(InterviewScheduleView paramView, Set<ViewCommand<InterviewScheduleView>> currentState)
  {
    // With no recorded commands there is nothing to replay, so reapply is skipped and both the
    // view and currentState are left exactly as they came in.
    if (viewCommands.isEmpty()) return;

    // reapply receives both the view and its current-state set; the commands it runs add
    // themselves back through getCurrentState in their own apply methods.
    viewCommands.reapply(paramView, currentState);
  }

  @Override
  public void setInterviewName(String name)
  {
    // A fresh command is built on every call, even when no view is attached, so the argument is
    // already held in a command before viewCommands sees it.
    SetInterviewNameCommand command = new SetInterviewNameCommand(name);
    // beforeApply runs ahead of the attached-view check, so viewCommands is told about the command
    // whether or not any view is currently listening.
    viewCommands.beforeApply(command);
    // If mViews is null or empty the method returns here, so afterApply is never reached and only
    // the beforeApply step has run for this command.
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    // Example: with two attached views, the one command instance is added to both views' state
    // sets and each view receives setInterviewName(name) exactly once.
    for (InterviewScheduleView currentView : this.mViews)
    {
      // The command enters the view's state set before the view method runs, so the set already
      // lists it even if that view call throws.
      getCurrentState(currentView).add(command);
      currentView.setInterviewName(name);
    }
    // afterApply runs once, after every attached view has been updated, not once per view.
    viewCommands.afterApply(command);
  }

  /**
   * A non-static inner class, so apply can reach the enclosing getCurrentState when the command is
   * replayed onto a view.
   */
  class SetInterviewNameCommand
      extends ViewCommand<InterviewScheduleView>
  {
    /**
     * Public and final, so the exact argument from the original call is what every later apply
     * passes to the view.
     */
    public final String name;

    SetInterviewNameCommand(String name)
    {
      // The first argument matches the view method name; AddToEndStrategy is the strategy class
      // used by all commands here except the four built with SkipStrategy.
      super("setInterviewName", AddToEndStrategy.class);
      this.name = name;
    }

    /**
     * Called during replay rather than on the live path; unlike setInterviewName above, it calls
     * the view first and adds itself to the state set afterwards.
     */
    public void apply(InterviewScheduleView view)
    {
      view.setInterviewName(this.name);


      // Re-adding keeps the view's state set in step with what has just been replayed onto it.
      getCurrentState(view).add(this);
    }
  }

  @Override
  public void setInterviewTime(String time)
  {
    // Follows the same sequence as setInterviewName: build the command, beforeApply, check for
    // views, add-then-call for each view, then afterApply.
    SetInterviewTimeCommand command = new SetInterviewTimeCommand(time);
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.setInterviewTime(time);
    }
    viewCommands.afterApply(command);
  }

  class SetInterviewTimeCommand
      extends ViewCommand<InterviewScheduleView>
  {
    /**
     * Holds the time string exactly as passed in; nothing here parses or checks its format.
     */
    public final String time;

    SetInterviewTimeCommand(String time)
    {
      super("setInterviewTime", AddToEndStrategy.class);
      this.time = time;
    }

    public void apply(InterviewScheduleView view)
    {
      view.setInterviewTime(this.time);


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void setInterviewLocation(String location)
  {
    // The location string is carried unchanged; a null argument is stored as null and forwarded as
    // null.
    SetInterviewLocationCommand command = new SetInterviewLocationCommand(location);
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.setInterviewLocation(location);
    }
    viewCommands.afterApply(command);
  }

  class SetInterviewLocationCommand
      extends ViewCommand<InterviewScheduleView>
  {
    public final String location;

    SetInterviewLocationCommand(String location)
    {
      super("setInterviewLocation", AddToEndStrategy.class);
      this.location = location;
    }

    public void apply(InterviewScheduleView view)
    {
      view.setInterviewLocation(this.location);


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void addFutureSlot(RC2Interview timeSlot)
  {
    // Each call makes a separate command, so adding three slots records three AddFutureSlotCommand
    // objects, each holding its own RC2Interview.
    AddFutureSlotCommand command = new AddFutureSlotCommand(timeSlot);
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.addFutureSlot(timeSlot);
    }
    viewCommands.afterApply(command);
  }

  class AddFutureSlotCommand extends ViewCommand<InterviewScheduleView>
  {
    /**
     * Stores the RC2Interview reference itself; no copy is made here, so replay passes the view
     * that same object.
     */
    public final RC2Interview interviewSlot;

    AddFutureSlotCommand(RC2Interview interviewSlot)
    {
      super("addFutureSlot", AddToEndStrategy.class);
      this.interviewSlot = interviewSlot;
    }

    public void apply(InterviewScheduleView view)
    {
      view.addFutureSlot(this.interviewSlot);


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void addFutureSlotAsBreak(RC2Interview timeSlot)
  {
    // Same flow as addFutureSlot, but it builds a distinct command type, so break slots and
    // ordinary slots are recorded as different commands.
    AddFutureSlotAsBreakCommand command = new AddFutureSlotAsBreakCommand(timeSlot);
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.addFutureSlotAsBreak(timeSlot);
    }
    viewCommands.afterApply(command);
  }

  class AddFutureSlotAsBreakCommand
      extends ViewCommand<InterviewScheduleView>
  {
    public final RC2Interview interviewSlot;

    AddFutureSlotAsBreakCommand(RC2Interview interviewSlot)
    {
      super("addFutureSlotAsBreak", AddToEndStrategy.class);
      this.interviewSlot = interviewSlot;
    }

    public void apply(InterviewScheduleView view)
    {
      view.addFutureSlotAsBreak(this.interviewSlot);


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void addPastSlot(RC2Interview timeSlot)
  {
    // Past slots get their own command type, separate from the future-slot commands, though the
    // forwarding steps are identical.
    AddPastSlotCommand command = new AddPastSlotCommand(timeSlot);
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.addPastSlot(timeSlot);
    }
    viewCommands.afterApply(command);
  }

  class AddPastSlotCommand extends ViewCommand<InterviewScheduleView>
  {
    public final RC2Interview interviewSlot;

    AddPastSlotCommand(RC2Interview interviewSlot)
    {
      super("addPastSlot", AddToEndStrategy.class);
      this.interviewSlot = interviewSlot;
    }

    public void apply(InterviewScheduleView view)
    {
      view.addPastSlot(this.interviewSlot);


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void addPastSlotAsBreak(RC2Interview timeSlot)
  {
    // The break variant of addPastSlot; the same RC2Interview reference goes to every attached
    // view.
    AddPastSlotAsBreakCommand command = new AddPastSlotAsBreakCommand(timeSlot);
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.addPastSlotAsBreak(timeSlot);
    }
    viewCommands.afterApply(command);
  }

  class AddPastSlotAsBreakCommand extends ViewCommand<InterviewScheduleView>
  {
    public final RC2Interview interviewSlot;

    AddPastSlotAsBreakCommand(RC2Interview interviewSlot)
    {
      super("addPastSlotAsBreak", AddToEndStrategy.class);
      this.interviewSlot = interviewSlot;
    }

    public void apply(InterviewScheduleView view)
    {
      view.addPastSlotAsBreak(this.interviewSlot);


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void addScheduleLayout(String linkedName)
  {
    // linkedName is forwarded as given; the command keeps it so a replay adds the layout with the
    // same name.
    AddScheduleLayoutCommand command = new AddScheduleLayoutCommand(linkedName);
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.addScheduleLayout(linkedName);
    }
    viewCommands.afterApply(command);
  }

  class AddScheduleLayoutCommand
      extends ViewCommand<InterviewScheduleView>
  {
    public final String linkedName;

    AddScheduleLayoutCommand(String linkedName)
    {
      super("addScheduleLayout", AddToEndStrategy.class);
      this.linkedName = linkedName;
    }

    public void apply(InterviewScheduleView view)
    {
      view.addScheduleLayout(this.linkedName);


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void hideTimeLine()
  {
    // Commands without arguments carry no fields, so recording the command object itself is all
    // that replay needs.
    HideTimeLineCommand command = new HideTimeLineCommand();
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.hideTimeLine();
    }
    viewCommands.afterApply(command);
  }

  class HideTimeLineCommand extends ViewCommand<InterviewScheduleView>
  {
    HideTimeLineCommand()
    {
      super("hideTimeLine", AddToEndStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.hideTimeLine();


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void showTimeLine()
  {
    // Show and hide use separate command types, so calling hideTimeLine and then showTimeLine
    // records two distinct commands rather than one toggled value.
    ShowTimeLineCommand command = new ShowTimeLineCommand();
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.showTimeLine();
    }
    viewCommands.afterApply(command);
  }

  class ShowTimeLineCommand extends ViewCommand<InterviewScheduleView>
  {
    ShowTimeLineCommand()
    {
      super("showTimeLine", AddToEndStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.showTimeLine();


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void hideFutureSlotTimes()
  {
    // Paired with showFutureSlotTimes below; as with the timeline, each direction is recorded as
    // its own command.
    HideFutureSlotTimesCommand command = new HideFutureSlotTimesCommand();
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.hideFutureSlotTimes();
    }
    viewCommands.afterApply(command);
  }

  class HideFutureSlotTimesCommand
      extends ViewCommand<InterviewScheduleView>
  {
    HideFutureSlotTimesCommand()
    {
      super("hideFutureSlotTimes", AddToEndStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.hideFutureSlotTimes();


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void showFutureSlotTimes()
  {
    ShowFutureSlotTimesCommand command = new ShowFutureSlotTimesCommand();
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.showFutureSlotTimes();
    }
    viewCommands.afterApply(command);
  }

  class ShowFutureSlotTimesCommand
      extends ViewCommand<InterviewScheduleView>
  {
    ShowFutureSlotTimesCommand()
    {
      super("showFutureSlotTimes", AddToEndStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.showFutureSlotTimes();


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void startSlotDetails(RC2Event event, RC2Interview timeSlot)
  {
    // Both arguments are captured in one command, so a replay passes the same event and slot pair
    // together.
    StartSlotDetailsCommand command = new StartSlotDetailsCommand(event, timeSlot);
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.startSlotDetails(event, timeSlot);
    }
    viewCommands.afterApply(command);
  }

  class StartSlotDetailsCommand
      extends ViewCommand<InterviewScheduleView>
  {
    public final RC2Event event;
    public final RC2Interview interviewSlot;

    StartSlotDetailsCommand(RC2Event event, RC2Interview interviewSlot)
    {
      // Built with SkipStrategy, matching the @StateStrategyType annotation on startSlotDetails in
      // the interface.
      super("startSlotDetails", SkipStrategy.class);
      this.event = event;
      this.interviewSlot = interviewSlot;
    }

    public void apply(InterviewScheduleView view)
    {
      view.startSlotDetails(this.event, this.interviewSlot);


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void resetView()
  {
    // Recorded like any other AddToEndStrategy command; nothing here clears the commands recorded
    // before it.
    ResetViewCommand command = new ResetViewCommand();
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.resetView();
    }
    viewCommands.afterApply(command);
  }

  class ResetViewCommand extends ViewCommand<InterviewScheduleView>
  {
    ResetViewCommand()
    {
      super("resetView", AddToEndStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.resetView();


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void showOfflineRefreshError()
  {
    // One of the four SkipStrategy commands; on the live path it is still added to each view's
    // state set before the view call.
    ShowOfflineRefreshErrorCommand command = new ShowOfflineRefreshErrorCommand();
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.showOfflineRefreshError();
    }
    viewCommands.afterApply(command);
  }

  class ShowOfflineRefreshErrorCommand
      extends ViewCommand<InterviewScheduleView>
  {
    ShowOfflineRefreshErrorCommand()
    {
      // SkipStrategy here matches the annotation on showOfflineRefreshError in
      // InterviewScheduleView.
      super("showOfflineRefreshError", SkipStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.showOfflineRefreshError();


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void showAccessSlotOffline()
  {
    ShowAccessSlotOfflineCommand command = new ShowAccessSlotOfflineCommand();
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.showAccessSlotOffline();
    }
    viewCommands.afterApply(command);
  }

  class ShowAccessSlotOfflineCommand
      extends ViewCommand<InterviewScheduleView>
  {
    ShowAccessSlotOfflineCommand()
    {
      // Uses SkipStrategy, the same as the other offline and error commands.
      super("showAccessSlotOffline", SkipStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.showAccessSlotOffline();


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void showGenericError()
  {
    ShowGenericErrorCommand command = new ShowGenericErrorCommand();
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.showGenericError();
    }
    viewCommands.afterApply(command);
  }

  class ShowGenericErrorCommand extends ViewCommand<InterviewScheduleView>
  {
    ShowGenericErrorCommand()
    {
      // showGenericError uses SkipStrategy as well, the fourth command in the class that does not
      // use AddToEndStrategy.
      super("showGenericError", SkipStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.showGenericError();


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void setSlotDetails(int openSlots, int totalSlots)
  {
    // Example: setSlotDetails(3, 10) stores openSlots 3 and totalSlots 10 and passes them to each
    // view in that order; no check relates the two values, so they are forwarded exactly as given.
    SetSlotDetailsCommand command = new SetSlotDetailsCommand(openSlots, totalSlots);
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.setSlotDetails(openSlots, totalSlots);
    }
    viewCommands.afterApply(command);
  }

  class SetSlotDetailsCommand
      extends ViewCommand<InterviewScheduleView>
  {
    /**
     * The first value is kept under this field name and handed back to the view in the first
     * parameter position.
     */
    public final int openSlots;
    public final int totalSlots;

    SetSlotDetailsCommand(int openSlots, int totalSlots)
    {
      super("setSlotDetails", AddToEndStrategy.class);
      this.openSlots = openSlots;
      this.totalSlots = totalSlots;
    }

    public void apply(InterviewScheduleView view)
    {
      view.setSlotDetails(this.openSlots, this.totalSlots);


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void setTimeTextVisibility(boolean visible)
  {
    // The boolean is captured in the command, so one command type covers both true and false.
    SetTimeTextVisibilityCommand command = new SetTimeTextVisibilityCommand(visible);
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.setTimeTextVisibility(visible);
    }
    viewCommands.afterApply(command);
  }

  class SetTimeTextVisibilityCommand
      extends ViewCommand<InterviewScheduleView>
  {
    /**
     * Replay passes this stored value, so a view restored later receives the same visibility as
     * the original call.
     */
    public final boolean isVisible;

    SetTimeTextVisibilityCommand(boolean isVisible)
    {
      super("setTimeTextVisibility", AddToEndStrategy.class);
      this.isVisible = isVisible;
    }

    public void apply(InterviewScheduleView view)
    {
      view.setTimeTextVisibility(this.isVisible);


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void showNoSlots()
  {
    // showNoSlots and showSlots below are recorded as two separate command types.
    ShowNoSlotsCommand command = new ShowNoSlotsCommand();
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.showNoSlots();
    }
    viewCommands.afterApply(command);
  }

  class ShowNoSlotsCommand extends ViewCommand<InterviewScheduleView>
  {
    ShowNoSlotsCommand()
    {
      super("showNoSlots", AddToEndStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.showNoSlots();


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void showSlots()
  {
    ShowSlotsCommand command = new ShowSlotsCommand();
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.showSlots();
    }
    viewCommands.afterApply(command);
  }

  class ShowSlotsCommand extends ViewCommand<InterviewScheduleView>
  {
    ShowSlotsCommand()
    {
      super("showSlots", AddToEndStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.showSlots();


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void hideLocation()
  {
    // Takes no argument and has no matching show method in this class; only hiding is recorded.
    HideLocationCommand command = new HideLocationCommand();
    viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    for (InterviewScheduleView currentView : this.mViews)
    {
      getCurrentState(currentView).add(command);
      currentView.hideLocation();
    }
    viewCommands.afterApply(command);
  }

  class HideLocationCommand extends ViewCommand<InterviewScheduleView>
  {
    HideLocationCommand()
    {
      super("hideLocation", AddToEndStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.hideLocation();


      getCurrentState(view).add(this);
    }
  }

  @Override
  public void logout(boolean sessionExpired)
  {
    // @Override here refers to a supertype, since InterviewScheduleView itself does not declare
    // logout; the flow is otherwise the same as the other methods.
    LogoutCommand command = new LogoutCommand(sessionExpired);
    this.viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    // The explicit iterator visits mViews in the same order, and with the same add-then-call steps
    // per view, as the for-each loops above.
    Iterator<InterviewScheduleView> iterator = this.mViews.iterator();
    while (iterator.hasNext())
    {
      InterviewScheduleView currentView = iterator.next();
      getCurrentState(currentView).add(command);
      currentView.logout(sessionExpired);
    }
    this.viewCommands.afterApply(command);
  }

  class LogoutCommand extends ViewCommand<InterviewScheduleView>
  {
    /**
     * Held so that a replayed logout passes the same sessionExpired flag as the original call.
     */
    public final boolean sessionExpired;

    LogoutCommand(boolean sessionExpired)
    {
      super("logout", AddToEndStrategy.class);
      this.sessionExpired = sessionExpired;
    }

    public void apply(InterviewScheduleView view)
    {
      view.logout(this.sessionExpired);


      getCurrentState(view).add(this);
    }
  }

  public void showKeyboard()
  {
    // Each call adds a new ShowKeyboardCommand; showing and hiding the keyboard are recorded as
    // separate command types.
    ShowKeyboardCommand command = new ShowKeyboardCommand();
    this.viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    Iterator<InterviewScheduleView> iterator = this.mViews.iterator();
    while (iterator.hasNext())
    {
      InterviewScheduleView currentView = iterator.next();
      getCurrentState(currentView).add(command);
      currentView.showKeyboard();
    }
    this.viewCommands.afterApply(command);
  }

  class ShowKeyboardCommand extends ViewCommand<InterviewScheduleView>
  {
    ShowKeyboardCommand()
    {
      super("showKeyboard", AddToEndStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.showKeyboard();


      getCurrentState(view).add(this);
    }
  }

  public void hideKeyboard()
  {
    // Mirrors showKeyboard: it is recorded as an AddToEndStrategy command and forwarded to every
    // attached view.
    HideKeyboardCommand command = new HideKeyboardCommand();
    this.viewCommands.beforeApply(command);
    if ((this.mViews == null) || (this.mViews.isEmpty())) return;

    Iterator<InterviewScheduleView> iterator = this.mViews.iterator();
    while (iterator.hasNext())
    {
      InterviewScheduleView currentView = iterator.next();
      getCurrentState(currentView).add(command);
      currentView.hideKeyboard();
    }
    this.viewCommands.afterApply(command);
  }

  class HideKeyboardCommand extends ViewCommand<InterviewScheduleView>
  {
    HideKeyboardCommand()
    {
      super("hideKeyboard", AddToEndStrategy.class);
    }

    public void apply(InterviewScheduleView view)
    {
      view.hideKeyboard();


      getCurrentState(view).add(this);
    }
  }
}
