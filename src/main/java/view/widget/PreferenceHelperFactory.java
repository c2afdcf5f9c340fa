/*
 * Builds a new AppPreferences for the given context when invoked; AchievementView wraps it in
 * LazyKt.lazy so the preferences are created only when first needed.
 */
package view.widget;

import android.content.Context;

import app.data.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferenceHelperFactory extends Lambda implements Function0 {

   public final Context context;


   @Override
   public Object invoke() {
      return new AppPreferences(this.context, null, 2);
   }

   public PreferenceHelperFactory(Context context) {
      super(0);
      this.context = context;
   }
}
