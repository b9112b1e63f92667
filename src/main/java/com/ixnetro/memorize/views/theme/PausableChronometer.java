/*
 * Adds pause and resume to Chronometer by keeping the last offset between base and the clock in
 * currentTime. stop saves the offset and start rebuilds base from it. For example, stopping 5000
 * ms after a start from zero stores -5000. A later start sets base to now minus 5000, so the
 * display continues from 5 s.
 */
package com.ixnetro.memorize.views.theme;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class PausableChronometer extends Chronometer {
   /**
    * Holds base minus elapsedRealtime, so the value is zero or negative after running.
    * setCurrentTime callers must use the same sign.
    */
   private long currentTime = 0L;

   public PausableChronometer(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void reset() {
      // stop rewrites currentTime, so it must run before the zeroing below or the old offset would
      // be kept.
      this.stop();
      this.setBase(SystemClock.elapsedRealtime());
      this.currentTime = 0L;
   }

   public long getCurrentTime() {
      return this.currentTime;
   }

   public void setCurrentTime(long currentTime) {
      this.currentTime = currentTime;
      this.setBase(SystemClock.elapsedRealtime() + this.currentTime);
   }

   @Override
   public void start() {
      this.setBase(SystemClock.elapsedRealtime() + this.currentTime);
      super.start();
   }

   @Override
   public void stop() {
      super.stop();
      this.currentTime = this.getBase() - SystemClock.elapsedRealtime();
   }
}
