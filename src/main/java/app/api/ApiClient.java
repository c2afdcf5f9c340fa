package app.api;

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
            hk.b0_2.b_2 builder = new hk.b0_2.b_2();
            builder.a(baseUrl);
            builder.c.add(new jk.b_2());
            builder.c.add(ik.a_2.c());
            // The result is stored in service, so later calls skip the builder and reuse this
            // instance.
            service = builder.b().b(ApiService.class);
        }
        return service;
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
            hk.b_2<ReportResultJSONObject> result = api.report(keyId, lessonId, unitId, questionId, language, content, lessonVersion, appVersion, platforms, userId);
            if (result != null)
                result.D(new ApiClient.ReportResultCallback(resultCallback));
        }
    }

    /**
     * Passes response.b on without checking it, so a missing body reaches callback as null, just
     * like a Throwable. callback must not be null.
     */
    public static final class ReportResultCallback implements hk.d_2<ReportResultJSONObject> {

        public final ResultCallback<ReportResultJSONObject> callback;

        @Override
        public void a(hk.b_2<ReportResultJSONObject> call, Throwable t) {
            callback.execute(null);
        }

        public ReportResultCallback(ResultCallback<ReportResultJSONObject> cb) {
            callback = cb;
        }

        @Override
        public void b(hk.b_2<ReportResultJSONObject> call, hk.a0_2<ReportResultJSONObject> response) {
            ReportResultJSONObject report = response.b;
            callback.execute(report);
        }
    }

    /**
     * Requests are identified by the quoted path and field names, not the Java names. Their
     * spelling varies, for example access_token against accessToken, so copy them exactly.
     */
    public interface ApiService {
        @kk.f_2("categories/listCategory")
        hk.b_2<String> listCategory(@kk.t_2("language") String language);

        @kk.o_2("verifieds/verifiedGoogleStore")
        @kk.e
        hk.b_2<String> verifyGoogleStore(@kk.c_2("receipt") String receipt, @kk.t_2("access_token") String token);

        @kk.o_2("Users/deleteAccount")
        hk.b_2<String> deleteAccount(@kk.t_2("access_token") String token);

        @kk.o_2("Users/updateUserDevice")
        @kk.e
        hk.b_2<MessageJSONObject> updateUserDevice(@kk.c_2("id_device") String idDevice, @kk.c_2("type") int type, @kk.t_2("access_token") String accessToken);

        @kk.f_2("theorizes/listTheory")
        hk.b_2<String> listTheory(@kk.t_2("lesson_id") String lessonId, @kk.t_2("type") String type, @kk.t_2("access_token") String accessToken);

        /**
         * Each kk.s_2 name matches a placeholder in the path. The Java order is word, lang,
         * dictionary, while the path reads language/dict/word.
         */
        @kk.f_2("search/{language}/{dict}/{word}")
        hk.b_2<String> search(@kk.s_2("word") String word, @kk.s_2("language") String lang, @kk.s_2("dict") String dictionary, @kk.t_2("limit") int limit, @kk.t_2("page") int page);

        @kk.o_2("synchronizedTitles/synchronized")
        hk.b_2<String> synchronizeTitle(@kk.t_2("title_id") String titleId, @kk.t_2("access_token") String token);

        /**
         * This one pages with limit and skip, while search pages with limit and page.
         */
        @kk.f_2(value = "Users/userSyncPracticeList")
        hk.b_2<String> listSyncPractice(@kk.t_2("sync_type") String syncType, @kk.t_2("limit") int limit, @kk.t_2("skip") int skip, @kk.t_2("access_token") String accessToken);

        @kk.f_2(value = "synchronizedTitles/getTitle")
        hk.b_2<String> getTitle(@kk.t_2("language") String language, @kk.t_2("access_token") String accessToken);

        @kk.e
        @kk.o_2("Users/updateUserPassword")
        hk.b_2<String> updateUserPassword(@kk.c_2("password") String password, @kk.c_2("new_password") String newPassword, @kk.t_2(value = "access_token") String accessToken);


        @kk.e
        @kk.o_2("Users/updateUserAccount")
        hk.b_2<String> updateUserAccount(@kk.c_2("country") String country, @kk.c_2("language") String language, @kk.t_2("access_token") String accessToken);

        @kk.f_2(value = "versions/timeServer")
        hk.b_2<TimeStampJSONObject> getTimeServer();

        @kk.f_2(value = "lessons/listLessons")
        hk.b_2<LessonListJSONObject> listLessons(@kk.t_2("language") String language, @kk.t_2("access_token") String token);

        @kk.f_2("lessons/lesson")
        hk.b_2<LessonJSONObject> getLesson(@kk.t_2(value = "id") String id, @kk.t_2("access_token") String token);

        /**
         * Takes no access_token, like signIn. The birth date is sent as three separate ints.
         */
        @kk.e
        @kk.o_2(value = "Users/register")
        hk.b_2<UserProfileJSONObject> register(@kk.c_2(value = "name") String name, @kk.c_2(value = "email") String email, @kk.c_2(value = "password") String password, @kk.c_2(value = "day_of_birth") int day, @kk.c_2(value = "month_of_birth") int month, @kk.c_2(value = "year_of_birth") int year);

        /**
         * days is a double, unlike the other numeric parameters here, which are int.
         */
        @kk.o_2("premia/trial")
        hk.b_2<String> startTrial(@kk.t_2("access_token") String token, @kk.t_2("platforms") String platforms, @kk.t_2("days") double days);

        @kk.f_2("versions/version")
        hk.b_2<VersionUnitJSONObject> getVersion(@kk.t_2("language") String language, @kk.t_2("access_token") String token);

        @kk.f_2("dailies/getDaily")
        hk.b_2<ModelPlanStudyDailyJson> getDaily(@kk.t_2("language") String language, @kk.t_2("access_token") String token);

        @kk.f_2("Users/userSyncPracticeGet")
        hk.b_2<JsonDetailContentHis> getUserSyncPractice(@kk.t_2(value = "id") int id, @kk.t_2("access_token") String token);

        @kk.e
        @kk.o_2(value = "Users/userStatusLessonUpdate")
        hk.b_2<MessageJSONObject> updateUserStatus(@kk.c_2(value = "status") String status, @kk.t_2("access_token") String token);

        @kk.f_2("Users/userStatusLessonGet")
        hk.b_2<StatusLessonJSONObject> getUserStatusLesson(@kk.t_2("access_token") String token);

        @kk.f_2(value = "Users/userLevelGet")
        hk.b_2<UserLevelObject> getUserLevel(@kk.t_2("access_token") String token);

        @kk.e
        @kk.o_2(value = "Users/userLevelUpdate")
        hk.b_2<MessageJSONObject> updateUserLevel(@kk.c_2(value = "title") String title, @kk.c_2(value = "content") String content, @kk.t_2("access_token") String accessToken);

        @kk.f_2("Users/userPremiumGet")
        hk.b_2<UserProfileJSONObject> getUserPremium(@kk.t_2("access_token") String token);

        @kk.e
        @kk.o_2("Users/signin")
        hk.b_2<UserProfileJSONObject> signIn(@kk.c_2("email") String email, @kk.c_2("password") String password);

        @kk.f_2("tips/getTip")
        hk.b_2<TipObjectJson> getTip(@kk.t_2("language") String language);

        /**
         * The field is accessToken, not the access_token used everywhere else. Keep this spelling.
         */
        @kk.e
        @kk.o_2("Users/signinWithGmail")
        hk.b_2<UserProfileJSONObject> signInWithGmail(@kk.c_2("accessToken") String accessToken);

        @kk.f_2("Users/userDevice")
        hk.b_2<IdDeviceJSONObject> getUserDevice(@kk.t_2("access_token") String token);

        @kk.e
        @kk.o_2(value = "Users/updateUserInformation")
        hk.b_2<String> updateUserInformation(@kk.c_2(value = "name") String name, @kk.c_2(value = "day_of_birth") int day, @kk.c_2(value = "month_of_birth") int month, @kk.c_2(value = "year_of_birth") int year, @kk.t_2(value = "access_token") String token);

        @kk.e
        @kk.o_2("Users/updateNotifyEmail")
        hk.b_2<String> updateNotifyEmail(@kk.c_2(value = "status") String status, @kk.t_2(value = "access_token") String token);

        @kk.o_2(value = "reports/report")
        @kk.e
        hk.b_2<ReportResultJSONObject> report(@kk.c_2("key_id") String keyId, @kk.c_2("lesson_id") String lessonId,
                @kk.c_2("unit_id") int unitId, @kk.c_2("question_id") int questionId, @kk.c_2("language") String language,
                @kk.c_2("content") String content, @kk.c_2("lesson_version") int lessonVersion,
                @kk.c_2("app_version") String appVersion, @kk.c_2("platforms") String platforms, @kk.c_2("user_id") int userId);

        @kk.e
        @kk.o_2("Users/userSyncPracticeInsert")
        hk.b_2<JsonResultPostSyncTest> insertSyncPractice(@kk.c_2("sync_type") String syncType,
                                                        @kk.c_2(value = "result") String result,
                                                        @kk.c_2(value = "content") String content,
                                                        @kk.c_2(value = "key_id") String keyId,
                                                        @kk.t_2("access_token") String token);

        @kk.f_2("categories/category")
        hk.b_2<String> getCategory(@kk.t_2("id") String id);

        @kk.f_2("theorizes/listTheoryLesson")
        hk.b_2<String> listTheoryLesson(@kk.t_2("language") String language, @kk.t_2("access_token") String accessToken);

        /**
         * ids is a single string, so callers combine several ids into it themselves.
         */
        @kk.f_2("tests/testByIdsLesson")
        hk.b_2<TestOutJSONObject> getTestsByIds(@kk.t_2("ids") String ids, @kk.t_2("access_token") String accessToken);

    }

}
