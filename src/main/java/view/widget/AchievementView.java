/*
 * Runs a bottom-sheet card that announces an earned achievement, showing its icon, title and
 * description and letting the user share the icon or dismiss the card. The constructor inflates
 * the layout, checks for each required child view, builds the binding, and wires the clicks: the
 * backdrop and the submit button lead to hide(), and the share row leads to shareAchievement.
 * show(state) fills the card for that state and slides it up. hide() slides it down, then runs
 * onHidden and, only for state 40, onFinished. The hiding flag is shared by both and blocks hide()
 * while either slide is still running.
 */
package view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AnimationSetHelper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.tortator.heyenglish.R;

import de.hdodenhof.circleimageview.CircleImageView;

import callbacks.Action;
import app.data.AppPreferences;
import app.data.GlobalHelper;
import app.databinding.AchievementBinding;
import app.graphics.BitmapConverter;
import app.helper.SimpleAnimationListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AchievementView extends FrameLayout {

   /**
    * Set to 0 in the static block and not read by any method here.
    */
   public static final int DEFAULT_STATE;
   public final AchievementBinding binding;
   /**
    * Last state passed to show(); hide() reads it to decide whether onFinished runs.
    */
   public int currentState;
   public Action onFinished;
   public Action onHidden;
   /**
    * True from the start of a slide-in or slide-out until its end action runs; hide() does nothing
    * while it is set.
    */
   public boolean hiding;
   /**
    * Both helpers are lazy and are built on first use; the constructor uses both, for the corner
    * radius and the day or night colour.
    */
   public final Lazy preferenceHelperLazy;
   public final Lazy globalHelperLazy;


   /**
    * Turns the icon's current drawable into a bitmap and passes it to GlobalHelper.shareBitmap;
    * the view argument from the click is not used.
    */
   public static void shareAchievement(AchievementBinding binding, AchievementView page, Context context, View view) {
      Drawable drawable = binding.ivAchievement.getDrawable();
      Bitmap bitmap = BitmapConverter.toBitmap(drawable, 0, 0, null, 7);
      page.getGlobalHelper().shareBitmap(bitmap, context);
   }

   private final GlobalHelper getGlobalHelper() {
      return (GlobalHelper)this.globalHelperLazy.getValue();
   }

   private final AppPreferences getPreferenceHelper() {
      return (AppPreferences)this.preferenceHelperLazy.getValue();
   }

   public final void hide() {
      // A second hide() during a slide, or a hide() during the slide-in from show(), returns here
      // without starting another animation or running the callbacks twice.
      if(!this.hiding) {
         this.hiding = true;
         View content = this.binding.viewContent;
         Action onEnd = new Action() {

            @Override
            public void execute() {
               // The content is set to GONE only after the slide-down ends; without this it would
               // reappear in place once the animation stops.
               AchievementView.this.binding.viewContent.setVisibility(View.GONE);
               AchievementView owner = AchievementView.this;
               owner.hiding = false;
               Action callback = owner.onHidden;
               if(callback != null) {
                  callback.execute();
               }

               owner = AchievementView.this;
               // onFinished runs only when the last state shown was 40 and always after onHidden;
               // for any other state only onHidden runs.
               if(owner.currentState == 40) {
                  callback = owner.onFinished;
                  if(callback != null) {
                     callback.execute();
                  }
               }

            }
         };
         // With no content view the end action runs at once, so the flag is cleared and the
         // callbacks still fire.
         if(content == null) {
            onEnd.execute();
         } else {
            // The Y delta goes from 0 to 1.0 of the parent's height, so the card slides down by
            // one full parent height, out of view.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F);
            AnimationSet set = AnimationSetHelper.create(animation, 300L, false);
            set.setAnimationListener(new SimpleAnimationListener(onEnd));
            set.addAnimation(animation);
            content.startAnimation(set);
         }

      }
   }

   /**
    * Call before hide(): the icon, title and description all come from GlobalHelper for the given
    * state, and hide() later uses the saved state.
    */
   public final void show(int state) {
      this.currentState = state;
      AchievementBinding binding = this.binding;
      binding.viewContent.setVisibility(View.VISIBLE);
      // Finds the drawable by the name GlobalHelper returns for this state; the icon depends on
      // that name matching a drawable in this package.
      int iconId = this.getContext().getResources().getIdentifier(this.getGlobalHelper().getAchievementIconName(state), "drawable", this.getContext().getPackageName());
      binding.ivAchievement.setImageResource(iconId);
      TextView title = binding.tvTitle;
      GlobalHelper globalHelper = this.getGlobalHelper();
      Context context = this.getContext();
      // The same GlobalHelper text method gives the title when passed true and the description
      // when passed false.
      title.setText(globalHelper.getAchievementText(context, state, true));
      TextView desc = binding.tvDesc;
      GlobalHelper globalHelper1 = this.getGlobalHelper();
      Context context1 = this.getContext();
      desc.setText(globalHelper1.getAchievementText(context1, state, false));
      // Blocks hide() until the slide-in ends, so a tap on the backdrop during the slide-in is
      // ignored.
      this.hiding = true;
      View content = this.binding.viewContent;
      Action onEnd = new Action() {

         @Override
         public void execute() {
            AchievementView.this.hiding = false;
         }
      };
      if(content == null) {
         onEnd.execute();
      } else {
         // The mirror of the hide() slide: the Y delta goes from 1.0 of the parent's height back
         // to 0, so the card rises into place.
         TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
         AnimationSet set = AnimationSetHelper.create(animation, 300L, false);
         set.setAnimationListener(new SimpleAnimationListener(onEnd));
         set.addAnimation(animation);
         content.startAnimation(set);
      }

   }

   static {
      DEFAULT_STATE = 0;
   }

   public AchievementView(Context context, Action onHidden, Action onFinished) {
      super(context);
      // The layout is inflated with attachToRoot false and then added by hand, so that root is the
      // inflated view and the binding can wrap it.
      View root = LayoutInflater.from(context).inflate(R.layout.view_earn_achievement, this, false);
      this.addView(root);
      // missingId is moved forward before each lookup, so if a lookup fails it names the first
      // child that was not found.
      int missingId = R.id.bg_achievement;
      ImageView bgAchievement = (ImageView)ViewBindings.findChildViewById(root, R.id.bg_achievement);
      if(bgAchievement != null) {
         missingId = R.id.btn_submit;
         CardView btnSubmit = (CardView)ViewBindings.findChildViewById(root, R.id.btn_submit);
         if(btnSubmit != null) {
            missingId = R.id.iv_achievement;
            CircleImageView ivAchievement = (CircleImageView)ViewBindings.findChildViewById(root, R.id.iv_achievement);
            if(ivAchievement != null) {
               missingId = R.id.layout_share;
               LinearLayout layoutShare = (LinearLayout)ViewBindings.findChildViewById(root, R.id.layout_share);
               if(layoutShare != null) {
                  missingId = R.id.tv_desc;
                  TextView tvDesc = (TextView)ViewBindings.findChildViewById(root, R.id.tv_desc);
                  if(tvDesc != null) {
                     missingId = R.id.tv_earn;
                     TextView tvEarn = (TextView)ViewBindings.findChildViewById(root, R.id.tv_earn);
                     if(tvEarn != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(root, R.id.tv_title);
                        if(tvTitle != null) {
                           missingId = R.id.view_background;
                           View viewBackground = ViewBindings.findChildViewById(root, R.id.view_background);
                           if(viewBackground != null) {
                              missingId = R.id.view_content;
                              ConstraintLayout viewContent = (ConstraintLayout)ViewBindings.findChildViewById(root, R.id.view_content);
                              if(viewContent != null) {
                                 // The binding and both lazy fields are set only on this path; any
                                 // missing child skips them and ends in the exception below.
                                 AchievementBinding binding = new AchievementBinding((FrameLayout)root, bgAchievement, btnSubmit, ivAchievement, layoutShare, tvDesc, tvEarn, tvTitle, viewBackground, viewContent);
                                 this.binding = binding;
                                 this.preferenceHelperLazy = LazyKt.lazy(new PreferenceHelperFactory(context));
                                 this.globalHelperLazy = LazyKt.lazy(GlobalHelperFactory.instance);
                                 // 32 dp is turned into pixels for the top-left and top-right
                                 // corner radii of the card background.
                                 float radius = this.getGlobalHelper().dpToPx(32.0F, context);
                                 int colorRes;
                                 if(this.getPreferenceHelper().isNightMode()) {
                                    colorRes = R.color.colorBackgroundChild_Night;
                                 } else {
                                    colorRes = R.color.colorBackgroundChild_Day;
                                 }

                                 // Only the top corners are rounded.
                                 float[] radii = new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F};
                                 Integer color = ContextCompat.getColor(context, colorRes);
                                 String shape = "RECTANGLE";
                                 GradientDrawable background = new GradientDrawable();
                                 // The shape string is fixed to "RECTANGLE", so the rectangle
                                 // branch runs.
                                 if(!Intrinsics.areEqual(shape, "RECTANGLE") && Intrinsics.areEqual(shape, "OVAL")) {
                                    background.setShape(GradientDrawable.OVAL);
                                 } else {
                                    background.setShape(GradientDrawable.RECTANGLE);
                                 }

                                 if(color != null) {
                                    background.setColor(color.intValue());
                                 }

                                 background.setCornerRadii(radii);
                                 viewContent.setBackground(background);
                                 // Clicks on the card are consumed, while clicks on the backdrop
                                 // behind it call hide().
                                 viewContent.setOnClickListener(NoOpClickListener.instance);
                                 viewBackground.setOnClickListener(new HideClickListener(this));
                                 // Kind 0 plays the click animation on the submit button and hides
                                 // the card through a HideAction.
                                 btnSubmit.setOnClickListener(new ViewClickListener(this, 0));
                                 layoutShare.setOnClickListener(view -> shareAchievement(binding, this, context, view));
                                 this.onHidden = onHidden;
                                 this.onFinished = onFinished;
                                 return;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required child is missing; the exception names that child's resource.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
