/*
 * Builds the key/value map sent when creating or updating a user. The constructor takes the
 * required name, email, type and new-user flag, and optional parts are set afterwards.
 * getRequestBody merges the base fields and phone number first, then collect form ids and form
 * field answers. Next it adds either the consent request fields or the accepted disclaimer ids,
 * never both, and finally the picked files. Most optional keys appear only when their value is set
 * and not empty. The exception is phone_number, which an existing user sends as null when the
 * number is blank.
 */
package co.mimelix.yellorecruiter.models;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.views.formviews.StaffConsentView;

import com.pridenor.rc2module.models.FilePickerFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PostUserBody {

    /**
     * Request keys shared with other classes in this package.
     */
    static final String JSON_COLLECT_FORM_IDS = "collect_form_ids";
    static final String JSON_DISCLAIMER_IDS = "accepted_disclaimer_ids";
    static final String JSON_PICKER_FILES = "picked_documents";

    private String firstName, lastName, emailAddress, userType;
    private String phoneNumber;
    /**
     * Decides whether a blank phone number is left out, for a new user, or sent as null, for an
     * existing one.
     */
    private boolean isNewUser;

    //Optional fields
    private Set<Integer> collectFormIds;
    private FieldAnswerRequestBody fieldAnswerRequestBody;
    /**
     * When set, consent flags are sent and any accepted disclaimer ids are ignored.
     */
    private List<StaffConsentView.StaffDisclaimerType> consented;
    private String fromEmail, fromName, subject, message;
    private List<Integer> disclaimerIds;
    private List<FilePickerFile> filePickerFiles;

    public PostUserBody(String firstName, String lastName, String emailAddress, String userType, boolean isNewUser) {
        this.isNewUser = isNewUser;
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.userType = userType;
    }

    /**
     * A null list makes the whole call do nothing, so consent info set by an earlier call is kept.
     */
    public void setConsentInfo(List<StaffConsentView.StaffDisclaimerType> consented, String fromEmail, String fromName, String subject, String message) {
        if (consented != null) {
            this.consented = consented;
            this.fromEmail = fromEmail;
            this.fromName = fromName;
            this.subject = subject;
            this.message = message;
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Wraps the single id in an immutable one-element set, replacing any earlier set.
     */
    public void setCollectFormId(Integer collectFormId) {
        setCollectFormIds(Collections.singleton(collectFormId));
    }

    public void setCollectFormIds(Set<Integer> collectFormIds) {
        this.collectFormIds = collectFormIds;
    }

    public void setFieldAnswerRequestBody(FieldAnswerRequestBody fieldAnswerRequestBody) {
        this.fieldAnswerRequestBody = fieldAnswerRequestBody;
    }

    /**
     * Appends without checking, so adding the same id twice sends it twice.
     */
    public void addDisclaimerId(Integer disclaimerId) {
        if (disclaimerIds == null) {
            disclaimerIds = new ArrayList<>();
        }

        disclaimerIds.add(disclaimerId);
    }

    /**
     * The list must not be null, since the loop iterates it directly.
     */
    public void addDisclaimerIds(List<Integer> disclaimerIds) {
        for (Integer id : disclaimerIds) {
            addDisclaimerId(id);
        }
    }

    public void setFilePickerFiles(List<FilePickerFile> filePickerFiles) {
        this.filePickerFiles = filePickerFiles;
    }

    /**
     * Later putAll calls overwrite earlier keys, so a form field key equal to a base key would
     * replace it. For example, consented = [marketing] gives request_marketing_consent true,
     * request_data_consent false, plus the four email fields.
     */
    public Map<String, Object> getRequestBody() {
        Map<String, Object> requestBody = new HashMap<>();

        requestBody.putAll(getBaseRequestBody());
        requestBody.putAll(getPhoneNumberRequestBody());

        // An empty set is left out rather than sent as an empty array.
        if (collectFormIds != null && !collectFormIds.isEmpty()) {
            requestBody.put(JSON_COLLECT_FORM_IDS, this.collectFormIds);
        }

        requestBody.putAll(getFormFieldsRequestBody());

        if (consented != null) {
            //we should not have both consented options and accepted disclaimers
            boolean marketing_consent = consented.contains(StaffConsentView.StaffDisclaimerType.marketing);
            boolean data_consent = consented.contains(StaffConsentView.StaffDisclaimerType.data);

            requestBody.put("request_marketing_consent", marketing_consent);
            requestBody.put("request_data_consent", data_consent);

            // With neither type consented, only the two false flags are sent and the email fields
            // are omitted.
            if (marketing_consent || data_consent) {
                requestBody.put("from_email", fromEmail);
                requestBody.put("from_name", fromName);
                requestBody.put("subject", subject);
                requestBody.put("message", message);
            }
        } else if (disclaimerIds != null) {
            requestBody.put(JSON_DISCLAIMER_IDS, disclaimerIds);
        }

        if (filePickerFiles != null && !filePickerFiles.isEmpty()) {
            List<Map<String, Object>> pickerFiles = new ArrayList<>();

            // Each file is turned into its own map through asMap before being added under
            // picked_documents.
            for (FilePickerFile file : filePickerFiles) {
                pickerFiles.add(file.asMap());
            }

            requestBody.put(JSON_PICKER_FILES, pickerFiles);
        }

        return requestBody;
    }

    Map<String, Object> getBaseRequestBody() {
        Map<String, Object> jsonBody = new HashMap<>();
        jsonBody.put("first_name", this.firstName);
        jsonBody.put("last_name", this.lastName);
        jsonBody.put("email_address", this.emailAddress);
        jsonBody.put("user_type", this.userType);
        return jsonBody;
    }

    /**
     * With phone "555" the key holds "555". A new user with a blank number gets no key. An
     * existing user with a blank number gets the key with a null value, which a HashMap allows.
     */
    Map<String, Object> getPhoneNumberRequestBody() {
        Map<String, Object> jsonPhoneNumber = new HashMap<>();

        if (!TextUtils.isEmpty(phoneNumber)) {
            jsonPhoneNumber.put("phone_number", this.phoneNumber);
        } else if (!isNewUser) {
            //if they removed a number, upload null
            jsonPhoneNumber.put("phone_number", null);
        }
        return jsonPhoneNumber;
    }

    /**
     * Returns an empty map when no field answers were set, so putAll adds nothing.
     */
    Map<String, List<Map<String, Object>>> getFormFieldsRequestBody() {
        if (fieldAnswerRequestBody == null) {
            return new HashMap<>();
        }

        return fieldAnswerRequestBody.getRequestBody();
    }
}
