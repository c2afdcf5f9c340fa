/*
 * Builds a new GlobalHelper each time it is invoked; AchievementView passes the shared instance to
 * LazyKt.lazy for its helper.
 */
package view.widget;

import app.data.GlobalHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GlobalHelperFactory extends Lambda implements Function0 {

   public static final GlobalHelperFactory instance = new GlobalHelperFactory();


   @Override
   public Object invoke() {
      return new GlobalHelper();
   }

   public GlobalHelperFactory() {
      super(0);
   }
}
