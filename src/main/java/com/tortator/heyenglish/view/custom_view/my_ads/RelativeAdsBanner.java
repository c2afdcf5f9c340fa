/*
 * Shows one in-house banner ad, read from stored preferences, as a custom RelativeLayout. The
 * constructor inflates the banner layout and binds its background image, close area and badge. It
 * then styles the badge with a red rectangle and attaches click listeners to the close area and
 * the background. showAds sets the visibility and the image from the stored ad JSON and records
 * the ad, which open later uses for its link. close hides the banner and notifies adsCallback if
 * one is set.
 */
package com.tortator.heyenglish.view.custom_view.my_ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.GlobalHelper;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.ads_inhouse.AdsInhouseObject;
import com.tortator.heyenglish.model.my_ads.FullAdsIntervalObject;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import callback.AdsCallback;

import databinding.RelativeAdsBannerBinding;

import app.data.AppPreferences;

public final class RelativeAdsBanner extends RelativeLayout {
   public static final int DEFAULT_FLAG = 0;
   public AdsCallback adsCallback;
   public AppPreferences adsHandler;
   public FullAdsIntervalObject fullAdsInterval;
   public final RelativeAdsBannerBinding binding;
   public String languageName;
   /** The ad shown, or null. */
   public AdsInhouseObject.Top1Android ad;

   public RelativeAdsBanner(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      LayoutInflater inflater = LayoutInflater.from(context);
      // Inflated without attaching and then added, so the inflated root becomes a child of this
      // banner and is what the binding wraps.
      View root = inflater.inflate(R.layout.relative_ads_banner, this, false);
      super.addView(root);
      // missingId moves forward before each lookup, so the exception below names the first view
      // not found; with iv_close absent it names R.id.iv_close.
      int missingId = R.id.iv_background;
      ImageView backgroundView = (ImageView)ViewBindings.findChildViewById(root, R.id.iv_background);
      if(backgroundView != null) {
         missingId = R.id.iv_close;
         RelativeLayout closeLayout = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.iv_close);
         if(closeLayout != null) {
            missingId = R.id.tv_badge;
            TextView badgeView = (TextView)ViewBindings.findChildViewById(root, R.id.tv_badge);
            if(badgeView != null) {
               this.binding = new RelativeAdsBannerBinding((RelativeLayout)root, backgroundView, closeLayout, badgeView);
               this.adsHandler = new AppPreferences(context, null, 2);
               String languageApp = context.getString(R.string.language_app);
               this.languageName = languageApp;
               Number color = ContextCompat.getColor(context, R.color.colorRed_6);
               Number cornerRadius = new GlobalHelper().dpToPx(0.0F, context);
               GradientDrawable drawable = new GradientDrawable();
               // Both comparisons use literal strings, so isRectangle is true and the shape is
               // always RECTANGLE.
               boolean isRectangle = Intrinsics.areEqual("RECTANGLE", "RECTANGLE");
               int shape;
               if(!isRectangle && Intrinsics.areEqual("RECTANGLE", "OVAL")) {
                  shape = GradientDrawable.OVAL;
               } else {
                  shape = GradientDrawable.RECTANGLE;
               }

               drawable.setShape(shape);
               if(color != null) {
                  drawable.setColor(color.intValue());
               }

               if(cornerRadius != null) {
                  drawable.setCornerRadius(cornerRadius.floatValue());
               }

               badgeView.setBackground(drawable);
               AdsCloseClickListener closeListener = new AdsCloseClickListener(this, 2);
               closeLayout.setOnClickListener(closeListener);
               AdsOpenClickListener backgroundListener = new AdsOpenClickListener(this, 3);
               backgroundView.setOnClickListener(backgroundListener);
               // Returning here is the only path that assigns the final binding; any failed lookup
               // falls through to the throw.
               return;
            }
         }
      }

      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      String resourceName = root.getResources().getResourceName(missingId);
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   /**
    * Looks up a drawable by resource name in the app package. An unknown name yields identifier 0,
    * for which getDrawable throws Resources.NotFoundException.
    */
   public final Drawable loadDrawable(String name) {
      Resources resources = this.getContext().getResources();
      String packageName = this.getContext().getPackageName();
      int identifier = resources.getIdentifier(name, "drawable", packageName);
      return ContextCompat.getDrawable(this.getContext(), identifier);
   }

   /**
    * Shows the banner ad of the stored in-house ads (top_1_android), its image the drawable the
    * ad names; without one, or for a premium user, the banner is hidden.
    */
   public final void showAds() {
      AdsInhouseObject.Top1Android shown = null;
      // An empty stored string or a premium user skips parsing, so shown stays null and the banner
      // is hidden.
      if (this.adsHandler.getAds().length() > 0 && !this.adsHandler.isPremium()) {
         try {
            AdsInhouseObject ads = new Gson().fromJson(this.adsHandler.getAds(), AdsInhouseObject.class);
            // A null parse result, such as from blank JSON, or a missing ads block also counts as
            // no ad.
            shown = ads == null || ads.getAds() == null ? null : ads.getAds().getTop_1_android();
         } catch (JsonSyntaxException e) {
            shown = null;
         }
      }
      // Stored so that open uses the same ad that was shown. A hidden banner leaves it null, and
      // open then does nothing.
      this.ad = shown;
      this.setVisibility(shown == null ? View.GONE : View.VISIBLE);
      if (shown != null) {
         this.binding.ivBackground.setImageDrawable(this.loadDrawable(shown.getImage()));
      }
   }

   /** The close click: hides the banner and tells adsCallback. */
   public final void close() {
      this.setVisibility(View.GONE);
      // adsCallback is a public field that may never be set, hence the null check.
      if (this.adsCallback != null) {
         this.adsCallback.onAdsClosed();
      }
   }

   /** The open click: opens the shown ad's link. */
   public final void open() {
      if (this.ad != null && this.ad.getLink() != null && this.ad.getLink().length() > 0) {
         // FLAG_ACTIVITY_NEW_TASK is needed because the view's context may not be an Activity; a
         // null or empty link starts nothing.
         this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.ad.getLink())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }
   }
}
