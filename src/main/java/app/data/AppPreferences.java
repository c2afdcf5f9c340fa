/*
 * Wraps one private Android SharedPreferences file, opened in the constructor, behind typed
 * getters and setters for session, progress, purchase, display and notification values. Many keys
 * end with the id from getUserId. saveUserProfile derives that id from the stored profile, and it
 * is 0 when signed out, so per-user values move to another key whenever the profile changes; the
 * "_0" default methods address that signed-out slot directly. A few keys embed the app language or
 * the current level in the same way. JSON entries are stored as strings and parsed with Gson on
 * each read, and a JsonSyntaxException becomes an empty list or null instead of propagating.
 * Writes go through apply, so later reads on the same preferences see them at once while the disk
 * write runs in the background.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.practice.LessonCachedObject;
import com.tortator.heyenglish.model.user.AchievementJSONObject;
import com.tortator.heyenglish.model.user.ExpObject;
import com.tortator.heyenglish.model.user.LevelUserCachedObject;
import com.tortator.heyenglish.model.user.ProcessDailyObject;
import com.tortator.heyenglish.model.user.SaleOffJSONObject;
import com.tortator.heyenglish.model.user.UserProfileJSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class AppPreferences{
    public static final GlobalHelper globalHelper = new GlobalHelper();


   /**
    * File name the three-argument constructor uses when the value-2 bit of defaults is set, which
    * the one-argument constructor always passes.
    */
   public static final String defaultPrefsName = "com.tortator.heyenglish";


    /**
     * Kept to resolve string resources used as fallbacks by getCountryCode and getAppLanguage.
     */
    public final Context context;


    /**
     * The single preferences file that every getter and setter below reads and writes.
     */
    public final SharedPreferences prefs;

    /**
     * Returns the list written by setUserLevelCached. It gives a new empty list, not null, when
     * nothing is stored or the JSON fails to parse.
     */
    public final ArrayList<LevelUserCachedObject> getUserLevelCached() {
        String json = prefs.getString("user_level_cached", "");
        // Treats a stored null as empty so the length check below cannot throw.
        if (json == null){
            json = "";
        }
        if (json.length() == 0){
            return new ArrayList<LevelUserCachedObject>();
        }

        ArrayList<LevelUserCachedObject> items;
        // The TypeToken subclass carries the generic element type to Gson, so the array elements
        // are built as LevelUserCachedObject rather than untyped maps.
        Type itemType = new LevelUserCachedListType().getType();

        try {
            items = new Gson().fromJson(json, itemType);
        } catch (JsonSyntaxException e){
            items = new ArrayList<LevelUserCachedObject>();
        }

        return  items;
    }

    /**
     * Same pattern as getUserLevelCached for the lesson_cached entry written by setLessonCached:
     * an empty list when absent or malformed.
     */
    public final ArrayList<LessonCachedObject>  getLessonCached(){
        String json = prefs.getString("lesson_cached", "");
        if (json == null){
            json = "";
        }
        if (json.length() == 0){
            return new ArrayList<LessonCachedObject>();
        }

        ArrayList<LessonCachedObject> items;
        Type itemType = new LessonCachedListType().getType();
        try {
            items = new Gson().fromJson(json, itemType);
        } catch (JsonSyntaxException e){
            items = new ArrayList<LessonCachedObject>();
        }

        return  items;
    }

    public final String getIdHasDataTheory(){
        String value = prefs.getString("id_has_data_theory", "");
        return value != null ? value: "";
    }

    public final String getLessonTheoryData(){
        String value = prefs.getString("lesson_has_data_theory", "");
        return value != null ? value: "";
    }

    /**
     * Stores the raw profile JSON and then derives id_user and access_token from it, so getUserId
     * and getAccessToken can read them without parsing. An empty or unparsable value resets the id
     * to 0 and the token to "", which is how setSignInStatus(0) ends the session. The value must
     * not be null, because its length is read after the first write. The three writes are separate
     * apply calls, not one atomic edit.
     */
    public final void saveUserProfile(final String value) {
        prefs.edit().putString("profile_user", value).apply();
        UserProfileJSONObject.UserObject user = null;
        UserProfileJSONObject profile = null;
        if (value.length() != 0){
            try{
              profile = new Gson().fromJson(value, UserProfileJSONObject.class);
            }catch (JsonSyntaxException e){

                profile = null;
            }
        }

        if (profile != null){
            user = profile.getUser();
        }
        // Example: a profile whose user id is 42 stores 42, so per-user keys such as experience_
        // and process_daily_ then use the suffix 42; a missing user or id stores 0.
        int id = 0;
        if (user != null){
            Integer userId = user.getId();
            if (userId != null) id = userId;
        }
        prefs.edit().putInt("id_user",id).apply();

        String token = null;
        if (user != null){
            token = user.getAccessToken();
        }
        // A missing token is stored as "" so getAccessToken never has to handle null from this
        // path.
        if (token == null) token = "";
        prefs.edit().putString("access_token",token).apply();
    }

    public final String getProfileJson(){
        String value = prefs.getString("profile_user", "");
        return value != null ? value: "";

    }

    /**
     * Returns null when no profile is stored or getSignInStatus is 0. A stored profile whose
     * status was never set to a non-zero value therefore still yields null here. Otherwise the
     * stored JSON is parsed fresh on each call, and malformed JSON also gives null.
     */
    public final UserProfileJSONObject getUserProfile() {
        String value = getProfileJson();
        UserProfileJSONObject item = null;
        if (value.length() == 0 || getSignInStatus()== 0) {
            item = null;
        }else{

            try{
                item = new Gson().fromJson(getProfileJson(), UserProfileJSONObject.class);
            }catch (JsonSyntaxException e){

                item = null;
            }
        }
        return item;

    }

    public final String getAccessToken() {
        String value = prefs.getString("access_token", "");
        return value != null ? value: "";
    }


    // Without a stored profile the user counts as signed out.
    public final int getSignInStatus() {
        boolean check = getProfileJson().length() == 0;
        if (check){
            return 0;
        }
        // The value last passed to setSignInStatus, or 0 if it was never set.
        return prefs.getInt("status_signIn", 0);
    }

    /**
     * The status is written first; passing 0 then clears the profile through saveUserProfile(""),
     * which also drops id_user to 0 and access_token to "". Per-user keys then switch to the "_0"
     * slot.
     */
    public final void setSignInStatus( final int n) {
        prefs.edit().putInt("status_signIn", n).apply();
        if (n == 0) {
           saveUserProfile("");
        }
    }

    /**
     * Index selects one field of the stored profile's user: 1 id, 2 access token, 3 name, 4 day, 5
     * month and 6 year of birth, 7 premium product id, 8 sex, 9 country. Any other index, a
     * missing user or a null field returns "". Example: index 1 with user id 42 returns "42".
     * Unlike getUserProfile, this ignores the sign-in status and parses the profile on every call.
     */
    public final String getUserField( final int index) {
        UserProfileJSONObject item;
        try {
            item = new Gson().fromJson(getProfileJson(), UserProfileJSONObject.class);
        } catch (JsonSyntaxException e){
            item = null;
        }

        switch (index) {
            case 1:
                if (item != null){
                    if (item.getUser() != null){
                        if (item.getUser().getId() != null) return String.valueOf(item.getUser().getId());
                    }
                }

                break;
            case 2:
                if (item != null){
                    if (item.getUser() != null){
                        if (item.getUser().getAccessToken() != null) return String.valueOf(item.getUser().getAccessToken());
                    }
                }
                break;
            case 3:
                if (item != null){
                    if (item.getUser() != null){
                        if (item.getUser().getName() != null) return String.valueOf(item.getUser().getName());
                    }
                }
                break;
            case 4:
                if (item != null){
                    if (item.getUser() != null){
                        if (item.getUser().getDay_of_birth() != null) return String.valueOf(item.getUser().getDay_of_birth());
                    }
                }
                break;
            case 5:
                if (item != null){
                    if (item.getUser() != null){
                        if (item.getUser().getMonth_of_birth() != null) return String.valueOf(item.getUser().getMonth_of_birth());
                    }
                }
                break;
            case 6:
                if (item != null){
                    if (item.getUser() != null){
                        if (item.getUser().getYear_of_birth() != null) return String.valueOf(item.getUser().getYear_of_birth());
                    }
                }
                break;
            case 7:
                if (item != null){
                    if (item.getUser() != null){
                        if (item.getUser().getPremium() != null){
                            if (item.getUser().getPremium().getProduct_id() != null) return item.getUser().getPremium().getProduct_id();
                        }

                    }

                }
                break;
            case 8:
                if (item != null){
                    if (item.getUser() != null){
                        if (item.getUser().getSex() != null) return String.valueOf(item.getUser().getSex());
                    }
                }
                break;
            case 9:
                if (item != null){
                    if (item.getUser() != null){
                        if (item.getUser().getCountry() != null) return String.valueOf(item.getUser().getCountry());
                    }
                }
                break;
        }
        return "";
    }

    public final String getSynchronized(){
        String value = prefs.getString("synchronized", "");
        return value != null ? value: "";
    }


    /**
     * The id saved by saveUserProfile; 0 when no profile user id is stored. It forms the suffix of
     * the per-user keys in this class.
     */
    public final int getUserId(){
        return prefs.getInt("id_user", 0);
    }

    public final int getVoiceRecordValue(){
        return prefs.getInt("voiceRecordValue", 0);
    }

    public final void setVoiceRecordValue(final int n) {
        prefs.edit().putInt("voiceRecordValue", n).apply();
    }

    public final int getOnlineDaily(){
        return prefs.getInt("online_daily", 0);
    }

    public final void setOnlineDaily(int n){
        prefs.edit().putInt("online_daily", n).apply();
    }

    public final int getTotalOnline(){
        return prefs.getInt("total_online", 0);
    }

    /**
     * Reads the process_daily_0 slot, the same key getProcessDaily uses while getUserId is 0.
     * Unlike the cached-list getters, it returns null, not an empty list, when the entry is absent
     * or malformed.
     */
    public final List<ProcessDailyObject>  getProcessDailyDefault(){
        String json = prefs.getString("process_daily_0", "");
        if (json == null){
            json = "";
        }
        List<ProcessDailyObject> items = null;
        if (json.length() == 0){
            return null;
        }

        // Stored JSON uses "()" in place of double quotes.
        String fixString = json.replace("()","\"");
        Type itemType = new ProcessDailyDefaultListType().getType();
        try {
            items =  new Gson().fromJson(fixString, itemType);
        } catch (JsonSyntaxException e){
            items =  null;
        }

        return  items;
    }

    /**
     * Stores the string unchanged in slot 0 regardless of who is signed in; the caller supplies it
     * with quotes already written as "()".
     */
    public final void setProcessDailyDefault(final String str) {
        prefs.edit().putString("process_daily_0",str).apply();
    }

    public final String getProcessDaily(){
        // Example: with user id 42 the key is process_daily_42; signed out it is process_daily_0.
        String value = prefs.getString("process_daily_"+getUserId(), "");
        return value != null ? value: "";
    }

    public final void setProcessDaily( final String data) {
        prefs.edit().putString("process_daily_"+getUserId(),data).apply();
    }

    /**
     * Parses getProcessDaily for the current user after the same "()" replacement. It returns null
     * when the entry is empty or malformed.
     */
    public final ArrayList<ProcessDailyObject>  getProcessDailyList(){
        String json = getProcessDaily();
        ArrayList<ProcessDailyObject> items = null;
        if (json.length() == 0){
            return items;
        }
        String fixString = json.replace("()","\"");
        Type itemType = new ProcessDailyListType().getType();
        try {
            items = new Gson().fromJson(fixString, itemType);
        } catch (JsonSyntaxException e){
            items = null;
        }

        return  items;
    }

    /**
     * The stored value, or the device clock when the key is unset or holds 0. The fallback is
     * whole seconds, truncated, so 12,345 ms gives 12.
     */
    public final long getServerTime() {
        long serverTime = prefs.getLong("time_server", 0);
        if (serverTime == 0L){
            serverTime = System.currentTimeMillis() / 1000L;
        }
        return serverTime;
    }

    /**
     * Same fallback rule as getServerTime, for the time_server_resume key.
     */
    public final long getServerTimeResume() {
        long serverTime = prefs.getLong("time_server_resume", 0);
        if (serverTime == 0L){
            serverTime = System.currentTimeMillis() / 1000L;
        }
        return serverTime;
    }

    /**
     * Same fallback rule as getServerTime, for the time_server_end key.
     */
    public final long getServerTimeEnd(){
        long serverTime = prefs.getLong("time_server_end", 0);
        if (serverTime == 0L){
            serverTime = System.currentTimeMillis() / 1000L;
        }
        return serverTime;
    }

    public final String getDayOfWeek(){
        String value = prefs.getString("day_of_week", "");
        return value != null ? value: "";
    }

    public final String getDayOfMonth(){
        String value = prefs.getString("day_of_month", "");
        return value != null ? value: "";
    }

    public final void setUpgradeDownload(boolean upgradeDownload) {
        prefs.edit().putBoolean("is_upgrade_download",upgradeDownload).apply();
    }

    /**
     * Falls back to the country_code string resource both when the key is missing and when the
     * stored value is null.
     */
    public final String getCountryCode() {
        String country_code = prefs.getString("country_code", context.getString(R.string.country_code));
        return  country_code == null ? context.getString(R.string.country_code) : country_code;
    }

    /**
     * Falls back to the language_app string resource. This value is also part of the unit-version
     * and lesson-sync keys, so changing it through setLanguageApp points those methods at
     * different entries.
     */
    public final String getAppLanguage(){
        String language = prefs.getString("language_app", context.getString(R.string.language_app));
        return  language == null ? context.getString(R.string.language_app) : language;
    }

    public final void setLanguageApp( final String value) {
        prefs.edit().putString("language_app",value).apply();
    }

    public final boolean isPremium() {
        return prefs.getBoolean("is_premium", false);
    }

    public final void setPremium( final boolean premium) {
        prefs.edit().putBoolean("is_premium",premium).apply();
    }

    public final boolean isPremiumAccount() {
        return prefs.getBoolean("is_premium_account", false);
    }

    public final void setPremiumAccount( final boolean premiumAccount) {
        prefs.edit().putBoolean("is_premium_account",premiumAccount).apply();
    }

    public final void setSyncPremium( final boolean syncPremium) {
        prefs.edit().putBoolean("is_sync_premium", syncPremium).apply();
    }

    public final String getPremiumPackage() {
        String value = prefs.getString("premium_package","");
        return value != null ? value: "";
    }

    public final void setPremiumPackage( final String data) {
        prefs.edit().putString("premium_package",data).apply();
    }

    /**
     * Only the exact, case-sensitive code "VND" is mapped to a one-character symbol; any other
     * stored code is returned unchanged, and "" when nothing is stored.
     */
    public final String getSkuCurrencySymbol() {
        String temp = prefs.getString("sku_currency", "");
        String currency = temp == null ? "" : temp;
        if (currency.equals("VND")) {
            temp = "\u20ab";
        } else {
            temp = currency;
        }
        return  temp;
    }

    public final void setSkuCurrency( final String data) {
        prefs.edit().putString("sku_currency",data).apply();
    }

    public final long getTimeTryPremium() {
        return prefs.getLong("time_try_premium", 0);
    }

    public final void setSkuPrice( final String data, final String type, final int premiumType) {
        // The key joins both arguments: type "x" with premiumType 2 writes sku_price_x_2.
        prefs.edit().putString("sku_price_"+type+"_"+premiumType,data).apply();
    }

    public final void setSkuPriceLong( final long data, final String type, final int premiumType) {
        // The sku_price_long_ prefix keeps these numeric prices apart from the string prices of
        // setSkuPrice, so the two never overwrite each other.
        prefs.edit().putLong("sku_price_long_"+type+"_"+premiumType,data).apply();
    }

    public final long getSkuPriceLong( final String type, final int premiumType) {
        // 0 when no long price has been stored for this type and premiumType.
        return prefs.getLong("sku_price_long_"+type+"_"+premiumType, 0);
    }


    public final void setPurchasedTime( final long data, final String type) {
        prefs.edit().putLong("purchased_time_"+type,data).apply();
    }

    public final long getPurchasedTime(final String type) {
        return prefs.getLong("purchased_time_"+type, 0);
    }

    /**
     * With click set, this reads time_notify_premium_click, otherwise time_notify_premium; both
     * default to "00:00".
     */
    public final String getPremiumNotifyTime( final boolean click) {
        String value = "";
        if (prefs != null) {
            String key = "";
            if (click) {
                key = "_click";
            }
            value = prefs.getString("time_notify_premium"+key,"00:00");
        }
        return value;
    }

    public final String getExamStatusList() {
        // The key combines the current level and the user id. For level 1 and user 42 it is
        // exam_status_list_1_42. Changing the level or the signed-in user between a set and a get
        // reads a different entry.
        String value = prefs.getString("exam_status_list_"+getCurrentLevel()+"_"+getUserId(), "");
        return value != null ? value: "";
    }

    public final void setExamStatusList( final String list) {
        prefs.edit().putString("exam_status_list_"+getCurrentLevel()+"_"+getUserId(),list).apply();
    }

    /**
     * Keyed by unit key and user id. Key "u3" with user 42 reads unit_complete_u3_42. While signed
     * out this is the same entry the Default variants use.
     */
    public final int getUnitComplete( final String key) {
        return prefs.getInt("unit_complete_"+key+"_"+getUserId(), 0);
    }

    public final void setUnitComplete( final int percent, final String key) {
        prefs.edit().putInt("unit_complete_"+key+"_"+getUserId(), percent).apply();
    }

    /**
     * Always writes the "_0" slot, whatever the current user id.
     */
    public final void setUnitCompleteDefault( final int percent, final String key) {
        prefs.edit().putInt("unit_complete_"+key+"_0", percent).apply();
    }

    public final int getUnitCompleteDefault( final String key) {
        return prefs.getInt("unit_complete_"+key+"_0", 0);
    }

    /**
     * Not per user: the key has no user-id suffix.
     */
    public final int getUnitTotal( final String key) {
        return prefs.getInt("unit_total_"+key, 0);
    }

    public final void setUnitTotal( final int percent, final String key) {
        prefs.edit().putInt("unit_total_"+key, percent).apply();
    }

    public final int getUnitVersion(){
        // Keyed by the app language, so each language keeps its own unit version, starting at 0.
        return prefs.getInt("version_unit_v2_"+getAppLanguage(), 0);
    }

    public final void setUnitVersion( final int version) {
        prefs.edit().putInt("version_unit_v2_"+getAppLanguage(), version).apply();
    }

    public final int getCurrentQuestionContinue( final String categoryName, final int idUnit) {
        // Defaults to -1, so a stored position of 0 is distinguishable from nothing stored. The
        // key joins category name and unit id, for example CurrentQuestionContinue_cat_5.
        return prefs.getInt("CurrentQuestionContinue_"+categoryName+"_"+idUnit, -1);
    }

    public final void setCurrentQuestionContinue( final String categoryName, final int idUnit, final int current) {
        prefs.edit().putInt("CurrentQuestionContinue_"+categoryName+"_"+idUnit, current).apply();
    }

    public final int getCurrentSpeak( final String preference) {
        int value = 0;
        if (prefs != null) {
            value = prefs.getInt("currentSpeak_"+preference, 0);
        }
        return value;
    }

    public final String getPercentCorrect() {
        // Per-user string; the Default pair below reads and writes the "_0" slot directly.
        String value = prefs.getString("percent_correct_"+getUserId(), "" );
        return value != null ? value: "";
    }

    public final void setPercentCorrect( final String percent) {
        prefs.edit().putString("percent_correct_"+getUserId(), percent).apply();
    }

    public final String getPercentCorrectDefault() {
        String value = prefs.getString("percent_correct_0", "" );
        return value != null ? value: "";
    }

    public final void setPercentCorrectDefault( final String percent) {
        prefs.edit().putString("percent_correct_0", percent).apply();
    }

    public final int getCurrentProcessAlphabet() {
        return prefs.getInt("CurrentProcessAlphabet", 0);
    }

    public final String getLessonsToday() {
        String value = prefs.getString("hoc_phan_tren_ngay", "" );
        return value != null ? value: "";
    }

    public final void setLessonsToday( final String item) {
        prefs.edit().putString("hoc_phan_tren_ngay", item).apply();
    }

    /**
     * Parses the current user's data_achievement_ entry after the "()" replacement. It returns
     * null when nothing is stored or the JSON is malformed.
     */
    public final AchievementJSONObject getAchievement() {
        String json = getAchievementDataUser();
        if (json.length() == 0) return null;
        String fixString = json.replace("()","\"");
        AchievementJSONObject item;
        try{
            item = new Gson().fromJson(fixString, AchievementJSONObject.class);
        }catch (JsonSyntaxException e){
            item = null;
        }
        return  item;
    }

    /**
     * Same parsing as getAchievement, but always for the data_achievement_0 slot.
     */
    public final AchievementJSONObject getAchievementData() {
        String json = prefs.getString("data_achievement_0","");
        if (json == null) json = "";
        if (json.length() == 0) return null;
        String fixString = json.replace("()","\"");
        AchievementJSONObject item;
        try{
            item = new Gson().fromJson(fixString, AchievementJSONObject.class);
        }catch (JsonSyntaxException e){
            item = null;
        }

        return  item;
    }

    public final String getAchievementDataUser() {
        String value = prefs.getString("data_achievement_"+getUserId(), "");
        return value != null ? value: "";
    }

    public final void setAchievementDataDefault( final String data) {
        prefs.edit().putString("data_achievement_0",data).apply();
    }

    /**
     * Stores the raw, "()"-encoded text under the current user's id; it is parsed only on read.
     */
    public final void setAchievementData( final String data) {
        prefs.edit().putString("data_achievement_"+getUserId(), data).apply();
    }

    /**
     * Parses the process_week_0 slot into an ExpObject; null when empty or malformed.
     */
    public final ExpObject getProcessWeek() {
        String json = prefs.getString("process_week_0", "");
        if (json == null) json = "";
        if (json.length() == 0) return null;
        String fixString = json.replace("()","\"");
        ExpObject  item;
        try{
            item = new Gson().fromJson(fixString, ExpObject.class);
        }catch (JsonSyntaxException e){
            item = null;
        }
        return  item;
    }

    public final String getProcessWeekData() {
        String value = prefs.getString("process_week_"+getUserId(), "");
        return value != null ? value: "";
    }

    public final void setProcessWeekDefault( final String data) {
        prefs.edit().putString("process_week_0", data).apply();
    }

    public final void setProcessWeekData( final String data) {
        prefs.edit().putString("process_week_"+getUserId(), data).apply();
    }

    /**
     * Per-user counterpart of getProcessWeek, reading process_week_<id> through
     * getProcessWeekData.
     */
    public final ExpObject getProcessWeekExp() {
        String json = getProcessWeekData();
        if (json.length() == 0) return null;
        String fixString = json.replace("()","\"");
        ExpObject  item;
        try{
            item = new Gson().fromJson(fixString, ExpObject.class);
        }catch (JsonSyntaxException e){
            item = null;
        }
        return  item;
    }

    public final String getJsonVocabularyGrammar() {
        return prefs.getString("json_vocabulary_grammar_v2", "");
    }

    public final void setDefaultPlanTime( final int time) {
        prefs.edit().putInt("time_defaul_plan", time).apply();
    }

    public final int getDefaultPlanTime() {
        // Defaults to 15 when no plan time has been set.
        return prefs.getInt("time_defaul_plan", 15);
    }

    public final void setTodayPlan( final int time) {
        prefs.edit().putInt("today_plan", time).apply();
    }

    public final int getTodayPlan() {
        // Defaults to 1 when unset.
        return prefs.getInt("today_plan", 1);
    }

    public final int getVersionFirstInstall(){
        return prefs.getInt("version_first_install", 0);
    }

    public final void setJsonVocabularyGrammar( final String json) {
        prefs.edit().putString("json_vocabulary_grammar_v2", json).apply();
    }


    public final int getCharacterMemoried( final int id) {
        // The id is appended with no separator, so id 3 reads IsMemoriedCharacter3. It returns 0
        // when unset.
        return prefs.getInt("IsMemoriedCharacter"+id, 0);
    }


    /**
     * Sets ids 0 to 25 back to 0 through one editor. apply runs once, on the final iteration, so
     * all 26 writes are committed together.
     */
    public final void resetCharactersMemoried() {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < 26; i++) {
            editor.putInt("IsMemoriedCharacter"+i, 0);
            if (i == 25) {
                editor.apply();
            }
        }
    }

    public final String getListJsonStatusUser() {
        String value = prefs.getString("list_json_status_user", "");
        return value != null ? value : "";

    }

    public final boolean isNotifyReminder() {
        return prefs.getBoolean("is_notify_reminder", false);
    }

    public final void setNotifyReminder( final boolean isShow) {
        prefs.edit().putBoolean("is_notify_reminder", isShow).apply();
    }

    public final String getContentNotifyPremium(){
        return  prefs.getString("content_notify_premium", "00:00");
    }

    public final void setReminderTime( final String time) {
        prefs.edit().putString("time_reminder", time).apply();
    }

    public final void setContentNotify( final String time) {
        prefs.edit().putString("content_notify", time).apply();
    }

    public final void setTitleNotify( final String time) {
        prefs.edit().putString("title_notify", time).apply();
    }

    public final String getReminderTime() {
        String value = prefs.getString("time_reminder", "");
        return value != null ? value :"";
    }

    public final boolean isSoundEffect(){
        // Sound effects default to on when never set.
        return prefs.getBoolean("sound_effect", true);
    }

    public final void setSoundEffect( final boolean isSound) {
        prefs.edit().putBoolean("sound_effect", isSound).apply();
    }

    public final void setDailyLogin( final String dateLogin) {
        // Per-user entry; signing in as another user reads a different key.
        prefs.edit().putString("login_daily_"+getUserId(), dateLogin).apply();
    }

    public final String getLoginDaily() {
        String value = prefs.getString("login_daily_"+getUserId(), "");
        return value != null ? value :"";
    }

    /**
     * The key is listDataSyncPracticeLater_ followed by the given line; "" when unset.
     */
    public final String getListDataSyncLater(final String line) {
        String value = null;
        if (prefs != null) {
            value = prefs.getString("listDataSyncPracticeLater_"+line, "");
        }
        return value != null ? value :"";
    }


    /**
     * The synced set is one string of "(id)" tokens. The parentheses keep id "1" from matching
     * inside "(12)". Appending only when the token is absent prevents duplicates: "" plus 7 gives
     * "(7)", plus 12 gives "(7)(12)", and adding 7 again leaves it unchanged.
     */
    public final void addSyncedLesson( final String idLesson) {
        String lessonSync = getLessonSync();
        if (!lessonSync.contains("("+idLesson+")")) {

            prefs.edit().putString("lesson_sync_"+getAppLanguage(),getLessonSync()+"("+idLesson+")").apply();
        }
    }

    /**
     * Removes every occurrence of the token, so "(7)(12)" without 7 becomes "(12)". Nothing is
     * written when the token is absent.
     */
    public final void removeSyncedLesson( final String idLesson) {
        String lessonSync = getLessonSync();
        if (lessonSync.contains("("+idLesson+")")) {

            prefs.edit().putString("lesson_sync_"+getAppLanguage(),
                    lessonSync.replace("("+idLesson+")","")
            ).apply();
        }
    }

    /**
     * Keyed by the current app language, so each language keeps its own synced set.
     */
    public final String getLessonSync() {
        String value = prefs.getString("lesson_sync_"+getAppLanguage(), "");
        return value != null ? value :"";
    }

    public final boolean isDeviceIdAdded() {
        return prefs.getBoolean("added_id_device", false);
    }

    public final void setAddedDeviceId( final boolean isAdded) {
        prefs.edit().putBoolean("added_id_device", isAdded).apply();
    }

    public final String getDeviceId() {
        String value = prefs.getString("id_device", "");
        return value != null ? value :"";
    }

    public final boolean isTitleQuestion() {
        return prefs.getBoolean("title_question", true);
    }

    public final void setTitleQuestion( final boolean isShow) {
        prefs.edit().putBoolean("title_question", isShow).apply();
    }

    public final boolean isRatingDialogClicked() {
        return prefs.getBoolean("isClickDialogRating", false);
    }

    public final int getRatingDialogCount() {
        return prefs.getInt("countShowDialogRating", 0);
    }

    public final int getOpenAppCount() {
        return prefs.getInt("countOpenApp", 0);
    }

    public final int getSaleNewUserDialogCount() {
        return prefs.getInt("countShowDialogSaleNewUser", 0);
    }

    public final int getFontSizeChange(){
        return prefs.getInt("font_size_change", 0);
    }

    public final void setFontSizeChange( final int value) {
        prefs.edit().putInt("font_size_change", value).apply();
    }

    public final boolean isCheckTriggerSale() {
        return prefs.getBoolean("check_trigger_sale", false);
    }

    public final void setCheckTriggerSale( final boolean isSale) {
        prefs.edit().putBoolean("check_trigger_sale", isSale).apply();
    }

    public final boolean isNightMode(){
        return prefs.getBoolean("is_night_mode", false);
    }

    /**
     * Each id has its own statusNotifyEmail_v2_ entry, defaulting to 1 when unset.
     */
    public final int getNotifyEmailStatus( final int id) {
        int status = 1;
        if (prefs != null) {
            status = prefs.getInt("statusNotifyEmail_v2_"+id, 1);
        }
        return status;
    }

    public final void setNotifyEmailStatus( final int id, final int status) {
        if (prefs == null) {
            return;
        }
        prefs.edit().putInt("statusNotifyEmail_v2_"+id, status).apply();
    }

    public final long getTimeStampNotify(){
        return prefs.getLong("time_stamp_notify", 0);
    }

    public final void setTimeStampNotify(final long value) {
        prefs.edit().putLong("time_stamp_notify", value).apply();
    }

    public final boolean isRatePremiumConfig() {
        return prefs.getBoolean("ratePremiumConfig", false);
    }

    public final String getDomainUrl() {
        String value = prefs.getString("urlDomain", "");
        return value != null ? value :"";
    }

    public final boolean isShowBalloonSetting() {
        return prefs.getBoolean("isShowBalloonSetting", true);
    }

    public final boolean isShowHangeul() {
        return prefs.getBoolean("show_hangeul", true);
    }

    public final void setShowHangeul( final boolean isShow) {
        prefs.edit().putBoolean("show_hangeul", isShow).apply();
    }

    public final boolean isShowRomaja() {
        return prefs.getBoolean("show_romaja", true);
    }

    public final void setShowRomaja( final boolean isShow) {
        prefs.edit().putBoolean("show_romaja", isShow).apply();
    }

    public final void resetAlphabetUnitClicks(){
        prefs.edit().putBoolean("isClickAlphabetUnit0",false).putBoolean("isClickAlphabetUnit1",false).putBoolean("isClickAlphabetUnit2",false).apply();
    }

    public final boolean isSaleNewUser() {
        return prefs.getBoolean("isSaleNewUser", false);
    }

    /**
     * A substring test, so "ko-KR" counts, as does any stored value containing those two letters;
     * "" when unset gives false.
     */
    public final boolean isKoreanRecognizer() {
        String temp = prefs.getString("language_recognizer", "");
        String language = temp == null ? "" : temp;
        return language.contains("ko");
    }

    public final void setLevelCurrent( final int level) {
        prefs.edit().putInt("levelCurrent", level).apply();
    }

    /**
     * Defaults to level 1. The exam status keys include this value.
     */
    public final int getCurrentLevel() {
        return prefs.getInt("levelCurrent", 1);
    }

    public final int getScreenWidth() {
        return prefs.getInt("width_screen", 0);
    }

    public final int getHeightScreen() {
        return prefs.getInt("height_screen", 0);
    }

    public final int getActionBarHeight(){
        return prefs.getInt("action_bar_height", 0);
    }

    public final int getStatusBarHeight() {
        return prefs.getInt("status_bar_height", 0);
    }

    public final int getLessonVersion( final String keyId) {
        return prefs.getInt("lesson_version_"+keyId, 0);
    }

    public final int getLessonItemWidth() {
        return prefs.getInt("lesson_item_width", 0);
    }

    public final void setLessonVersion( final int version, final String keyId) {
        prefs.edit().putInt("lesson_version_"+keyId, version).apply();
    }

    /**
     * Reads the list, appends the id if it is not present, and writes the whole list back as a
     * JSON array. [3] plus 5 becomes [3,5]; adding 3 again writes nothing. The int is boxed for
     * contains, so the test is on the value.
     */
    public final void addNewAchievement( final int idAchievement) {
       ArrayList<Integer> list = getNewAchievements();

      if (!list.contains(idAchievement)) {
          list.add( idAchievement);
          prefs.edit().putString("new_achievement", new Gson().toJson(list)).apply();
      }

    }

    /**
     * Returns a new empty list, not null, when nothing is stored or the JSON is malformed.
     */
    public final ArrayList<Integer>  getNewAchievements() {
        String json = prefs.getString("new_achievement", "");
        if (json == null){
            json = "";
        }
        if (json.length() == 0){
            return new ArrayList<Integer>();
        }
        ArrayList<Integer> items;
        Type itemType = new NewAchievementListType().getType();
        try {
            items =  new Gson().fromJson(json, itemType);
        } catch (JsonSyntaxException e){
            items = new ArrayList<Integer>();
        }

        return  items;

    }

    public final void setRouteDaily( final String routeDaily) {
        prefs.edit().putString("DataRouteDaily", routeDaily).apply();
    }

    public final String getRouteDaily() {
        String value = prefs.getString("DataRouteDaily", "");
        return value != null ? value :"";
    }

    public final void setTipData( final String dataTip) {
        prefs.edit().putString("data_tip", dataTip).apply();
    }

    public final String getSurveyHobbyJson() {
        String value = prefs.getString("surveyHobbyJsonObject", "");
        return value != null ? value :"";
    }

    public final void setIdUserRemoveDeviceId( final int idUserRemoveDeviceId) {
        prefs.edit().putInt("id_user_remove_id_device", idUserRemoveDeviceId).apply();
    }

    public final void setTokenRemoveDeviceId( final String tokenRemoveDeviceId) {
        prefs.edit().putString("token_remove_id_device", tokenRemoveDeviceId).apply();
    }

    public final void setRemoveDeviceId( final boolean isRemove) {
        prefs.edit().putBoolean("remove_id_device", isRemove).apply();
    }

    public final String getTipData() {
        String value = prefs.getString("data_tip", "");
        return value != null ? value :"";
    }

    public final int getTypePronunVocab() {
        return prefs.getInt("typePronunVocab", 0);
    }

    public final int getTypeChoiceAnswer() {
        return prefs.getInt("typeChoiceAnswer", 0);
    }

    public final int getHighlightClickCount() {
        return prefs.getInt("countClickHighLight", 3);
    }

    public final void setAudioChange( final int audio) {
        prefs.edit().putInt("audio_change", audio).apply();
    }

    public final int getAudioChange() {
        return prefs.getInt("audio_change", 1);
    }

    public final void setLessonError(boolean isError, String idLesson) {
        prefs.edit().putBoolean("lesson_error_"+idLesson, isError).apply();
    }

    public final void setLessonCompleteEndKey( final String key) {
        prefs.edit().putString("key_id_lesson_complete_end", key).apply();
    }

    public final long getFirstOpenTime() {
        return prefs.getLong("TimeFirstOpenApp", 0);
    }

    public final void setExperience(final int exp) {
        prefs.edit().putInt("experience_"+ getUserId(), exp).apply();
    }

    public final int getExperience() {
        return prefs.getInt("experience_"+ getUserId(), 0);
    }

    public final void setExperienceDefault(final int exp) {
        prefs.edit().putInt("experience_0",exp).apply();
    }

    public final int getExperienceDefault() {
        return prefs.getInt("experience_0", 0);
    }

    public final void setShowGuideLinePractice( final boolean isShow) {
        prefs.edit().putBoolean("showGuideLinePractice", isShow).apply();
    }

    /**
     * Key is hisExamV2_ followed by the given key; "" when unset.
     */
    public final String getHistoricalExam(final String key) {
        String string = null;
        if (prefs != null) {
            string = prefs.getString("hisExamV2_"+key, "");
        }
        if (string == null){
            string = "";
        }
        return string;
    }

    public final void saveHistoricalExam(final String tmp,  final String key) {
        if (prefs == null) {
            return;
        }
        prefs.edit().putString("hisExamV2_"+key, tmp).apply();
    }

    /**
     * Key built from two flags: isAnswer adds "_answer" and isPronun selects "p", otherwise "e".
     * For example (true, false) reads heightWebViewPractice_answer_e and (false, true) reads
     * heightWebViewPractice_p. It returns 0 when unset.
     */
    public final int getHeightWebViewPractice(final boolean isAnswer, final boolean isPronun) {
        int height;
        if (prefs != null) {
            height = prefs.getInt("heightWebViewPractice"+(isAnswer ? "_answer" : "")+"_"+(isPronun ? "p" : "e"), 0);
        }else{
            height = 0;
        }

        return height;
    }

    public final String getSaleOffData() {
        String value = prefs.getString("data_sale_off", "");
        return value != null ? value :"";
    }

    public final void setSaleOffData( final String data) {
        prefs.edit().putString("data_sale_off", data).apply();
    }

    /**
     * Parses data_sale_off as a SaleOffJSONObject and returns its Sale. It gives null when nothing
     * is stored or the JSON is malformed.
     */
    public final SaleOffJSONObject.Sale getSaleOff() {
        SaleOffJSONObject.Sale sale = null;
        if (getSaleOffData().length() != 0) {
            try{
                sale = new Gson().fromJson(getSaleOffData(),SaleOffJSONObject.class).getSale();
            }catch (JsonSyntaxException e){

                sale = null;
            }
        }
        return  sale;

    }

    public final void setTrophyData(final String trophyData) {
        prefs.edit().putString("dataTrophy", trophyData).apply();
    }

    public final String getTrophyData() {
        String value = prefs.getString("dataTrophy", "");
        return value != null ? value :"";
    }

    public final void setUpdateStatusLesson( final boolean isShow) {
        prefs.edit().putBoolean("isUpdateStatusLesson", isShow).apply();
    }

    public final int getStatusShowFlashcard() {
        // Defaults to 1 when unset.
        return prefs.getInt("status_show_flashcard", 1);
    }

    public final void setStatusShowFlashcard( final int status) {
        prefs.edit().putInt("status_show_flashcard", status).apply();
    }

    /**
     * Stored as given without validation; a malformed value reads back through getUserLevelCached
     * as an empty list.
     */
    public final void setUserLevelCached(String data) {
        prefs.edit().putString("user_level_cached", data).apply();
    }

    public final void setLessonCached( final String data) {
        prefs.edit().putString("lesson_cached",data).apply();
    }

    public final String getAds() {
        String value = prefs.getString("ads_inhouse", "");
        return value != null ? value :"";
    }

    /** The in-house ads reply (ads/adsInhouse) that getAds reads. */
    public final void setAds(final String ads) {
        prefs.edit().putString("ads_inhouse", ads).apply();
    }

    /**
     * These display toggles default to true when never set.
     */
    public final boolean isShowPhonetic() {
        return prefs.getBoolean("show_phonetic", true);
    }

    public final void setShowPhonetic(final boolean isShow) {
        prefs.edit().putBoolean("show_phonetic", isShow).apply();
    }

    public final boolean isShowHighlight() {
        return prefs.getBoolean("show_highlight", true);
    }

    public final void setShowHighlight(final boolean isShow) {
        prefs.edit().putBoolean("show_highlight", isShow).apply();
    }

    public final boolean isShowTranslation() {
        return prefs.getBoolean("show_translation", true);
    }

    public final void setShowTranslation(final boolean isShow) {
        prefs.edit().putBoolean("show_translation", isShow).apply();
    }

    public final boolean isAutoPlay() {
        return prefs.getBoolean("auto_play", true);
    }

    public final void setAutoPlay(final boolean autoPlay) {
        prefs.edit().putBoolean("auto_play", autoPlay).apply();
    }

    public final int getVoiceIndex() {
        return prefs.getInt("voice_index", 0);
    }

    public final void setVoiceIndex(final int index) {
        prefs.edit().putInt("voice_index", index).apply();
    }

    // The default file, as (context, null, 2) opens it.
    public AppPreferences(Context context) {
        this(context, null, 2);
    }

    // Bit 2 of defaults selects the default preferences file name.
    public AppPreferences(Context context, String name, int defaults) {
        String prefsName;
        // For example, defaults 3 gives 3 & 2 = 2 and uses the default name, while defaults 1
        // gives 0 and uses the given name.
        if ((defaults & 2) != 0) {
            prefsName = defaultPrefsName;
        } else {
            prefsName = name;
        }
        this.context = context;
        // Context.getSharedPreferences returns one shared instance per file name within a process,
        // so separate AppPreferences objects see each other's applied writes. MODE_PRIVATE limits
        // the file to this app.
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

}
