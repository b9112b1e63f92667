/*
 * Builds the app's dependency graph with Dagger. A root component holds application-wide
 * providers, each activity gets its own nested component, and the main, map and memory activities
 * also get per-fragment components. Control starts at inject(App), which gives the App a data
 * manager and an activity injector. For each activity, that injector takes a fresh builder from a
 * provider, seeds it with the activity and builds a subcomponent whose inject method sets a
 * presenter or view model. Every presenter and view model is built from its screen's module, the
 * single cached object behind dataManagerProvider and schedulers from the root appModule.
 * initialize() must assign providers in dependency order, because each factory captures the
 * provider fields as they stand when it is created.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.injection.AppFieldInjector;

import app.audio.AudioFragment;
import audio.AudioFragmentComponent;
import audio.AudioFragmentInjector;
import audio.AudioModule;
import audio.AudioPresenterFactory;
import app.audio.AudioViewModel;

import backup.BackupActivityInjector;
import backup.BackupModule;
import backup.BackupPresenterFactory;
import app.backup.restore.DriveRestorePresenter;

import fragment.calendar.CalendarFragment;
import calendar.CalendarFragmentComponent;
import calendar.CalendarFragmentInjector;
import calendar.CalendarFragmentModule;
import calendar.CalendarFragmentPresenterFactory;
import fragment.calendar.CalendarViewModel;

import app.category.CategoriesFragment;
import app.category.CategoryComponent;
import app.category.CategoryPresenter;
import app.category.CategoryPresenterFactory;
import app.category.CategoryPresenterInjector;
import app.category.CategoryPresenterModule;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.data.database.MemorizeDatabase;
import com.ixnetro.memorize.ui.edit.EditActivity;
import com.ixnetro.memorize.ui.favorites.FavoritesActivity;
import com.ixnetro.memorize.ui.font.FontActivity;
import com.ixnetro.memorize.ui.locationpicker.LocationPickerActivity;
import com.ixnetro.memorize.ui.lock.passcode.PasscodeActivity;
import com.ixnetro.memorize.ui.lock.pattern.PatternActivity;
import com.ixnetro.memorize.ui.main.MainActivity;
import com.ixnetro.memorize.ui.main.map.MapsFragment;
import com.ixnetro.memorize.ui.map.MapActivity;
import com.ixnetro.memorize.ui.print.PrintActivity;
import com.ixnetro.memorize.ui.print.printoptions.PrintOptionsActivity;
import com.ixnetro.memorize.ui.purchases.PurchasesActivity;
import com.ixnetro.memorize.ui.read.MemoryActivity;
import com.ixnetro.memorize.ui.reminders.RemindersActivity;
import com.ixnetro.memorize.ui.search.SearchActivity;
import com.ixnetro.memorize.ui.settings.SettingsActivity;
import com.ixnetro.memorize.ui.settings.backup.BackupActivity;
import com.ixnetro.memorize.ui.splash.SplashActivity;
import com.ixnetro.memorize.ui.stats.StatsActivity;
import com.ixnetro.memorize.ui.throwback.ThrowbackActivity;

import app.data.AppDataManager;
import app.data.SettingsProvider;
import app.data.SettingsProviderFactory;

import app.calendar.MemoryFragmentMembersInjector;
import app.calendar.CalendarFragment_MembersInjector;
import app.calendar.MemoryPresenter;
import app.calendar.MemoryPresenterModule;
import app.calendar.MemoryPresenterModule_ProvideFactory;

import app.memory.dao.MemoryDao;
import app.memory.dao.MemoryRepository;
import db.MemoryRepositoryFactory;

import editor.EditActivityMembersInjector;
import editor.EditModule;
import editor.EditPresenter;
import editor.EditPresenterFactory;

import app.ads.FavoritesActivityInjector;
import app.ads.FavoritesModule;
import app.ads.FavoritesViewModel;
import app.ads.FavoritesViewModelFactory;

import app.font.FontActivityMembersInjector;
import app.font.FontPresenter;
import app.font.FontPresenterFactory;
import app.font.FontPresenterModule;

import java.util.Map;

import app.locationpicker.LocationPickerActivity_MembersInjector;
import app.locationpicker.LocationPickerModule;
import app.locationpicker.LocationPickerModule_ProvidePresenterFactory;
import app.locationpicker.LocationPickerPresenter;

import app.location.dialog.LocationsFragment;
import app.location.dialog.LocationsSubcomponent;
import app.location.dialog.LocationsMembersInjector;
import app.location.dialog.LocationsModule;
import app.location.dialog.LocationsViewModel;
import app.location.dialog.LocationsViewModelFactory;

import app.di.main.MainActivityInjector;
import app.di.main.MainPresenterFactory;
import app.di.main.MainPresenterModule;
import app.di.main.MemoryEditorPresenter;

import app.inject.MapActivityInjector;
import app.inject.MapActivityPresenter;
import app.inject.MapActivityPresenterProvider;

import ui.map.MapPresenter;
import ui.map.MapPresenterFactory;
import ui.map.MapPresenterModule;
import ui.map.MapsFragmentComponent;
import ui.map.MapsFragmentInjector;

import app.memory.list.MemoryListFragment;
import app.memory.list.CalendarComponent;
import app.memory.list.CalendarPresenterInjector;
import app.memory.list.CalendarPresenterModule;
import app.memory.list.CalendarPresenterFactory;
import app.memory.list.CalendarPresenter;

import app.memorydetail.MemoryDetailActivity_MembersInjector;
import app.memorydetail.MemoryDetailComponent;
import app.memorydetail.MemoryDetailModule;
import app.memorydetail.MemoryDetailModule_ProvidePresenterFactory;
import app.memorydetail.MemoryDetailPresenter;
import app.memorydetail.ReadFragment;

import app.mood.MoodFragmentComponent;
import app.mood.MoodInjection;
import app.mood.MoodModule;
import app.mood.MoodViewModel;
import app.mood.MoodModuleProvideFactory;
import app.mood.MoodsFragment;

import app.passcode.PasscodeActivity_MembersInjector;
import app.passcode.PasscodeModule;
import app.passcode.PasscodeModule_ProvidePresenterFactory;
import app.passcode.PasscodePresenter;

import app.lock.pattern.PatternActivityInjector;
import app.lock.pattern.PatternModule;
import app.lock.pattern.PatternPresenter;
import app.lock.pattern.PatternPresenterFactory;

import app.presenter.PhotoFragmentContract;
import app.presenter.PhotoPresenter;
import app.presenter.PhotoPresenterInjector;
import app.presenter.PhotosFragment;
import app.presenter.PresenterModule_ProvidePresenterFactory;

import app.prefs.AppPreferences;
import app.prefs.PreferencesFactory;

import app.ui.print.PrintActivityInjector;
import app.ui.print.PrintPresenter;
import app.ui.print.PrintPresenterFactory;
import app.ui.print.PrintPresenterModule;

import app.viewmodels.memory.MemoryFilterPresenter;
import app.viewmodels.memory.PrintOptionsInjector;

import app.purchases.PurchasesActivity_MembersInjector;
import app.purchases.PurchasesModule;
import app.purchases.PurchasesModule_ProvidePresenterFactory;
import app.purchases.PurchasesPresenter;

import app.memory.read.ReadModule;
import app.memory.read.ReadActivityInjector;
import app.memory.read.ReadModule_ProvidePresenterFactory;
import app.memory.read.ReadPresenter;

import reminders.RemindersActivityInjector;
import reminders.RemindersPresenter;
import reminders.RemindersPresenterFactory;
import reminders.RemindersPresenterModule;

import app.weather.WeatherService;

import memory.search.SearchActivityInjector;
import memory.search.SearchModule;
import memory.search.SearchModuleProvideFactory;
import memory.search.SearchViewModel;

import app.di.settings.SettingsActivityInjector;
import app.di.settings.SettingsPresenter;
import app.di.settings.SettingsPresenterFactory;
import app.di.settings.SettingsPresenterModule;

import splash.SplashActivityInjector;
import splash.SplashModule;
import splash.SplashViewModelFactory;
import launch.TextViewModel;

import app.stats.StatsInjection;
import app.stats.StatsModule;
import app.stats.StatsViewModel;
import app.stats.StatsModuleProvideFactory;

import app.tags.ui.TagsFragment;
import app.tags.ui.TagsComponent;
import app.tags.ui.TagsFragmentInjector;
import app.tags.ui.TagsModule;
import app.tags.ui.TagsModule_ProvideViewModelFactory;
import app.tags.ui.TagsViewModel;

import throwback.ThrowbackActivityInjector;
import throwback.ThrowbackModule;
import viewmodel.ThrowbackViewModel;
import throwback.ThrowbackPresenterFactory;

/**
 * Root component. Its constructor is private, so an instance only comes from builder().build().
 * Nested components are inner (non-static) classes, which is how every one of them reaches
 * dataManagerProvider and appModule without receiving them as arguments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because every presenter() and viewModel() method in the nested
   * components passes it to RxSchedulersFactory.provideRxSchedulers. The constructor assigns it
   * before initialize() runs, so it is never null once an injection can happen.
   */
  private AppModule appModule;

  /**
   * Wraps the Application handed to the builder. In this file it is read only by ContextFactory
   * when contextProvider is created.
   */
  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Cached Context derived from the Application. DatabaseFactory, PreferencesFactory and
   * SettingsProviderFactory all capture this same provider, so they share one Context.
   */
  private javax.inject.Provider<Context> contextProvider;

  /**
   * Cached Retrofit built from jsonParserProvider and appPreferencesProvider. Its only consumer
   * here is apiServiceProvider.
   */
  private javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  /**
   * Created from appModule and used only as an input to preferencesFactory. It must exist before
   * that line in initialize().
   */
  private StorageModuleHolder storageModule;

  /**
   * Not wrapped in DoubleCheck here. The caching happens one level up, where
   * appPreferencesProvider wraps the object built from this factory.
   */
  private PreferencesFactory preferencesFactory;

  /**
   * Cached, and captured by both retrofitProvider and repositoryProvider, so the network setup and
   * the repository see the same AppPreferences object.
   */
  private javax.inject.Provider<AppPreferences> appPreferencesProvider;

  /**
   * Cached Gson. It is captured by retrofitProvider and by repositoryProvider, so both use one
   * parser instance.
   */
  private javax.inject.Provider<com.google.gson.Gson> jsonParserProvider;

  /**
   * Cached MemorizeDatabase. Within this file, memoryRepositoryProvider is its only reader.
   */
  private javax.inject.Provider<MemorizeDatabase> databaseProvider;

  /**
   * Built by DbHelperFactory from memoryRepositoryProvider rather than from the database directly,
   * then passed on to repositoryProvider.
   */
  private javax.inject.Provider<MemoryDao> memoryDaoProvider;

  /**
   * Built from databaseProvider by MemoryRepositoryFactory. It must be assigned before
   * memoryDaoProvider, which takes it as input.
   */
  private javax.inject.Provider<MemoryRepository> memoryRepositoryProvider;

  /**
   * Created from appModule in initialize() and passed, together with contextProvider, to
   * DatabaseFactory.
   */
  private RoomModule roomModule;

  /**
   * Cached WeatherService created from retrofitProvider. It is the fifth input to
   * repositoryProvider.
   */
  private javax.inject.Provider<WeatherService> apiServiceProvider;

  /**
   * Cached AppDataManager from SettingsProviderFactory. Its only reader is dataManagerProvider,
   * which wraps it.
   */
  private javax.inject.Provider<AppDataManager> repositoryProvider;

  /**
   * Every presenter and view model in this file receives the object from this provider, and
   * injectApp sets it on App. Because it is wrapped in DoubleCheck, all screens share one instance
   * for the lifetime of this component.
   */
  private javax.inject.Provider<SettingsProvider> dataManagerProvider;

  /**
   * Each get() returns a new MainSubcomponentBuilder. Every MainActivity injection therefore
   * starts with an empty builder, a fresh MainPresenterModule and a fresh MainSubcomponent.
   */
  private javax.inject.Provider<MainComponent.Builder> mainComponentBuilderProvider;

  /**
   * Follows the same rule as mainComponentBuilderProvider, for FontActivity. The other
   * builder-provider fields below work the same way, one per activity key in the root map.
   */
  private javax.inject.Provider<FontComponent.Builder> fontComponentBuilderProvider;

  private javax.inject.Provider<EditComponent.Builder> editComponentBuilderProvider;

  private javax.inject.Provider<PrintComponent.Builder> printComponentBuilderProvider;

  private javax.inject.Provider<StatsComponent.Builder> statsComponentBuilderProvider;

  private javax.inject.Provider<SearchComponent.Builder> searchComponentBuilderProvider;

  private javax.inject.Provider<SplashComponent.Builder> splashComponentBuilderProvider;

  private javax.inject.Provider<BackupComponent.Builder> backupComponentBuilderProvider;

  private javax.inject.Provider<PatternComponent.Builder> patternComponentBuilderProvider;

  private javax.inject.Provider<SettingsComponent.Builder> settingsComponentBuilderProvider;

  private javax.inject.Provider<PasscodeComponent.Builder> passcodeComponentBuilderProvider;

  private javax.inject.Provider<PurchasesComponent.Builder> purchasesComponentBuilderProvider;

  private javax.inject.Provider<RemindersComponent.Builder> remindersComponentBuilderProvider;

  private javax.inject.Provider<FavoritesComponent.Builder> favoritesComponentBuilderProvider;

  private javax.inject.Provider<ThrowbackComponent.Builder> throwbackComponentBuilderProvider;

  private javax.inject.Provider<PrintOptionsComponent.Builder> printOptionsComponentBuilderProvider;

  private javax.inject.Provider<LocationPickerComponent.Builder> locationPickerComponentBuilderProvider;

  /**
   * Unlike most activity builders, the component this one builds also owns a fragment injector,
   * which covers MapsFragment.
   */
  private javax.inject.Provider<MapComponent.Builder> mapComponentBuilderProvider;

  /**
   * The component built here also owns a fragment injector, which covers ReadFragment.
   */
  private javax.inject.Provider<MemoryComponent.Builder> memoryComponentBuilderProvider;

  /**
   * appModule is copied before initialize() runs. initialize() itself reads builder.appModule, but
   * both refer to the same module object.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    this.appModule = builder.appModule;
    initialize(builder);
  }

  /**
   * Callers must pass the Application through application() before calling build(). Otherwise
   * build() fails its builder requirement check.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * activityInjector() runs here, so the App receives a dispatcher built over the 19-entry
   * activity map at this moment. dataManagerProvider.get() creates the cached data manager on its
   * first call. Every presenter injected later receives that same object.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setActivityProvider(instance, activityInjector());
    AppFieldInjector.setDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  // Maps each injectable activity class to the provider of its subcomponent builder.
  private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf() {
    // Contains 19 entries, one per activity, each keyed by its class. Every child component that
    // builds a fragment map repeats these same 19 entries. A new activity therefore has to be
    // added here and in the maps of MainSubcomponent, MapActivitySubcomponent and
    // MemoryActivitySubcomponent. The raw (javax.inject.Provider) cast is needed because a provider typed to one
    // concrete builder is not, under Java generics, a provider of the map's wildcard value type.
    return com.google.common.collect.ImmutableMap.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>builder()
        .put(MainActivity.class, ((javax.inject.Provider) mainComponentBuilderProvider))
        .put(FontActivity.class, ((javax.inject.Provider) fontComponentBuilderProvider))
        .put(EditActivity.class, ((javax.inject.Provider) editComponentBuilderProvider))
        .put(PrintActivity.class, ((javax.inject.Provider) printComponentBuilderProvider))
        .put(StatsActivity.class, ((javax.inject.Provider) statsComponentBuilderProvider))
        .put(SearchActivity.class, ((javax.inject.Provider) searchComponentBuilderProvider))
        .put(SplashActivity.class, ((javax.inject.Provider) splashComponentBuilderProvider))
        .put(BackupActivity.class, ((javax.inject.Provider) backupComponentBuilderProvider))
        .put(PatternActivity.class, ((javax.inject.Provider) patternComponentBuilderProvider))
        .put(SettingsActivity.class, ((javax.inject.Provider) settingsComponentBuilderProvider))
        .put(PasscodeActivity.class, ((javax.inject.Provider) passcodeComponentBuilderProvider))
        .put(PurchasesActivity.class, ((javax.inject.Provider) purchasesComponentBuilderProvider))
        .put(RemindersActivity.class, ((javax.inject.Provider) remindersComponentBuilderProvider))
        .put(FavoritesActivity.class, ((javax.inject.Provider) favoritesComponentBuilderProvider))
        .put(ThrowbackActivity.class, ((javax.inject.Provider) throwbackComponentBuilderProvider))
        .put(PrintOptionsActivity.class, ((javax.inject.Provider) printOptionsComponentBuilderProvider))
        .put(LocationPickerActivity.class, ((javax.inject.Provider) locationPickerComponentBuilderProvider))
        .put(MapActivity.class, ((javax.inject.Provider) mapComponentBuilderProvider))
        .put(MemoryActivity.class, ((javax.inject.Provider) memoryComponentBuilderProvider))
        .build();
  }

  /**
   * Builds a new map and a new dispatcher on each call. The second argument is the empty
   * string-keyed map, so lookups depend only on the class-keyed entries. dagger.android matches
   * the activity's exact runtime class. An activity with no entry makes inject() throw instead of
   * leaving its fields unset.
   */
  private dagger.android.DispatchingAndroidInjector<Activity> activityInjector() {
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf(), com.google.common.collect.ImmutableMap.of());
  }

  /**
   * Order matters in the second half. Each create() call receives provider fields as they
   * currently stand, so a field read before it is assigned would be captured as null. The 19
   * builder providers at the top depend on nothing and only have to exist before the first
   * injection.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // Returns an inner builder created through this component's enclosing instance. A builder is
    // never reused across injections because get() always constructs a new one.
    this.mainComponentBuilderProvider = new javax.inject.Provider<MainComponent.Builder>() {
      @Override
      public MainComponent.Builder get() {
        return new MainSubcomponentBuilder();
      }
    };
    this.fontComponentBuilderProvider = new javax.inject.Provider<FontComponent.Builder>() {
      @Override
      public FontComponent.Builder get() {
        return new FontSubcomponentBuilder();
      }
    };
    this.editComponentBuilderProvider = new javax.inject.Provider<EditComponent.Builder>() {
      @Override
      public EditComponent.Builder get() {
        return new EditSubcomponentBuilder();
      }
    };
    this.printComponentBuilderProvider = new javax.inject.Provider<PrintComponent.Builder>() {
      @Override
      public PrintComponent.Builder get() {
        return new PrintSubcomponentBuilder();
      }
    };
    this.statsComponentBuilderProvider = new javax.inject.Provider<StatsComponent.Builder>() {
      @Override
      public StatsComponent.Builder get() {
        return new StatsSubcomponentBuilder();
      }
    };
    this.searchComponentBuilderProvider = new javax.inject.Provider<SearchComponent.Builder>() {
      @Override
      public SearchComponent.Builder get() {
        return new SearchSubcomponentBuilder();
      }
    };
    this.splashComponentBuilderProvider = new javax.inject.Provider<SplashComponent.Builder>() {
      @Override
      public SplashComponent.Builder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    this.backupComponentBuilderProvider = new javax.inject.Provider<BackupComponent.Builder>() {
      @Override
      public BackupComponent.Builder get() {
        return new BackupSubcomponentBuilder();
      }
    };
    this.patternComponentBuilderProvider = new javax.inject.Provider<PatternComponent.Builder>() {
      @Override
      public PatternComponent.Builder get() {
        return new PatternSubcomponentBuilder();
      }
    };
    this.settingsComponentBuilderProvider = new javax.inject.Provider<SettingsComponent.Builder>() {
      @Override
      public SettingsComponent.Builder get() {
        return new SettingsSubcomponentBuilder();
      }
    };
    this.passcodeComponentBuilderProvider = new javax.inject.Provider<PasscodeComponent.Builder>() {
      @Override
      public PasscodeComponent.Builder get() {
        return new PasscodeSubcomponentBuilder();
      }
    };
    this.purchasesComponentBuilderProvider = new javax.inject.Provider<PurchasesComponent.Builder>() {
      @Override
      public PurchasesComponent.Builder get() {
        return new PurchasesSubcomponentBuilder();
      }
    };
    this.remindersComponentBuilderProvider = new javax.inject.Provider<RemindersComponent.Builder>() {
      @Override
      public RemindersComponent.Builder get() {
        return new RemindersSubcomponentBuilder();
      }
    };
    this.favoritesComponentBuilderProvider = new javax.inject.Provider<FavoritesComponent.Builder>() {
      @Override
      public FavoritesComponent.Builder get() {
        return new FavoritesSubcomponentBuilder();
      }
    };
    this.throwbackComponentBuilderProvider = new javax.inject.Provider<ThrowbackComponent.Builder>() {
      @Override
      public ThrowbackComponent.Builder get() {
        return new ThrowbackSubcomponentBuilder();
      }
    };
    this.printOptionsComponentBuilderProvider = new javax.inject.Provider<PrintOptionsComponent.Builder>() {
      @Override
      public PrintOptionsComponent.Builder get() {
        return new PrintOptionsSubcomponentBuilder();
      }
    };
    this.locationPickerComponentBuilderProvider = new javax.inject.Provider<LocationPickerComponent.Builder>() {
      @Override
      public LocationPickerComponent.Builder get() {
        return new LocationPickerSubcomponentBuilder();
      }
    };
    this.mapComponentBuilderProvider = new javax.inject.Provider<MapComponent.Builder>() {
      @Override
      public MapComponent.Builder get() {
        return new MapActivitySubcomponentBuilder();
      }
    };
    this.memoryComponentBuilderProvider = new javax.inject.Provider<MemoryComponent.Builder>() {
      @Override
      public MemoryComponent.Builder get() {
        return new MemoryActivitySubcomponentBuilder();
      }
    };
    // InstanceFactory only wraps the object. application() has already rejected null, and build()
    // has already checked that the field was set.
    this.applicationProvider = dagger.internal.InstanceFactory.create(builder.application);
    // Context is derived from the Application and cached. The database and preferences chains
    // below therefore capture one shared provider.
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appModule, applicationProvider));
    // roomModule must be assigned before the next line, which passes it to DatabaseFactory.
    this.roomModule = RoomModule.create(builder.appModule);
    // Takes appModule, roomModule and contextProvider. All three must already be set, which is why
    // this line follows the context and room steps.
    this.databaseProvider = dagger.internal.DoubleCheck.provider(DatabaseFactory.create(builder.appModule, roomModule, contextProvider));
    // Must come before memoryDaoProvider. If these two lines were swapped, DbHelperFactory would
    // capture a null provider.
    this.memoryRepositoryProvider = dagger.internal.DoubleCheck.provider(MemoryRepositoryFactory.create(databaseProvider));
    // DoubleCheck caches the first result and uses double-checked locking, so concurrent first
    // calls still yield one object.
    this.memoryDaoProvider = dagger.internal.DoubleCheck.provider(DbHelperFactory.create(builder.appModule, memoryRepositoryProvider));
    // storageModule has to exist before preferencesFactory is created on the next line.
    this.storageModule = StorageModuleHolder.create(builder.appModule);
    // Captures contextProvider and storageModule. Both are assigned above.
    this.preferencesFactory = PreferencesFactory.create(contextProvider, storageModule);
    // The preferences object is cached here rather than in preferencesFactory.
    this.appPreferencesProvider = dagger.internal.DoubleCheck.provider(AppPreferencesFactory.create(builder.appModule, preferencesFactory));
    // Gson needs only appModule. It still has to come before retrofitProvider and
    // repositoryProvider, which both capture it.
    this.jsonParserProvider = dagger.internal.DoubleCheck.provider(JsonParserFactory.create(builder.appModule));
    // Retrofit captures the Gson and preferences providers, so it must follow both of them.
    this.retrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.appModule, jsonParserProvider, appPreferencesProvider));
    // The weather service is built from the cached Retrofit and must precede repositoryProvider.
    this.apiServiceProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.appModule, retrofitProvider));
    // All five inputs are assigned above: context, memory dao, preferences, Gson and the weather
    // service. This line must stay after each of them.
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(SettingsProviderFactory.create(contextProvider, memoryDaoProvider, appPreferencesProvider, jsonParserProvider, apiServiceProvider));
    // The last step, because it wraps repositoryProvider. injectApp and every presenter() method
    // read this field, so no injection can work until initialize() has finished.
    this.dataManagerProvider = dagger.internal.DoubleCheck.provider(DataManagerFactory.create(builder.appModule, repositoryProvider));
  }

  /**
   * Sets the App's activity injector and data manager through AppFieldInjector. It can be called
   * more than once, and each call installs a new dispatcher.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Only application() is exposed as a setter. The module field is written only in build(), so the
   * module always comes from the default created there.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // Because the module is kept in the builder, calling build() twice on one builder yields two
      // components that share one AppModule.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Runs after the default is filled in and before the component exists. The stored
      // Application and its class go to dagger.internal.Preconditions.checkBuilderRequirement before the constructor is called.
      dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
      // The constructor copies appModule and then runs initialize(), so every provider field is
      // set by the time build() returns.
      return new DaggerAppComponent(this);
    }

    @Override
    public AppComponentBuilder application(Application application) {
      // A null Application is rejected here with a NullPointerException, before build() is ever
      // reached.
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder for the per-MainActivity component. MainPresenterModule is created on demand in build().
   * The activity passed to seedInstance() is kept in the builder, while MainSubcomponent copies only the
   * module.
   */
  private final class MainSubcomponentBuilder extends MainComponent.Builder {
    private MainPresenterModule mainPresenterModule;

    private MainActivity mainActivity;

    @Override
    public MainComponent build() {
      // The module is assigned only here. Calling build() twice on one builder reuses the same module,
      // whereas each new builder from the provider starts with none.
      if (mainPresenterModule == null) {
        this.mainPresenterModule = new MainPresenterModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(mainActivity, MainActivity.class);
      return new MainSubcomponent(this);
    }

    /**
     * Must run before build(). build() passes this field and MainActivity.class to dagger.internal.Preconditions.checkBuilderRequirement before
     * creating the subcomponent.
     */
    @Override
    public void seedInstance(MainActivity instance) {
      this.mainActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern as MainSubcomponentBuilder: FontPresenterModule is defaulted in build(), and
   * FontActivity is stored by seedInstance(), which must run before build().
   */
  private final class FontSubcomponentBuilder extends FontComponent.Builder {
    /**
     * Stored at build() time and then copied by FontSubcomponent. No other state passes from this
     * builder to the component.
     */
    private FontPresenterModule fontPresenterModule;

    private FontActivity fontActivity;

    @Override
    public FontComponent build() {
      if (fontPresenterModule == null) {
        this.fontPresenterModule = new FontPresenterModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(fontActivity, FontActivity.class);
      return new FontSubcomponent(this);
    }

    @Override
    public void seedInstance(FontActivity instance) {
      this.fontActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. EditModule is defaulted in build(), and the EditActivity given to seedInstance() must be set
   * before build().
   */
  private final class EditSubcomponentBuilder extends EditComponent.Builder {
    private EditModule editModule;

    private EditActivity editActivity;

    @Override
    public EditComponent build() {
      if (editModule == null) {
        this.editModule = new EditModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(editActivity, EditActivity.class);
      return new EditSubcomponent(this);
    }

    @Override
    public void seedInstance(EditActivity instance) {
      this.editActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. When the dispatcher handles a PrintActivity, dagger.android's builder create()
   * calls seedInstance() and then build(), so the requirement check only fails when build() is
   * called directly.
   */
  private final class PrintSubcomponentBuilder extends PrintComponent.Builder {
    private PrintPresenterModule printPresenterModule;

    private PrintActivity printActivity;

    @Override
    public PrintComponent build() {
      if (printPresenterModule == null) {
        this.printPresenterModule = new PrintPresenterModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(printActivity, PrintActivity.class);
      return new PrintSubcomponent(this);
    }

    @Override
    public void seedInstance(PrintActivity instance) {
      this.printActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. The module here is StatsModule, and the component it builds supplies a
   * StatsViewModel rather than a presenter.
   */
  private final class StatsSubcomponentBuilder extends StatsComponent.Builder {
    private StatsModule statsModule;

    private StatsActivity statsActivity;

    @Override
    public StatsComponent build() {
      if (statsModule == null) {
        this.statsModule = new StatsModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(statsActivity, StatsActivity.class);
      return new StatsSubcomponent(this);
    }

    @Override
    public void seedInstance(StatsActivity instance) {
      this.statsActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern for SearchActivity. Each new builder starts with a null SearchModule, which
   * build() replaces with a fresh one.
   */
  private final class SearchSubcomponentBuilder extends SearchComponent.Builder {
    private SearchModule searchModule;

    private SearchActivity searchActivity;

    @Override
    public SearchComponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(searchActivity, SearchActivity.class);
      return new SearchSubcomponent(this);
    }

    @Override
    public void seedInstance(SearchActivity instance) {
      this.searchActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. The SplashModule it defaults is later used to build a TextViewModel.
   */
  private final class SplashSubcomponentBuilder extends SplashComponent.Builder {
    private SplashModule splashModule;

    private SplashActivity splashActivity;

    @Override
    public SplashComponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(splashActivity, SplashActivity.class);
      return new SplashSubcomponent(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.splashActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. The BackupModule it defaults is later used to build a DriveRestorePresenter.
   */
  private final class BackupSubcomponentBuilder extends BackupComponent.Builder {
    private BackupModule backupModule;

    private BackupActivity backupActivity;

    @Override
    public BackupComponent build() {
      if (backupModule == null) {
        this.backupModule = new BackupModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(backupActivity, BackupActivity.class);
      return new BackupSubcomponent(this);
    }

    @Override
    public void seedInstance(BackupActivity instance) {
      this.backupActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern for PatternActivity, defaulting PatternModule.
   */
  private final class PatternSubcomponentBuilder extends PatternComponent.Builder {
    private PatternModule patternModule;

    private PatternActivity patternActivity;

    @Override
    public PatternComponent build() {
      if (patternModule == null) {
        this.patternModule = new PatternModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(patternActivity, PatternActivity.class);
      return new PatternSubcomponent(this);
    }

    @Override
    public void seedInstance(PatternActivity instance) {
      this.patternActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. The module type here is SettingsPresenterModule.
   */
  private final class SettingsSubcomponentBuilder extends SettingsComponent.Builder {
    private SettingsPresenterModule settingsPresenterModule;

    private SettingsActivity settingsActivity;

    @Override
    public SettingsComponent build() {
      if (settingsPresenterModule == null) {
        this.settingsPresenterModule = new SettingsPresenterModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(settingsActivity, SettingsActivity.class);
      return new SettingsSubcomponent(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.settingsActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern for PasscodeActivity, defaulting PasscodeModule.
   */
  private final class PasscodeSubcomponentBuilder extends PasscodeComponent.Builder {
    private PasscodeModule passcodeModule;

    private PasscodeActivity passcodeActivity;

    @Override
    public PasscodeComponent build() {
      if (passcodeModule == null) {
        this.passcodeModule = new PasscodeModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(passcodeActivity, PasscodeActivity.class);
      return new PasscodeSubcomponent(this);
    }

    @Override
    public void seedInstance(PasscodeActivity instance) {
      this.passcodeActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern for PurchasesActivity, defaulting PurchasesModule.
   */
  private final class PurchasesSubcomponentBuilder extends PurchasesComponent.Builder {
    private PurchasesModule purchasesModule;

    private PurchasesActivity purchasesActivity;

    @Override
    public PurchasesComponent build() {
      if (purchasesModule == null) {
        this.purchasesModule = new PurchasesModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(purchasesActivity, PurchasesActivity.class);
      return new PurchasesSubcomponent(this);
    }

    @Override
    public void seedInstance(PurchasesActivity instance) {
      this.purchasesActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. RemindersPresenterModule is defaulted in build().
   */
  private final class RemindersSubcomponentBuilder extends RemindersComponent.Builder {
    private RemindersPresenterModule remindersPresenterModule;

    private RemindersActivity remindersActivity;

    @Override
    public RemindersComponent build() {
      if (remindersPresenterModule == null) {
        this.remindersPresenterModule = new RemindersPresenterModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(remindersActivity, RemindersActivity.class);
      return new RemindersSubcomponent(this);
    }

    @Override
    public void seedInstance(RemindersActivity instance) {
      this.remindersActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. The FavoritesModule it defaults is later used to build a FavoritesViewModel.
   */
  private final class FavoritesSubcomponentBuilder extends FavoritesComponent.Builder {
    private FavoritesModule favoritesModule;

    private FavoritesActivity favoritesActivity;

    @Override
    public FavoritesComponent build() {
      if (favoritesModule == null) {
        this.favoritesModule = new FavoritesModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(favoritesActivity, FavoritesActivity.class);
      return new FavoritesSubcomponent(this);
    }

    @Override
    public void seedInstance(FavoritesActivity instance) {
      this.favoritesActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. The ThrowbackModule it defaults is later used to build a ThrowbackViewModel.
   */
  private final class ThrowbackSubcomponentBuilder extends ThrowbackComponent.Builder {
    private ThrowbackModule throwbackModule;

    private ThrowbackActivity throwbackActivity;

    @Override
    public ThrowbackComponent build() {
      if (throwbackModule == null) {
        this.throwbackModule = new ThrowbackModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(throwbackActivity, ThrowbackActivity.class);
      return new ThrowbackSubcomponent(this);
    }

    @Override
    public void seedInstance(ThrowbackActivity instance) {
      this.throwbackActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. The module type is app.viewmodels.memory.PresenterModule even though the field is named
   * presenterModule, and PrintOptionsSubcomponent reads it under that name.
   */
  private final class PrintOptionsSubcomponentBuilder extends PrintOptionsComponent.Builder {
    private app.viewmodels.memory.PresenterModule presenterModule;

    private PrintOptionsActivity printOptionsActivity;

    @Override
    public PrintOptionsComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new app.viewmodels.memory.PresenterModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(printOptionsActivity, PrintOptionsActivity.class);
      return new PrintOptionsSubcomponent(this);
    }

    @Override
    public void seedInstance(PrintOptionsActivity instance) {
      this.printOptionsActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern for LocationPickerActivity, defaulting LocationPickerModule.
   */
  private final class LocationPickerSubcomponentBuilder extends LocationPickerComponent.Builder {
    private LocationPickerModule locationPickerModule;

    private LocationPickerActivity locationPickerActivity;

    @Override
    public LocationPickerComponent build() {
      if (locationPickerModule == null) {
        this.locationPickerModule = new LocationPickerModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(locationPickerActivity, LocationPickerActivity.class);
      return new LocationPickerSubcomponent(this);
    }

    @Override
    public void seedInstance(LocationPickerActivity instance) {
      this.locationPickerActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. The activity-level module here is app.inject.MapActivityPresenterFactory, held in a field
   * named presenterFactory. MapsFragment later gets its own separate MapPresenterModule.
   */
  private final class MapActivitySubcomponentBuilder extends MapComponent.Builder {
    private app.inject.MapActivityPresenterFactory presenterFactory;

    private MapActivity mapActivity;

    @Override
    public MapComponent build() {
      if (presenterFactory == null) {
        this.presenterFactory = new app.inject.MapActivityPresenterFactory();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(mapActivity, MapActivity.class);
      return new MapActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(MapActivity instance) {
      this.mapActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same pattern. The activity-level module is ReadModule, held in a field named
   * readModule. ReadFragment later gets a separate MemoryDetailModule.
   */
  private final class MemoryActivitySubcomponentBuilder extends MemoryComponent.Builder {
    private ReadModule readModule;

    private MemoryActivity memoryActivity;

    @Override
    public MemoryComponent build() {
      if (readModule == null) {
        this.readModule = new ReadModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(memoryActivity, MemoryActivity.class);
      return new MemoryActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(MemoryActivity instance) {
      this.memoryActivity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Component for one MainActivity injection. Besides the presenter, it owns nine fragment builder
   * providers and bundles them into the fragment injector that MainActivity receives. Its inner
   * fragment components reach dataManagerProvider and appModule through two levels of enclosing
   * instances.
   */
  private final class MainSubcomponent implements MainComponent {
    /**
     * Copied from the builder. It is the first argument to
     * MainPresenterFactory.proxyProvidePresenter on every call to presenter().
     */
    private MainPresenterModule mainPresenterModule;

    private javax.inject.Provider<MoodFragmentComponent.Builder> moodFragmentComponentBuilderProvider;

    private javax.inject.Provider<AudioFragmentComponent.Builder> audioFragmentComponentBuilderProvider;

    /**
     * Builds components for app.calendar.CalendarFragment, not for the imported
     * fragment.calendar.CalendarFragment. The two classes share a simple name but are separate
     * keys in the fragment map.
     */
    private javax.inject.Provider<MemoryFragmentMembersInjector.Builder> dateRangeFragmentComponentBuilderProvider;

    /**
     * Builds components for the imported fragment.calendar.CalendarFragment, which is injected
     * with a CalendarViewModel.
     */
    private javax.inject.Provider<CalendarFragmentComponent.Builder> calendarFragmentComponentBuilderProvider;

    private javax.inject.Provider<PhotoFragmentContract.Builder> photoFragmentComponentBuilderProvider;

    /**
     * Typed to CategoryComponent.CategoryComponentBuilder rather than a nested Builder. The map
     * stores it through the same raw cast as the other providers.
     */
    private javax.inject.Provider<CategoryComponent.CategoryComponentBuilder> categoryFragmentComponentBuilderProvider;

    private javax.inject.Provider<LocationsSubcomponent.Builder> locationsFragmentComponentBuilderProvider;

    private javax.inject.Provider<TagsComponent.Builder> tagsFragmentComponentBuilderProvider;

    /**
     * Despite its CalendarComponent.Builder type, this provider serves MemoryListFragment and is
     * registered under that class.
     */
    private javax.inject.Provider<CalendarComponent.Builder> memoryListFragmentComponentBuilderProvider;

    /**
     * The module is copied first. initialize() only sets the fragment builder providers and does
     * not read the module.
     */
    private MainSubcomponent(MainSubcomponentBuilder builder) {
      this.mainPresenterModule = builder.mainPresenterModule;
      initialize(builder);
    }

    /**
     * Builds a new MemoryEditorPresenter on each call from this component's module, the shared
     * data manager and the root schedulers. Nothing caches the result.
     */
    private MemoryEditorPresenter presenter() {
      return MainPresenterFactory.proxyProvidePresenter(mainPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    /**
     * Rebuilt from scratch each time androidInjector() runs. Guava's ImmutableMap builder throws
     * at build() if a key is added twice, so the same class cannot appear twice in this map.
     */
    private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf() {
      // Contains 28 entries: the same 19 activity entries as the root map, plus nine fragment
      // entries, one per fragment builder provider assigned in initialize(). app.calendar.CalendarFragment (the calendar tab, a DateRangeView) is
      // registered here alongside the fragments and uses MemoryFragmentMembersInjector. A fragment
      // class missing from this map has no entry in the injector handed to MainActivity.
      return com.google.common.collect.ImmutableMap.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>builder()
          .put(MainActivity.class, ((javax.inject.Provider) mainComponentBuilderProvider))
          .put(FontActivity.class, ((javax.inject.Provider) fontComponentBuilderProvider))
          .put(EditActivity.class, ((javax.inject.Provider) editComponentBuilderProvider))
          .put(PrintActivity.class, ((javax.inject.Provider) printComponentBuilderProvider))
          .put(StatsActivity.class, ((javax.inject.Provider) statsComponentBuilderProvider))
          .put(SearchActivity.class, ((javax.inject.Provider) searchComponentBuilderProvider))
          .put(SplashActivity.class, ((javax.inject.Provider) splashComponentBuilderProvider))
          .put(BackupActivity.class, ((javax.inject.Provider) backupComponentBuilderProvider))
          .put(PatternActivity.class, ((javax.inject.Provider) patternComponentBuilderProvider))
          .put(SettingsActivity.class, ((javax.inject.Provider) settingsComponentBuilderProvider))
          .put(PasscodeActivity.class, ((javax.inject.Provider) passcodeComponentBuilderProvider))
          .put(PurchasesActivity.class, ((javax.inject.Provider) purchasesComponentBuilderProvider))
          .put(RemindersActivity.class, ((javax.inject.Provider) remindersComponentBuilderProvider))
          .put(FavoritesActivity.class, ((javax.inject.Provider) favoritesComponentBuilderProvider))
          .put(ThrowbackActivity.class, ((javax.inject.Provider) throwbackComponentBuilderProvider))
          .put(PrintOptionsActivity.class, ((javax.inject.Provider) printOptionsComponentBuilderProvider))
          .put(LocationPickerActivity.class, ((javax.inject.Provider) locationPickerComponentBuilderProvider))
          .put(MapActivity.class, ((javax.inject.Provider) mapComponentBuilderProvider))
          .put(MemoryActivity.class, ((javax.inject.Provider) memoryComponentBuilderProvider))
          .put(MemoryListFragment.class, ((javax.inject.Provider) memoryListFragmentComponentBuilderProvider))
          .put(PhotosFragment.class, ((javax.inject.Provider) photoFragmentComponentBuilderProvider))
          .put(AudioFragment.class, ((javax.inject.Provider) audioFragmentComponentBuilderProvider))
          .put(app.calendar.CalendarFragment.class, ((javax.inject.Provider) dateRangeFragmentComponentBuilderProvider))
          .put(CalendarFragment.class, ((javax.inject.Provider) calendarFragmentComponentBuilderProvider))
          .put(CategoriesFragment.class, ((javax.inject.Provider) categoryFragmentComponentBuilderProvider))
          .put(LocationsFragment.class, ((javax.inject.Provider) locationsFragmentComponentBuilderProvider))
          .put(TagsFragment.class, ((javax.inject.Provider) tagsFragmentComponentBuilderProvider))
          .put(MoodsFragment.class, ((javax.inject.Provider) moodFragmentComponentBuilderProvider))
          .build();
    }

    /**
     * Called once per injectMainActivity. The dispatcher it returns matches fragments by exact
     * class. For example, a subclass of TagsFragment finds no entry, because only
     * TagsFragment.class is a key.
     */
    private dagger.android.DispatchingAndroidInjector<Fragment> androidInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf(), com.google.common.collect.ImmutableMap.of());
    }

    /**
     * Each provider returns a new fragment builder on every get(). Every fragment injection
     * therefore creates a fresh module and a fresh subcomponent, and nothing is shared between two
     * fragments except root-level providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainSubcomponentBuilder builder) {
      this.moodFragmentComponentBuilderProvider = new javax.inject.Provider<MoodFragmentComponent.Builder>() {
        @Override
        public MoodFragmentComponent.Builder get() {
          return new MoodFragmentSubcomponentBuilder();
        }
      };
      this.audioFragmentComponentBuilderProvider = new javax.inject.Provider<AudioFragmentComponent.Builder>() {
        @Override
        public AudioFragmentComponent.Builder get() {
          return new AudioFragmentSubcomponentBuilder();
        }
      };
      this.dateRangeFragmentComponentBuilderProvider = new javax.inject.Provider<MemoryFragmentMembersInjector.Builder>() {
        @Override
        public MemoryFragmentMembersInjector.Builder get() {
          return new DateRangeFragmentSubcomponentBuilder();
        }
      };
      this.calendarFragmentComponentBuilderProvider = new javax.inject.Provider<CalendarFragmentComponent.Builder>() {
        @Override
        public CalendarFragmentComponent.Builder get() {
          return new CalendarFragmentSubcomponentBuilder();
        }
      };
      this.photoFragmentComponentBuilderProvider = new javax.inject.Provider<PhotoFragmentContract.Builder>() {
        @Override
        public PhotoFragmentContract.Builder get() {
          return new PhotoFragmentSubcomponentBuilder();
        }
      };
      this.categoryFragmentComponentBuilderProvider = new javax.inject.Provider<CategoryComponent.CategoryComponentBuilder>() {
        @Override
        public CategoryComponent.CategoryComponentBuilder get() {
          return new CategoryFragmentSubcomponentBuilder();
        }
      };
      this.locationsFragmentComponentBuilderProvider = new javax.inject.Provider<LocationsSubcomponent.Builder>() {
        @Override
        public LocationsSubcomponent.Builder get() {
          return new LocationsFragmentSubcomponentBuilder();
        }
      };
      // Example: when MainActivity's injector handles a TagsFragment, it takes this provider, gets
      // a new TagsFragmentSubcomponentBuilder, seeds the fragment, builds with a new TagsModule,
      // and TagsFragmentSubcomponent then sets the TagsViewModel.
      this.tagsFragmentComponentBuilderProvider = new javax.inject.Provider<TagsComponent.Builder>() {
        @Override
        public TagsComponent.Builder get() {
          return new TagsFragmentSubcomponentBuilder();
        }
      };
      this.memoryListFragmentComponentBuilderProvider = new javax.inject.Provider<CalendarComponent.Builder>() {
        @Override
        public CalendarComponent.Builder get() {
          return new MemoryListFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The presenter is set first and the fragment injector second. Both are created during this
     * call, so each MainActivity instance gets its own presenter and dispatcher.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.injectPresenter(instance, presenter());
      MainActivityInjector.injectFragmentInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Injects MemoryListFragment even though it implements CalendarComponent. Only the module is
     * taken from the builder.
     */
    private final class MemoryListFragmentSubcomponent implements CalendarComponent {
      private CalendarPresenterModule calendarPresenterModule;

      private MemoryListFragmentSubcomponent(MemoryListFragmentSubcomponentBuilder builder) {
        this.calendarPresenterModule = builder.calendarPresenterModule;
      }

      /**
       * The presenter is built on each injection from this fragment's own CalendarPresenterModule, the
       * shared data manager and the schedulers from the root appModule.
       */
      private CalendarPresenter presenter() {
        return CalendarPresenterFactory.providePresenter(calendarPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void inject(MemoryListFragment memoryListFragment) {
        injectMemoryListFragment(memoryListFragment);
      }

      private MemoryListFragment injectMemoryListFragment(MemoryListFragment instance) {
        CalendarPresenterInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * The field type is written as app.presenter.PresenterModule in full because
     * app.viewmodels.memory.PresenterModule also appears in this file. An import would make one of
     * the two ambiguous.
     */
    private final class PhotoFragmentSubcomponent implements PhotoFragmentContract {
      private app.presenter.PresenterModule presenterModule;

      private PhotoFragmentSubcomponent(PhotoFragmentSubcomponentBuilder builder) {
        this.presenterModule = builder.presenterModule;
      }

      /**
       * Builds a fresh PhotoPresenter on each call. PhotoPresenterInjector receives it on every
       * PhotosFragment injection.
       */
      private PhotoPresenter presenter() {
        return PresenterModule_ProvidePresenterFactory.providePresenter(presenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void inject(PhotosFragment photosFragment) {
        injectPhotosFragment(photosFragment);
      }

      private PhotosFragment injectPhotosFragment(PhotosFragment instance) {
        PhotoPresenterInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * AudioFragmentInjector.injectPresenter receives the AudioViewModel that
     * AudioPresenterFactory.providePresenter returns. The method names differ from the type, but
     * the value passed is that view model.
     */
    private final class AudioFragmentSubcomponent implements AudioFragmentComponent {
      private AudioModule audioModule;

      private AudioFragmentSubcomponent(AudioFragmentSubcomponentBuilder builder) {
        this.audioModule = builder.audioModule;
      }

      private AudioViewModel viewModel() {
        return AudioPresenterFactory.providePresenter(audioModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void inject(AudioFragment audioFragment) {
        injectAudioFragment(audioFragment);
      }

      private AudioFragment injectAudioFragment(AudioFragment instance) {
        AudioFragmentInjector.injectPresenter(instance, viewModel());
        return instance;
      }
    }

    /**
     * Handles the imported fragment.calendar.CalendarFragment, not app.calendar.CalendarFragment.
     * inject() refers to the short name, which resolves to the import.
     */
    private final class CalendarFragmentSubcomponent implements CalendarFragmentComponent {
      private CalendarFragmentModule calendarFragmentModule;

      private CalendarFragmentSubcomponent(CalendarFragmentSubcomponentBuilder builder) {
        this.calendarFragmentModule = builder.calendarFragmentModule;
      }

      private CalendarViewModel viewModel() {
        return CalendarFragmentPresenterFactory.providePresenter(calendarFragmentModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void inject(CalendarFragment fragment) {
        injectCalendarFragment(fragment);
      }

      private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
        CalendarFragmentInjector.injectPresenter(instance, viewModel());
        return instance;
      }
    }

    /**
     * Injects MoodsFragment with a MoodViewModel built through MoodModuleProvideFactory, using the
     * same three inputs as every other screen.
     */
    private final class MoodFragmentSubcomponent implements MoodFragmentComponent {
      private MoodModule moodModule;

      private MoodFragmentSubcomponent(MoodFragmentSubcomponentBuilder builder) {
        this.moodModule = builder.moodModule;
      }

      private MoodViewModel viewModel() {
        return MoodModuleProvideFactory.proxyProvideMoodViewModel(moodModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void inject(MoodsFragment fragment) {
        injectMoodsFragment(fragment);
      }

      private MoodsFragment injectMoodsFragment(MoodsFragment instance) {
        MoodInjection.injectViewModel(instance, viewModel());
        return instance;
      }
    }

    /**
     * Injects CategoriesFragment with a new CategoryPresenter per injection, built from the module
     * the builder defaulted.
     */
    private final class CategoryFragmentSubcomponent implements CategoryComponent {
      private CategoryPresenterModule categoryPresenterModule;

      private CategoryFragmentSubcomponent(CategoryFragmentSubcomponentBuilder builder) {
        this.categoryPresenterModule = builder.categoryPresenterModule;
      }

      private CategoryPresenter presenter() {
        return CategoryPresenterFactory.providePresenter(categoryPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void inject(CategoriesFragment fragment) {
        injectCategoriesFragment(fragment);
      }

      private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
        CategoryPresenterInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * Injects app.calendar.CalendarFragment, the calendar tab that implements DateRangeView. Its
     * module is MemoryPresenterModule.
     */
    private final class DateRangeFragmentSubcomponent implements MemoryFragmentMembersInjector {
      private MemoryPresenterModule memoryPresenterModule;

      private DateRangeFragmentSubcomponent(DateRangeFragmentSubcomponentBuilder builder) {
        this.memoryPresenterModule = builder.memoryPresenterModule;
      }

      private MemoryPresenter presenter() {
        return MemoryPresenterModule_ProvideFactory.provide(memoryPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void inject(app.calendar.CalendarFragment fragment) {
        injectDateRange(fragment);
      }

      /**
       * Sets the presenter through CalendarFragment_MembersInjector. It receives the app.calendar
       * class, matching the key under which this component is registered.
       */
      private app.calendar.CalendarFragment injectDateRange(app.calendar.CalendarFragment instance) {
        CalendarFragment_MembersInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * Injects LocationsFragment with a LocationsViewModel through LocationsMembersInjector. Each
     * injection builds a new view model.
     */
    private final class LocationsFragmentSubcomponent implements LocationsSubcomponent {
      private LocationsModule locationsModule;

      private LocationsFragmentSubcomponent(LocationsFragmentSubcomponentBuilder builder) {
        this.locationsModule = builder.locationsModule;
      }

      private LocationsViewModel viewModel() {
        return LocationsViewModelFactory.proxyProvideViewModel(locationsModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void inject(LocationsFragment fragment) {
        injectLocationsFragment(fragment);
      }

      private LocationsFragment injectLocationsFragment(LocationsFragment instance) {
        LocationsMembersInjector.injectViewModel(instance, viewModel());
        return instance;
      }
    }

    /**
     * Injects TagsFragment with a TagsViewModel built from this component's TagsModule. A new view
     * model is built on every injection.
     */
    private final class TagsFragmentSubcomponent implements TagsComponent {
      private TagsModule tagsModule;

      private TagsFragmentSubcomponent(TagsFragmentSubcomponentBuilder builder) {
        this.tagsModule = builder.tagsModule;
      }

      private TagsViewModel viewModel() {
        return TagsModule_ProvideViewModelFactory.provideViewModel(tagsModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void inject(TagsFragment fragment) {
        injectTagsFragment(fragment);
      }

      private TagsFragment injectTagsFragment(TagsFragment instance) {
        TagsFragmentInjector.injectViewModel(instance, viewModel());
        return instance;
      }
    }

    /**
     * Fragment builders follow the activity builder pattern. The module is defaulted in build(), and
     * the fragment must be set through seedInstance() before build(), which passes it to dagger.internal.Preconditions.checkBuilderRequirement.
     */
    private final class LocationsFragmentSubcomponentBuilder extends LocationsSubcomponent.Builder {
      private LocationsModule locationsModule;

      private LocationsFragment locationsFragment;

      @Override
      public LocationsSubcomponent build() {
        if (locationsModule == null) {
          this.locationsModule = new LocationsModule();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(locationsFragment, LocationsFragment.class);
        return new LocationsFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(LocationsFragment instance) {
        this.locationsFragment = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }

    /**
     * The only fragment builder here that extends a nested type not named Builder. It otherwise
     * follows the same default-then-check steps.
     */
    private final class CategoryFragmentSubcomponentBuilder extends CategoryComponent.CategoryComponentBuilder {
      private CategoryPresenterModule categoryPresenterModule;

      private CategoriesFragment categoriesFragment;

      @Override
      public CategoryComponent build() {
        if (categoryPresenterModule == null) {
          this.categoryPresenterModule = new CategoryPresenterModule();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(categoriesFragment, CategoriesFragment.class);
        return new CategoryFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(CategoriesFragment instance) {
        this.categoriesFragment = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same fragment builder pattern. AudioModule is defaulted, and AudioFragment must be seeded
     * before build().
     */
    private final class AudioFragmentSubcomponentBuilder extends AudioFragmentComponent.Builder {
      private AudioModule audioModule;

      private AudioFragment audioFragment;

      @Override
      public AudioFragmentComponent build() {
        if (audioModule == null) {
          this.audioModule = new AudioModule();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(audioFragment, AudioFragment.class);
        return new AudioFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(AudioFragment instance) {
        this.audioFragment = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for PhotoFragmentSubcomponent. Its field presenterModule holds a app.presenter.PresenterModule.
     */
    private final class PhotoFragmentSubcomponentBuilder extends PhotoFragmentContract.Builder {
      private app.presenter.PresenterModule presenterModule;

      private PhotosFragment photosFragment;

      @Override
      public PhotoFragmentContract build() {
        if (presenterModule == null) {
          this.presenterModule = new app.presenter.PresenterModule();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(photosFragment, PhotosFragment.class);
        return new PhotoFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(PhotosFragment instance) {
        this.photosFragment = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same fragment builder pattern for MoodsFragment, defaulting MoodModule.
     */
    private final class MoodFragmentSubcomponentBuilder extends MoodFragmentComponent.Builder {
      private MoodModule moodModule;

      private MoodsFragment moodsFragment;

      @Override
      public MoodFragmentComponent build() {
        if (moodModule == null) {
          this.moodModule = new MoodModule();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(moodsFragment, MoodsFragment.class);
        return new MoodFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(MoodsFragment instance) {
        this.moodsFragment = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Handles the imported fragment.calendar.CalendarFragment. CalendarFragmentModule is defaulted
     * in build().
     */
    private final class CalendarFragmentSubcomponentBuilder extends CalendarFragmentComponent.Builder {
      private CalendarFragmentModule calendarFragmentModule;

      private CalendarFragment calendarFragment;

      @Override
      public CalendarFragmentComponent build() {
        if (calendarFragmentModule == null) {
          this.calendarFragmentModule = new CalendarFragmentModule();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(calendarFragment, CalendarFragment.class);
        return new CalendarFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(CalendarFragment instance) {
        this.calendarFragment = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for DateRangeFragmentSubcomponent. It defaults MemoryPresenterModule and stores the
     * app.calendar.CalendarFragment.
     */
    private final class DateRangeFragmentSubcomponentBuilder extends MemoryFragmentMembersInjector.Builder {
      private MemoryPresenterModule memoryPresenterModule;

      /**
       * Typed to app.calendar.CalendarFragment. Only that class satisfies seedInstance(), so this
       * builder cannot be seeded with the imported calendar fragment.
       */
      private app.calendar.CalendarFragment calendarTabFragment;

      @Override
      public MemoryFragmentMembersInjector build() {
        if (memoryPresenterModule == null) {
          this.memoryPresenterModule = new MemoryPresenterModule();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(calendarTabFragment, app.calendar.CalendarFragment.class);
        return new DateRangeFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(app.calendar.CalendarFragment instance) {
        this.calendarTabFragment = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for MemoryListFragmentSubcomponent. It defaults CalendarPresenterModule and stores the
     * MemoryListFragment.
     */
    private final class MemoryListFragmentSubcomponentBuilder extends CalendarComponent.Builder {
      private CalendarPresenterModule calendarPresenterModule;

      private MemoryListFragment memoryListFragment;

      @Override
      public CalendarComponent build() {
        if (calendarPresenterModule == null) {
          this.calendarPresenterModule = new CalendarPresenterModule();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(memoryListFragment, MemoryListFragment.class);
        return new MemoryListFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(MemoryListFragment instance) {
        this.memoryListFragment = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same fragment builder pattern for TagsFragment, defaulting TagsModule.
     */
    private final class TagsFragmentSubcomponentBuilder extends TagsComponent.Builder {
      private TagsModule tagsModule;

      private TagsFragment tagsFragment;

      @Override
      public TagsComponent build() {
        if (tagsModule == null) {
          this.tagsModule = new TagsModule();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(tagsFragment, TagsFragment.class);
        return new TagsFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(TagsFragment instance) {
        this.tagsFragment = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Activity components without fragments keep only their module. presenter() builds a new
   * presenter on every inject call from that module, the shared data manager and the root
   * schedulers.
   */
  private final class FontSubcomponent implements FontComponent {
    private FontPresenterModule fontPresenterModule;

    private FontSubcomponent(FontSubcomponentBuilder builder) {
      this.fontPresenterModule = builder.fontPresenterModule;
    }

    private FontPresenter presenter() {
      return FontPresenterFactory.proxyProvideFontPresenter(fontPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(FontActivity activity) {
      injectFontActivity(activity);
    }

    private FontActivity injectFontActivity(FontActivity instance) {
      FontActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * EditActivity's presenter comes from EditPresenterFactory.proxyProvidePresenter rather than a provide
   * method, but it takes the same three inputs.
   */
  private final class EditSubcomponent implements EditComponent {
    private EditModule editModule;

    private EditSubcomponent(EditSubcomponentBuilder builder) {
      this.editModule = builder.editModule;
    }

    private EditPresenter presenter() {
      return EditPresenterFactory.proxyProvidePresenter(editModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(EditActivity editActivity) {
      injectEditActivity(editActivity);
    }

    private EditActivity injectEditActivity(EditActivity instance) {
      EditActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * The injector call here is PrintActivityInjector.inject, not injectPresenter. Its arguments are
   * still the activity and the new PrintPresenter.
   */
  private final class PrintSubcomponent implements PrintComponent {
    private PrintPresenterModule printPresenterModule;

    private PrintSubcomponent(PrintSubcomponentBuilder builder) {
      this.printPresenterModule = builder.printPresenterModule;
    }

    private PrintPresenter presenter() {
      return PrintPresenterFactory.providePrintPresenter(printPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(PrintActivity activity) {
      injectPrintActivity(activity);
    }

    private PrintActivity injectPrintActivity(PrintActivity instance) {
      PrintActivityInjector.inject(instance, presenter());
      return instance;
    }
  }

  /**
   * StatsActivity receives a StatsViewModel through StatsInjection.injectViewModel, built fresh on
   * each injection.
   */
  private final class StatsSubcomponent implements StatsComponent {
    private StatsModule statsModule;

    private StatsSubcomponent(StatsSubcomponentBuilder builder) {
      this.statsModule = builder.statsModule;
    }

    private StatsViewModel viewModel() {
      return StatsModuleProvideFactory.proxyProvideStatsViewModel(statsModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(StatsActivity activity) {
      injectStatsActivity(activity);
    }

    private StatsActivity injectStatsActivity(StatsActivity instance) {
      StatsInjection.injectViewModel(instance, viewModel());
      return instance;
    }
  }

  /**
   * SearchActivity receives a new SearchViewModel from SearchModuleProvideFactory on each
   * injection.
   */
  private final class SearchSubcomponent implements SearchComponent {
    private SearchModule searchModule;

    private SearchSubcomponent(SearchSubcomponentBuilder builder) {
      this.searchModule = builder.searchModule;
    }

    private SearchViewModel viewModel() {
      return SearchModuleProvideFactory.provideSearchViewModel(searchModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivityInjector.injectViewModel(instance, viewModel());
      return instance;
    }
  }

  /**
   * SplashActivity receives a TextViewModel. Like every screen, it is built from the shared data
   * manager and appModule's schedulers.
   */
  private final class SplashSubcomponent implements SplashComponent {
    private SplashModule splashModule;

    private SplashSubcomponent(SplashSubcomponentBuilder builder) {
      this.splashModule = builder.splashModule;
    }

    private TextViewModel viewModel() {
      return SplashViewModelFactory.provideViewModel(splashModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityInjector.injectViewModel(instance, viewModel());
      return instance;
    }
  }

  /**
   * BackupActivity receives a DriveRestorePresenter built by BackupPresenterFactory from the
   * defaulted BackupModule.
   */
  private final class BackupSubcomponent implements BackupComponent {
    private BackupModule backupModule;

    private BackupSubcomponent(BackupSubcomponentBuilder builder) {
      this.backupModule = builder.backupModule;
    }

    private DriveRestorePresenter presenter() {
      return BackupPresenterFactory.providePresenter(backupModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(BackupActivity activity) {
      injectBackupActivity(activity);
    }

    private BackupActivity injectBackupActivity(BackupActivity instance) {
      BackupActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * PatternActivity receives a new PatternPresenter on each injection.
   */
  private final class PatternSubcomponent implements PatternComponent {
    private PatternModule patternModule;

    private PatternSubcomponent(PatternSubcomponentBuilder builder) {
      this.patternModule = builder.patternModule;
    }

    private PatternPresenter presenter() {
      return PatternPresenterFactory.proxyProvidePatternPresenter(patternModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(PatternActivity activity) {
      injectPatternActivity(activity);
    }

    private PatternActivity injectPatternActivity(PatternActivity instance) {
      PatternActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * SettingsActivity receives a SettingsPresenter built by
   * SettingsPresenterFactory.proxyProvidePresenter.
   */
  private final class SettingsSubcomponent implements SettingsComponent {
    private SettingsPresenterModule settingsPresenterModule;

    private SettingsSubcomponent(SettingsSubcomponentBuilder builder) {
      this.settingsPresenterModule = builder.settingsPresenterModule;
    }

    private SettingsPresenter presenter() {
      return SettingsPresenterFactory.proxyProvidePresenter(settingsPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * PasscodeActivity receives a PasscodePresenter from PasscodeModule_ProvidePresenterFactory.
   */
  private final class PasscodeSubcomponent implements PasscodeComponent {
    private PasscodeModule passcodeModule;

    private PasscodeSubcomponent(PasscodeSubcomponentBuilder builder) {
      this.passcodeModule = builder.passcodeModule;
    }

    private PasscodePresenter presenter() {
      return PasscodeModule_ProvidePresenterFactory.providePresenter(passcodeModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(PasscodeActivity activity) {
      injectPasscodeActivity(activity);
    }

    private PasscodeActivity injectPasscodeActivity(PasscodeActivity instance) {
      PasscodeActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * PurchasesActivity receives a PurchasesPresenter from PurchasesModule_ProvidePresenterFactory.
   */
  private final class PurchasesSubcomponent implements PurchasesComponent {
    private PurchasesModule purchasesModule;

    private PurchasesSubcomponent(PurchasesSubcomponentBuilder builder) {
      this.purchasesModule = builder.purchasesModule;
    }

    private PurchasesPresenter presenter() {
      return PurchasesModule_ProvidePresenterFactory.providePresenter(purchasesModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(PurchasesActivity activity) {
      injectPurchasesActivity(activity);
    }

    private PurchasesActivity injectPurchasesActivity(PurchasesActivity instance) {
      PurchasesActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * RemindersActivity receives a RemindersPresenter, built per injection from
   * RemindersPresenterModule.
   */
  private final class RemindersSubcomponent implements RemindersComponent {
    private RemindersPresenterModule remindersPresenterModule;

    private RemindersSubcomponent(RemindersSubcomponentBuilder builder) {
      this.remindersPresenterModule = builder.remindersPresenterModule;
    }

    private RemindersPresenter presenter() {
      return RemindersPresenterFactory.provideRemindersPresenter(remindersPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(RemindersActivity activity) {
      injectRemindersActivity(activity);
    }

    private RemindersActivity injectRemindersActivity(RemindersActivity instance) {
      RemindersActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * FavoritesActivity receives a FavoritesViewModel through
   * FavoritesActivityInjector.injectViewModel.
   */
  private final class FavoritesSubcomponent implements FavoritesComponent {
    private FavoritesModule favoritesModule;

    private FavoritesSubcomponent(FavoritesSubcomponentBuilder builder) {
      this.favoritesModule = builder.favoritesModule;
    }

    private FavoritesViewModel viewModel() {
      return FavoritesViewModelFactory.provideFavoritesViewModel(favoritesModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(FavoritesActivity activity) {
      injectFavoritesActivity(activity);
    }

    private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
      FavoritesActivityInjector.injectViewModel(instance, viewModel());
      return instance;
    }
  }

  /**
   * presenter() returns a ThrowbackViewModel, which ThrowbackActivityInjector.injectPresenter sets
   * on the activity.
   */
  private final class ThrowbackSubcomponent implements ThrowbackComponent {
    private ThrowbackModule throwbackModule;

    private ThrowbackSubcomponent(ThrowbackSubcomponentBuilder builder) {
      this.throwbackModule = builder.throwbackModule;
    }

    private ThrowbackViewModel presenter() {
      return ThrowbackPresenterFactory.providePresenter(throwbackModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(ThrowbackActivity activity) {
      injectThrowbackActivity(activity);
    }

    private ThrowbackActivity injectThrowbackActivity(ThrowbackActivity instance) {
      ThrowbackActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * PrintOptionsActivity receives a MemoryFilterPresenter built from app.viewmodels.memory.PresenterModule.
   */
  private final class PrintOptionsSubcomponent implements PrintOptionsComponent {
    private app.viewmodels.memory.PresenterModule presenterModule;

    private PrintOptionsSubcomponent(PrintOptionsSubcomponentBuilder builder) {
      this.presenterModule = builder.presenterModule;
    }

    private MemoryFilterPresenter presenter() {
      return app.viewmodels.memory.PresenterFactory.provideMemoryFilterPresenter(presenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(PrintOptionsActivity activity) {
      injectPrintOptionsActivity(activity);
    }

    private PrintOptionsActivity injectPrintOptionsActivity(PrintOptionsActivity instance) {
      PrintOptionsInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * LocationPickerActivity receives a new LocationPickerPresenter on each injection.
   */
  private final class LocationPickerSubcomponent implements LocationPickerComponent {
    private LocationPickerModule locationPickerModule;

    private LocationPickerSubcomponent(LocationPickerSubcomponentBuilder builder) {
      this.locationPickerModule = builder.locationPickerModule;
    }

    private LocationPickerPresenter presenter() {
      return LocationPickerModule_ProvidePresenterFactory.proxyProvidePresenter(locationPickerModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void inject(LocationPickerActivity activity) {
      injectLocationPickerActivity(activity);
    }

    private LocationPickerActivity injectLocationPickerActivity(LocationPickerActivity instance) {
      LocationPickerActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Component for one MapActivity injection. The activity's presenter comes from
   * app.inject.MapActivityPresenterFactory, while MapsFragment uses its own MapPresenterModule through
   * MapsFragmentSubcomponent. The two modules are separate objects.
   */
  private final class MapActivitySubcomponent implements MapComponent {
    /**
     * Holds the module copied from the builder's presenterFactory field. It is the first argument
     * to MapActivityPresenterProvider.providePresenter.
     */
    private app.inject.MapActivityPresenterFactory mapPresenterHolder;

    /**
     * Each get() returns a new MapsFragmentSubcomponentBuilder. It is the only fragment entry this
     * component adds to its map.
     */
    private javax.inject.Provider<MapsFragmentComponent.Builder> mapsFragmentComponentBuilderProvider;

    /**
     * The module is copied before initialize(), which only sets
     * mapsFragmentComponentBuilderProvider.
     */
    private MapActivitySubcomponent(MapActivitySubcomponentBuilder builder) {
      this.mapPresenterHolder = builder.presenterFactory;
      initialize(builder);
    }

    /**
     * Built on each injection through MapActivityPresenterProvider, with the same data manager and schedulers
     * as the other presenters.
     */
    private MapActivityPresenter presenterProviderHolder() {
      return MapActivityPresenterProvider.providePresenter(mapPresenterHolder, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    /**
     * Holds 20 entries: the root's 19 activity entries plus MapsFragment. MapsFragment appears in
     * no other map, so only MapActivity's fragment injector can inject it. Its activity entries
     * never match a fragment.
     */
    private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf() {
      return com.google.common.collect.ImmutableMap.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>builder()
          .put(MainActivity.class, ((javax.inject.Provider) mainComponentBuilderProvider))
          .put(FontActivity.class, ((javax.inject.Provider) fontComponentBuilderProvider))
          .put(EditActivity.class, ((javax.inject.Provider) editComponentBuilderProvider))
          .put(PrintActivity.class, ((javax.inject.Provider) printComponentBuilderProvider))
          .put(StatsActivity.class, ((javax.inject.Provider) statsComponentBuilderProvider))
          .put(SearchActivity.class, ((javax.inject.Provider) searchComponentBuilderProvider))
          .put(SplashActivity.class, ((javax.inject.Provider) splashComponentBuilderProvider))
          .put(BackupActivity.class, ((javax.inject.Provider) backupComponentBuilderProvider))
          .put(PatternActivity.class, ((javax.inject.Provider) patternComponentBuilderProvider))
          .put(SettingsActivity.class, ((javax.inject.Provider) settingsComponentBuilderProvider))
          .put(PasscodeActivity.class, ((javax.inject.Provider) passcodeComponentBuilderProvider))
          .put(PurchasesActivity.class, ((javax.inject.Provider) purchasesComponentBuilderProvider))
          .put(RemindersActivity.class, ((javax.inject.Provider) remindersComponentBuilderProvider))
          .put(FavoritesActivity.class, ((javax.inject.Provider) favoritesComponentBuilderProvider))
          .put(ThrowbackActivity.class, ((javax.inject.Provider) throwbackComponentBuilderProvider))
          .put(PrintOptionsActivity.class, ((javax.inject.Provider) printOptionsComponentBuilderProvider))
          .put(LocationPickerActivity.class, ((javax.inject.Provider) locationPickerComponentBuilderProvider))
          .put(MapActivity.class, ((javax.inject.Provider) mapComponentBuilderProvider))
          .put(MemoryActivity.class, ((javax.inject.Provider) memoryComponentBuilderProvider))
          .put(MapsFragment.class, ((javax.inject.Provider) mapsFragmentComponentBuilderProvider))
          .build();
    }

    /**
     * A new dispatcher is created for each MapActivity injection and handed to that activity
     * alone.
     */
    private dagger.android.DispatchingAndroidInjector<Fragment> androidInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf(), com.google.common.collect.ImmutableMap.of());
    }

    /**
     * Sets the single fragment builder provider. It must run before androidInjector() reads the
     * field to build the map.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MapActivitySubcomponentBuilder builder) {
      this.mapsFragmentComponentBuilderProvider = new javax.inject.Provider<MapsFragmentComponent.Builder>() {
        @Override
        public MapsFragmentComponent.Builder get() {
          return new MapsFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(MapActivity activity) {
      injectMapActivity(activity);
    }

    /**
     * The presenter is set first, then the fragment injector. Both are new objects for this
     * activity instance.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      MapActivityInjector.injectPresenter(instance, presenterProviderHolder());
      MapActivityInjector.injectFragmentInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Injects MapsFragment with a MapPresenter from MapPresenterFactory.createPresenter. It does
     * not share its module with the activity's presenter.
     */
    private final class MapsFragmentSubcomponent implements MapsFragmentComponent {
      private MapPresenterModule mapPresenterModule;

      private MapsFragmentSubcomponent(MapsFragmentSubcomponentBuilder builder) {
        this.mapPresenterModule = builder.mapPresenterModule;
      }

      private MapPresenter presenter() {
        return MapPresenterFactory.createPresenter(mapPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void inject(MapsFragment fragment) {
        injectMapsFragment(fragment);
      }

      private MapsFragment injectMapsFragment(MapsFragment instance) {
        MapsFragmentInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * Defaults MapPresenterModule in build(). The MapsFragment must be set through seedInstance() beforehand.
     */
    private final class MapsFragmentSubcomponentBuilder extends MapsFragmentComponent.Builder {
      private MapPresenterModule mapPresenterModule;

      private MapsFragment fragment;

      @Override
      public MapsFragmentComponent build() {
        if (mapPresenterModule == null) {
          this.mapPresenterModule = new MapPresenterModule();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(fragment, MapsFragment.class);
        return new MapsFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(MapsFragment instance) {
        this.fragment = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Component for one MemoryActivity injection. The activity presenter is built from
   * ReadModule, and ReadFragment is injected through MemoryDetailComponent with its
   * own MemoryDetailModule.
   */
  private final class MemoryActivitySubcomponent implements MemoryComponent {
    /**
     * The ReadModule copied from the builder. It is the first argument to
     * ReadModule_ProvidePresenterFactory on each call to presenter().
     */
    private ReadModule readModuleHolder;

    /**
     * Each get() returns a new MemoryFragmentSubcomponentBuilder for ReadFragment.
     */
    private javax.inject.Provider<MemoryDetailComponent.Builder> readFragmentComponentBuilderProvider;

    private MemoryActivitySubcomponent(MemoryActivitySubcomponentBuilder builder) {
      this.readModuleHolder = builder.readModule;
      initialize(builder);
    }

    /**
     * Builds a new ReadPresenter each time MemoryActivity is injected.
     */
    private ReadPresenter presenter() {
      return ReadModule_ProvidePresenterFactory.proxyProvidePresenter(readModuleHolder, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    /**
     * Holds 20 entries: the 19 activity entries plus ReadFragment. ReadFragment is registered only
     * here, so only MemoryActivity's fragment injector can inject it.
     */
    private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf() {
      return com.google.common.collect.ImmutableMap.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>builder()
          .put(MainActivity.class, ((javax.inject.Provider) mainComponentBuilderProvider))
          .put(FontActivity.class, ((javax.inject.Provider) fontComponentBuilderProvider))
          .put(EditActivity.class, ((javax.inject.Provider) editComponentBuilderProvider))
          .put(PrintActivity.class, ((javax.inject.Provider) printComponentBuilderProvider))
          .put(StatsActivity.class, ((javax.inject.Provider) statsComponentBuilderProvider))
          .put(SearchActivity.class, ((javax.inject.Provider) searchComponentBuilderProvider))
          .put(SplashActivity.class, ((javax.inject.Provider) splashComponentBuilderProvider))
          .put(BackupActivity.class, ((javax.inject.Provider) backupComponentBuilderProvider))
          .put(PatternActivity.class, ((javax.inject.Provider) patternComponentBuilderProvider))
          .put(SettingsActivity.class, ((javax.inject.Provider) settingsComponentBuilderProvider))
          .put(PasscodeActivity.class, ((javax.inject.Provider) passcodeComponentBuilderProvider))
          .put(PurchasesActivity.class, ((javax.inject.Provider) purchasesComponentBuilderProvider))
          .put(RemindersActivity.class, ((javax.inject.Provider) remindersComponentBuilderProvider))
          .put(FavoritesActivity.class, ((javax.inject.Provider) favoritesComponentBuilderProvider))
          .put(ThrowbackActivity.class, ((javax.inject.Provider) throwbackComponentBuilderProvider))
          .put(PrintOptionsActivity.class, ((javax.inject.Provider) printOptionsComponentBuilderProvider))
          .put(LocationPickerActivity.class, ((javax.inject.Provider) locationPickerComponentBuilderProvider))
          .put(MapActivity.class, ((javax.inject.Provider) mapComponentBuilderProvider))
          .put(MemoryActivity.class, ((javax.inject.Provider) memoryComponentBuilderProvider))
          .put(ReadFragment.class, ((javax.inject.Provider) readFragmentComponentBuilderProvider))
          .build();
    }

    /**
     * A new dispatcher for each MemoryActivity injection. Matching is by exact fragment class.
     */
    private dagger.android.DispatchingAndroidInjector<Fragment> androidInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf(), com.google.common.collect.ImmutableMap.of());
    }

    /**
     * Must run before androidInjector() builds the map, because the map captures
     * readFragmentComponentBuilderProvider as it stands.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MemoryActivitySubcomponentBuilder builder) {
      this.readFragmentComponentBuilderProvider = new javax.inject.Provider<MemoryDetailComponent.Builder>() {
        @Override
        public MemoryDetailComponent.Builder get() {
          return new MemoryFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(MemoryActivity activity) {
      injectMemoryActivity(activity);
    }

    /**
     * As in the other hosting activities, the presenter is set first and the fragment injector
     * second.
     */
    private MemoryActivity injectMemoryActivity(MemoryActivity instance) {
      ReadActivityInjector.injectPresenter(instance, presenter());
      ReadActivityInjector.injectFragmentInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Injects ReadFragment, passing a MemoryDetailPresenter to
     * MemoryDetailActivity_MembersInjector.injectPresenter.
     */
    private final class MemoryFragmentSubcomponent implements MemoryDetailComponent {
      /**
       * The MemoryDetailModule from the builder. It is separate from the activity's ReadModule.
       */
      private MemoryDetailModule readFragmentModule;

      private MemoryFragmentSubcomponent(MemoryFragmentSubcomponentBuilder builder) {
        this.readFragmentModule = builder.readFragmentModule;
      }

      /**
       * Built fresh per ReadFragment injection, from this fragment's module, the shared data
       * manager and the root schedulers.
       */
      private MemoryDetailPresenter presenter() {
        return MemoryDetailModule_ProvidePresenterFactory.providePresenter(readFragmentModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void inject(ReadFragment fragment) {
        injectReadFragment(fragment);
      }

      private ReadFragment injectReadFragment(ReadFragment instance) {
        MemoryDetailActivity_MembersInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * Defaults MemoryDetailModule in build(). The ReadFragment must be set through seedInstance() beforehand.
     */
    private final class MemoryFragmentSubcomponentBuilder extends MemoryDetailComponent.Builder {
      private MemoryDetailModule readFragmentModule;

      private ReadFragment readFragment;

      @Override
      public MemoryDetailComponent build() {
        if (readFragmentModule == null) {
          this.readFragmentModule = new MemoryDetailModule();
        }
        dagger.internal.Preconditions.checkBuilderRequirement(readFragment, ReadFragment.class);
        return new MemoryFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(ReadFragment instance) {
        this.readFragment = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }
  }
}
