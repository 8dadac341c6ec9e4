/*
 * Downloads field answers, either for a set of field ids or for one owner type, and writes them
 * through a field answer handler. On a non-delta run the handler's preWrite first deletes the
 * stored answers for the same field ids or owner type, so a full download replaces them. The
 * constructor then starts an observable keyed by owner type, field ids and translations flag.
 */
package com.pridenor.rc2module.tasks.forms;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.database.RC2AnswerDao;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.tasks.forms.handlers.FieldAnswerResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import retrofit2.Call;

public class GetFieldAnswersTask extends BaseCompletableTask {

    private final String ownerType;
    private final Set<Integer> fieldIds;
    private final boolean withTranslations;
    private ResponseHandler fieldsHandler;

    /**
     * Field-id form: no owner type, a full rather than delta run, and no translations.
     */
    public static Completable getInstance(@NonNull Set<Integer> fieldIds) {
        return getInstance(null, fieldIds, false, false);
    }

    /**
     * Owner-type form: no field ids and no translations.
     */
    public static Completable getInstance(@NonNull String ownerType, boolean isDelta) {
        return getInstance(ownerType, null, isDelta, false);
    }

    public static Completable getInstance(@Nullable String ownerType, @Nullable final Set<Integer> fieldIds, boolean isDelta, boolean withTranslations) {
        GetFieldAnswersTask task = new GetFieldAnswersTask(ownerType, fieldIds, isDelta, withTranslations);
        return task.getCompletable();
    }

    private GetFieldAnswersTask(@Nullable String ownerType, @Nullable final Set<Integer> fieldIds, boolean isDelta, boolean withTranslations) {
        super(isDelta, true, true);
        handler = fieldsHandler = new FieldAnswerResponseHandler(getDaoManager()) {

            @Override
            protected void preWrite(SQLiteDatabase database) {
                RC2AnswerDao answerDao = getDaoManager().getDao("answers");
                // Field ids take priority when both are given. When isDelta() is true, or when
                // neither filter is present, nothing is deleted. The code reads the constructor
                // parameters, not the fields assigned below.
                if(fieldIds != null  &&  !isDelta()) {
                    answerDao.deleteAnswersByFieldIds(fieldIds);
                }
                else if(!TextUtils.isEmpty(ownerType) && !isDelta()) {
                    answerDao.deleteAnswersByOwnerType(ownerType);
                }
            }
        };
        this.ownerType = ownerType;
        this.fieldIds = fieldIds;
        this.withTranslations = withTranslations;
        List<Object> oneShotTag = new ArrayList<>();
        oneShotTag.add(ownerType);
        oneShotTag.add(fieldIds);
        oneShotTag.add(withTranslations);
        createObservable(oneShotTag);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(@NonNull RC2RestClient client, @Nullable Integer page, @Nullable Integer pageSize, @Nullable String deltaToken) {
        // This is the only task here that forwards page, pageSize and deltaToken to the client.
        return client.getFieldAnswers(ownerType, fieldIds, withTranslations, page, pageSize, deltaToken);
    }

    @Override
    protected String getLabel() {
        return "GetFieldAnswers";
    }
}
