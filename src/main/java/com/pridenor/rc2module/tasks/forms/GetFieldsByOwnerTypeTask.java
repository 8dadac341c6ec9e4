/*
 * Fetches the fields of one owner type and writes them with the field handler. On a non-delta run,
 * preWrite first deletes that owner type's fields and conditions in one transaction, so the
 * download replaces them. The constructor then starts a completable keyed by owner type only.
 */
package com.pridenor.rc2module.tasks.forms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.DatabaseExtensionsKt;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.tasks.forms.handlers.FieldsResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.sqlcipher.database.SQLiteDatabase;

import retrofit2.Call;

public class GetFieldsByOwnerTypeTask extends BaseCompletableTask {

    private ResponseHandler formsHandler;
    private final String ownerType;
    private final Boolean headers;
    private final boolean withTranslations;


    public static Completable getInstance(String ownerType, boolean isDelta, Boolean headers, boolean withTranslations) {
        GetFieldsByOwnerTypeTask task = new GetFieldsByOwnerTypeTask(ownerType, isDelta, headers, withTranslations);
        return task.getCompletable();
    }

    private GetFieldsByOwnerTypeTask(String ownerType, boolean isDelta, Boolean headers, boolean withTranslations) {
        super(isDelta, false, true);
        // Created in the constructor so that preWrite can capture the ownerType parameter
        // directly.
        handler = formsHandler = new FieldsResponseHandler(getDaoManager()) {
            @Override
            public void preWrite(SQLiteDatabase database) {
                if (!isDelta()) {
                    DatabaseExtensionsKt.transaction(database, true, txDatabase -> {
                            // The owner type is bound as a parameter. With a null owner type the
                            // equality matches no rows, so nothing is deleted.
                            database.execSQL(String.format("DELETE FROM %s WHERE %s = ?", "fields", "ownertype"), new Object[]{ownerType});
                            database.execSQL(String.format("DELETE FROM %s WHERE %s = ?", "conditions", "ownertype"), new Object[]{ownerType});
                        return Unit.INSTANCE;
                    });
                }
            }
        };
        this.ownerType = ownerType;
        this.headers = headers;
        this.withTranslations = withTranslations;
        List<Object> globalTag = new ArrayList<>();
        globalTag.add(ownerType);
        // headers, withTranslations and isDelta are not part of the tag.
        createCompletable(globalTag);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(@NonNull RC2RestClient client, @Nullable Integer page, @Nullable Integer pageSize, @Nullable String deltaToken) {
        // The page, page size and delta token arguments are ignored.
        return client.getFields(ownerType, null, true, headers, withTranslations);
    }

    @Override
    protected String getLabel() {
        return "GetAllFields";
    }
}
