/*
 * Models a nested advert configuration read from JSON. The outer object holds one AdsObject under
 * the key "quangcao". AdsObject holds scalar settings plus single objects and lists of
 * SaleAndroid, SubAndroid, Top1Android, Top2Android and Top3Android. The SerializedName
 * annotations are Gson's, and Gson by default matches every unannotated field by its exact Java
 * name, so the field names double as JSON keys. The only setters are the title and description
 * setters on SubAndroid and Top1Android. Lists are stored and returned by reference, so every
 * holder of an AdsObject sees the same list instances.
 */
package com.tortator.heyenglish.model.ads_inhouse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AdsInhouseObject {

    /**
     * Every field is final and has no SerializedName, so its JSON key is the field name itself,
     * e.g. "top_1_list_android". Renaming a field, even to Java style, changes the key Gson looks
     * for and leaves the renamed field unset.
     */
    public static final class AdsObject {
        private final int ad_id;
        private final int ad_group_id;
        private final String country;
        private final String language;
        private final int daily;
        /**
         * Holds any number of SaleAndroid entries. A key absent from the JSON leaves this null,
         * and nothing here replaces it with an empty list.
         */
        private final List<SaleAndroid> sale_android;
        /**
         * The same type comes in two shapes: sub_android is one SubAndroid and sub_list_android is
         * a list of them. They are separate keys and neither is derived from the other.
         */
        private final SubAndroid sub_android;
        private final List<SubAndroid> sub_list_android;
        /**
         * This is the same split as sub_android: one Top1Android here, and a list under
         * top_1_list_android.
         */
        private final Top1Android top_1_android;
        private final List<Top1Android> top_1_list_android;
        /**
         * Unlike top_1_android, the top_2 and top_3 keys hold lists, and no single Top2Android or
         * Top3Android field exists.
         */
        private final List<Top2Android> top_2_android;
        private final List<Top3Android> top_3_android;
        /**
         * end_android, start_android, daily and timeServer are plain ints. A key missing from the
         * JSON reads as 0, and nothing here compares or validates them.
         */
        private final int end_android;
        private final int start_android;
        private final int timeServer;

        /**
         * All fifteen arguments are positional, and six are ints: ad_id and ad_group_id sit
         * together, and end_android, start_android and timeServer close the list with end before
         * start. Swapping any of them compiles silently. The class has no no-argument constructor,
         * so Gson by default allocates it without calling this one, and the null checks below then
         * do not run.
         */
        public AdsObject(int ad_id, int ad_group_id, String country, String language, int daily, List<SaleAndroid> sale_android, SubAndroid sub_android, List<SubAndroid> sub_list_android, Top1Android top_1_android, List<Top1Android> top_1_list_android, List<Top2Android> top_2_android, List<Top3Android> top_3_android, int end_android, int start_android, int timeServer) {
            // Only country and language are checked for null. The lists and nested objects are stored
            // as given.
            Intrinsics.checkNotNullParameter(country, "country");
            Intrinsics.checkNotNullParameter(language, "language");
            this.ad_id = ad_id;
            this.ad_group_id = ad_group_id;
            this.country = country;
            this.language = language;
            this.daily = daily;
            this.sale_android = sale_android;
            this.sub_android = sub_android;
            this.sub_list_android = sub_list_android;
            this.top_1_android = top_1_android;
            this.top_1_list_android = top_1_list_android;
            this.top_2_android = top_2_android;
            this.top_3_android = top_3_android;
            this.end_android = end_android;
            this.start_android = start_android;
            this.timeServer = timeServer;
        }

        public final int getAd_group_id() {
            return this.ad_group_id;
        }

        public final int getAd_id() {
            return this.ad_id;
        }

        public final String getCountry() {
            return this.country;
        }

        public final int getDaily() {
            return this.daily;
        }

        public final int getEnd_android() {
            return this.end_android;
        }

        public final String getLanguage() {
            return this.language;
        }

        public final List<SaleAndroid> getSale_android() {
            return this.sale_android;
        }

        public final int getStart_android() {
            return this.start_android;
        }

        public final SubAndroid getSub_android() {
            return this.sub_android;
        }

        public final List<SubAndroid> getSub_list_android() {
            return this.sub_list_android;
        }

        public final int getTimeServer() {
            return this.timeServer;
        }

        public final Top1Android getTop_1_android() {
            return this.top_1_android;
        }

        public final List<Top1Android> getTop_1_list_android() {
            return this.top_1_list_android;
        }

        public final List<Top2Android> getTop_2_android() {
            return this.top_2_android;
        }

        public final List<Top3Android> getTop_3_android() {
            return this.top_3_android;
        }
    }

    /**
     * Both values are Strings, so a caller must parse percent before doing any arithmetic with it.
     * The constructor throws at once if either argument is null.
     */
    public static final class SaleAndroid {
        private final String premium;
        private final String percent;

        public SaleAndroid(String premium, String percent) {
            Intrinsics.checkNotNullParameter(premium, "premium");
            Intrinsics.checkNotNullParameter(percent, "percent");
            this.premium = premium;
            this.percent = percent;
        }

        public final String getPercent() {
            return this.percent;
        }

        public final String getPremium() {
            return this.premium;
        }
    }

    /**
     * Unlike SaleAndroid, no constructor argument is null-checked, so any getter may return null.
     * title and description are the only mutable fields, and an edit through their setters is seen
     * by every holder of the same instance.
     */
    public static final class SubAndroid {
        private final String action;
        private final String button;
        private String description;
        private final String image;
        private final String name;
        /**
         * package is a Java keyword, so the field is named package_ and this annotation maps it
         * back to the JSON key "package". getPackage drops the underscore.
         */
        @SerializedName("package")
        private final String package_;
        private String title;

        /**
         * The parameter order is action, package_, name, image, description, title, button. All
         * are Strings, so a misordered call still compiles.
         */
        public SubAndroid(String action, String package_, String name, String image, String description, String title, String button) {
            this.action = action;
            this.package_ = package_;
            this.name = name;
            this.image = image;
            this.description = description;
            this.title = title;
            this.button = button;
        }

        public final String getAction() {
            return this.action;
        }

        public final String getButton() {
            return this.button;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPackage() {
            return this.package_;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Has the same shape as SubAndroid plus link, with title and description likewise mutable and
     * no null checks on constructor arguments.
     */
    public static final class Top1Android {
        private final String action;
        private final String button;
        private String description;
        private final String image;
        private final String link;
        private final String name;
        @SerializedName("package")
        private final String package_;
        private String title;

        /**
         * The order here differs from SubAndroid: action, name, image, link, title, description,
         * button, package_. Recheck it when moving a call between these classes, since the
         * compiler cannot catch swapped String arguments.
         */
        public Top1Android(String action, String name, String image, String link, String title, String description, String button, String package_) {
            this.action = action;
            this.name = name;
            this.image = image;
            this.link = link;
            this.title = title;
            this.description = description;
            this.button = button;
            this.package_ = package_;
        }

        public final String getAction() {
            return this.action;
        }

        public final String getButton() {
            return this.button;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getLink() {
            return this.link;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPackage() {
            return this.package_;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Uses the same eight keys as Top1Android, but every field is final and there are no setters,
     * so title and description cannot be rewritten after construction.
     */
    public static final class Top2Android {
        private final String action;
        private final String button;
        private final String description;
        private final String image;
        private final String link;
        private final String name;
        @SerializedName("package")
        private final String package_;
        private final String title;

        /**
         * Here link comes before image, the reverse of Top1Android's constructor.
         */
        public Top2Android(String action, String name, String link, String image, String title, String description, String button, String package_) {
            this.action = action;
            this.name = name;
            this.link = link;
            this.image = image;
            this.title = title;
            this.description = description;
            this.button = button;
            this.package_ = package_;
        }

        public final String getAction() {
            return this.action;
        }

        public final String getButton() {
            return this.button;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getLink() {
            return this.link;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPackage() {
            return this.package_;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    /**
     * Shares Top2Android's keys and immutability.
     */
    public static final class Top3Android {
        private final String action;
        private final String button;
        private final String description;
        private final String image;
        private final String link;
        private final String name;
        @SerializedName("package")
        private final String package_;
        private final String title;

        /**
         * package_ is the fourth argument here rather than the last, unlike in Top1Android and
         * Top2Android.
         */
        public Top3Android(String action, String name, String link, String package_, String image, String title, String description, String button) {
            this.action = action;
            this.name = name;
            this.link = link;
            this.package_ = package_;
            this.image = image;
            this.title = title;
            this.description = description;
            this.button = button;
        }

        public final String getAction() {
            return this.action;
        }

        public final String getButton() {
            return this.button;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getLink() {
            return this.link;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPackage() {
            return this.package_;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    /**
     * The whole payload sits under this one key. If the key is missing, ads stays null and getAds
     * returns null.
     */
    @SerializedName("quangcao")
    private final AdsObject ads;

    public AdsInhouseObject(AdsObject ads) {
        this.ads = ads;
    }

    public final AdsObject getAds() {
        return this.ads;
    }
}
