/*
 * Fetches the fields with the given ids and passes the response to a plain field handler, with no
 * cleanup before the write. The constructor passes false as the delta flag and keys the
 * completable by the id set.
 */
package com.pridenor.rc2module.tasks.forms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.forms.handlers.FieldsResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

public class GetFieldsByIdTask extends BaseCompletableTask {

    private final Set<Integer> fieldsIds;

    public static Completable getInstance(Set<Integer> fieldsIds) {
        GetFieldsByIdTask task = new GetFieldsByIdTask(fieldsIds);
        return task.getCompletable();
    }

    private GetFieldsByIdTask(Set<Integer> fieldsIds) {
        super(false, false, true);
        handler = new FieldsResponseHandler(getDaoManager());
        this.fieldsIds = fieldsIds;
        List<Object> fieldsIdsTag = new ArrayList<>();
        fieldsIdsTag.add(fieldsIds);
        createCompletable(fieldsIdsTag);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(@NonNull RC2RestClient client, @Nullable Integer page, @Nullable Integer pageSize, @Nullable String deltaToken) {
        // No owner type is sent, and headers and translations are both turned off.
        return client.getFields(null, fieldsIds, true, Boolean.FALSE, false);
    }

    @Override
    protected String getLabel() {
        return "GetFieldsByIdTask";
    }
}
