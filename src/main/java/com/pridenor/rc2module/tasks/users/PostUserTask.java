/*
 * Creates or updates a candidate user on the server and mirrors the returned user, with its nested
 * field answers, into the local database. The getInstance overloads choose the request: no user id
 * gives a POST, an id gives a PUT, and a profile picture Uri turns the PUT into a multipart upload
 * of a JPEG built from that image. On a conflict, handleConflict reads the existing user's id from
 * the error body and retries as a PUT with the same body. The database handler stores the
 * response's users, rewrites the first user's answers and then removes duplicate answers.
 * getDatabaseObservable reads the user by userId, which the handler and the conflict path both
 * overwrite with ids from server responses.
 */
package com.pridenor.rc2module.tasks.users;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.FormQuestion;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.modelutils.RC2FieldAnswerUtils;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.utils.BitmapUtils;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class PostUserTask extends BaseTask<Optional<RC2User>>
{
    /**
     * Fields sent as the candidate body; the same map is sent again unchanged on the conflict
     * retry.
     */
    private Map<String, Object> requestBody;
    /**
     * Null for a create; replaced by the id parsed from the response in execute or handleConflict.
     */
    private Integer userId;
    private Uri profilePic;
    /**
     * True when getNetworkTask should PUT to userId instead of POSTing a new candidate.
     */
    private Boolean isPutAttempt;
    /**
     * Questions used to build the clause that selects which stored answers to drop; only the first
     * two overloads pass them, the others pass null.
     */
    private List<FormQuestion> formFields;

    /**
     * No id is given, so getNetworkTask POSTs a new candidate.
     */
    public static Observable<Optional<RC2User>> getInstance(Map<String, Object> restParams, List<FormQuestion> fields)
    {
        return new PostUserTask(restParams, fields, null, null, false).observable;
    }

    public static Observable<Optional<RC2User>> getInstance(Map<String, Object> restParams, List<FormQuestion> fields, Integer userId)
    {
        return new PostUserTask(restParams, fields, userId, null, true).observable;
    }

    public static Observable<Optional<RC2User>> getInstance(Map<String, Object> restParams, Integer userId, Uri profileUri)
    {
        // A null Uri makes the PUT body carry an explicit JSON null for profile_picture rather
        // than omitting the key; the caller's map is changed in place.
        if (profileUri == null)
            restParams.put("profile_picture", JSONObject.NULL);
        return new PostUserTask(restParams, null, userId, profileUri, true).observable;
    }

    public static Observable<Optional<RC2User>> getInstance(Map<String, Object> restParams, Integer userId)
    {
        return new PostUserTask(restParams, null, userId, null, true).observable;
    }

    public static Observable<Optional<RC2User>> getInstance(Map<String, Object> restParams)
    {
        return new PostUserTask(restParams, null, null, null, false).observable;
    }

    private PostUserTask(Map<String, Object> body, List<FormQuestion> fields, Integer id, Uri profilePic, boolean putAttempt)
    {
        super(true, false, false, false);
        this.requestBody = body;
        this.formFields = fields;
        this.userId = id;
        this.profilePic = profilePic;
        this.isPutAttempt = putAttempt;

        // databaseResponseHandler is already built here, because field initialisers run before the
        // rest of the constructor body.
        handler = databaseResponseHandler;
        createObservable(new ArrayList<>());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer consumerId, Integer consumerGroupId, String appVersion)
    {
        Call<YelloResponse> result = null;
        // A set picture takes precedence, so the request is a multipart PUT to userId whatever
        // isPutAttempt holds.
        if (profilePic != null)
        {
            try
            {
                RequestBody image = getImage();
                result = client.putCandidate(userId, requestBody, image);
            }
            catch (IOException e)
            {
                Timber.e(e, "Unable to upload profile picture");
            }
        }
        else if (isPutAttempt)
            result = client.putCandidate(userId, requestBody);
        else
            result = client.postCandidate(requestBody);
        return result;
    }

    @Override
    protected Observable<Optional<RC2User>> getDatabaseObservable(DaoManager dbManager)
    {
        // After a create or a conflict, userId holds the id taken from the server response.
        return ((RC2UserDao) dbManager.getDao("users")).getUserById(userId);
    }

    private RequestBody getImage() throws IOException
    {
        // Decodes the full image from the content Uri, then scales and rotates it using the same
        // Uri before encoding.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(RC2Module.getContext().getContentResolver(), profilePic);
        bitmap = BitmapUtils.scaleAndRotateBitmap(bitmap, profilePic);
        // The millisecond timestamp gives each upload its own file in the cache directory, e.g.
        // avatar-1700000000000.jpg.
        File f = new File(RC2Module.getContext().getCacheDir(), "avatar-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(f))
        {
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        }
        catch (IOException e)
        {
            Timber.e(e, "Unable to open profile picture");
        }

        return RequestBody.create(MediaType.parse("multipart/form-data"), f);
    }

    /**
     * Returns the id of the first entry of the users array, e.g. {"users":[{"id":42}]} gives 42;
     * malformed JSON, a missing key or an empty array is logged and yields -1.
     */
    private int getUserIdFromResponse(String jsonString)
    {
        int result = -1;
        try
        {
            JSONObject json = new JSONObject(jsonString);
            JSONObject user = json.getJSONArray("users").getJSONObject(0);
            result = user.getInt("id");
        }
        catch (JSONException e)
        {
            Timber.e(e);
        }
        return result;
    }

    @Override
    protected boolean canHandleConflict()
    {
        return true;
    }

    @Override
    protected Call<YelloResponse> handleConflict(Response<YelloResponse> response) throws IOException
    {
        // The conflict body is parsed with the same users[0].id layout as a success response.
        String errorBody = response.errorBody().string();
        userId = getUserIdFromResponse(errorBody);

        // Retries as a PUT of the unchanged request body against the id found in the conflict
        // body.
        return getRestClient().putCandidate(userId, requestBody);
    }

    @Override
    protected String getLabel()
    {
        return "PostUserTask";
    }

    /**
     * An anonymous inner class, so it reads and writes this task's userId and formFields.
     */
    private ResponseHandler databaseResponseHandler = new ResponseHandler(getDaoManager().getSharedDatabase())
    {
        @Override
        public void execute(SQLiteDatabase db, String jsonString) throws JSONException
        {
            JSONObject json = new JSONObject(jsonString);
            JSONArray users = json.getJSONArray("users");
            JSONObject user = users.getJSONObject(0);
            // userId is overwritten so postWrite and the database read use the server's id.
            userId = user.getInt("id");

            // Every user in the array is written with unionExisting; before the nested answers are
            // written, the rows matched by the clause built from userId and formFields are
            // dropped.
            WonderfulWriterRule userRule = new WonderfulWriterRule(RC2User.objectMapping()).unionExisting();
            String deleteSql = RC2FieldAnswerUtils.generateWhereClause(userId, formFields);
            userRule.writeNested("answers", RC2FieldAnswer.objectMapping()).dropExisting(deleteSql);
            userRule.apply(users);
        }

        @Override
        protected void postWrite(SQLiteDatabase db)
        {
            // Runs the base post-write step first, then removes duplicate answers for this user
            // and refreshes the offline-exists flag.
            super.postWrite(db);
            RC2FieldAnswerDao fieldAnswerDao = (RC2FieldAnswerDao) getDaoManager().getDao("fieldanswers");
            fieldAnswerDao.deleteDuplicateFieldAnswers(userId);
            fieldAnswerDao.updateOfflineExistsFlag();
        }
    };
}
