/*
 * Stand-in for the Pendo SDK's logger (sdk.pendo.io.logging), which Maven Central does not serve.
 * Writes to the Android log.
 */
package sdk.pendo.io.logging;

import android.util.Log;

public final class PendoLogger {

  private static final String TAG = "Pendo";

  private PendoLogger() {
  }

  public static void d(String tag, String message) {
    Log.d(TAG, tag + ": " + message);
  }

  public static void e(Throwable throwable, String message, String detail) {
    Log.e(TAG, detail == null ? message : message + ": " + detail, throwable);
  }
}
