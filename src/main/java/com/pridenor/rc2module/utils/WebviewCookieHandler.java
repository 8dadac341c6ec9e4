/*
 * An OkHttp CookieJar backed by the WebView's process-wide CookieManager. Responses store each
 * cookie under the request URL, and requests read back that URL's cookie header, split it on ";"
 * and parse each piece.
 */
package com.pridenor.rc2module.utils;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Shares cookies between the app's http calls and the webview's CookieManager.
 */
public final class WebviewCookieHandler implements CookieJar {

    private CookieManager webviewCookieManager;

    public WebviewCookieHandler() {
        webviewCookieManager = CookieManager.getInstance();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        final String urlString = url.toString();
        for (Cookie cookie : cookies) {
            // cookie.toString gives the Set-Cookie form, including attributes, so CookieManager
            // can apply domain, path and expiry.
            webviewCookieManager.setCookie(urlString, cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        final String urlString = url.toString();
        final String cookiesString = webviewCookieManager.getCookie(urlString);
        if (cookiesString != null && !cookiesString.isEmpty()) {
            // getCookie returns only name=value pairs separated by ";", so each cookie parsed here
            // takes its defaults from the request url.
            final String[] cookieHeaders = cookiesString.split(";");
            List<Cookie> cookies = new ArrayList<>(cookieHeaders.length);
            for (String header : cookieHeaders) {
                cookies.add(Cookie.parse(url, header));
            }
            return cookies;
        }
        return Collections.emptyList();
    }
}
