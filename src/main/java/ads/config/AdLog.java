/*
 * Holds process-wide logging switches that the ad code reads. Debug logging starts off and the tag
 * defaults to "AdPack"; the setters can change both at any time.
 */
package ads.config;

import kotlin.jvm.internal.Intrinsics;

public final class AdLog {
   public static final AdLog INSTANCE = new AdLog();
   private static boolean debugEnabled;
   private static String tag = "AdPack";

   private AdLog() {
   }

   public final boolean getDebugEnabled() {
      return debugEnabled;
   }

   public final String getTag() {
      return tag;
   }

   public final void setDebugEnabled(boolean enabled) {
      debugEnabled = enabled;
   }

   public final void setTag(String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      tag = value;
   }
}
