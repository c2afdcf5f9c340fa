/*
 * Fills the app's preferences and theory database with one fixed signed-in learner's home data, so
 * home screen tests can start MainActivity with known content. It also holds a canned ads reply
 * for the mock server. seed writes each section through AppPreferences setters and puts three keys
 * straight into the preference store. It then inserts one theory result and returns the
 * preferences, so tests can read back what the screen changes.
 */
package app.home;

import android.content.Context;

import com.tortator.heyenglish.viewmodel.database.theoryDB.ResultDB;

import app.data.AppPreferences;
import entity.TheoryResult;

/** The data a signed-in learner's home screen shows, as the app stores it, and the server's ads reply. */
public final class HomeData {
    /**
     * Ads reply with one top banner ad and a list of two pager ads. The banner test opens the top
     * ad's link, and the home test opens the first pager ad's link.
     */
    public static final String ADS = "{\"quangcao\":{\"ad_id\":3,\"ad_group_id\":1,\"country\":\"US\",\"language\":\"en\","
            + "\"top_1_android\":{\"image\":\"img_ads_inhouse\",\"title\":\"Hey Korean\",\"link\":\"https://apps.example/heykorean\"},"
            + "\"top_2_android\":[{\"image\":\"img_ads_inhouse\",\"title\":\"Premium -50%\",\"description\":\"All lessons, no ads\",\"link\":\"https://apps.example/sale\"},"
            + "{\"image\":\"img_ads_inhouse\",\"title\":\"Word Cards\",\"description\":\"Learn ten words a day\",\"link\":\"https://apps.example/wordcards\"}]}}";

    /** Seeds the profile (avatar at avatarUrl), week, earned trophies and three to earn, history, tips and saved theory. */
    public static AppPreferences seed(Context context, String avatarUrl, int trophies) {
        AppPreferences prefs = new AppPreferences(context);
        // avatarUrl is spliced into the JSON without escaping, so it must not contain quotes or
        // backslashes.
        prefs.saveUserProfile("{\"user\":{\"id\":7,\"access_token\":\"tok\",\"name\":\"Mai Anh\",\"avatar\":\"" + avatarUrl + "\"}}");
        prefs.setSignInStatus(1);
        prefs.setExperience(1500);
        prefs.setDailyLogin("2024-12");
        prefs.setPercentCorrect("7/9");
        // These three keys are written straight to the store, with no setter. apply updates the
        // in-memory values at once, so later reads see them.
        prefs.prefs.edit().putString("day_of_week", "wednesday").putString("day_of_month", "15/05/2024")
                .putString("id_has_data_theory", "5").apply();
        prefs.setProcessWeekData("{\"exp_mon\":30,\"exp_tue\":80,\"exp_wed\":40}");
        prefs.setOnlineDaily(600);
        prefs.setTodayPlan(2);
        prefs.setAchievementData("{}");
        // The list always starts with three inactive trophies and then adds one active entry per
        // trophy. With 7 trophies the list holds ten entries, seven of them active.
        StringBuilder list = new StringBuilder("{\"data\":[{\"isActive\":false},{\"isActive\":false},{\"isActive\":false}");
        for (int i = 0; i < trophies; i++) list.append(",{\"isActive\":true}");
        prefs.setTrophyData(list + "]}");
        // The second argument is the user id 7 from the profile above. Times are in seconds, and
        // the last entry has time 0 and no history object.
        prefs.saveHistoricalExam("[{\"time\":1715760000,\"history\":{\"name\":\"TOEIC practice 3\",\"id\":12,\"level\":1}},"
                + "{\"time\":1715900000,\"history\":{\"name\":\"Grammar test 2\",\"id\":14,\"level\":2}},{\"time\":0}]", "7");
        // The middle tip is the only favourite and has no keyId. The home test checks that its
        // text is not shown.
        prefs.setTipData("{\"data\":[{\"contents\":\"<b>Listen</b> to each sentence twice\",\"keyId\":\"1\",\"isFavorite\":false},"
                + "{\"contents\":\"Saved\",\"isFavorite\":true},{\"contents\":\"Say new words out loud\",\"keyId\":\"2\",\"isFavorite\":false}]}");
        // The key is the lesson id followed by "word". That id is 5, the same value stored under
        // id_has_data_theory above.
        ResultDB.INSTANCE.insertResult(context, new TheoryResult("5word",
                "{\"theorize\":{\"lesson_id\":\"5\",\"words\":[{\"word\":\"journey\",\"mean\":\"a trip\"},{\"word\":\"borrow\",\"mean\":\"take for a while\"}]}}"));
        return prefs;
    }
}
