/*
 * Looks up one user by email address: it refreshes the local copy from the server, then reads the
 * result back from the users DAO as an Optional. The constructor stores the address, installs
 * userHandler and passes the address to createObservable. userHandler writes every user in the
 * response together with their documents and answers, with conditions built from the ids found in
 * that response. getDatabaseObservable then queries the stored users by the same address, so the
 * emitted value comes from the database and not straight from the response.
 */
package com.pridenor.rc2module.tasks.users;

import android.text.TextUtils;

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
import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetSingleUserByEmailTask extends BaseTask<Optional<RC2User>> {
    private final String emailAddress;

    public static Observable<Optional<RC2User>> getInstance(String emailAddress) {
        return new GetSingleUserByEmailTask(emailAddress).observable;
    }

    public GetSingleUserByEmailTask(String emailAddress) {
        super(true, false, false, false);
        this.emailAddress = emailAddress;
        handler = userHandler;
        createObservable(Collections.singletonList(emailAddress));
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient networkTask,
                                                 Integer eventId,
                                                 Integer userId,
                                                 String userType) {
        // The method's parameters are ignored; only the stored address is sent.
        return networkTask.getUserByEmail(this.emailAddress);
    }

    @Override
    protected Observable<Optional<RC2User>> getDatabaseObservable(DaoManager daoManager) {
        // Queries by the address given at construction, the same one used for the request.
        return daoManager.<RC2UserDao>getDao("users")
                .getUserByEmail(emailAddress);
    }

    private final ResponseHandler userHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase databaseClient, String responseString) throws JSONException {
            JSONObject baseJSONObject = new JSONObject(responseString);
            JSONArray usersArray = baseJSONObject.getJSONArray("users");
            WonderfulWriterRule userRule = new WonderfulWriterRule(RC2User.objectMapping())
                        .unionExisting();

            List<Integer> ids = new ArrayList<>();
            // Collects the id of every user in the response, so the nested document and answer
            // conditions cover only those users. getInt throws JSONException when a user has no
            // id.
            for(int index = 0; index < usersArray.length(); index++) {
                JSONObject user = usersArray.getJSONObject(index);
                ids.add(user.getInt("id"));
            }
            // For ids [12, 34], idList is "12, 34", documentKey is "ownerid IN (12, 34)" and
            // answerKey is "ownerid IN (12, 34) AND fieldanswerid > 0".
            String idList = TextUtils.join(", ", ids);
            String documentKey = String.format("%s IN (%s)", "ownerid", idList);
            String answerKey = String.format(Locale.getDefault(), "%s IN (%s) AND %s > 0", "ownerid", idList, "fieldanswerid");

            // The documents and answers rules are declared on userRule, each with its condition
            // passed to dropExisting. They take effect through userRule.apply below.
            WonderfulWriterRule documentRule = userRule.writeNested("documents", RC2Document.Companion.objectMapping())
                    .dropExisting(documentKey);
            WonderfulWriterRule answerRule = userRule.writeNested("answers", RC2FieldAnswer.objectMapping())
                    .dropExisting(answerKey);

            userRule.apply(usersArray);
        }
    };

    @Override
    protected String getLabel() {
        return "GetSingleUserByEmailTask";
    }
}
