/*
 * Wraps a MenuBuilder inflated from a menu resource. removeItem, the callback and menuFormat all
 * act on that builder. attachMenuToView returns a MenuPopupHelper with its gravity set but not yet
 * shown; the caller must show it.
 */
package co.mimelix.yellorecruiter.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.MenuRes;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The "more" popup menu of a row, built from a menu resource. Item titles may hold format
 * arguments, filled in with menuFormat.
 */
@SuppressLint("RestrictedApi")
public class SushiMenu {

    private final Context context;
    private final MenuBuilder menuBuilder;
    /**
     * Unformatted titles, keyed by item id. Because menuFormat always formats from these, it can
     * be called again: "Email %s" becomes "Email A" and later "Email B", instead of formatting an
     * already formatted title.
     */
    private final Map<Integer, CharSequence> titleFormats = new HashMap<>();

    private SushiMenu(Context context, @MenuRes int menuRes) {
        this.context = context;
        menuBuilder = new MenuBuilder(context);
        new MenuInflater(context).inflate(menuRes, menuBuilder);
        for (int i = 0; i < menuBuilder.size(); i++) {
            MenuItem item = menuBuilder.getItem(i);
            titleFormats.put(item.getItemId(), item.getTitle());
        }
    }

    public static SushiMenu getInstance(Context context, @MenuRes int menuRes) {
        return new SushiMenu(context, menuRes);
    }

    public void setMenuCallback(MenuBuilder.Callback callback) {
        menuBuilder.setCallback(callback);
    }

    public void removeItem(int itemId) {
        menuBuilder.removeItem(itemId);
    }

    /**
     * Fills the format arguments of every item title, e.g. "Email %s" with a first name.
     */
    public void menuFormat(Object... args) {
        for (int i = 0; i < menuBuilder.size(); i++) {
            MenuItem item = menuBuilder.getItem(i);
            CharSequence format = titleFormats.get(item.getItemId());
            if (format != null) {
                // Every item gets the same args. A title with no format specifiers comes out
                // unchanged, and a title with more specifiers than args throws. Removed items are
                // skipped, because only the builder's current items are visited.
                item.setTitle(String.format(format.toString(), args));
            }
        }
    }

    public MenuPopupHelper attachMenuToView(View anchor, int gravity) {
        MenuPopupHelper helper = new MenuPopupHelper(context, menuBuilder, anchor);
        helper.setGravity(gravity);
        return helper;
    }
}
