/*
 * Holds one email template: sender name and address, subject, message, comma-separated bcc, cc and
 * scc recipient strings, and a comma-separated string of document ids. Instances come from a
 * database cursor row through Builder, or from a placeholder constructor that holds only a display
 * name and the id NONE_SELECTED_ID; SelectionInterface exposes the id and name for selection
 * lists. Recipient lists are split on first request and cached, while document ids are parsed
 * again on each call. Equality and hashing depend only on the template id. The Parcelable methods
 * write and read the eleven stored fields in one fixed order, leaving the cached lists behind.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import com.pridenor.rc2module.utils.SelectionInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RC2EmailTemplate implements Parcelable, SelectionInterface {

    /**
     * Id given to the placeholder template that Builder.build(String) creates, so it never equals
     * a real template unless that template also has id -1.
     */
    public static final int NONE_SELECTED_ID = -1;
    /**
     * Built by the first objectMapping call and shared by every later caller.
     */
    private static JsonToDatabaseModelMapping mapping;

    public static class Builder implements BaseBuilder<RC2EmailTemplate> {
        public RC2EmailTemplate build(String none) {
            return new RC2EmailTemplate(none);
        }

        @Override
        public RC2EmailTemplate build(WonderfulCursorWrapper cursor) {
            return new RC2EmailTemplate(cursor);
        }
    }

    private final Integer emailTemplateId;
    private final String templateName;
    private final String templateType;
    private final String fromName;
    private final String fromEmail;
    private final String subject;
    private final String message;
    private final String bcc;
    private final String cc;
    private final String scc;
    private final String documentIds;

    /**
     * Cached splitEmails results. Each is null until its getter runs. It stays null when the
     * source string is empty or "null", so the split is tried again on every call in that case.
     */
    private List<String> bccList;
    private List<String> ccList;
    private List<String> sccList;

    /**
     * Every field except the name is null. equals, hashCode and getItemId still work because
     * emailTemplateId is always set.
     */
    private RC2EmailTemplate(String none) {
        this.emailTemplateId = NONE_SELECTED_ID;
        this.templateName = none;
        this.templateType = null;
        this.fromName = null;
        this.fromEmail = null;
        this.subject = null;
        this.message = null;
        this.bcc = null;
        this.cc = null;
        this.scc = null;
        this.documentIds = null;
    }

    /**
     * The column names here must match those that objectMapping writes, such as templateid and
     * templatename.
     */
    private RC2EmailTemplate(WonderfulCursorWrapper cursor) {
        this.emailTemplateId = cursor.integerForColumnName("templateid");
        this.templateName = cursor.stringForColumnName("templatename");
        this.templateType = cursor.stringForColumnName("template_type");
        this.fromName = cursor.stringForColumnName("fromname");
        this.fromEmail = cursor.stringForColumnName("fromemail");
        this.subject = cursor.stringForColumnName("subject");
        this.message = cursor.stringForColumnName("message");
        this.bcc = cursor.stringForColumnName("bcc");
        this.cc = cursor.stringForColumnName("cc");
        this.scc = cursor.stringForColumnName("scc");
        this.documentIds = cursor.stringForColumnName("documentids");
    }

    /**
     * Maps each JSON key to its column in the emailtemplates table. The JSON id becomes the
     * primary key templateid.
     */
    public static JsonToDatabaseModelMapping objectMapping() {
        if(mapping == null) {
            mapping = new JsonToDatabaseModelMapping("emailtemplates");
            mapping.mapJsonNumberToPrimaryKeyColumn("id", "templateid");
            mapping.mapJsonKeyToColumn("name", "templatename", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("template_type", "template_type", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("from_name", "fromname", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("from_email", "fromemail", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("subject", "subject", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("message", "message", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("bcc", "bcc", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("cc", "cc", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("scc", "scc", JsonPropertyMapping.ExpectedJsonType.String);
        }
        return mapping;
    }

    /**
     * Returns the id unboxed to int; the placeholder returns -1.
     */
    public int getTemplateId() {
        return this.emailTemplateId;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public String getEmail() {
        return fromEmail;
    }

    public String getName() {
        return fromName;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getBcc() {
        return bcc;
    }

    public String getCc() {
        return cc;
    }

    public String getScc() {
        return scc;
    }

    /**
     * Splits bcc once and reuses the list afterwards. Returns null when bcc is empty, null or the
     * text "null".
     */
    public List<String> getBccList() {
        if (this.bccList == null) {
            this.bccList = splitEmails(getBcc());
        }
        return this.bccList;
    }

    /**
     * Same caching and null rules as getBccList, applied to cc.
     */
    public List<String> getCcList() {
        if (this.ccList == null) {
            this.ccList = splitEmails(getCc());
        }
        return this.ccList;
    }

    /**
     * Same caching and null rules as getBccList, applied to scc.
     */
    public List<String> getSccList() {
        if (this.sccList == null) {
            this.sccList = splitEmails(getScc());
        }
        return this.sccList;
    }

    /**
     * A fresh list is built on each call. A single id such as "5" yields [5], while "5,7" yields
     * [5, 7]. A non-numeric piece throws NumberFormatException.
     */
    public List<Integer> getDocumentIds() {
        List<Integer> ids = new ArrayList<>();
        if (documentIds != null) {
            String[] split = this.documentIds.split(",");

            // Splitting an empty string gives a single empty piece, so this check makes "" yield
            // [] instead of failing in Integer.valueOf. ",5" still splits into two pieces and
            // throws on the empty one.
            if (split.length > 1 || !TextUtils.isEmpty(split[0])) {
                for (String id : split) {
                    ids.add(Integer.valueOf(id));
                }
            }
        }

        return ids;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RC2EmailTemplate that = (RC2EmailTemplate) o;

        // Only the id decides equality, so two templates with the same id but different text
        // compare equal. This matches hashCode, which keeps hash-based collections consistent.
        return emailTemplateId.equals(that.emailTemplateId);

    }

    @Override
    public int hashCode() {
        return emailTemplateId.hashCode();
    }

    @Override
    public long getItemId() {
        // Widens the int id to the long that SelectionInterface expects.
        return emailTemplateId;
    }

    @Override
    public String getItemText() {
        return getTemplateName();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Reading them in any other order
     * would put the wrong string in each field. The cached recipient lists are not carried across
     * and are rebuilt on demand.
     */
    protected RC2EmailTemplate(Parcel in) {
        emailTemplateId = in.readInt();
        templateName = in.readString();
        templateType = in.readString();
        fromName = in.readString();
        fromEmail = in.readString();
        subject = in.readString();
        message = in.readString();
        bcc = in.readString();
        cc = in.readString();
        scc = in.readString();
        documentIds = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order of these writes is the parcel layout. Any change has to be mirrored in the
        // Parcel constructor.
        out.writeInt(emailTemplateId);
        out.writeString(templateName);
        out.writeString(templateType);
        out.writeString(fromName);
        out.writeString(fromEmail);
        out.writeString(subject);
        out.writeString(message);
        out.writeString(bcc);
        out.writeString(cc);
        out.writeString(scc);
        out.writeString(documentIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RC2EmailTemplate> CREATOR = new Creator<RC2EmailTemplate>() {
        @Override
        public RC2EmailTemplate createFromParcel(Parcel in) {
            return new RC2EmailTemplate(in);
        }

        @Override
        public RC2EmailTemplate[] newArray(int size) {
            return new RC2EmailTemplate[size];
        }
    };

    private List<String> splitEmails(String emailAddresses) {
        // Empty input and the literal text "null" both return null rather than an empty list, so
        // callers of the list getters must check for null.
        if (TextUtils.isEmpty(emailAddresses) || "null".equals(emailAddresses)) {
            return null;
        }
        // All whitespace is removed before splitting, so " a, b " yields [a, b]. Arrays.asList
        // returns a fixed-size list, so add and remove on it throw UnsupportedOperationException.
        return Arrays.asList(emailAddresses.replaceAll("\\s", "").split(","));
    }
}
