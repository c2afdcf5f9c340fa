package com.tortator.heyenglish.model.my_ads;

/**
 * The ad that RelativeAdsBanner holds in fullAdsInterval. No caller reads a field of it.
 */
public final class FullAdsIntervalObject {
}
