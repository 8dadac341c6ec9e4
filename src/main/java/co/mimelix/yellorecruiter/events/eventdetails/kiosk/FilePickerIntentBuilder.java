/*
 * Prepares extras for an Intent that opens the Filepicker activity. The constructor fills a
 * key-value map once. Each build call copies every entry into a new Intent. As a result, all
 * Intents from one builder share the policy expiry computed when the builder was created.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk;

import android.content.Context;
import android.content.Intent;

import io.filepicker.Filepicker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class FilePickerIntentBuilder {
  private Map<String, Serializable> intentMap;

  public static FilePickerIntentBuilder getInstance(String[] services, String path, String appSecret, String container) {
    return new FilePickerIntentBuilder(services, path, appSecret, container);
  }

  FilePickerIntentBuilder(String[] services, String path, String appSecret, String container) {
    // Only Word (.doc and .docx) and PDF MIME types are passed as allowed upload types.
    String[] mimeTypes = new String[]{
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/pdf"
    };
    // 10 MB
    Integer maxSize = 10485760;
    String[] policyCalls = new String[]{
            "pick",
            "store"
    };
    // Policy expires one hour from now, in epoch seconds
    Integer policyExpiry = (int) (DateTime.now().getMillis() / 1000) + 60 * 60;

    intentMap = new HashMap<>();
    intentMap.put("services", services);
    intentMap.put("mimetype", mimeTypes);
    intentMap.put("app_secret", appSecret);
    intentMap.put("path", path);
    intentMap.put("container", container);
    intentMap.put("policy_calls", policyCalls);
    intentMap.put("policy_expiry", policyExpiry);
    intentMap.put("maxSize", maxSize);
    intentMap.put("access", "private");
    intentMap.put("location", "S3");
  }

  /**
   * Returns the live map rather than a copy, so changes made through it appear in later build
   * calls.
   */
  Map<String, Serializable> getIntentMap() {
    return intentMap;
  }

  public Intent build(Context context) {
    Intent intent = new Intent(context, Filepicker.class);
    for (Map.Entry<String, Serializable> entry : intentMap.entrySet()) {
      // The map's value type is Serializable, so the putExtra(String, Serializable) overload is
      // chosen for every entry, including the String arrays and Integers.
      intent.putExtra(entry.getKey(), entry.getValue());
    }
    return intent;
  }
}
