package app.api;

import hk.b_2;

import kk.c_2;
import kk.e;
import kk.f_2;
import kk.o_2;
import kk.t_2;

/**
 * postAdsInhouseAction takes userId as an Integer, so it can be sent as null. The other ids and
 * click are int and always carry a value, zero included.
 */
public interface AdsService {
    //get ad
    @f_2("ads/adsInhouse")
    b_2<String> getAdsInhouse(@t_2("project_id") String project_id,
                              @t_2("country") String country,
                              @t_2("language") String language,
                              @t_2("platform") String platform);

    //post ad action
    @e
    @o_2("ads/adsInhouseAction")
    b_2<String> postAdsInhouseAction(@c_2("user_id") Integer userId,
                                     @c_2("ad_group_id") int adGroupId,
                                     @c_2("ad_id") int adId,
                                     @c_2("banner_id") int bannerId,
                                     @c_2("click") int click,
                                     @c_2("name") String name,
                                     @c_2("platforms") String platforms);
}
