package app.lifecycle.view;

public final class ViewTagKeys {
   // Resource id used as the view tag key for the owner.
   public static final int viewTagId;

   static {
      // Assigned in a static block, so this value is not a compile-time constant that callers
      // inline.
      viewTagId = 2131362968;
   }
}
