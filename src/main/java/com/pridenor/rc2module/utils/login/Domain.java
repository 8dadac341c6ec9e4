/*
 * Models one tenant domain from a JSON object: identity fields (name, display name, logo, API and
 * site URLs), primary and secondary SAML sign-on settings, and government or consent flags.
 * getInstance reads the JSON, and getJsonString writes the same keys back so DomainLoginUtils can
 * save and restore it. setClientConfigurations can then overwrite the SSO and flag fields from a
 * list of option/value entries. The SAML request and relay state are not stored; they are cut out
 * of the SAML packet the first time a getter asks for them and kept afterwards. Equality, hashing
 * and toString use only the five identity fields.
 */
package com.pridenor.rc2module.utils.login;

import com.pridenor.rc2module.models.ClientConfiguration;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Model for the candidate domain
 * Keeps logo, name, API/Site URLs and SSO config
 */
public class Domain implements Serializable {

    public static final String DOMAIN_NAME = "domain_name";
    public static final String DISPLAY_NAME = "display_name";
    public static final String API_URL = "api_url";
    public static final String SITE_URL = "site_url";
    public static final String LOGO = "logo";

    // SSO
    public static final String MOBILE_SSO = "mobile_sso_enabled";
    public static final String SSO_URL = "sso_url";
    public static final String SAML_PACKET = "saml_request_packet";
    public static final String SAML_REQUEST_URL = "saml_request_url";
    public static final String SSO_BASE_URL = "sso_base_url";

    // SECONDARY SSO
    public static final String SECONDARY_SSO_URL = "secondary_mobile_sso_url";
    public static final String SECONDARY_SAML_PACKET = "secondary_saml_request_packet";
    public static final String SECONDARY_SAML_REQUEST_URL = "secondary_saml_request_url";
    public static final String SECONDARY_SSO_BASE_URL= "secondary_mobile_sso_base_url";

    // GOVT SETTINGS
    public static final String GOVT_SETTINGS = "govt_settings";
    public static final String FED_RAM_DISCLAIMER = "fedramp_disclaimer";
    public static final String CANDIDATE_MARKETING_CONSENT = "candidate_marketing_consent";
    public static final String CANDIDATE_DATA_CONSENT = "candidate_data_consent";

    private final String domainName;
    private final String displayName;
    private final String domainLogo;
    private final String apiUrl;
    private final String siteUrl;
    private boolean hasMobileSSO;
    private boolean hasGovtSettings;
    private boolean hasFedRAMPDisclaimer;
    private boolean marketingConsent;
    private boolean dataConsent;
    private String ssoUrl;
    private String baseUrl;
    private String samlPacket;
    private String samlRequestUrl;
    private String secondarySSOUrl;
    private String secondarySAMLPacket;
    private String secondarySAMLRequestUrl;
    private String secondaryBaseUrl;
    /**
     * These four fields and their two flags are derived from samlPacket and secondarySAMLPacket on
     * first use. They are never serialized, so a restored Domain rebuilds them from the stored
     * packets.
     */
    private String samlRequest;
    private boolean samlParsed = false;
    private String relayState;
    private String secondarySAMLRequest;
    private boolean secondarySAMLParsed = false;
    private String secondaryRelayState;

    private Domain(JSONObject obj) {
        Timber.d(obj.toString());
        // optString returns "" for an absent key, so a missing string field becomes "" here rather
        // than null. Missing boolean keys default to false.
        domainName = obj.optString(DOMAIN_NAME);
        displayName = obj.optString(DISPLAY_NAME);
        String logo = obj.optString(LOGO);
        // On Android, optString gives back a JSON null as the text "null". This line maps that
        // text to a real null so callers can test the logo with a null check.
        domainLogo = "null".equals(logo) ? null : logo;
        apiUrl = obj.optString(API_URL);
        siteUrl = obj.optString(SITE_URL);
        hasMobileSSO = obj.optBoolean(MOBILE_SSO, false);
        ssoUrl = obj.optString(SSO_URL);
        samlPacket = obj.optString(SAML_PACKET);
        samlRequestUrl = obj.optString(SAML_REQUEST_URL);
        baseUrl = obj.optString(SSO_BASE_URL);
        secondarySSOUrl = obj.optString(SECONDARY_SSO_URL);
        secondarySAMLPacket = obj.optString(SECONDARY_SAML_PACKET);
        secondarySAMLRequestUrl = obj.optString(SECONDARY_SAML_REQUEST_URL);
        secondaryBaseUrl = obj.optString(SECONDARY_SSO_BASE_URL);
        hasGovtSettings = obj.optBoolean(GOVT_SETTINGS, false);
        hasFedRAMPDisclaimer = obj.optBoolean(FED_RAM_DISCLAIMER, false);
        marketingConsent = obj.optBoolean(CANDIDATE_MARKETING_CONSENT, false);
        dataConsent = obj.optBoolean(CANDIDATE_DATA_CONSENT, false);
    }

    public static Domain getInstance(JSONObject obj) {
        return new Domain(obj);
    }

    /**
     * Writes every key the constructor reads, so getInstance(new JSONObject(getJsonString()))
     * restores all fields apart from the lazily parsed SAML values. With org.json, putting a null
     * value drops the key, so a null logo is left out of the output.
     */
    public String getJsonString() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(DOMAIN_NAME, domainName);
        obj.put(DISPLAY_NAME, displayName);
        obj.put(LOGO, domainLogo);
        obj.put(API_URL, apiUrl);
        obj.put(SITE_URL, siteUrl);
        obj.put(MOBILE_SSO, hasMobileSSO);
        obj.put(SSO_URL, ssoUrl);
        obj.put(SAML_PACKET, samlPacket);
        obj.put(SAML_REQUEST_URL, samlRequestUrl);
        obj.put(SSO_BASE_URL, baseUrl);
        obj.put(SECONDARY_SSO_URL, secondarySSOUrl);
        obj.put(SECONDARY_SAML_PACKET, secondarySAMLPacket);
        obj.put(SECONDARY_SAML_REQUEST_URL, secondarySAMLRequestUrl);
        obj.put(SECONDARY_SSO_BASE_URL, secondaryBaseUrl);
        obj.put(GOVT_SETTINGS, hasGovtSettings);
        obj.put(FED_RAM_DISCLAIMER, hasFedRAMPDisclaimer);
        obj.put(CANDIDATE_MARKETING_CONSENT, marketingConsent);
        obj.put(CANDIDATE_DATA_CONSENT, dataConsent);
        return obj.toString();
    }

    public String getDomainName() {
        return domainName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDomainLogo() {
        return domainLogo;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public boolean hasMobileSSO() {
        return hasMobileSSO;
    }

    public boolean hasGovtSettings() {
        return hasGovtSettings;
    }

    public boolean hasFedRAMPDisclaimer() {
        return hasFedRAMPDisclaimer;
    }

    public String getSsoUrl() {
        return ssoUrl;
    }

    public String getSecondarySSOUrl() {
        return secondarySSOUrl;
    }

    public String getSamlPacket() {
        return samlPacket;
    }

    public String getSecondarySAMLPacket() {
        return secondarySAMLPacket;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSecondaryBaseURL() {
        return secondaryBaseUrl;
    }

    public String getSamlRequestUrl() {
        return samlRequestUrl;
    }

    public String getSecondarySAMLRequestURL() {
        return secondarySAMLRequestUrl;
    }

    /**
     * The first call parses the packet and sets samlParsed. Later calls return the cached value,
     * as does getRelayState, which shares the same flag.
     */
    public String getSamlRequest() {
        if (!samlParsed) {
            parseSamlPacket();
        }
        return samlRequest;
    }

    public String getSecondarySamlRequest() {
        if (!secondarySAMLParsed) {
            parseSecondarySAMLPacket();
        }
        return secondarySAMLRequest;
    }

    public String getRelayState() {
        if (!samlParsed) {
            parseSamlPacket();
        }
        return relayState;
    }

    public String getSecondaryRelayState() {
        if (!secondarySAMLParsed) {
            parseSecondarySAMLPacket();
        }
        return secondaryRelayState;
    }

    public boolean getMarketingConsent() {
        return marketingConsent;
    }

    public boolean getDataConsent() {
        return dataConsent;
    }

    /**
     * Expects the packet to contain "SAMLRequest" and, after it, "RelayState". Otherwise the array
     * indexing or substring throws. For example, "SAMLRequest=abc RelayState=xyz" splits into
     * "=abc " and "=xyz", and after trimming and dropping the first character yields request "abc"
     * and relay state "xyz".
     */
    private void parseSamlPacket() {
        String[] split = getSamlPacket().split("SAMLRequest")[1].split("RelayState");
        // Removes all newlines and spaces from the request, then substring(1) drops the one
        // separator character that followed the marker word.
        samlRequest = split[0].trim().replace("\n", "").replace(" ", "").substring(1);
        // Only spaces are removed from the relay state; newlines inside it, apart from leading and
        // trailing ones removed by trim, stay.
        relayState = split[1].trim().replace(" ", "").substring(1);
        samlParsed = true;
    }

    private void parseSecondarySAMLPacket() {
        String[] split = getSecondarySAMLPacket().split("SAMLRequest")[1].split("RelayState");
        secondarySAMLRequest = split[0].trim().replace("\n", "").replace(" ", "").substring(1);
        secondaryRelayState = split[1].trim().replace(" ", "").substring(1);
        secondarySAMLParsed = true;
    }

    /**
     * Applies option/value entries in array order. Options that match no case are ignored, and a
     * repeated option leaves the last value seen. Boolean flags become true only for the exact
     * value "1", so "true" or "0" both give false.
     */
    public void setClientConfigurations(JSONArray array) throws JSONException {
        Timber.d("CLIENT CONFIG 2!!!!! %s", array.toString());
        for (int i = 0; i < array.length(); i++) {
            ClientConfiguration configuration = new ClientConfiguration(array.getJSONObject(i));
            String option = configuration.getOption();
            switch (option) {
                case SSO_URL:
                    this.ssoUrl = configuration.getValue();
                    break;
                case SSO_BASE_URL:
                    this.baseUrl = configuration.getValue();
                    break;
                case SAML_PACKET:
                    this.samlPacket = configuration.getValue();
                    break;
                case SAML_REQUEST_URL:
                    // Request-URL options are reduced to the URL they contain, or to null when the
                    // value has no "http" in it.
                    String samlRequestConfig = parseSamlRequestUrl(configuration.getValue());
                    this.samlRequestUrl = samlRequestConfig;
                    break;
                case SECONDARY_SAML_PACKET:
                    this.secondarySAMLPacket = configuration.getValue();
                    break;
                case SECONDARY_SAML_REQUEST_URL:
                    String secondaryRequestConfig = parseSamlRequestUrl(configuration.getValue());
                    this.secondarySAMLRequestUrl = secondaryRequestConfig;
                    break;
                case SECONDARY_SSO_URL:
                    this.secondarySSOUrl = configuration.getValue();
                    break;
                case SECONDARY_SSO_BASE_URL:
                    this.secondaryBaseUrl= configuration.getValue();
                    break;
                case MOBILE_SSO:
                    this.hasMobileSSO= "1".equals(configuration.getValue());
                    break;
                case GOVT_SETTINGS:
                    this.hasGovtSettings= "1".equals(configuration.getValue());
                    break;
                case FED_RAM_DISCLAIMER:
                    this.hasFedRAMPDisclaimer= "1".equals(configuration.getValue());
                    break;
                case CANDIDATE_MARKETING_CONSENT:
                    this.marketingConsent= "1".equals(configuration.getValue());
                    break;
                case CANDIDATE_DATA_CONSENT:
                    this.dataConsent= "1".equals(configuration.getValue());
                    break;
            }
        }
    }

    /**
     * Returns the text from the first "http" up to the next line feed or the end of the string.
     * For example, "form: http-part\nrest" gives "http-part", and text without "http" gives null.
     */
    private String parseSamlRequestUrl(String samlRequestUrl) {
        int start = samlRequestUrl.indexOf("http");
        if (start == -1) {
            return null;
        } else {
            // Character 10 is a line feed: the URL ends at the first newline after "http", or at
            // the end of the string when there is none.
            int finish = samlRequestUrl.indexOf((char) 10, start);
            return samlRequestUrl.substring(start, finish == -1 ? samlRequestUrl.length() : finish);
        }
    }

    @Override
    public String toString() {
        return "Domain{" +
            "domainName='" + domainName + '\'' +
            ", displayName='" + displayName + '\'' +
            ", domainLogo='" + domainLogo + '\'' +
            ", apiUrl='" + apiUrl + '\'' +
            ", siteUrl='" + siteUrl + '\'' +
            '}';
    }

    /**
     * Compares only name, display name, logo, site and API URLs. Two domains with different SSO or
     * consent settings are therefore equal if those five match, which keeps equals consistent with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Domain domain = (Domain) o;

        if (!Objects.equals(domainName, domain.domainName)) return false;
        if (!Objects.equals(displayName, domain.displayName)) return false;
        if (!Objects.equals(domainLogo, domain.domainLogo)) return false;
        if (!Objects.equals(siteUrl, domain.siteUrl)) return false;
        return Objects.equals(apiUrl, domain.apiUrl);
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, with the usual 31 multiplier, and
        // treats a null field as 0.
        int result = domainName != null ? domainName.hashCode() : 0;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (domainLogo != null ? domainLogo.hashCode() : 0);
        result = 31 * result + (apiUrl != null ? apiUrl.hashCode() : 0);
        result = 31 * result + (siteUrl != null ? siteUrl.hashCode() : 0);
        return result;
    }
}
