/*
 * Loads one user by id from the server, stores the user with their documents and field answers,
 * and emits the stored user from the users DAO as an Optional. There are two getInstance
 * overloads. The one-argument form passes isUserRequest as false, and that flag becomes the first
 * argument to the base constructor. Unlike the lookup by email, the conditions for the nested
 * writes are built from the requested id, not from ids read out of the response.
 */
package com.pridenor.rc2module.tasks.users;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetSingleUserByIdTask extends BaseTask<Optional<RC2User>> {
    /**
     * The same id is used for the network call, the database query and both nested write
     * conditions.
     */
    private int userId;

    public static Observable<Optional<RC2User>> getInstance(int id) {
        // Defaults isUserRequest to false.
        return getInstance(id, false);
    }

    public static Observable<Optional<RC2User>> getInstance(int id, boolean isUserRequest) {
        return new GetSingleUserByIdTask(id, isUserRequest).observable;
    }

    private GetSingleUserByIdTask(int userId, boolean isUserRequest) {
        super(isUserRequest, false, false, false);
        this.userId = userId;
        handler = userHandler;
        createObservable(new ArrayList<>(Collections.singleton(userId)));
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient networkTask,
                                                 Integer eventId,
                                                 Integer userId,
                                                 String userType) {
        // The method's parameters are ignored; the stored userId is sent.
        return networkTask.getUser(this.userId);
    }

    @Override
    protected Observable<Optional<RC2User>> getDatabaseObservable(DaoManager daoManager) {
        return daoManager.<RC2UserDao>getDao("users")
                .getUserById(userId);
    }

    private final ResponseHandler userHandler = new ResponseHandler(getDaoManager().getSharedDatabase()){
        @Override
        protected void execute(SQLiteDatabase databaseClient, String responseString) throws JSONException {
            JSONObject baseJSONObject = new JSONObject(responseString);
            JSONArray usersArray = baseJSONObject.getJSONArray("users");
            WonderfulWriterRule userRule = new WonderfulWriterRule(RC2User.objectMapping())
                    .unionExisting();

            // For userId 42, documentKey is "ownerid = 42" and answerKey is "ownerid = 42 AND
            // fieldanswerid > 0". The qualified name reaches the task's field from inside the
            // anonymous handler.
            String documentKey = String.format("%s = %s", "ownerid", GetSingleUserByIdTask.this.userId);
            String answerKey = String.format(Locale.getDefault(), "%s = %s AND %s > 0", "ownerid", GetSingleUserByIdTask.this.userId, "fieldanswerid");

            WonderfulWriterRule documentRule = userRule.writeNested("documents", RC2Document.Companion.objectMapping())

                    .dropExisting(documentKey);
            WonderfulWriterRule answerRule = userRule.writeNested("answers", RC2FieldAnswer.objectMapping())
                    .dropExisting(answerKey);

            // Only userRule is applied. Documents and answers are written through the nested rules
            // declared on it above.
            userRule.apply(usersArray);
        }
    };

    @Override
    protected String getLabel() {
        return "GetSingleUserById";
    }
}
