package co.mimelix.yellorecruiter.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import co.mimelix.yellorecruiter.R;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

/**
 * Supplies kiosk colors and the header image, preferring the unpacked branding_theme.zip over the
 * built-in resources.
 */
public class BrandingUtil {
  public static final String HEADER_COLOR = "KioskMasterBgColor";
  public static final String ACTION_BUTTON_ICON_COLOR = "SubmitButtonFontColor";
  public static final String ACTION_BUTTON_BACKGROUND = "SubmitButtonBgColor";

  private Drawable defaultHeaderImage, themeHeaderImage;
  private Map<String, Integer> defaultColors = new HashMap<>();
  private Map<String, Integer> themeColors = new HashMap<>();


  public BrandingUtil(Context context) {
    this.defaultHeaderImage = ContextCompat.getDrawable(context, R.drawable.ic_yello_logo);
    defaultColors.put(ACTION_BUTTON_ICON_COLOR, ContextCompat.getColor(context, R.color.kiosk_action_icon_color));
    defaultColors.put(ACTION_BUTTON_BACKGROUND, ContextCompat.getColor(context,R.color.kiosk_action_background_color));
    defaultColors.put(HEADER_COLOR, ContextCompat.getColor(context, R.color.kiosk_header_background_color));
    // The theme is loaded only if the zip is already in the files directory; otherwise the
    // defaults alone are used.
    if (new File(context.getFilesDir().getPath() + "/branding_theme.zip").exists()) {
      loadTheme(context, new File(context.getFilesDir().getPath() + "/branding_theme.zip"));
    }
  }

  /**
   * Gets a color for the key
   * @param key string key. Keys are listed as constants.
   * @return the theme color if present, otherwise the default color
   */
  public int getColor(String key) {
    // Any key missing from both maps yields null, which throws on unboxing to int. Only the three
    // constants are set.
    Map<String, Integer> map = themeColors.containsKey(key) ? themeColors : defaultColors;
    return map.get(key);
  }

  /**
   * Gets the header image as a drawable.
   * @return the theme image, or the default image if no theme image was loaded
   */
  public Drawable getHeaderImage() {
    return this.themeHeaderImage == null ? defaultHeaderImage : this.themeHeaderImage;
  }


  /**
   * Loads and re-caches theme elements
   *
   * @param file branding_theme.zip "File"
   * @return success of loading theme files
   */
  public Boolean loadTheme(Context context, File file) {
    // The unzip result is kept, but parsing still runs, so files left from the earlier theme
    // directory state can decide the colors.
    boolean unzipResult = unpackZippedTheme(file);
    boolean result;
    try {
      NSDictionary root = (NSDictionary) PropertyListParser.parse(
          new File(file.getParentFile() + "/theme/font_colors.plist"));
      // Theme colors are replaced only after all three keys parse; any missing key or bad color
      // throws and keeps the previous maps.
      themeColors = generateThemeColorsFromPlist(root);
      themeHeaderImage = getHeaderDrawableFromTheme(context, new File(file.getParent() + "/theme/"));
      result = true;
    } catch(Exception e) {
      Timber.e(e);
      result = false;
    }
    return unzipResult && result;
  }


  /**
   * Reads the theme colors from the parsed plist.
   *
   * @param root parsed font_colors.plist
   * @return colors by key
   */
  private HashMap<String,Integer> generateThemeColorsFromPlist(NSDictionary root) {
      HashMap<String, Integer> colors = new HashMap<>();
      // The plist must contain all three keys with values Color.parseColor accepts, such as
      // "#RRGGBB".
      colors.put(ACTION_BUTTON_ICON_COLOR,  Color.parseColor(root.objectForKey("SubmitButtonFontColor").toString()));
      colors.put(ACTION_BUTTON_BACKGROUND, Color.parseColor(root.objectForKey("SubmitButtonBgColor").toString()));
      colors.put(HEADER_COLOR, Color.parseColor(root.objectForKey("KioskMasterBgColor").toString()));
    return colors;
  }

  /**
   * Gets the drawable from the image file for the theme
   *
   * @param context to get resources
   * @param parent  folder to look for the image
   * @return resulting drawable from theme. Null if the image doesn't exist
   */
  private Drawable getHeaderDrawableFromTheme(Context context, File parent) {
    File logoPath = new File(parent.getPath() + "/img_client_logo@2x.png");
    Drawable result = null;
    // A theme without a logo leaves themeHeaderImage null, so getHeaderImage falls back to the
    // default logo.
    if (logoPath.exists()) {
      Bitmap b = BitmapFactory.decodeFile(logoPath.getPath());
      result = new BitmapDrawable(context.getResources(), b);
    }
    return result;
  }

  private boolean unpackZippedTheme(File f) {
    String destFolder = f.getParent() + "/theme/";
    try (InputStream file = new FileInputStream(f)) {

      File dir = new File(destFolder);
      // The old theme folder is removed first so files from an earlier theme do not remain.
      if (!deleteOldTheme(dir)) {
        Timber.e("Unable to delete old theme");
        return false;
      }


      // mkdir creates only the last folder, so the parent must already exist.
      if (!dir.mkdir()) {
        Timber.e("Unable to create new directory for unzipped theme");
        return false;
      }

      // The trailing separator keeps a sibling folder whose name starts with "theme" from passing
      // the prefix check.
      String destCanonical = dir.getCanonicalPath() + File.separator;
      ZipInputStream zis = new ZipInputStream(new BufferedInputStream(file));
      byte[] buffer = new byte[1024];
      int count;

      for (ZipEntry entry = zis.getNextEntry(); entry != null; entry = zis.getNextEntry()) {

        String filename = entry.getName();

        // Skip entries that would resolve outside the theme folder
        if (!new File(destFolder + filename).getCanonicalPath().startsWith(destCanonical)) {
          continue;
        }

        if (entry.isDirectory()) {
          new File(destFolder + filename).mkdirs();
          continue;
        }

        FileOutputStream fos = new FileOutputStream(destFolder + filename);

        while ((count = zis.read(buffer)) != -1) {
          fos.write(buffer, 0, count);
        }

        fos.close();
        zis.closeEntry();
      }

      zis.close();
      return true;
    } catch (IOException e) {
      Timber.e(e);
      return false;
    }
  }

  /**
   * Deletes depth first. A failed delete inside a subfolder is only logged or ignored, but it then
   * makes the final delete of that folder fail and return false.
   */
  private boolean deleteOldTheme(File dir) {
    if (!dir.exists()) {
      return true;
    }
    File[] contents = dir.listFiles();
    if (contents != null) {
      for (File file : contents) {
        if (file.isDirectory()) {
          deleteOldTheme(file);
        } else {
          if (!file.delete()) {
            Timber.e("Could not delete.");
          }
        }
      }
    }
    return dir.delete();
  }
}
