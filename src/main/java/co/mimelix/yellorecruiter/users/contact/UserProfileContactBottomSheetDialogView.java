/*
 * Declares the calls that can be made on the candidate contact bottom sheet: closing it, showing
 * errors for a missing email address, missing phone number or offline email, and opening email,
 * call, text or add-to-contacts actions for an RC2User. Every method declared here uses
 * SkipStrategy. The companion $$State class implements this interface and wraps each call,
 * including those from BaseView, in a command.
 */
package co.mimelix.yellorecruiter.users.contact;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

@CreateViewState
public interface UserProfileContactBottomSheetDialogView extends BaseView {
  
  @StateStrategyType(SkipStrategy.class)
  void dismiss();
  
  @StateStrategyType(SkipStrategy.class)
  void showErrorNoEmailAddress();
  
  @StateStrategyType(SkipStrategy.class)
  void showOfflineEmailError();
  
  @StateStrategyType(SkipStrategy.class)
  void showErrorNoPhoneNumberForCalling();
  
  @StateStrategyType(SkipStrategy.class)
  void showErrorNoPhoneNumberForTexting();
  
  @StateStrategyType(SkipStrategy.class)
  void showEmailCandidate(RC2User candidate, RC2Event event);
  
  @StateStrategyType(SkipStrategy.class)
  void showCallCandidate(RC2User candidate);
  
  @StateStrategyType(SkipStrategy.class)
  void showTextCandidate(RC2User candidate);
  
  @StateStrategyType(SkipStrategy.class)
  void showAddToContacts(RC2User candidate);
}
