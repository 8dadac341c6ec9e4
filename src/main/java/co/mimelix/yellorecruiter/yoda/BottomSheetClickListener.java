/*
 * Callbacks for the three options of the bottom sheet menu.
 */
package co.mimelix.yellorecruiter.yoda;

public interface BottomSheetClickListener {
  void privacyPolicyClicked();

  void exitEventClicked();

  void cancel();
}
