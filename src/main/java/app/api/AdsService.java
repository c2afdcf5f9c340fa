/*
 * Declares two Retrofit endpoints for in-house ads. A GET fetches ads filtered by project,
 * country, language and platform, and a form-encoded POST reports an action on one ad. Both are
 * typed Call<String>, so the caller parses any body.
 */
package app.api;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdsService {
    //get ad
    @GET("ads/adsInhouse")
    Call<String> getAdsInhouse(@Query("project_id") String project_id,
                              @Query("country") String country,
                              @Query("language") String language,
                              @Query("platform") String platform);

    //post ad action
    @FormUrlEncoded
    @POST("ads/adsInhouseAction")
    Call<String> postAdsInhouseAction(@Field("user_id") Integer userId,
                                     @Field("ad_group_id") int adGroupId,
                                     @Field("ad_id") int adId,
                                     @Field("banner_id") int bannerId,
                                     @Field("click") int click,
                                     @Field("name") String name,
                                     @Field("platforms") String platforms);
}
