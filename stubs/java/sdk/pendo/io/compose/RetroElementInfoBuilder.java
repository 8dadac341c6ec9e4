/*
 * Stand-in for the Pendo SDK's element info builder (sdk.pendo.io.compose), which Maven Central does not serve:
 * builds an element's info from its identification JSON, keeping the entries that have a value.
 */
package sdk.pendo.io.compose;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class RetroElementInfoBuilder {

  private RetroElementInfoBuilder() {
  }

  public static JSONObject build(JSONObject identification) throws JSONException {
    JSONObject info = new JSONObject();
    Iterator<String> keys = identification.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      Object value = identification.opt(key);
      if (value != null && value != JSONObject.NULL && !"".equals(value)) {
        info.put(key, value);
      }
    }
    return info;
  }
}
