/*
 * Gives each screen's view model one place to read and write app settings through a
 * SettingsProvider, run background jobs and start shared flows. Most members forward straight to
 * the settings object. The others run Rx work whose subscriptions go into one CompositeDisposable,
 * open dialogs or MemoryActivity once data arrives, or talk to the Play Billing client. The
 * two-argument constructor sets the settings object, the disposable and the scheduler provider.
 * With the no-argument one, reads of them throw until they are supplied, and the scheduler
 * provider has no setter. One static list, shared by every instance, holds the list last passed to
 * openMemory.
 */
package app.base;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.model.AppVersion;
import com.ixnetro.memorize.data.model.memory.ListMetadataStatus;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.ixnetro.memorize.ui.read.MemoryActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.parceler.Parcels;

import app.util.AppFiles;
import app.util.AppUiHelper;
import app.util.IntentKeys;
import app.util.MemoryHtml;
import app.util.ProgressHuds;

import app.export.SettingKey;

import app.ui.mood.AddMoodDialog;

import app.data.SettingsProvider;
import app.rx.SchedulerProvider;

import memorize.categoryselect.AddCategoryDialog;

import app.ext.CommonExtensionsKt;

import kotlin.collections.CollectionsKt;

/**
 * Base ViewModel class with every [BaseBindingActivity] having a ViewModel must extend this class.
 */
public abstract class BaseViewModel<N> extends ViewModel {

    public static final Companion companion = new Companion(null);
    /**
     * Static, so it is shared by every view model instance; startMemoryActivity replaces it, and
     * getMemoryList returns this same object rather than a copy.
     */
    private static List<MemoryItem> memoryList = new ArrayList<>();

    /**
     * Optional value for the subclass; getPayload throws while it is null.
     */
    private N payload;
    public SettingsProvider dataManager;
    public CompositeDisposable compositeDisposable;
    /**
     * Set only by the two-argument constructor; selectMemory throws without it.
     */
    private SchedulerProvider schedulerProvider;

    /**
     * Leaves all three injected fields unset, so getDataManager, getCompositeDisposable and
     * selectMemory throw until the fields are filled.
     */
    public BaseViewModel() {
    }

    /**
     * Null arguments fail at once through the checks, and each instance gets its own fresh
     * CompositeDisposable.
     */
    public BaseViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        this();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        setDataManager(dataManager);
        this.schedulerProvider = schedulerProvider;
        setCompositeDisposable(new CompositeDisposable());
    }

    public final String getUserEmail() {
        return getDataManager().getUserEmail();
    }

    /**
     * Logs every acknowledgement result at error level as JSON, whether it succeeded or not.
     */
    private static final void logAcknowledgeResult(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.e("acknowledgePurchases", CommonExtensionsKt.toJson(billingResult));
    }

    /**
     * Fetches the category names through applySchedulersSingle. On success it dismisses the
     * spinner and opens AddCategoryDialog with that list and the categories-enabled setting. On
     * error it dismisses the spinner and only prints the stack trace. The spinner is dismissed on
     * both paths, and the subscription is kept in the composite disposable.
     */
    public final void loadPurchasedItems(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        KProgressHUD createSpinner = ProgressHuds.Companion.createSpinner(context, false);
        BaseViewModel<N> viewModel = this;
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulersSingle(getDataManager().getCategoryNames()).subscribe(list -> handleSyncedMemories(createSpinner, context, viewModel, list), th -> { createSpinner.dismiss(); logLoadError(th); }));
    }

    /**
     * Dismisses the spinner before showing the dialog, and passes null as the dialog's fourth
     * argument.
     */
    private static final void handleSyncedMemories(KProgressHUD progress, Context context, BaseViewModel baseViewModel, List list) {
        Intrinsics.checkNotNullParameter(progress, "$progress");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
        progress.dismiss();
        SettingsProvider dataManager = baseViewModel.getDataManager();
        Intrinsics.checkNotNullExpressionValue(list, "list");
        new AddCategoryDialog(context, dataManager, list, null, baseViewModel.getDataManager().isCategoriesEnabled()).show();
    }

    private static final void logLoadError(Throwable th) {
        th.printStackTrace();
    }

    public final boolean isSyncEnabled() {
        return getDataManager().isSyncEnabled();
    }

    public final boolean isAutoBackupOn() {
        return getDataManager().isAutoBackupOn();
    }

    public final boolean hasPremiumFeature(SettingKey settingKey) {
        Intrinsics.checkNotNullParameter(settingKey, "premiumFeature");
        return getDataManager().hasPremiumFeature(settingKey);
    }

    /**
     * Same flow as loadPurchasedItems but with the mood count. On success the count is passed to a
     * new AddMoodDialog; on error only the stack trace is printed.
     */
    public final void loadMemoryCount(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        KProgressHUD createSpinner = ProgressHuds.Companion.createSpinner(context, false);
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulersSingle(getDataManager().getMoodsCount()).subscribe(num -> onMemoryCountLoaded(createSpinner, context, num), th -> { createSpinner.dismiss(); logCountError(th); }));
    }

    private static final void onMemoryCountLoaded(KProgressHUD progress, Context context, Integer num) {
        Intrinsics.checkNotNullParameter(progress, "$progress");
        Intrinsics.checkNotNullParameter(context, "$context");
        progress.dismiss();
        Intrinsics.checkNotNullExpressionValue(num, "size");
        new AddMoodDialog(context, null, null, num.intValue(), 6, null).show();
    }

    private static final void logCountError(Throwable th) {
        th.printStackTrace();
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE, so the loading view is hidden only in test mode.
     */
    public final int getLoadingVisibility() {
        return CommonExtensionsKt.isTestMode() ? 8 : 0;
    }

    /**
     * Reduces the merged in-app and subscription purchases to a set of product ids through
     * SkuListCallback before handing them on.
     */
    public final void queryPurchasedSkus(BillingClient billingClient, Function1<? super Set<String>, Unit> purchasedList) {
        Intrinsics.checkNotNullParameter(billingClient, "client");
        Intrinsics.checkNotNullParameter(purchasedList, "purchasedList");
        queryPurchases(billingClient, new SkuListCallback(purchasedList));
    }

    /**
     * Chains two async queries: in-app purchases first, then subscriptions from inside the first
     * callback. The callback receives one list with the in-app purchases ahead of the
     * subscriptions. Both BillingResult values are ignored, so a failed query just adds whatever
     * list the library returned. Example: two in-app purchases and one subscription reach
     * onPurchasesFetched as a list of three.
     */
    public final void queryPurchases(BillingClient billingClient, Function1<? super List<? extends Purchase>, Unit> onPurchasesFetched) {
        Intrinsics.checkNotNullParameter(billingClient, "client");
        Intrinsics.checkNotNullParameter(onPurchasesFetched, "onPurchasesFetched");
        billingClient.queryPurchasesAsync("inapp", (billingResult, list) -> querySubscriptions(billingClient, onPurchasesFetched, billingResult, list));
    }

    /**
     * Runs inside the in-app callback, so the subscriptions query starts only after the in-app
     * query has answered; the in-app list is carried along to the merge.
     */
    private static final void querySubscriptions(BillingClient billingClient, Function1 onPurchasesFetched, BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingClient, "$client");
        Intrinsics.checkNotNullParameter(onPurchasesFetched, "$onPurchasesFetched");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(list, "purchases");
        billingClient.queryPurchasesAsync("subs", (billingResult2, list2) -> mergeSubscriptions(list, onPurchasesFetched, billingResult2, list2));
    }

    private static final void mergeSubscriptions(List list, Function1 onPurchasesFetched, BillingResult billingResult, List list2) {
        Intrinsics.checkNotNullParameter(list, "$purchases");
        Intrinsics.checkNotNullParameter(onPurchasesFetched, "$onPurchasesFetched");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(list2, "subscriptions");
        // CollectionsKt.plus builds a new list with the in-app entries first.
        onPurchasesFetched.invoke(CollectionsKt.plus((Collection) list, (Iterable) list2));
    }

    public final void runAfterLoadingIds(List<Long> list, int i2, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(list, "ids");
        Intrinsics.checkNotNullParameter(callback, "function");
        // The updated-row count is ignored, so the callback runs on any successful update, including
        // one of 0 rows. On error only the stack trace is printed and the callback never runs.
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(getDataManager().updateMemoryStarred(i2, list)).subscribe(num -> runOnSuccess(callback, num), BaseViewModel::logSubscriptionError));
    }

    private static final void runOnSuccess(Function0 callback, Integer num) {
        Intrinsics.checkNotNullParameter(callback, "$function");
        callback.invoke();
    }

    private static final void logSubscriptionError(Throwable th) {
        th.printStackTrace();
    }

    /**
     * Both must hold: the premium feature must be owned and the view-map setting must be on.
     */
    public final boolean canReadViewMap() {
        return getDataManager().hasPremiumFeature(SettingKey.READ_VIEW_MAP) && getDataManager().isViewMapEnabled();
    }

    public final void addPurchasedSku(String str) {
        Intrinsics.checkNotNullParameter(str, "sku");
        getDataManager().addPurchasedSku(str);
    }

    public final boolean isRegistered() {
        return getDataManager().isReaderMoreButtons();
    }

    public final void savePurchasedSkus(Set<String> set) {
        Intrinsics.checkNotNullParameter(set, "skuList");
        getDataManager().setPurchasedFeatures(set);
    }

    public final int getStoredMemoryCount() {
        return getDataManager().getMemoryIdList().size();
    }

    /**
     * Runs inside Single.fromCallable, so the refresh happens only when selectMemory subscribes,
     * on the io scheduler.
     */
    private static final Integer resolveMemoryIndex(BaseViewModel baseViewModel, MemoryItem memoryItem) {
        Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
        Intrinsics.checkNotNullParameter(memoryItem, "$selectedItem");
        return baseViewModel.getDataManager().refreshMemory(memoryItem.getMemoryId());
    }

    public final void selectMemory(MemoryItem memoryItem, Runnable runnable) {
        Intrinsics.checkNotNullParameter(memoryItem, "selectedItem");
        Intrinsics.checkNotNullParameter(runnable, "r");
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        BaseViewModel<N> viewModel = this;

        // The memory refresh runs on the io scheduler, and the result is observed on the main thread
        // scheduler.
        Single<Integer> single = Single.fromCallable(() -> resolveMemoryIndex(viewModel, memoryItem));
        SchedulerProvider schedulerProvider = this.schedulerProvider;
        SchedulerProvider schedulerProvider2 = null;
        // The scheduler provider is read twice, once for each scheduler, and either read throws if
        // it was never set.
        if (schedulerProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSchedulerProvider");
            schedulerProvider = null;
        }
        Single<Integer> o2 = single.subscribeOn(schedulerProvider.getIoScheduler());
        SchedulerProvider schedulerProvider3 = this.schedulerProvider;
        if (schedulerProvider3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSchedulerProvider");
        } else {
            schedulerProvider2 = schedulerProvider3;
        }
        compositeDisposable.add(o2.observeOn(schedulerProvider2.getMainThreadScheduler()).subscribe(num -> postRunnable(runnable, num), BaseViewModel::logSelectError));
    }

    private static final void postRunnable(Runnable runnable, Integer num) {
        Intrinsics.checkNotNullParameter(runnable, "$r");
        // The refreshed row count is discarded. The Handler is created on the main thread, so the
        // runnable is queued there and runs on a later loop pass rather than inline. If the refresh
        // fails, the runnable is never run.
        new Handler().post(runnable);
    }

    private static final void logSelectError(Throwable th) {
        th.printStackTrace();
    }

    public final AppVersion getLatestAppVersion() {
        return getDataManager().getLatestAppVersion();
    }

    public final boolean isNotificationEnabled() {
        return getDataManager().isNotificationEnabled();
    }

    /**
     * DateFormatSymbols puts an empty string at index 0 so that names line up with Calendar.SUNDAY
     * through SATURDAY at 1 to 7. Dropping empty entries leaves seven names for the default
     * locale, starting with Sunday. Example: an array of eight entries gives an array of seven.
     */
    public final CharSequence[] getShortWeekdayNames() {
        String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        Intrinsics.checkNotNullExpressionValue(shortWeekdays, "getInstance().shortWeekdays");
        Collection arrayList = new ArrayList();
        int length = shortWeekdays.length;
        for (int i2 = 0; i2 < length; i2++) {
            CharSequence charSequence = shortWeekdays[i2];
            Intrinsics.checkNotNullExpressionValue(charSequence, "it");
            if (charSequence.length() > 0) {
                arrayList.add(charSequence);
            }
        }
        return (CharSequence[]) arrayList.toArray(new CharSequence[0]);
    }

    public final boolean isDarkTheme() {
        return getDataManager().isDarkTheme();
    }

    public final List<MemoryItem> getMemoryList() {
        return memoryList;
    }

    public final SpannableString toStyledText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        return CommonExtensionsKt.coloredText(str, getPrimaryColor());
    }

    public final LiveData<List<MemoryItem>> getMemoriesLiveData() {
        return getDataManager().getAllMemories();
    }

    public final int getSortOrder() {
        return getDataManager().getTagSortOrder();
    }

    public final LiveData<List<MemoryItem>> getFavoritesLiveData() {
        return getDataManager().getStarredMemories();
    }

    public final boolean isSearchActive() {
        return getDataManager().isSearchActive();
    }

    public final boolean isCompact() {
        return getDataManager().isCompact();
    }

    public final boolean isDebugMode() {
        return getDataManager().isDebugMode();
    }

    public final boolean isAutoSync() {
        return getDataManager().isSyncEnabled();
    }

    public final int getPrimaryColor() {
        return getDataManager().getThemeColor();
    }

    public final int getDefaultTextColor() {
        return AppUiHelper.getColor(R.color.default_text_color2);
    }

    public final boolean isReminderEnabled() {
        return getDataManager().isDailyReminderEnabled();
    }

    /**
     * The given color is used only when category colors on the list are enabled; otherwise the
     * theme color wins. Example: with the setting off, any argument returns getThemeColor().
     */
    public final int getColorOrDefault(int i2) {
        return !getDataManager().isCategoryColorOnList() ? getDataManager().getThemeColor() : i2;
    }

    /**
     * A lock type of -1 counts as no lock; any other value counts as locked.
     */
    public final boolean isLocked() {
        return getDataManager().getLockType() != -1;
    }

    /**
     * Fills the app_version resource's format with a fixed version string, not one read from the
     * package.
     */
    public final String getVersionText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.app_version);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_version)");
        String format = String.format(string, Arrays.copyOf(new Object[]{"1.2.99"}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    public final boolean isNightModeOn() {
        return getDataManager().isDarkTheme();
    }

    /**
     * Only null means unset, so an empty stored password still counts as set.
     */
    public final boolean isPinSet() {
        return getDataManager().getPassword() != null;
    }

    public final boolean isWidgetEnabled() {
        return getDataManager().isWidgetEnabled();
    }

    public final CharSequence[] getWeekdayNames() {
        String[] weekdays = DateFormatSymbols.getInstance().getWeekdays();
        Intrinsics.checkNotNullExpressionValue(weekdays, "getInstance().weekdays");
        Collection arrayList = new ArrayList();
        int length = weekdays.length;
        for (int i2 = 0; i2 < length; i2++) {
            CharSequence charSequence = weekdays[i2];
            Intrinsics.checkNotNullExpressionValue(charSequence, "it");
            if (charSequence.length() > 0) {
                arrayList.add(charSequence);
            }
        }
        return (CharSequence[]) arrayList.toArray(new CharSequence[0]);
    }

    public final String getBackupPath() {
        return getDataManager().getDailyReminderDays();
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED, and both write-storage and record-audio must be
     * granted.
     */
    public final boolean hasStorageAndAudioPermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0;
    }

    public final boolean isOnboardingDone() {
        return getDataManager().isOnboardingDone();
    }

    public final boolean hasCategory() {
        return getDataManager().isCategoryColorOnList();
    }

    public final boolean isSharingEnabled() {
        return getDataManager().isSharingEnabled();
    }

    public final boolean isSoundEnabled() {
        return getDataManager().isSoundOn();
    }

    public final long getDefaultCategoryId() {
        return getDataManager().getDefaultCategoryId();
    }

    public final boolean hasStoragePermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    public final int getThemeIndex() {
        return getDataManager().getThemeColor();
    }

    /**
     * Bridge for calls that leave out the last argument. Bit 16 of the mask stands for the fifth
     * parameter, so when that bit is set the action type becomes 2. Example: a mask of 16 turns
     * any passed action type into 2. A non-null last argument throws, because super calls with
     * defaults are not supported.
     */
    public static void openMemory$default(BaseViewModel baseViewModel, Context context, int i2, MemoryItem memoryItem, List list, int i3, int i4, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openMemory");
        }
        baseViewModel.openMemory(context, i2, memoryItem, list, (i4 & 16) != 0 ? 2 : i3);
    }

    public final void openMemory(Context context, int i2, MemoryItem memoryItem, List<MemoryItem> list) {
        openMemory(context, i2, memoryItem, list, 2);
    }

    /**
     * Loads the memory's text before opening it. Success stores the text on the item, and an error
     * stores an empty string instead. Either way MemoryActivity opens, so a failed load never
     * blocks navigation; it only shows the memory without text.
     */
    public final void openMemory(Context context, int i2, MemoryItem memoryItem, List<MemoryItem> list, int i3) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(memoryItem, "memory");
        Intrinsics.checkNotNullParameter(list, "list");
        BaseViewModel<N> viewModel = this;
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(getDataManager().getMemoryTextById(memoryItem.getMemoryId())).subscribe(str -> showMemoryWithText(memoryItem, viewModel, context, i2, list, i3, str), th -> showMemoryWithoutText(memoryItem, viewModel, context, i2, list, i3, th)));
    }

    private static final void showMemoryWithText(MemoryItem memoryItem, BaseViewModel baseViewModel, Context context, int i2, List list, int i3, String str) {
        Intrinsics.checkNotNullParameter(memoryItem, "$memory");
        Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(list, "$list");
        memoryItem.setText(str);
        baseViewModel.startMemoryActivity(context, i2, memoryItem, list, i3);
    }

    private static final void showMemoryWithoutText(MemoryItem memoryItem, BaseViewModel baseViewModel, Context context, int i2, List list, int i3, Throwable th) {
        Intrinsics.checkNotNullParameter(memoryItem, "$memory");
        Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(list, "$list");
        memoryItem.setText("");
        baseViewModel.startMemoryActivity(context, i2, memoryItem, list, i3);
    }

    /**
     * Replaces the shared static list before starting the activity, so any later getMemoryList
     * call on any instance sees this list. The item goes into the intent wrapped by Parceler,
     * alongside the selected position and the action type.
     */
    private void startMemoryActivity(Context context, int i2, MemoryItem memoryItem, List<MemoryItem> list, int i3) {
        memoryList = list;
        Intent intent = new Intent(context, MemoryActivity.class);
        IntentKeys.Companion companion2 = IntentKeys.Companion;
        intent.putExtra(companion2.getSelectedPositionKey(), i2);
        intent.putExtra(companion2.getMemoryKey(), Parcels.wrap(memoryItem));
        intent.putExtra(companion2.getActionTypeKey(), i3);
        context.startActivity(intent);
    }

    public final boolean isVibrationEnabled() {
        return getDataManager().isVibrationEnabled();
    }

    public final boolean isFirstRun() {
        return getDataManager().isFirstRun();
    }

    public final int getFontSize() {
        return getDataManager().getTextSize();
    }

    public final boolean isTrialActive() {
        return getDataManager().isTrialActive();
    }

    public final void markFeatureSeen(String str) {
        Intrinsics.checkNotNullParameter(str, "feature");
        getDataManager().markFeatureSeen(str);
    }

    public final long getLastOpenedId() {
        return getDataManager().getLastOpenedId();
    }

    public final void setSearchQuery(String str) {
        getDataManager().setSearchQuery(str);
    }

    public final boolean isPremiumUser() {
        return getDataManager().isPremiumUser();
    }

    public final void setDefaultTitle(String str) {
        getDataManager().setDefaultTitle(str);
    }

    public final Set<String> getPurchasedSkus() {
        return getDataManager().getPurchasedFeatures();
    }

    public final void setNotificationsEnabled(boolean z2) {
        getDataManager().setNotificationsEnabled(z2);
    }

    public final boolean isBackupRunning() {
        return getDataManager().isBackupRunning();
    }

    public final void setSyncing(boolean z2) {
        // The settings switch that calls this shows CATEGORY_COLOR_ON_LIST (hasCategory), and stores it.
        getDataManager().setCategoryColorOnList(z2);
    }

    public final boolean isUploadPending() {
        return getDataManager().isUploadPending();
    }

    public final void setFontSizeLevel(int i2) {
        getDataManager().setTextSize(i2);
    }

    /**
     * str must not be null, or checkNotNull throws. The first group of each image match is joined
     * to the photos directory with a slash, in match order. Example: a match whose group is
     * photo.jpg gives the photos path followed by /photo.jpg. No matches give an empty list.
     */
    public final List<String> extractUrls(String str) {
        List<String> arrayList = new ArrayList<>();
        MemoryHtml.HtmlRenderer htmlHelper = MemoryHtml.companion;
        Intrinsics.checkNotNull(str);
        Matcher matcher = htmlHelper.matchImages(str);
        while (matcher.find()) {
            arrayList.add(AppFiles.helper.photosPath() + "/" + matcher.group(1));
        }
        return arrayList;
    }

    public final void setSortOrder(int i2) {
        getDataManager().setTagSortOrder(i2);
    }

    public final int getMaxTitleLength() {
        return 25;
    }

    public final void setCompositeDisposable(CompositeDisposable compositeDisposable) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "<set-?>");
        this.compositeDisposable = compositeDisposable;
    }

    public final int getLastVersionCode() {
        return getDataManager().getLastVersionCode();
    }

    public final void setDataManager(SettingsProvider settingsProvider) {
        Intrinsics.checkNotNullParameter(settingsProvider, "<set-?>");
        this.dataManager = settingsProvider;
    }

    public final ListMetadataStatus getListStatus() {
        return getDataManager().getListMetadataStatus();
    }

    public final void setPayload(N payload) {
        this.payload = payload;
    }

    public final boolean isSyncRequired() {
        return getDataManager().isSyncRequired();
    }

    public final void setPremiumFlag(boolean z2) {
        getDataManager().setPremiumUser(z2);
    }

    public final String getDeviceId() {
        return getDataManager().getDeviceId();
    }

    public final void setReminderEnabled(boolean z2) {
        getDataManager().setDailyReminderEnabled(z2);
    }

    public final int getSyncCount() {
        return getDataManager().getSyncCount();
    }

    public final void setUserName(String str) {
        getDataManager().setUserName(str);
    }

    /**
     * Throws UninitializedPropertyAccessException when the field was never set, for example after
     * the no-argument constructor with no setter call.
     */
    public final CompositeDisposable getCompositeDisposable() {
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null) {
            return compositeDisposable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCompositeDisposable");
        return null;
    }

    public final void setSyncCountValue(int i2) {
        getDataManager().setSyncCount(i2);
    }

    /**
     * Returns the [SettingsProvider]
     *
     * @return [SettingsProvider]
     */
    public final SettingsProvider getDataManager() {
        // Same throwing rule as getCompositeDisposable when the field is unset.
        SettingsProvider settingsProvider = this.dataManager;
        if (settingsProvider != null) {
            return settingsProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDataManager");
        return null;
    }

    public final void setEmail(String str) {
        getDataManager().setEmail(str);
    }

    public final boolean isOfflineMode() {
        return getDataManager().isOfflineMode();
    }

    /**
     * checkNotNull throws NullPointerException if no payload was set or null was stored.
     */
    public final N getPayload() {
        N payload = this.payload;
        Intrinsics.checkNotNull(payload);
        return payload;
    }

    /**
     * Creates a new memory, assigned to the default category when one is set.
     */
    public final Memory createDefaultMemory() {
        // Ids of zero or below mean no default category, so the new memory keeps the category it
        // was created with. Example: 0 leaves it untouched, while 7 assigns category 7.
        Memory newMemory = Memory.Companion.newMemory();
        long defaultCategoryId = getDefaultCategoryId();
        if (defaultCategoryId > 0) {
            newMemory.setCategory(defaultCategoryId);
        }
        return newMemory;
    }

    public final void handlePurchase(BillingClient billingClient, Purchase purchase) {
        Intrinsics.checkNotNullParameter(billingClient, "client");
        Intrinsics.checkNotNullParameter(purchase, "p");
        // Acts only on purchase state 1, Purchase.PurchaseState.PURCHASED; other states, such as
        // pending, change nothing and are not acknowledged. The lifetime premium product sets the
        // premium flag and saves the whole purchase. Any other product only adds its first product
        // id to the owned SKUs.
        if (purchase.getPurchaseState() == 1) {
            if (Intrinsics.areEqual(CommonExtensionsKt.getFirstProduct(purchase), "com.ixnetro.memorize.premium.lifetime")) {
                getDataManager().setPremiumUser(true);
                getDataManager().savePurchase(purchase);
            } else {
                getDataManager().addPurchasedSku(CommonExtensionsKt.getFirstProduct(purchase));
            }
            // An acknowledgement is sent only when isAcknowledged() is false. The result goes to
            // logAcknowledgeResult and is only logged.
            if (!purchase.isAcknowledged() && purchase.getPurchaseState() == 1) {
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                Intrinsics.checkNotNullExpressionValue(acknowledgeParams, "newBuilder().setPurchase\u2026(p.purchaseToken).build()");
                billingClient.acknowledgePurchase(acknowledgeParams, BaseViewModel::logAcknowledgeResult);
            }
        }
    }

    /**
     * Holds no members; its constructor that takes a DefaultConstructorMarker is only used to
     * build the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * One-argument Kotlin function that maps each purchase to its first product id and collects
     * the ids into a set, so duplicates collapse. Example: purchases whose first ids are a, b and
     * a give the set a, b.
     */
    static final class SkuListCallback extends Lambda implements Function1 {
        final Function1<Set<String>, Unit> callback;

        SkuListCallback(Function1<? super Set<String>, Unit> function) {
            super(1);
            this.callback = (Function1<Set<String>, Unit>) (Function1) function;
        }

        public final void onPurchasesReceived(List<? extends Purchase> purchases) {
            Intrinsics.checkNotNullParameter(purchases, "purchases");
            Function1<Set<String>, Unit> function1 = this.callback;
            // collectionSizeOrDefault sizes the list to the purchase count, using 10 only for
            // iterables without a known size.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) purchases, 10));
            for (Purchase purchase : purchases) {
                arrayList.add(CommonExtensionsKt.getFirstProduct(purchase));
            }
            function1.invoke(CollectionsKt.toSet(arrayList));
        }

        /**
         * Entry point used by queryPurchases: it casts the argument to a list and always returns
         * Unit.
         */
        @Override
        public Object invoke(Object obj) {
            onPurchasesReceived((List) obj);
            return Unit.INSTANCE;
        }
    }
}
