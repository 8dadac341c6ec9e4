/*
 * Stand-in for the Pendo SDK's element identification data (sdk.pendo.io.events), which Maven Central does not serve.
 * Holds the tag text of a composable and gives it back as JSON.
 */
package sdk.pendo.io.events;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentificationData {

  private String jetPackComposeModifierAndText;

  public String getJetPackComposeModifierAndText() {
    return jetPackComposeModifierAndText;
  }

  public void setJetPackComposeModifierAndText(String jetPackComposeModifierAndText) {
    this.jetPackComposeModifierAndText = jetPackComposeModifierAndText;
  }

  /** The element's texts: the tag text when there is one. */
  public JSONArray createRetroElementTexts() {
    JSONArray texts = new JSONArray();
    if (jetPackComposeModifierAndText != null && !jetPackComposeModifierAndText.isEmpty()) {
      texts.put(jetPackComposeModifierAndText);
    }
    return texts;
  }

  public JSONObject toJSON() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("jetPackComposeModifierAndText", jetPackComposeModifierAndText);
    return json;
  }
}
