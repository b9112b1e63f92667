/*
 * Launch screen that waits half a second in the foreground, then sends the user through the lock
 * the settings choose before opening the main or throwback screen. onCreate colors the system
 * bars, sets the layout and calls initStartup. initStartup hides the subtitle in test mode,
 * enqueues backup work and builds the routing runnable without posting it. onResume posts that
 * runnable with a 500 ms delay, and onPause or back removes it, so routing runs only after an
 * uninterrupted wait. routeByStartupMode then starts a lock screen for result 2222, shows a
 * password or phone-lock prompt, or goes straight on; success paths end in openNextScreen and
 * cancels end in finish.
 */
package com.ixnetro.memorize.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.StorageAuthActivity;
import app.data.SettingsProvider;
import verify.VerifyPasswordDialog;
import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.services.LocalBackupJobIntentService;
import com.ixnetro.memorize.ui.lock.passcode.PasscodeActivity;
import com.ixnetro.memorize.ui.lock.pattern.PatternActivity;
import com.ixnetro.memorize.ui.main.MainActivity;
import com.ixnetro.memorize.ui.throwback.ThrowbackActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartUpActivity extends StorageAuthActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until initStartup runs in onCreate; onPause, onResume and onBackPressed check both this
     * and pendingRunnable before touching them.
     */
    private Handler handler;
    private Runnable pendingRunnable;
    /**
     * Set by the runnable just before routing, so onResume stops reposting it once routing has
     * started.
     */
    private boolean routed;
    public Map<Integer, View> views;
    /**
     * Built on the first getSettings call, so the constructor itself never reaches the app
     * component.
     */
    private final Lazy settings;

    public StartUpActivity() {
        this.views = new LinkedHashMap<>();
        final class SettingsInitializer extends Lambda<SettingsProvider> implements Function0<SettingsProvider> {
            SettingsInitializer() {
                super(0);
            }

            @Override
            public final SettingsProvider invoke() {
                return ContextKt.getAppComponent(StartUpActivity.this);
            }
        }
        this.settings = LazyKt.lazy(new SettingsInitializer());
    }

    /**
     * Static route that the unlock callbacks in routeByStartupMode and runLockCheck use to reach
     * the private openNextScreen.
     */
    public static final void navigateNext(StartUpActivity activity) {
        activity.openNextScreen();
    }

    private SettingsProvider getSettings() {
        return (SettingsProvider) settings.getValue();
    }

    private void initStartup() {
        if (CommonExtensionsKt.isTestMode()) {
            AppCompatTextView tvSubtitle = (AppCompatTextView) _$_findCachedViewById(R.id.tvSubtitle);
            Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");
            CommonExtensionsKt.setGone(tvSubtitle);
        }
        try {
            // A failure to enqueue backup work is printed and does not stop startup.
            LocalBackupJobIntentService.ENQUEUER.enqueue(this, new Intent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Created on the thread that runs onCreate, so the posted runnable runs on the main
        // looper.
        this.handler = new Handler();
        // Built here but posted only by onResume.
        this.pendingRunnable = () -> {
            this.routed = true;
            routeByStartupMode(this);
        };
    }

    private static final void routeByStartupMode(StartUpActivity this$0) {
        Intent intent;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Lock types 0 and 1 start a lock activity for a result, and 2 and 3 show a prompt whose
        // callbacks decide what happens next. Any other value goes straight to openNextScreen.
        switch (this$0.getSettings().getLockType()) {
            // The passcode screen receives ENABLE true, BACK_CLOSE false, and a copy of this
            // launch intent's extras, action and type; the pattern screen gets none of these.
            case 0:
                intent = new Intent(this$0, PasscodeActivity.class);
                intent.putExtra("ENABLE", true);
                intent.putExtra("BACK_CLOSE", false);
                intent.putExtras(this$0.getIntent());
                intent.setAction(this$0.getIntent().getAction());
                intent.setType(this$0.getIntent().getType());
                break;
            case 1:
                intent = new Intent(this$0, PatternActivity.class);
                break;
            case 2:
                // Returns without starting an activity; the password dialog's callbacks either
                // navigate or finish.
                this$0.runLockCheck();
                return;
            case 3: {
                final class OnUnlockSuccess extends Lambda implements Function0 {
                    OnUnlockSuccess() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        navigate();
                        return Unit.INSTANCE;
                    }

                    public final void navigate() {
                        StartUpActivity.navigateNext(this$0);
                    }
                }
                final class OnUnlockAlternative extends Lambda implements Function0 {
                    OnUnlockAlternative() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        navigate();
                        return Unit.INSTANCE;
                    }

                    public final void navigate() {
                        StartUpActivity.navigateNext(this$0);
                    }
                }
                final class OnUnlockCancel extends Lambda implements Function0 {
                    OnUnlockCancel() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        finishScreen();
                        return Unit.INSTANCE;
                    }

                    public final void finishScreen() {
                        this$0.finish();
                    }
                }
                // The success and alternative callbacks both continue to openNextScreen; only the
                // cancel callback finishes this activity.
                this$0.authenticatePhoneLock(new OnUnlockSuccess(), new OnUnlockAlternative(), new OnUnlockCancel());
                return;
            }
            default:
                this$0.openNextScreen();
                return;
        }
        // Only cases 0 and 1 reach this line; onActivityResult matches request 2222 to continue.
        this$0.startActivityForResult(intent, 2222);
    }

    private void openNextScreen() {
        Intent startIntent;
        // Only the presence of the throwback extra matters, not its value. That path forwards
        // nothing from the launch intent, while the main screen gets the launch intent's extras,
        // action and type.
        if (getIntent().hasExtra("throwback")) {
            startIntent = new Intent(this, ThrowbackActivity.class);
        } else {
            startIntent = new Intent(this, MainActivity.class);
            startIntent.putExtras(getIntent());
            startIntent.setAction(getIntent().getAction());
            startIntent.setType(getIntent().getType());
        }
        startActivity(startIntent);
        // Finishing removes the launch screen from the back stack, so pressing back on the next
        // screen does not return here.
        finish();
    }

    private void runLockCheck() {
        final class OnLockCheckSuccess extends Lambda implements Function0 {
            OnLockCheckSuccess() {
                super(0);
            }

            @Override
            public Object invoke() {
                navigate();
                return Unit.INSTANCE;
            }

            public final void navigate() {
                StartUpActivity.navigateNext(StartUpActivity.this);
            }
        }
        final class OnLockCheckCancel extends Lambda implements Function0 {
            OnLockCheckCancel() {
                super(0);
            }

            @Override
            public Object invoke() {
                finishScreen();
                return Unit.INSTANCE;
            }

            public final void finishScreen() {
                StartUpActivity.this.finish();
            }
        }
        // Success continues to openNextScreen and cancel finishes this activity.
        new VerifyPasswordDialog(this, getSettings(), new OnLockCheckSuccess(), new OnLockCheckCancel(), null).show();
    }

    /**
     * Caches each view found by id in views. A miss returns null and is not cached, so a later
     * call searches again.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.views;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK and is accepted only for request 2222. 0 is RESULT_CANCELED and finishes
        // the activity for any request; other combinations leave it open.
        if (resultCode == -1 && requestCode == 2222) {
            openNextScreen();
        } else if (resultCode == 0) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels a pending route, so leaving with back does not start a lock screen afterwards.
        if (!(this.handler == null || this.pendingRunnable == null)) {
            Handler handler = this.handler;
            if (handler != null) {
                Runnable runnable = this.pendingRunnable;
                Intrinsics.checkNotNull(runnable);
                handler.removeCallbacks(runnable);
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Each bar color sits in its own try, so a failure on the status bar still lets the
            // navigation bar be colored; failures are ignored.
            Window window = getWindow();
            if (window != null) {
                window.setStatusBarColor(ContextKt.getColorCompat(this, R.color.black_effective));
            }
        } catch (Exception ignored) {
        }
        try {
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setNavigationBarColor(ContextKt.getColorCompat(this, R.color.black_effective));
            }
        } catch (Exception ignored2) {
        }
        // The layout must be set before initStartup, which looks up tvSubtitle in it.
        setContentView(R.layout.activity_splash);
        initStartup();
    }

    @Override
    protected void onPause() {
        // Cancels the pending route while the activity is not in front; routed stays false, so
        // onResume posts it again.
        if (!(this.handler == null || this.pendingRunnable == null)) {
            Handler handler = this.handler;
            if (handler != null) {
                Runnable runnable = this.pendingRunnable;
                Intrinsics.checkNotNull(runnable);
                handler.removeCallbacks(runnable);
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Posted again on every resume until routing has run; because onPause removes it, each
        // return before then restarts the full 500 ms wait.
        if (!(this.handler == null || this.pendingRunnable == null || this.routed)) {
            Handler handler = this.handler;
            if (handler != null) {
                Runnable runnable = this.pendingRunnable;
                Intrinsics.checkNotNull(runnable);
                handler.postDelayed(runnable, 500);
            }
        }
        super.onResume();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
