package app.base;

import ae.t_2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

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

import gd.e_2;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

import me.l_2;

import ne.g_2;
import ne.k_2;
import ne.x_2;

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

import be.o_2;

/**
 * Base ViewModel class with every [BaseBindingActivity] having a ViewModel must extend this class.
 */
public abstract class BaseViewModel<N> extends ViewModel {

    public static final Companion companion = new Companion(null);
    /**
     * Static, so every view model instance and screen shares this one list. startMemoryActivity
     * replaces it before MemoryActivity opens, and the list is not put into the Intent.
     */
    private static List<MemoryItem> memoryList = new ArrayList<>();

    private N payload;
    public SettingsProvider dataManager;
    public jd.a_2 compositeDisposable;
    private SchedulerProvider schedulerProvider;

    /**
     * Leaves dataManager, schedulerProvider and compositeDisposable unset. Callers must use the
     * setters before the getters or selectMemory touch them.
     */
    public BaseViewModel() {
    }

    public BaseViewModel(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        this();
        k_2.g(dataManager, "dataManager");
        k_2.g(schedulerProvider, "schedulerProvider");
        setDataManager(dataManager);
        this.schedulerProvider = schedulerProvider;
        setCompositeDisposable(new jd.a_2());
    }

    public final String getUserEmail() {
        return getDataManager().getUserEmail();
    }

    private static final void logAcknowledgeResult(BillingResult billingResult) {
        k_2.g(billingResult, "billingResult");
        Log.e("acknowledgePurchases", CommonExtensionsKt.toJson(billingResult));
    }

    public final void loadPurchasedItems(Context context) {
        k_2.g(context, "context");
        KProgressHUD createSpinner = ProgressHuds.Companion.createSpinner$default(ProgressHuds.companion, context, false, 2, null);
        BaseViewModel<N> viewModel = this;
        getCompositeDisposable().b(CommonExtensionsKt.applySchedulersSingle(getDataManager().getPurchasedItems()).d(list -> handleSyncedMemories(createSpinner, context, viewModel, list), BaseViewModel::logLoadError));
    }

    private static final void handleSyncedMemories(KProgressHUD progress, Context context, BaseViewModel baseViewModel, List list) {
        k_2.g(progress, "$progress");
        k_2.g(context, "$context");
        k_2.g(baseViewModel, "this$0");
        progress.i();
        SettingsProvider dataManager = baseViewModel.getDataManager();
        k_2.f(list, "list");
        new AddCategoryDialog(context, dataManager, list, null, baseViewModel.getDataManager().isSkipLastEnabled()).show();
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
        k_2.g(settingKey, "premiumFeature");
        return getDataManager().hasPremiumFeature(settingKey);
    }

    public final void loadMemoryCount(Context context) {
        k_2.g(context, "context");
        KProgressHUD createSpinner = ProgressHuds.Companion.createSpinner$default(ProgressHuds.companion, context, false, 2, null);
        getCompositeDisposable().b(CommonExtensionsKt.applySchedulersSingle(getDataManager().getMemoryCount()).d(num -> onMemoryCountLoaded(createSpinner, context, num), BaseViewModel::logCountError));
    }

    private static final void onMemoryCountLoaded(KProgressHUD progress, Context context, Integer num) {
        k_2.g(progress, "$progress");
        k_2.g(context, "$context");
        progress.i();
        k_2.f(num, "size");
        new AddMoodDialog(context, null, null, num.intValue(), 6, null).show();
    }

    private static final void logCountError(Throwable th) {
        th.printStackTrace();
    }

    public final int getLoadingVisibility() {
        // 8 is View.GONE and 0 is View.VISIBLE, so the loading view is hidden only in test mode.
        return CommonExtensionsKt.isTestMode() ? 8 : 0;
    }

    public final void queryPurchasedSkus(BillingClient billingClient, l_2<? super Set<String>, t_2> purchasedList) {
        k_2.g(billingClient, "client");
        k_2.g(purchasedList, "purchasedList");
        queryPurchases(billingClient, new SkuListCallback(purchasedList));
    }

    public final void queryPurchases(BillingClient billingClient, l_2<? super List<? extends Purchase>, t_2> onPurchasesFetched) {
        k_2.g(billingClient, "client");
        k_2.g(onPurchasesFetched, "onPurchasesFetched");
        // The two queries run one after the other: subscriptions are queried only once the in-app
        // query has answered. The BillingResult of either query is never inspected.
        billingClient.queryPurchasesAsync(q1.l_2.a().b("inapp").a(), (billingResult, list) -> querySubscriptions(billingClient, onPurchasesFetched, billingResult, list));
    }

    private static final void querySubscriptions(BillingClient billingClient, l_2 onPurchasesFetched, BillingResult billingResult, List list) {
        k_2.g(billingClient, "$client");
        k_2.g(onPurchasesFetched, "$onPurchasesFetched");
        k_2.g(billingResult, "<anonymous parameter 0>");
        k_2.g(list, "purchases");
        billingClient.queryPurchasesAsync(q1.l_2.a().b("subs").a(), (billingResult2, list2) -> mergeSubscriptions(list, onPurchasesFetched, billingResult2, list2));
    }

    private static final void mergeSubscriptions(List list, l_2 onPurchasesFetched, BillingResult billingResult, List list2) {
        k_2.g(list, "$purchases");
        k_2.g(onPurchasesFetched, "$onPurchasesFetched");
        k_2.g(billingResult, "<anonymous parameter 0>");
        k_2.g(list2, "subscriptions");
        // The callback fires once, with the in-app purchases and the subscriptions combined.
        onPurchasesFetched.h(o_2.M((Collection) list, (Iterable) list2));
    }

    public final void runAfterLoadingIds(List<Long> list, int i2, me.a_2<t_2> callback) {
        k_2.g(list, "ids");
        k_2.g(callback, "function");
        // The count value is ignored, so the callback runs on any successful query, including a
        // count of 0. On error only the stack trace is printed and the callback never runs.
        getCompositeDisposable().b(CommonExtensionsKt.applySchedulers(getDataManager().countByType(i2, list)).l(num -> runOnSuccess(callback, num), BaseViewModel::logSubscriptionError));
    }

    private static final void runOnSuccess(me.a_2 callback, Integer num) {
        k_2.g(callback, "$function");
        callback.a();
    }

    private static final void logSubscriptionError(Throwable th) {
        th.printStackTrace();
    }

    public final boolean canReadViewMap() {
        return getDataManager().hasPremiumFeature(SettingKey.READ_VIEW_MAP) && getDataManager().isViewMapEnabled();
    }

    public final void addPurchasedSku(String str) {
        k_2.g(str, "sku");
        getDataManager().addPurchasedSku(str);
    }

    public final boolean isRegistered() {
        return getDataManager().isRegistered();
    }

    public final void savePurchasedSkus(Set<String> set) {
        k_2.g(set, "skuList");
        getDataManager().savePurchasedSkus(set);
    }

    public final int getStoredMemoryCount() {
        return getDataManager().getStoredMemoryCount();
    }

    private static final Integer resolveMemoryIndex(BaseViewModel baseViewModel, MemoryItem memoryItem) {
        k_2.g(baseViewModel, "this$0");
        k_2.g(memoryItem, "$selectedItem");
        return baseViewModel.getDataManager().getMemoryIndex(memoryItem.getMemoryId());
    }

    public final void selectMemory(MemoryItem memoryItem, Runnable runnable) {
        k_2.g(memoryItem, "selectedItem");
        k_2.g(runnable, "r");
        jd.a_2 compositeDisposable = getCompositeDisposable();
        BaseViewModel<N> viewModel = this;

        // The index lookup runs on the io scheduler, and the result is observed on the main thread
        // scheduler.
        e_2 single = e_2.c(() -> resolveMemoryIndex(viewModel, memoryItem));
        SchedulerProvider schedulerProvider = this.schedulerProvider;
        SchedulerProvider schedulerProvider2 = null;
        if (schedulerProvider == null) {
            k_2.u("mSchedulerProvider");
            schedulerProvider = null;
        }
        e_2 o2 = single.o(schedulerProvider.getIoScheduler());
        SchedulerProvider schedulerProvider3 = this.schedulerProvider;
        if (schedulerProvider3 == null) {
            k_2.u("mSchedulerProvider");
        } else {
            schedulerProvider2 = schedulerProvider3;
        }
        compositeDisposable.b(o2.f(schedulerProvider2.getMainThreadScheduler()).l(num -> postRunnable(runnable, num), BaseViewModel::logSelectError));
    }

    private static final void postRunnable(Runnable runnable, Integer num) {
        k_2.g(runnable, "$r");
        // The looked-up index is discarded. The Handler is created on the main thread, so the
        // runnable is queued there and runs on a later loop pass rather than inline. If the lookup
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

    public final CharSequence[] getShortWeekdayNames() {
        String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        k_2.f(shortWeekdays, "getInstance().shortWeekdays");
        Collection arrayList = new ArrayList();
        int length = shortWeekdays.length;
        for (int i2 = 0; i2 < length; i2++) {
            CharSequence charSequence = shortWeekdays[i2];
            k_2.f(charSequence, "it");
            // DateFormatSymbols weekday arrays are indexed by the Calendar constants, which start
            // at 1, so index 0 holds an empty string. Dropping it turns the 8-entry array into 7
            // names, Sunday first.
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
        k_2.g(str, "text");
        return CommonExtensionsKt.coloredText(str, getPrimaryColor());
    }

    public final LiveData<List<MemoryItem>> getMemoriesLiveData() {
        return getDataManager().getMemoriesLiveData();
    }

    public final int getSortOrder() {
        return getDataManager().getSortOrder();
    }

    public final LiveData<List<MemoryItem>> getFavoritesLiveData() {
        return getDataManager().getFavoritesLiveData();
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
        return getDataManager().isAutoSync();
    }

    public final int getPrimaryColor() {
        return getDataManager().getPrimaryColor();
    }

    public final int getDefaultTextColor() {
        return AppUiHelper.companion.getColor(R.color.default_text_color2);
    }

    public final boolean isReminderEnabled() {
        return getDataManager().isReminderEnabled();
    }

    public final int getColorOrDefault(int i2) {
        // With no category at all, the primary color is returned and the argument is ignored.
        return !getDataManager().hasCategory() ? getDataManager().getPrimaryColor() : i2;
    }

    public final boolean isLocked() {
        return getDataManager().isLocked();
    }

    public final String getVersionText(Context context) {
        k_2.g(context, "context");
        x_2 constants = x_2.a;
        String string = context.getString(R.string.app_version);
        k_2.f(string, "context.getString(R.string.app_version)");
        String format = String.format(string, Arrays.copyOf(new Object[]{"1.2.99"}, 1));
        k_2.f(format, "format(format, *args)");
        return format;
    }

    public final boolean isNightModeOn() {
        return getDataManager().isNightModeOn();
    }

    public final boolean isPinSet() {
        return getDataManager().isPinSet();
    }

    public final boolean isWidgetEnabled() {
        return getDataManager().isWidgetEnabled();
    }

    public final CharSequence[] getWeekdayNames() {
        String[] weekdays = DateFormatSymbols.getInstance().getWeekdays();
        k_2.f(weekdays, "getInstance().weekdays");
        Collection arrayList = new ArrayList();
        int length = weekdays.length;
        for (int i2 = 0; i2 < length; i2++) {
            CharSequence charSequence = weekdays[i2];
            k_2.f(charSequence, "it");
            // Same filtering as getShortWeekdayNames: 8 entries minus the empty one at index 0
            // gives 7 full names.
            if (charSequence.length() > 0) {
                arrayList.add(charSequence);
            }
        }
        return (CharSequence[]) arrayList.toArray(new CharSequence[0]);
    }

    public final String getBackupPath() {
        return getDataManager().getBackupPath();
    }

    public final boolean hasStorageAndAudioPermissions(Context context) {
        k_2.g(context, "context");
        // 0 is PackageManager.PERMISSION_GRANTED, and both permissions must be granted.
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0;
    }

    public final boolean isOnboardingDone() {
        return getDataManager().isOnboardingDone();
    }

    public final boolean hasCategory() {
        return getDataManager().hasCategory();
    }

    public final boolean isSharingEnabled() {
        return getDataManager().isSharingEnabled();
    }

    public final boolean isSoundEnabled() {
        return getDataManager().isSoundEnabled();
    }

    public final long getDefaultCategoryId() {
        return getDataManager().getDefaultCategoryId();
    }

    public final boolean hasStoragePermission(Context context) {
        k_2.g(context, "context");
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    public final int getThemeIndex() {
        return getDataManager().getThemeIndex();
    }

    public static void prepareMemoryForShowing$default(BaseViewModel baseViewModel, Context context, int i2, MemoryItem memoryItem, List list, int i3, int i4, Object obj) {
        // A non-null last argument is rejected. When bit 16 of the mask is set, the action type i3
        // defaults to 2.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: prepareMemoryForShowing");
        }
        baseViewModel.prepareMemoryForShowing(context, i2, memoryItem, list, (i4 & 16) != 0 ? 2 : i3);
    }

    public final void prepareMemoryForShowing(Context context, int i2, MemoryItem memoryItem, List<MemoryItem> list, int i3) {
        k_2.g(context, "context");
        k_2.g(memoryItem, "memory");
        k_2.g(list, "list");
        BaseViewModel<N> viewModel = this;
        // Opens the memory whether or not its text loads. On failure the text is set to "" instead
        // of aborting.
        getCompositeDisposable().b(CommonExtensionsKt.applySchedulers(getDataManager().getMemoryText(memoryItem.getMemoryId())).l(str -> showMemoryWithText(memoryItem, viewModel, context, i2, list, i3, str), th -> showMemoryWithoutText(memoryItem, viewModel, context, i2, list, i3, th)));
    }

    private static final void showMemoryWithText(MemoryItem memoryItem, BaseViewModel baseViewModel, Context context, int i2, List list, int i3, String str) {
        k_2.g(memoryItem, "$memory");
        k_2.g(baseViewModel, "this$0");
        k_2.g(context, "$context");
        k_2.g(list, "$list");
        memoryItem.setText(str);
        baseViewModel.startMemoryActivity(context, i2, memoryItem, list, i3);
    }

    private static final void showMemoryWithoutText(MemoryItem memoryItem, BaseViewModel baseViewModel, Context context, int i2, List list, int i3, Throwable th) {
        k_2.g(memoryItem, "$memory");
        k_2.g(baseViewModel, "this$0");
        k_2.g(context, "$context");
        k_2.g(list, "$list");
        memoryItem.setText("");
        baseViewModel.startMemoryActivity(context, i2, memoryItem, list, i3);
    }

    private void startMemoryActivity(Context context, int i2, MemoryItem memoryItem, List<MemoryItem> list, int i3) {
        // Replaces the shared static list that the opened screen uses. Position i2 is expected to
        // index into this list.
        memoryList = list;
        Intent intent = new Intent(context, MemoryActivity.class);
        IntentKeys.Companion companion2 = IntentKeys.Companion;
        intent.putExtra(companion2.getSelectedPositionKey(), i2);
        intent.putExtra(companion2.getMemoryKey(), xg.f_2.c(memoryItem));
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
        return getDataManager().getFontSize();
    }

    public final boolean isTrialActive() {
        return getDataManager().isTrialActive();
    }

    public final void markFeatureSeen(String str) {
        k_2.g(str, "feature");
        getDataManager().markFeatureSeen(str);
    }

    public final int getLastOpenedId() {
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
        return getDataManager().getPurchasedSkus();
    }

    public final void setNotificationsEnabled(boolean z2) {
        getDataManager().setNotificationsEnabled(z2);
    }

    public final boolean isBackupRunning() {
        return getDataManager().isBackupRunning();
    }

    public final void setSyncing(boolean z2) {
        getDataManager().setSyncing(z2);
    }

    public final boolean isUploadPending() {
        return getDataManager().isUploadPending();
    }

    public final void setFontSizeLevel(int i2) {
        getDataManager().setFontSizeLevel(i2);
    }

    public final List<String> extractUrls(String str) {
        List<String> arrayList = new ArrayList<>();
        MemoryHtml.Companion htmlHelper = MemoryHtml.companion;
        k_2.d(str);
        Matcher matcher = htmlHelper.matchImages(str);
        while (matcher.find()) {
            // Each capture group 1 is joined to the storage root. For example, a match "img/a.jpg"
            // with root "/r" gives "/r/img/a.jpg". Text with no matches yields an empty list.
            arrayList.add(AppFiles.helper.getRootPath() + "/" + matcher.group(1));
        }
        return arrayList;
    }

    public final void setSortOrder(int i2) {
        getDataManager().setSortOrder(i2);
    }

    public final int getMaxTitleLength() {
        return 25;
    }

    public final void setCompositeDisposable(jd.a_2 compositeDisposable) {
        k_2.g(compositeDisposable, "<set-?>");
        this.compositeDisposable = compositeDisposable;
    }

    public final int getLastVersionCode() {
        return getDataManager().getLastVersionCode();
    }

    public final void setDataManager(SettingsProvider settingsProvider) {
        k_2.g(settingsProvider, "<set-?>");
        this.dataManager = settingsProvider;
    }

    public final ListMetadataStatus getListStatus() {
        return getDataManager().getListStatus();
    }

    public final void setPayload(N payload) {
        this.payload = payload;
    }

    public final boolean isSyncRequired() {
        return getDataManager().isSyncRequired();
    }

    public final void setPremiumFlag(boolean z2) {
        getDataManager().setPremiumFlag(z2);
    }

    public final String getDeviceId() {
        return getDataManager().getDeviceId();
    }

    public final void setReminderEnabled(boolean z2) {
        getDataManager().setReminderEnabled(z2);
    }

    public final int getSyncCount() {
        return getDataManager().getSyncCount();
    }

    public final void setUserName(String str) {
        getDataManager().setUserName(str);
    }

    public final jd.a_2 getCompositeDisposable() {
        jd.a_2 compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null) {
            return compositeDisposable;
        }
        k_2.u("mCompositeDisposable");
        return null;
    }

    public final void setSyncCountValue(int i2) {
        getDataManager().setSyncCountValue(i2);
    }

    /**
     * Returns the [SettingsProvider]
     *
     * @return [SettingsProvider]
     */
    public final SettingsProvider getDataManager() {
        SettingsProvider settingsProvider = this.dataManager;
        if (settingsProvider != null) {
            return settingsProvider;
        }
        k_2.u("mDataManager");
        return null;
    }

    public final void setEmail(String str) {
        getDataManager().setEmail(str);
    }

    public final boolean isOfflineMode() {
        return getDataManager().isOfflineMode();
    }

    /**
     * Expects setPayload to have been called with a non-null value first.
     */
    public final N getPayload() {
        N payload = this.payload;
        k_2.d(payload);
        return payload;
    }

    /**
     * Creates a new memory, assigned to the default category when one is set.
     */
    public final Memory createDefaultMemory() {
        Memory newMemory = Memory.Companion.newMemory();
        long defaultCategoryId = getDefaultCategoryId();
        // Ids of 0 or below count as no default category, so the new memory keeps its own
        // category.
        if (defaultCategoryId > 0) {
            newMemory.setCategory(defaultCategoryId);
        }
        return newMemory;
    }

    public final void handlePurchase(BillingClient billingClient, Purchase purchase) {
        k_2.g(billingClient, "client");
        k_2.g(purchase, "p");
        if (purchase.d() == 1) {
            // The lifetime product sets the premium flag and stores the whole purchase. Any other
            // product is recorded only by its first product id.
            if (k_2.b(CommonExtensionsKt.getFirstProduct(purchase), "com.ixnetro.memorize.premium.lifetime")) {
                getDataManager().setPremiumFlag(true);
                getDataManager().savePurchase(purchase);
            } else {
                getDataManager().addPurchasedSku(CommonExtensionsKt.getFirstProduct(purchase));
            }
            // An acknowledgement is sent only when g() is false. The result goes to
            // logAcknowledgeResult and is only logged.
            if (!purchase.g() && purchase.d() == 1) {
                q1.a_2 acknowledgeParams = q1.a_2.b().b(purchase.getPurchaseToken()).a();
                k_2.f(acknowledgeParams, "newBuilder().setPurchase\u2026(p.purchaseToken).build()");
                billingClient.acknowledgePurchase(acknowledgeParams, BaseViewModel::logAcknowledgeResult);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

    }

    /**
     * Adapts a purchase-list callback into a product-id callback by taking each purchase's first
     * product.
     */
    static final class SkuListCallback extends ne.l_2 implements l_2 {
        final l_2<Set<String>, t_2> callback;

        SkuListCallback(l_2<? super Set<String>, t_2> function) {
            super(1);
            this.callback = (l_2<Set<String>, t_2>) (l_2) function;
        }

        public final void onPurchasesReceived(List<? extends Purchase> purchases) {
            k_2.g(purchases, "purchases");
            l_2<Set<String>, t_2> function1 = this.callback;
            Collection arrayList = new ArrayList(o_2.n((Iterable) purchases, 10));
            for (Purchase purchase : purchases) {
                arrayList.add(CommonExtensionsKt.getFirstProduct(purchase));
            }
            // The callback receives a Set, so a product that appears in several purchases is
            // passed only once.
            function1.h(o_2.a0(arrayList));
        }

        @Override
        public Object h(Object obj) {
            onPurchasesReceived((List) obj);
            return t_2.a;
        }
    }
}
