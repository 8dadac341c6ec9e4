/*
 * Creates intents for dialling, texting, adding a contact and writing an email from the given
 * values. Each builder ends in resolvable, which asks the package manager for a matching activity
 * and returns either the intent or null. Callers must check for null before starting the intent.
 */
package co.mimelix.yellorecruiter.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Builds intents for other apps. Each returns null when no installed app can handle the intent.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static Intent getStartPhoneIntent(Context context, String phoneNumber) {
        // ACTION_DIAL only opens the dialler with the number filled in; the user still places the
        // call.
        return resolvable(context, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    public static Intent getStartSmsIntent(Context context, String phoneNumber, String body) {
        // SENDTO with the smsto scheme is matched only by messaging apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phoneNumber, null));
        if (body != null) {
            // A null body adds no extra, so the message opens empty.
            intent.putExtra("sms_body", body);
        }
        return resolvable(context, intent);
    }

    public static Intent getAddToContactsIntent(Context context, String name, String phoneNumber, String email) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        return resolvable(context, intent);
    }

    public static Intent getSendEmailIntent(Context context, String toEmail, String subject, String body) {
        // The mailto scheme limits matches to email apps; the address travels in the URI, while
        // the subject and body go in extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", toEmail, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return resolvable(context, intent);
    }

    private static Intent resolvable(Context context, Intent intent) {
        // resolveActivity returns null when no activity matches the intent, and that becomes the
        // null result of every builder.
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }
}
