/*
 * Tracks which kiosk screen is active and runs one inactivity timer. That timer reports the
 * current screen name to a KioskTimeout callback 45 seconds after it was last started. Entering
 * the email or form state restarts it, and stopTimer cancels it.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import java.util.Timer;
import java.util.TimerTask;

class KioskModel {

  private static final int GET_STARTED = 0;
  private static final int ENTER_EMAIL = 1;
  private static final int COLLECT_FORM = 2;

  private static final long TIMER_CLOUD_TIME_OUT = 45 * 1000;

  interface KioskTimeout {
    void timerWentOff(String currentScreen);
  }

  private KioskTimeout kioskTimeout;
  private Timer        timer;
  private String       currentScreen;

  /**
   * The value -1 means no state is set yet, so every is- check returns false.
   */
  private int currentState = -1;

  static KioskModel getInstance(KioskTimeout kioskTimeout) {
    return new KioskModel(kioskTimeout);
  }

  private KioskModel(KioskTimeout kioskTimeout) {
    this.kioskTimeout = kioskTimeout;
  }

  void setAsGetStarted() {
    currentState = GET_STARTED;
    stopTimer();
  }

  void setAsEnterEmail() {
    currentState = ENTER_EMAIL;
    startTimer("Email");
  }

  void setAsCollectForm() {
    currentState = COLLECT_FORM;
    startTimer("Form");
  }

  boolean isGetStarted() {
    return currentState == GET_STARTED;
  }

  boolean isEnterEmail() {
    return currentState == ENTER_EMAIL;
  }

  boolean isCollectForm() {
    return currentState == COLLECT_FORM;
  }

  void restartTimer() {
    startTimer(currentScreen);
  }

  void startTimer(String currentScreen) {
    this.currentScreen = currentScreen;

    // Cancelling the old Timer before creating a new one keeps a single countdown alive. Each
    // Timer runs its task on its own background thread, so the callback runs off the main thread.
    if (timer != null) {
      timer.cancel();
    }

    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        kioskTimeout.timerWentOff(KioskModel.this.currentScreen);
      }
    }, TIMER_CLOUD_TIME_OUT);
  }

  void stopTimer() {
    if (timer != null) {
      timer.cancel();
    }
  }
}
