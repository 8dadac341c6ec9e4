/*
 * Holds three Strings, a base URL, a URL and page content, set once in the constructor and read
 * only through getters, so an instance never changes.
 */
package co.mimelix.yellorecruiter.login.sso;

public class SSOModel {
    private final String baseUrl;
    private final String url;
    private final String content;

    public SSOModel(String baseUrl, String url, String content) {
        this.baseUrl = baseUrl;
        this.url = url;
        this.content = content;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
