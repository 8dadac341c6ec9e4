/*
 * Stand-in for the Pendo SDK's element listener (sdk.pendo.io.listeners.views), which Maven Central does not serve.
 */
package sdk.pendo.io.listeners.views;

import android.view.View;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public interface OnElementInScreenFoundListener {

  void onViewFound(JSONObject viewJson, WeakReference<View> view);
}
