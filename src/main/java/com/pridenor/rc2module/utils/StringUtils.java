/*
 * Static string helpers: splitting comma-separated text into a list and parsing HTML in legacy
 * mode.
 */
package com.pridenor.rc2module.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StringUtils {

    private StringUtils(){}

    public static List<String> toList(String csvString) {
        // Null, empty and the literal text "null" all map to an immutable empty list.
        if (TextUtils.isEmpty(csvString) || "null".equals(csvString)) {
            return Collections.emptyList();
        }
        // Whitespace around commas is dropped: "a , b,c" gives [a, b, c]. The result is
        // fixed-size, so add and remove throw.
        return Arrays.asList(csvString.split("\\s*,\\s*"));
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
