package app.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.tortator.heyenglish.model.MessageJSONObject;
import com.tortator.heyenglish.model.TimeStampJSONObject;
import com.tortator.heyenglish.model.exam.JsonDetailContentHis;
import com.tortator.heyenglish.model.exam.JsonResultPostSyncTest;
import com.tortator.heyenglish.model.lesson.LessonListJSONObject;
import com.tortator.heyenglish.model.lesson.StatusLessonJSONObject;
import com.tortator.heyenglish.model.plan_study.ModelPlanStudyDailyJson;
import com.tortator.heyenglish.model.practice.ReportResultJSONObject;
import com.tortator.heyenglish.model.test_out.TestOutJSONObject;
import com.tortator.heyenglish.model.unit.LessonJSONObject;
import com.tortator.heyenglish.model.unit.TipObjectJson;
import com.tortator.heyenglish.model.user.IdDeviceJSONObject;
import com.tortator.heyenglish.model.user.UserLevelObject;
import com.tortator.heyenglish.model.user.UserProfileJSONObject;
import com.tortator.heyenglish.model.user.VersionUnitJSONObject;

import callbacks.ResultCallback;

/**
 * Holds one base URL and one ApiService, built on first use and then reused for every request made
 * through this client.
 */
public final class ApiClient {

    public final String baseUrl;
    /**
     * Stays null until getService first runs; setting it back to null makes the next getService
     * call build a new one.
     */
    public ApiService service;

    // Bit 0 of defaults selects BASE_URL instead of the given base URL.
    public ApiClient(String baseUrl, String baseUrlApi19, int defaults) {
        // Example: defaults 1 or 3 picks BASE_URL, while 0 or 2 keeps the baseUrl argument.
        this.baseUrl = (defaults & 1) != 0 ? BASE_URL : baseUrl;
    }

    private static final String BASE_URL = "https://service.example/resapi/";

    // Lazily creates the service on first use.
    public final ApiService getService() {

        if (service == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(address(baseUrl));
            builder.callbackExecutor(MAIN_THREAD);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create());
            // The result is stored in service, so later calls skip the builder and reuse this
            // instance.
            service = builder.build().create(ApiService.class);
        }
        return service;
    }

    /**
     * The one setting that points the server addresses written in the code at another host, such as
     * a local test server: the system property "api.host" (for example http://127.0.0.1:8080/),
     * read each time a client is built. Its scheme, host and port replace those of url, whose path
     * stays. Unset, url is used as written.
     */
    public static String address(String url) {
        return address("api.host", url);
    }

    /** url with the scheme, host and port of the system property setting, if that is set. */
    public static String address(String setting, String url) {
        String host = System.getProperty(setting);
        if (host == null) return url;
        HttpUrl to = HttpUrl.get(host);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /**
     * A Retrofit builder on baseUrl (through address), for the callers that add their own converters
     * and then build the service with create.
     */
    public static Retrofit.Builder newBuilder(String baseUrl) {
        return new Retrofit.Builder().baseUrl(address(baseUrl)).callbackExecutor(MAIN_THREAD);
    }

    /**
     * Runs Retrofit's callbacks on the main thread, as Retrofit does by itself on a device; on any
     * other JVM (the Robolectric host) it would call them on OkHttp's thread, where views can't be
     * touched. Every builder of the app's clients sets it.
     */
    public static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /**
     * Adds factory to factories (the builder's converter list), then builds service on builder.
     */
    public static <T> T create(List<Converter.Factory> factories, Converter.Factory factory, Retrofit.Builder builder, Class<T> service) {
        factories.add(factory);
        return builder.build().create(service);
    }

    /**
     * Sends one report. If getService or report returns null, nothing is sent and resultCallback
     * is never called. On a Throwable it receives null.
     */
    public final void sendReport(
            String keyId, String lessonId, int unitId, int questionId,
            String language, String content, int lessonVersion,
            String appVersion, String platforms, int userId,
            ResultCallback<ReportResultJSONObject> resultCallback) {

        ApiService api = getService();
        if (api != null) {
            // The int arguments unitId, questionId, lessonVersion and userId sit between strings.
            // Keep the order in step with report, since swapping two arguments of the same type
            // still compiles.
            Call<ReportResultJSONObject> result = api.report(keyId, lessonId, unitId, questionId, language, content, lessonVersion, appVersion, platforms, userId);
            if (result != null)
                result.enqueue(new ApiClient.ReportResultCallback(resultCallback));
        }
    }

    /**
     * Passes response.body() on without checking it, so a missing body reaches callback as null, just
     * like a Throwable. callback must not be null.
     */
    public static final class ReportResultCallback implements Callback<ReportResultJSONObject> {

        public final ResultCallback<ReportResultJSONObject> callback;

        @Override
        public void onFailure(Call<ReportResultJSONObject> call, Throwable t) {
            callback.execute(null);
        }

        public ReportResultCallback(ResultCallback<ReportResultJSONObject> cb) {
            callback = cb;
        }

        @Override
        public void onResponse(Call<ReportResultJSONObject> call, Response<ReportResultJSONObject> response) {
            ReportResultJSONObject report = response.body();
            callback.execute(report);
        }
    }

    /**
     * Requests are identified by the quoted path and field names, not the Java names. Their
     * spelling varies, for example access_token against accessToken, so copy them exactly.
     */
    public interface ApiService {
        @GET("categories/listCategory")
        Call<String> listCategory(@Query("language") String language);

        @POST("verifieds/verifiedGoogleStore")
        @FormUrlEncoded
        Call<String> verifyGoogleStore(@Field("receipt") String receipt, @Query("access_token") String token);

        @POST("Users/deleteAccount")
        Call<String> deleteAccount(@Query("access_token") String token);

        @POST("Users/updateUserDevice")
        @FormUrlEncoded
        Call<MessageJSONObject> updateUserDevice(@Field("id_device") String idDevice, @Field("type") int type, @Query("access_token") String accessToken);

        @GET("theorizes/listTheory")
        Call<String> listTheory(@Query("lesson_id") String lessonId, @Query("type") String type, @Query("access_token") String accessToken);

        /**
         * Each @Path name matches a placeholder in the path. The Java order is word, lang,
         * dictionary, while the path reads language/dict/word.
         */
        @GET("search/{language}/{dict}/{word}")
        Call<String> search(@Path("word") String word, @Path("language") String lang, @Path("dict") String dictionary, @Query("limit") int limit, @Query("page") int page);

        @POST("synchronizedTitles/synchronized")
        Call<String> synchronizeTitle(@Query("title_id") String titleId, @Query("access_token") String token);

        /**
         * This one pages with limit and skip, while search pages with limit and page.
         */
        @GET(value = "Users/userSyncPracticeList")
        Call<String> listSyncPractice(@Query("sync_type") String syncType, @Query("limit") int limit, @Query("skip") int skip, @Query("access_token") String accessToken);

        @GET(value = "synchronizedTitles/getTitle")
        Call<String> getTitle(@Query("language") String language, @Query("access_token") String accessToken);

        @FormUrlEncoded
        @POST("Users/updateUserPassword")
        Call<String> updateUserPassword(@Field("password") String password, @Field("new_password") String newPassword, @Query(value = "access_token") String accessToken);


        @FormUrlEncoded
        @POST("Users/updateUserAccount")
        Call<String> updateUserAccount(@Field("country") String country, @Field("language") String language, @Query("access_token") String accessToken);

        @GET(value = "versions/timeServer")
        Call<TimeStampJSONObject> getTimeServer();

        @GET(value = "lessons/listLessons")
        Call<LessonListJSONObject> listLessons(@Query("language") String language, @Query("access_token") String token);

        @GET("lessons/lesson")
        Call<LessonJSONObject> getLesson(@Query(value = "id") String id, @Query("access_token") String token);

        /**
         * Takes no access_token, like signIn. The birth date is sent as three separate ints.
         */
        @FormUrlEncoded
        @POST(value = "Users/register")
        Call<UserProfileJSONObject> register(@Field(value = "name") String name, @Field(value = "email") String email, @Field(value = "password") String password, @Field(value = "day_of_birth") int day, @Field(value = "month_of_birth") int month, @Field(value = "year_of_birth") int year);

        /**
         * days is a double, unlike the other numeric parameters here, which are int.
         */
        @POST("premia/trial")
        Call<String> startTrial(@Query("access_token") String token, @Query("platforms") String platforms, @Query("days") double days);

        @GET("versions/version")
        Call<VersionUnitJSONObject> getVersion(@Query("language") String language, @Query("access_token") String token);

        @GET("dailies/getDaily")
        Call<ModelPlanStudyDailyJson> getDaily(@Query("language") String language, @Query("access_token") String token);

        @GET("Users/userSyncPracticeGet")
        Call<JsonDetailContentHis> getUserSyncPractice(@Query(value = "id") int id, @Query("access_token") String token);

        @FormUrlEncoded
        @POST(value = "Users/userStatusLessonUpdate")
        Call<MessageJSONObject> updateUserStatus(@Field(value = "status") String status, @Query("access_token") String token);

        @GET("Users/userStatusLessonGet")
        Call<StatusLessonJSONObject> getUserStatusLesson(@Query("access_token") String token);

        @GET(value = "Users/userLevelGet")
        Call<UserLevelObject> getUserLevel(@Query("access_token") String token);

        @FormUrlEncoded
        @POST(value = "Users/userLevelUpdate")
        Call<MessageJSONObject> updateUserLevel(@Field(value = "title") String title, @Field(value = "content") String content, @Query("access_token") String accessToken);

        @GET("Users/userPremiumGet")
        Call<UserProfileJSONObject> getUserPremium(@Query("access_token") String token);

        @FormUrlEncoded
        @POST("Users/signin")
        Call<UserProfileJSONObject> signIn(@Field("email") String email, @Field("password") String password);

        @GET("tips/getTip")
        Call<TipObjectJson> getTip(@Query("language") String language);

        /**
         * The field is accessToken, not the access_token used everywhere else. Keep this spelling.
         */
        @FormUrlEncoded
        @POST("Users/signinWithGmail")
        Call<UserProfileJSONObject> signInWithGmail(@Field("accessToken") String accessToken);

        @GET("Users/userDevice")
        Call<IdDeviceJSONObject> getUserDevice(@Query("access_token") String token);

        @FormUrlEncoded
        @POST(value = "Users/updateUserInformation")
        Call<String> updateUserInformation(@Field(value = "name") String name, @Field(value = "day_of_birth") int day, @Field(value = "month_of_birth") int month, @Field(value = "year_of_birth") int year, @Query(value = "access_token") String token);

        @FormUrlEncoded
        @POST("Users/updateNotifyEmail")
        Call<String> updateNotifyEmail(@Field(value = "status") String status, @Query(value = "access_token") String token);

        // The country picked in EditProfileFragment, sent by ProfileEditClickListener with the user
        // and device ids instead of the token; the server's name for this call is not in the code,
        // so the path is the call's own name.
        @FormUrlEncoded
        @POST("Users/updateSelection")
        Call<String> updateSelection(@Field("country") String country, @Field("user_id") String userId, @Field("id_device") String deviceId);

        @POST(value = "reports/report")
        @FormUrlEncoded
        Call<ReportResultJSONObject> report(@Field("key_id") String keyId, @Field("lesson_id") String lessonId,
                @Field("unit_id") int unitId, @Field("question_id") int questionId, @Field("language") String language,
                @Field("content") String content, @Field("lesson_version") int lessonVersion,
                @Field("app_version") String appVersion, @Field("platforms") String platforms, @Field("user_id") int userId);

        @FormUrlEncoded
        @POST("Users/userSyncPracticeInsert")
        Call<JsonResultPostSyncTest> insertSyncPractice(@Field("sync_type") String syncType,
                                                        @Field(value = "result") String result,
                                                        @Field(value = "content") String content,
                                                        @Field(value = "key_id") String keyId,
                                                        @Query("access_token") String token);

        @GET("categories/category")
        Call<String> getCategory(@Query("id") String id);

        @GET("theorizes/listTheoryLesson")
        Call<String> listTheoryLesson(@Query("language") String language, @Query("access_token") String accessToken);

        /**
         * ids is a single string, so callers combine several ids into it themselves.
         */
        @GET("tests/testByIdsLesson")
        Call<TestOutJSONObject> getTestsByIds(@Query("ids") String ids, @Query("access_token") String accessToken);

    }

}
