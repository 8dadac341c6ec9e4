/*
 * Models a review read from the "reviews" table. It is created through Builder from a cursor and
 * can be passed between Android components as a Parcelable. objectMapping describes how review
 * JSON is stored, and the cursor constructor reads it back together with the reviewer's first and
 * last name. getReasonsObservable asks the reasons DAO for the reasons linked to this review.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;
import co.mimelix.wonderfulwriter.transformations.ChildIDTransformation;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2ReasonDao;

import io.reactivex.Observable;

import java.util.List;

public class RC2Review implements Parcelable {
    private static JsonToDatabaseModelMapping mapping;

    private String feedbackText;
    private Integer id;
    private Integer reviewerId;

    private String reviewerName;








    public Integer getId() {
        return id;
    }

    public Integer getReviewerId() {
        return reviewerId;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public String getReviewerName() {
        return reviewerName;
    }



    /**
     * Passes this review to the DAO registered under "reasons" and returns its reactive stream of
     * reason lists.
     */
    public Observable<List<RC2Reason>> getReasonsObservable() {
        return getReasonDao().getReasons(this);
    }



    public static JsonToDatabaseModelMapping objectMapping() {
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("reviews");

            mapping.mapJsonKeyToColumn("feedback_text", "feedbacktext", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("complete_action_id", "completeactionid", JsonPropertyMapping.ExpectedJsonType.Number);
            // The nested reviewer object is stored only as an id through ChildIDTransformation.
            // Unlike the other models, no primary key mapping is declared. completeactionid is
            // stored but is not read back by the constructor.
            mapping.mapJsonKeyToColumnWithTransformation("reviewer", "reviewerid", JsonPropertyMapping.ExpectedJsonType.Json, new ChildIDTransformation());
        }

        return mapping;
    }


    /**
     * The cursor must also expose firstname and lastname columns. For example, "first" and "last"
     * give the reviewer name "first last".
     */
    private RC2Review(WonderfulCursorWrapper cursor) {
        id = cursor.integerForColumnName("_id");
        reviewerId = cursor.integerForColumnName("reviewerid");
        feedbackText = cursor.stringForColumnName("feedbacktext");

        reviewerName = cursor.valueForColumnName("firstname") + " " + cursor.valueForColumnName("lastname");
    }





    private RC2ReasonDao getReasonDao() {
        // Looks the DAO up in the DaoManager singleton by its table name and casts it, so whatever
        // is registered under "reasons" must be an RC2ReasonDao.
        return (RC2ReasonDao) DaoManager.getDaoManager().getDao("reasons");
    }



    /**
     * Fields are read in the same order writeToParcel writes them: id, reviewerId, then
     * feedbackText. Changing one order without the other mixes up the values. reviewerName is not
     * part of the parcel.
     */
    protected RC2Review(Parcel in) {
        id = in.readInt();
        reviewerId = in.readInt();
        feedbackText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(reviewerId);
        dest.writeString(feedbackText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RC2Review> CREATOR = new Parcelable.Creator<RC2Review>() {
        @Override
        public RC2Review createFromParcel(Parcel in) {
            return new RC2Review(in);
        }

        @Override
        public RC2Review[] newArray(int size) {
            return new RC2Review[size];
        }
    };





    /**
     * @class Builder
     * @brief Builder for the RC2Review
     */
    public static class Builder implements BaseBuilder<RC2Review> {

        @Override
        public RC2Review build(WonderfulCursorWrapper cursor) {
            return new RC2Review(cursor);
        }
    }
}
