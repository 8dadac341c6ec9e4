/*
 * Describes a snackbar message as a resource id, a plural flag with its quantity, and format
 * arguments, built through the two factory methods. getMessage turns it into text with the given
 * Resources, and showSnackbar shows that text for a long duration. The parcel constructor and
 * writeToParcel read and write the four fields in the same order, and that order has to stay
 * matched.
 */
package co.mimelix.yellorecruiter.utils;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

/**
 * A snackbar message to show later, possibly on another screen: a string or plural resource with
 * its format arguments. It travels in intents, so it is Parcelable.
 */
public class SnackbarOption implements Parcelable {

    private final int resId;
    private final boolean plural;
    private final int quantity;
    /**
     * Written with writeArray, so each argument must be a type Parcel can write, such as a String
     * or a boxed number.
     */
    private final Object[] args;

    private SnackbarOption(int resId, boolean plural, int quantity, Object[] args) {
        this.resId = resId;
        this.plural = plural;
        this.quantity = quantity;
        this.args = args;
    }

    public static SnackbarOption getStringOption(@StringRes int stringRes, Object... args) {
        // String options never read the quantity, so 0 is stored only to fill the field.
        return new SnackbarOption(stringRes, false, 0, args);
    }

    public static SnackbarOption getPluralOption(@PluralsRes int pluralRes, int quantity, Object... args) {
        return new SnackbarOption(pluralRes, true, quantity, args);
    }

    public String getMessage(Resources resources) {
        if (plural) {
            // The quantity chooses the plural form and the args fill its placeholders, so quantity
            // 1 and quantity 5 can give different wordings from one resource.
            return resources.getQuantityString(resId, quantity, args);
        }
        return resources.getString(resId, args);
    }

    /**
     * Shows the message under the view; an option without a real resource id shows nothing.
     */
    public void showSnackbar(View view, Resources resources) {
        if (resId <= 0) {
            return;
        }
        Snackbar.make(view, getMessage(resources), Snackbar.LENGTH_LONG).show();
    }

    protected SnackbarOption(Parcel in) {
        resId = in.readInt();
        // The boolean travels as an int: 1 for true, 0 for false, matching writeToParcel.
        plural = in.readInt() != 0;
        quantity = in.readInt();
        // This class's loader is used to rebuild any argument that is itself Parcelable.
        args = in.readArray(SnackbarOption.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resId);
        dest.writeInt(plural ? 1 : 0);
        dest.writeInt(quantity);
        dest.writeArray(args);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SnackbarOption> CREATOR = new Creator<SnackbarOption>() {
        @Override
        public SnackbarOption createFromParcel(Parcel in) {
            return new SnackbarOption(in);
        }

        @Override
        public SnackbarOption[] newArray(int size) {
            return new SnackbarOption[size];
        }
    };
}
