/*
 * Stand-in for the Filepicker picker screen (io.filepicker), which Maven Central does not serve.
 * There is no Filepicker cloud service to pick from, so the screen ends at once as cancelled.
 */
package io.filepicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Filepicker extends Activity {

  private static String key;

  /** The API key the picker would use. */
  public static synchronized void setKey(String apiKey) {
    key = apiKey;
  }

  /** The stand-in signs in to no cloud service, so there is no session to clear. */
  public static void clearSession(Context context) {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setResult(RESULT_CANCELED);
    finish();
  }
}
