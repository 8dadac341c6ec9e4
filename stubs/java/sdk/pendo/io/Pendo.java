/*
 * Stand-in for the Pendo analytics SDK (sdk.pendo.io), which Maven Central does not serve.
 * Only what the app calls: a session is kept in memory and tracked events go nowhere.
 */
package sdk.pendo.io;

import java.util.Map;

public final class Pendo {

  private static String visitorId;
  private static String accountId;

  private Pendo() {
  }

  /** Nothing to connect to: the app key and options are not used. */
  public static void setup(android.content.Context context, String appKey, Object options, Object listener) {
  }

  /** Starts a session for the visitor and account; the data maps are not sent anywhere. */
  public static synchronized void startSession(String visitorId, String accountId,
      Map<String, Object> visitorData, Map<String, Object> accountData) {
    Pendo.visitorId = visitorId;
    Pendo.accountId = accountId;
  }

  /** Records nothing: there is no analytics service behind the stand-in. */
  public static void track(String event, Map<String, Object> properties) {
  }
}
