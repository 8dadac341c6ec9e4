/*
 * Stand-in for the Pendo SDK's screen tree helper (sdk.pendo.io.compose), which Maven Central does not serve:
 * adds element JSON to the screen tree.
 */
package sdk.pendo.io.compose;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonTree {

  private JsonTree() {
  }

  public static synchronized void add(JSONArray tree, JSONObject element) {
    tree.put(element);
  }

  public static synchronized void put(JSONObject element, String key, Object value) throws JSONException {
    element.put(key, value);
  }
}
