/*
 * Declares the calls a presenter makes on the add-users screen, on top of those inherited from
 * SearchView; AddUsersView$$State implements every method listed here. Methods marked
 * @StateStrategyType(SkipStrategy.class) get SkipStrategy commands in that class. Methods without
 * the annotation get AddToEndStrategy commands.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.SearchView;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add.usersdialog.SimpleUser;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

@CreateViewState
public interface AddUsersView extends SearchView {
  void showLoading();
  void showAttendees(List<RC2User> userList);
  /**
   * Marked SkipStrategy, as are the other one-off actions such as errors, dialogs and search
   * starts.
   */
  @StateStrategyType(SkipStrategy.class)
  void showBottomSheet(int numSelected);
  @StateStrategyType(SkipStrategy.class)
  void hideBottomSheet();
  @StateStrategyType(SkipStrategy.class)
  void clearSelection();
  void showNoResultsStaffLayout();
  void showNoResultsCandidateLayout();
  @StateStrategyType(SkipStrategy.class)
  void showConflictError(String name, boolean isInterview);
  /**
   * Two overloads share this name. The state class gives them separate command classes but the
   * same tag.
   */
  @StateStrategyType(SkipStrategy.class)
  void finishWithConfirmation(boolean isSession, int slotsRemaining, String name);
  @StateStrategyType(SkipStrategy.class)
  void finishWithConfirmation(boolean isSession);
  @StateStrategyType(SkipStrategy.class)
  void startSessionSearch(RC2Event rc2Event, RC2Session rc2Session, boolean isStaff, boolean showConfOps);
  @StateStrategyType(SkipStrategy.class)
  void startInterviewSearch(RC2Event rc2Event, RC2Interview rc2Interview, boolean isStaff, boolean showConfOps);
  @StateStrategyType(SkipStrategy.class)
  void showInterviewerConfirmationDialog(int eventId);
  /**
   * Unannotated, so its command in the state class is built with AddToEndStrategy.
   */
  void setUpBottomSheetForSession();
  void setUpBottomSheetForInterview(boolean isStaff);
  void setUpAttendeeAdapter(boolean isMultiSelect, boolean showAlertIcon);
  void setEmailConfirmationChecked(boolean checked);
  void setTextConfirmationChecked(boolean checked);
  @StateStrategyType(SkipStrategy.class)
  void showOfflineError(boolean isStaff);
  @StateStrategyType(SkipStrategy.class)
  void showGenericError();
  /**
   * Also SkipStrategy, unlike deselectUser below, which is unannotated.
   */
  @StateStrategyType(SkipStrategy.class)
  void setSelectedUsers(Set<RC2User> users);
  void setUpStaffLayout(boolean isMultiSelect);
  void setUpCandidateLayout(boolean showAlertIcon, boolean showConfOps);
  @StateStrategyType(SkipStrategy.class)
  void showExceedingSeatsAlert(int filledSlots, int total);
  void disableEmailConfirmation();
  void modifyEmailConfirmationView(boolean disabled);
  void disableTextConfirmation();
  void modifyTextConfirmationView(boolean disabled);
  void deselectUser(RC2User rc2User);
  void showMissingEmail(boolean show);
  void showMissingPhone(boolean show);
  @StateStrategyType(SkipStrategy.class)
  void showUsersDialog(String title, String info, List<SimpleUser> simpleUsers);
  @StateStrategyType(SkipStrategy.class)
  void showOfflineUserError(String firstName);
}
