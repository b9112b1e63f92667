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
import audio.AudioViewModel;

import backup.BackupActivityInjector;
import backup.BackupModule;
import backup.BackupPresenterFactory;
import app.backup.restore.DriveRestorePresenter;

import calendar.CalendarFragment;
import calendar.CalendarFragmentComponent;
import calendar.CalendarFragmentInjector;
import calendar.CalendarFragmentModule;
import calendar.CalendarFragmentPresenterFactory;
import fragment.calendar.CalendarViewModel;

import app.category.CategoriesFragment;
import categories.CategoryFragmentComponent;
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

import daterange.DateRangeFragmentComponent;
import app.calendar.DateRangeView;
import app.calendar.MemoryFragmentInjector;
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
import locations.LocationsFragmentComponent;
import app.location.dialog.LocationsMembersInjector;
import app.location.dialog.LocationsModule;
import app.location.dialog.LocationsViewModel;
import app.location.dialog.LocationsViewModelFactory;

import app.di.main.MainActivityInjector;
import app.di.main.MainPresenterFactory;
import app.di.main.MainPresenterModule;
import app.di.main.MemoryEditorPresenter;

import app.inject.MapActivityInjector;
import map.MapPresenterFactoryHolder;
import app.inject.Presenter;
import app.inject.PresenterProvider;

import ui.map.MapPresenter;
import ui.map.MapPresenterFactory;
import ui.map.MapPresenterModule;
import ui.map.MapsFragmentComponent;
import ui.map.MapsFragmentInjector;

import app.memory.list.MemoryListFragment;
import memories.MemoryListFragmentComponent;
import memories.MemoryListFragmentInjector;
import memories.MemoryListModule;
import memories.MemoryListModule_ProvidePresenterFactory;
import memories.MemoryListPresenter;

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
import moods.MoodViewModelFactory;
import app.mood.MoodsFragment;

import app.passcode.PasscodeActivity_MembersInjector;
import app.passcode.PasscodeModule;
import app.passcode.PasscodeModule_ProvidePresenterFactory;
import app.passcode.PasscodePresenter;

import app.lock.pattern.PatternActivityInjector;
import app.lock.pattern.PatternModule;
import app.lock.pattern.PatternPresenter;
import app.lock.pattern.PatternPresenterFactory;

import photos.PhotoFragmentComponent;
import app.presenter.PhotoPresenter;
import app.presenter.PhotoPresenterInjector;
import app.presenter.PhotosFragment;
import photos.PhotosModule;
import photos.PhotosModule_ProvidePresenterFactory;

import app.prefs.AppPreferences;
import app.prefs.PreferencesFactory;

import app.ui.print.PrintActivityInjector;
import app.ui.print.PrintPresenter;
import app.ui.print.PrintPresenterFactory;
import app.ui.print.PrintPresenterModule;

import app.viewmodels.memory.MemoryFilterPresenter;
import app.viewmodels.memory.PrintOptionsInjector;
import printoptions.PrintOptionsModule;
import printoptions.PrintOptionsPresenterFactory;

import app.purchases.PurchasesActivity_MembersInjector;
import app.purchases.PurchasesModule;
import app.purchases.PurchasesModule_ProvidePresenterFactory;
import app.purchases.PurchasesPresenter;

import read.MemoryDetailModuleHolder;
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
import splash.TextViewModel;

import app.stats.StatsInjection;
import app.stats.StatsModule;
import app.stats.StatsViewModel;
import stats.StatsViewModelFactory;

import app.tags.ui.TagsFragment;
import tags.TagsFragmentComponent;
import app.tags.ui.TagsFragmentInjector;
import app.tags.ui.TagsModule;
import app.tags.ui.TagsModule_ProvideViewModelFactory;
import app.tags.ui.TagsViewModel;

import throwback.ThrowbackActivityInjector;
import throwback.ThrowbackModule;
import throwback.ThrowbackPresenter;
import throwback.ThrowbackPresenterFactory;

/**
 * Root injection component for the app. It keeps one provider for each app-wide dependency and one
 * builder provider for each activity subcomponent. The constructor is private, so instances are
 * only made through builder() and AppComponentBuilder.build().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because every presenter() and viewModel() in the nested subcomponents
   * passes it to RxSchedulersFactory when an injection runs. The other modules are used only
   * inside initialize().
   */
  private AppModule appModule;

  private zd.a_2<Application> applicationProvider;

  private zd.a_2<Context> contextProvider;

  /**
   * Created in initialize() from jsonParserProvider. Only apiServiceProvider reads it.
   */
  private zd.a_2<ah.c0_2> retrofitProvider;

  /**
   * Stored unwrapped, like preferencesFactory below. Both are only handed on to the next factory
   * in initialize().
   */
  private StorageModuleHolder storageModule;

  private PreferencesFactory preferencesFactory;

  private zd.a_2<AppPreferences> appPreferencesProvider;

  private zd.a_2<cc.e_2> jsonParserProvider;

  private zd.a_2<MemorizeDatabase> databaseProvider;

  private zd.a_2<MemoryDao> memoryDaoProvider;

  private zd.a_2<MemoryRepository> memoryRepositoryProvider;

  private RoomModule roomModule;

  private zd.a_2<WeatherService> apiServiceProvider;

  /**
   * Combines the storage, preferences, JSON and network providers. dataManagerProvider is built
   * from it, and nothing else reads it.
   */
  private zd.a_2<SettingsProvider> repositoryProvider;

  /**
   * Shared by every subcomponent in this file. Each presenter() calls get() on this same provider
   * object.
   */
  private zd.a_2<AppDataManager> dataManagerProvider;

  /**
   * Builder providers, one per entry in the activity class map. Their field names have to match
   * the map entries exactly, or an activity gets the wrong builder.
   */
  private zd.a_2<MainComponent.Builder> mainComponentBuilderProvider;

  private zd.a_2<FontComponent.Builder> fontComponentBuilderProvider;

  private zd.a_2<EditComponent.Builder> editComponentBuilderProvider;

  private zd.a_2<PrintComponent.Builder> printComponentBuilderProvider;

  private zd.a_2<StatsComponent.Builder> statsComponentBuilderProvider;

  private zd.a_2<SearchComponent.Builder> searchComponentBuilderProvider;

  private zd.a_2<SplashComponent.Builder> splashComponentBuilderProvider;

  private zd.a_2<BackupComponent.Builder> backupComponentBuilderProvider;

  private zd.a_2<PatternComponent.Builder> patternComponentBuilderProvider;

  private zd.a_2<SettingsComponent.Builder> settingsComponentBuilderProvider;

  private zd.a_2<PasscodeComponent.Builder> passcodeComponentBuilderProvider;

  private zd.a_2<PurchasesComponent.Builder> purchasesComponentBuilderProvider;

  private zd.a_2<RemindersComponent.Builder> remindersComponentBuilderProvider;

  private zd.a_2<FavoritesComponent.Builder> favoritesComponentBuilderProvider;

  private zd.a_2<ThrowbackComponent.Builder> throwbackComponentBuilderProvider;

  private zd.a_2<PrintOptionsComponent.Builder> printOptionsComponentBuilderProvider;

  private zd.a_2<LocationPickerComponent.Builder> locationPickerComponentBuilderProvider;

  private zd.a_2<MapComponent.Builder> mapComponentBuilderProvider;

  private zd.a_2<MemoryComponent.Builder> memoryComponentBuilderProvider;

  /**
   * appModule is assigned before initialize(). initialize() itself reads builder.appModule, so
   * both refer to the single module chosen in build().
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    this.appModule = builder.appModule;
    initialize(builder);
  }

  /**
   * Returns a fresh builder on each call. Nothing is shared between two components built from
   * separate builders.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Gives the App its activity injector and its data manager. The injector wraps a map that is
   * rebuilt on every call, so calling inject twice hands out two separate injector objects.
   */
  private App injectApp(App instance) {
    AppFieldInjector.setActivityProvider(instance, activityInjector());
    // Uses the same provider that all subcomponents read, so the App and the injected screens get
    // the data manager from one place.
    AppFieldInjector.setDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  // Maps each injectable activity class to the provider of its subcomponent builder.
  private Map<Class<?>, zd.a_2<cd.b_2.b_3<?>>> injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf() {
    // Contains 19 entries, one per activity, each keyed by its class. Every child component that
    // builds a fragment map repeats these same 19 entries. A new activity therefore has to be
    // added here and in the maps of MainSubcomponent, MapActivitySubcomponent and
    // MemoryActivitySubcomponent. The raw (zd.a_2) cast is needed because a provider typed to one
    // concrete builder is not, under Java generics, a provider of the map's wildcard value type.
    return ma.m_2.<Class<?>, zd.a_2<cd.b_2.b_3<?>>>a()
        .c(MainActivity.class, ((zd.a_2) mainComponentBuilderProvider))
        .c(FontActivity.class, ((zd.a_2) fontComponentBuilderProvider))
        .c(EditActivity.class, ((zd.a_2) editComponentBuilderProvider))
        .c(PrintActivity.class, ((zd.a_2) printComponentBuilderProvider))
        .c(StatsActivity.class, ((zd.a_2) statsComponentBuilderProvider))
        .c(SearchActivity.class, ((zd.a_2) searchComponentBuilderProvider))
        .c(SplashActivity.class, ((zd.a_2) splashComponentBuilderProvider))
        .c(BackupActivity.class, ((zd.a_2) backupComponentBuilderProvider))
        .c(PatternActivity.class, ((zd.a_2) patternComponentBuilderProvider))
        .c(SettingsActivity.class, ((zd.a_2) settingsComponentBuilderProvider))
        .c(PasscodeActivity.class, ((zd.a_2) passcodeComponentBuilderProvider))
        .c(PurchasesActivity.class, ((zd.a_2) purchasesComponentBuilderProvider))
        .c(RemindersActivity.class, ((zd.a_2) remindersComponentBuilderProvider))
        .c(FavoritesActivity.class, ((zd.a_2) favoritesComponentBuilderProvider))
        .c(ThrowbackActivity.class, ((zd.a_2) throwbackComponentBuilderProvider))
        .c(PrintOptionsActivity.class, ((zd.a_2) printOptionsComponentBuilderProvider))
        .c(LocationPickerActivity.class, ((zd.a_2) locationPickerComponentBuilderProvider))
        .c(MapActivity.class, ((zd.a_2) mapComponentBuilderProvider))
        .c(MemoryActivity.class, ((zd.a_2) memoryComponentBuilderProvider))
        .a();
  }

  /**
   * Builds the map anew on each call; nothing here is cached between calls.
   */
  private cd.c_2<Activity> activityInjector() {
    return cd.d_2.a(injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf(), ma.m_2.l());
  }

  /**
   * Order matters in the second half of this method. The builder providers come first because they
   * capture only this instance and read no field when they are created. Subcomponents read
   * dataManagerProvider and appModule only at injection time, after initialize() has finished.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // Each get() returns a new builder. Two MainActivity injections therefore never share builder
    // state, and each ends with its own MainSubcomponent.
    this.mainComponentBuilderProvider = new zd.a_2<MainComponent.Builder>() {
      @Override
      public MainComponent.Builder get() {
        return new MainSubcomponentBuilder();
      }
    };
    this.fontComponentBuilderProvider = new zd.a_2<FontComponent.Builder>() {
      @Override
      public FontComponent.Builder get() {
        return new FontSubcomponentBuilder();
      }
    };
    this.editComponentBuilderProvider = new zd.a_2<EditComponent.Builder>() {
      @Override
      public EditComponent.Builder get() {
        return new EditSubcomponentBuilder();
      }
    };
    this.printComponentBuilderProvider = new zd.a_2<PrintComponent.Builder>() {
      @Override
      public PrintComponent.Builder get() {
        return new PrintSubcomponentBuilder();
      }
    };
    this.statsComponentBuilderProvider = new zd.a_2<StatsComponent.Builder>() {
      @Override
      public StatsComponent.Builder get() {
        return new StatsSubcomponentBuilder();
      }
    };
    this.searchComponentBuilderProvider = new zd.a_2<SearchComponent.Builder>() {
      @Override
      public SearchComponent.Builder get() {
        return new SearchSubcomponentBuilder();
      }
    };
    this.splashComponentBuilderProvider = new zd.a_2<SplashComponent.Builder>() {
      @Override
      public SplashComponent.Builder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    this.backupComponentBuilderProvider = new zd.a_2<BackupComponent.Builder>() {
      @Override
      public BackupComponent.Builder get() {
        return new BackupSubcomponentBuilder();
      }
    };
    this.patternComponentBuilderProvider = new zd.a_2<PatternComponent.Builder>() {
      @Override
      public PatternComponent.Builder get() {
        return new PatternSubcomponentBuilder();
      }
    };
    this.settingsComponentBuilderProvider = new zd.a_2<SettingsComponent.Builder>() {
      @Override
      public SettingsComponent.Builder get() {
        return new SettingsSubcomponentBuilder();
      }
    };
    this.passcodeComponentBuilderProvider = new zd.a_2<PasscodeComponent.Builder>() {
      @Override
      public PasscodeComponent.Builder get() {
        return new PasscodeSubcomponentBuilder();
      }
    };
    this.purchasesComponentBuilderProvider = new zd.a_2<PurchasesComponent.Builder>() {
      @Override
      public PurchasesComponent.Builder get() {
        return new PurchasesSubcomponentBuilder();
      }
    };
    this.remindersComponentBuilderProvider = new zd.a_2<RemindersComponent.Builder>() {
      @Override
      public RemindersComponent.Builder get() {
        return new RemindersSubcomponentBuilder();
      }
    };
    this.favoritesComponentBuilderProvider = new zd.a_2<FavoritesComponent.Builder>() {
      @Override
      public FavoritesComponent.Builder get() {
        return new FavoritesSubcomponentBuilder();
      }
    };
    this.throwbackComponentBuilderProvider = new zd.a_2<ThrowbackComponent.Builder>() {
      @Override
      public ThrowbackComponent.Builder get() {
        return new ThrowbackSubcomponentBuilder();
      }
    };
    this.printOptionsComponentBuilderProvider = new zd.a_2<PrintOptionsComponent.Builder>() {
      @Override
      public PrintOptionsComponent.Builder get() {
        return new PrintOptionsSubcomponentBuilder();
      }
    };
    this.locationPickerComponentBuilderProvider = new zd.a_2<LocationPickerComponent.Builder>() {
      @Override
      public LocationPickerComponent.Builder get() {
        return new LocationPickerSubcomponentBuilder();
      }
    };
    this.mapComponentBuilderProvider = new zd.a_2<MapComponent.Builder>() {
      @Override
      public MapComponent.Builder get() {
        return new MapActivitySubcomponentBuilder();
      }
    };
    this.memoryComponentBuilderProvider = new zd.a_2<MemoryComponent.Builder>() {
      @Override
      public MemoryComponent.Builder get() {
        return new MemoryActivitySubcomponentBuilder();
      }
    };
    // From here on, each line reads only fields assigned on the lines above it. Moving a line
    // above one of its inputs would pass a still-null field into the factory. application() must
    // have been called on the builder before build(), or builder.application is null at this
    // point.
    this.applicationProvider = ed.d_2.a(builder.application);
    // Needs applicationProvider from the line above. The context, database, preferences and
    // settings providers all depend on it.
    this.contextProvider = ed.b_2.a(ContextFactory.create(builder.appModule, applicationProvider));
    // roomModule is created from the app module and must exist before databaseProvider on the next
    // line uses it.
    this.roomModule = RoomModule.create(builder.appModule);
    // Needs roomModule and contextProvider, both assigned just above.
    this.databaseProvider = ed.b_2.a(DatabaseFactory.create(builder.appModule, roomModule, contextProvider));
    // The repository is created from the database, and on the next line the DAO provider is
    // created from the repository. This order (database, then repository, then DAO) is what the
    // factories take, whatever the names suggest. Swapping these two lines would pass a null
    // memoryRepositoryProvider.
    this.memoryRepositoryProvider = ed.b_2.a(MemoryRepositoryFactory.create(databaseProvider));
    this.memoryDaoProvider = ed.b_2.a(DbHelperFactory.create(builder.appModule, memoryRepositoryProvider));
    // storageModule must be set before preferencesFactory, which takes it as an argument together
    // with contextProvider.
    this.storageModule = StorageModuleHolder.create(builder.appModule);
    this.preferencesFactory = PreferencesFactory.create(contextProvider, storageModule);
    // Wraps preferencesFactory, so this has to follow the two lines above.
    this.appPreferencesProvider = ed.b_2.a(AppPreferencesFactory.create(builder.appModule, preferencesFactory));
    // The JSON parser is needed twice: by retrofitProvider next and by repositoryProvider further
    // down. It must precede both.
    this.jsonParserProvider = ed.b_2.a(JsonParserFactory.create(builder.appModule));
    // Network chain order: JSON parser, then Retrofit, then API service. Each step consumes the
    // provider made on the line before.
    this.retrofitProvider = ed.b_2.a(RetrofitFactory.create(builder.appModule, jsonParserProvider));
    this.apiServiceProvider = ed.b_2.a(ApiServiceFactory.create(builder.appModule, retrofitProvider));
    // Takes five earlier providers: context, DAO, preferences, JSON parser and API service. It
    // must stay below all of them.
    this.repositoryProvider = ed.b_2.a(SettingsProviderFactory.create(contextProvider, memoryDaoProvider, appPreferencesProvider, jsonParserProvider, apiServiceProvider));
    // Assigned last because it depends on the whole chain above. Every presenter and view model in
    // the subcomponents calls get() on it.
    this.dataManagerProvider = ed.b_2.a(DataManagerFactory.create(builder.appModule, repositoryProvider));
  }

  /**
   * Public entry point used by the App. It delegates to injectApp, which sets the activity
   * injector and the data manager.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Builder for the root component. It collects the Application and supplies a default AppModule.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // Within this builder, appModule is only ever assigned here, so every component gets its own
      // new AppModule. The field is kept as a field so the same instance reaches both the
      // constructor and initialize().
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Runs after the default is filled in and before the component exists. The stored
      // Application and its class go to ed.e_2.a before the constructor is called.
      ed.e_2.a(application, Application.class);
      return new DaggerAppComponent(this);
    }

    @Override
    public AppComponentBuilder application(Application application) {
      this.application = ed.e_2.b(application);
      return this;
    }
  }

  /**
   * Builder for the per-MainActivity component. MainPresenterModule is created on demand in b().
   * The activity passed to c() is kept in the builder, while MainSubcomponent copies only the
   * module.
   */
  private final class MainSubcomponentBuilder extends MainComponent.Builder {
    private MainPresenterModule mainPresenterModule;

    private MainActivity mainActivity;

    @Override
    public MainComponent b() {
      // The module is assigned only here. Calling b() twice on one builder reuses the same module,
      // whereas each new builder from the provider starts with none.
      if (mainPresenterModule == null) {
        this.mainPresenterModule = new MainPresenterModule();
      }
      ed.e_2.a(mainActivity, MainActivity.class);
      return new MainSubcomponent(this);
    }

    /**
     * Must run before b(). b() passes this field and MainActivity.class to ed.e_2.a before
     * creating the subcomponent.
     */
    @Override
    public void c(MainActivity instance) {
      this.mainActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern as MainSubcomponentBuilder: FontPresenterModule is defaulted in b(), and
   * FontActivity is stored by c(), which must run before b().
   */
  private final class FontSubcomponentBuilder extends FontComponent.Builder {
    private FontPresenterModule fontPresenterModule;

    private FontActivity fontActivity;

    @Override
    public FontComponent b() {
      if (fontPresenterModule == null) {
        this.fontPresenterModule = new FontPresenterModule();
      }
      ed.e_2.a(fontActivity, FontActivity.class);
      return new FontSubcomponent(this);
    }

    @Override
    public void c(FontActivity instance) {
      this.fontActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern. EditModule is defaulted in b(), and the EditActivity given to c() must be set
   * before b().
   */
  private final class EditSubcomponentBuilder extends EditComponent.Builder {
    private EditModule editModule;

    private EditActivity editActivity;

    @Override
    public EditComponent b() {
      if (editModule == null) {
        this.editModule = new EditModule();
      }
      ed.e_2.a(editActivity, EditActivity.class);
      return new EditSubcomponent(this);
    }

    @Override
    public void c(EditActivity instance) {
      this.editActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with PrintPresenterModule and PrintActivity.
   */
  private final class PrintSubcomponentBuilder extends PrintComponent.Builder {
    private PrintPresenterModule printPresenterModule;

    private PrintActivity printActivity;

    @Override
    public PrintComponent b() {
      if (printPresenterModule == null) {
        this.printPresenterModule = new PrintPresenterModule();
      }
      ed.e_2.a(printActivity, PrintActivity.class);
      return new PrintSubcomponent(this);
    }

    @Override
    public void c(PrintActivity instance) {
      this.printActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with StatsModule and StatsActivity.
   */
  private final class StatsSubcomponentBuilder extends StatsComponent.Builder {
    private StatsModule statsModule;

    private StatsActivity statsActivity;

    @Override
    public StatsComponent b() {
      if (statsModule == null) {
        this.statsModule = new StatsModule();
      }
      ed.e_2.a(statsActivity, StatsActivity.class);
      return new StatsSubcomponent(this);
    }

    @Override
    public void c(StatsActivity instance) {
      this.statsActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with SearchModule and SearchActivity.
   */
  private final class SearchSubcomponentBuilder extends SearchComponent.Builder {
    private SearchModule searchModule;

    private SearchActivity searchActivity;

    @Override
    public SearchComponent b() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      ed.e_2.a(searchActivity, SearchActivity.class);
      return new SearchSubcomponent(this);
    }

    @Override
    public void c(SearchActivity instance) {
      this.searchActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with SplashModule and SplashActivity.
   */
  private final class SplashSubcomponentBuilder extends SplashComponent.Builder {
    private SplashModule splashModule;

    private SplashActivity splashActivity;

    @Override
    public SplashComponent b() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      ed.e_2.a(splashActivity, SplashActivity.class);
      return new SplashSubcomponent(this);
    }

    @Override
    public void c(SplashActivity instance) {
      this.splashActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with BackupModule and BackupActivity. The presenter built from this module is a
   * DriveRestorePresenter.
   */
  private final class BackupSubcomponentBuilder extends BackupComponent.Builder {
    private BackupModule backupModule;

    private BackupActivity backupActivity;

    @Override
    public BackupComponent b() {
      if (backupModule == null) {
        this.backupModule = new BackupModule();
      }
      ed.e_2.a(backupActivity, BackupActivity.class);
      return new BackupSubcomponent(this);
    }

    @Override
    public void c(BackupActivity instance) {
      this.backupActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with PatternModule and PatternActivity.
   */
  private final class PatternSubcomponentBuilder extends PatternComponent.Builder {
    private PatternModule patternModule;

    private PatternActivity patternActivity;

    @Override
    public PatternComponent b() {
      if (patternModule == null) {
        this.patternModule = new PatternModule();
      }
      ed.e_2.a(patternActivity, PatternActivity.class);
      return new PatternSubcomponent(this);
    }

    @Override
    public void c(PatternActivity instance) {
      this.patternActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with SettingsPresenterModule and SettingsActivity.
   */
  private final class SettingsSubcomponentBuilder extends SettingsComponent.Builder {
    private SettingsPresenterModule settingsPresenterModule;

    private SettingsActivity settingsActivity;

    @Override
    public SettingsComponent b() {
      if (settingsPresenterModule == null) {
        this.settingsPresenterModule = new SettingsPresenterModule();
      }
      ed.e_2.a(settingsActivity, SettingsActivity.class);
      return new SettingsSubcomponent(this);
    }

    @Override
    public void c(SettingsActivity instance) {
      this.settingsActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with PasscodeModule and PasscodeActivity.
   */
  private final class PasscodeSubcomponentBuilder extends PasscodeComponent.Builder {
    private PasscodeModule passcodeModule;

    private PasscodeActivity passcodeActivity;

    @Override
    public PasscodeComponent b() {
      if (passcodeModule == null) {
        this.passcodeModule = new PasscodeModule();
      }
      ed.e_2.a(passcodeActivity, PasscodeActivity.class);
      return new PasscodeSubcomponent(this);
    }

    @Override
    public void c(PasscodeActivity instance) {
      this.passcodeActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with PurchasesModule and PurchasesActivity.
   */
  private final class PurchasesSubcomponentBuilder extends PurchasesComponent.Builder {
    private PurchasesModule purchasesModule;

    private PurchasesActivity purchasesActivity;

    @Override
    public PurchasesComponent b() {
      if (purchasesModule == null) {
        this.purchasesModule = new PurchasesModule();
      }
      ed.e_2.a(purchasesActivity, PurchasesActivity.class);
      return new PurchasesSubcomponent(this);
    }

    @Override
    public void c(PurchasesActivity instance) {
      this.purchasesActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with RemindersPresenterModule and RemindersActivity.
   */
  private final class RemindersSubcomponentBuilder extends RemindersComponent.Builder {
    private RemindersPresenterModule remindersPresenterModule;

    private RemindersActivity remindersActivity;

    @Override
    public RemindersComponent b() {
      if (remindersPresenterModule == null) {
        this.remindersPresenterModule = new RemindersPresenterModule();
      }
      ed.e_2.a(remindersActivity, RemindersActivity.class);
      return new RemindersSubcomponent(this);
    }

    @Override
    public void c(RemindersActivity instance) {
      this.remindersActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with FavoritesModule and FavoritesActivity.
   */
  private final class FavoritesSubcomponentBuilder extends FavoritesComponent.Builder {
    private FavoritesModule favoritesModule;

    private FavoritesActivity favoritesActivity;

    @Override
    public FavoritesComponent b() {
      if (favoritesModule == null) {
        this.favoritesModule = new FavoritesModule();
      }
      ed.e_2.a(favoritesActivity, FavoritesActivity.class);
      return new FavoritesSubcomponent(this);
    }

    @Override
    public void c(FavoritesActivity instance) {
      this.favoritesActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with ThrowbackModule and ThrowbackActivity.
   */
  private final class ThrowbackSubcomponentBuilder extends ThrowbackComponent.Builder {
    private ThrowbackModule throwbackModule;

    private ThrowbackActivity throwbackActivity;

    @Override
    public ThrowbackComponent b() {
      if (throwbackModule == null) {
        this.throwbackModule = new ThrowbackModule();
      }
      ed.e_2.a(throwbackActivity, ThrowbackActivity.class);
      return new ThrowbackSubcomponent(this);
    }

    @Override
    public void c(ThrowbackActivity instance) {
      this.throwbackActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern. The module type is PrintOptionsModule even though the field is named
   * presenterModule, and PrintOptionsSubcomponent reads it under that name.
   */
  private final class PrintOptionsSubcomponentBuilder extends PrintOptionsComponent.Builder {
    private PrintOptionsModule presenterModule;

    private PrintOptionsActivity printOptionsActivity;

    @Override
    public PrintOptionsComponent b() {
      if (presenterModule == null) {
        this.presenterModule = new PrintOptionsModule();
      }
      ed.e_2.a(printOptionsActivity, PrintOptionsActivity.class);
      return new PrintOptionsSubcomponent(this);
    }

    @Override
    public void c(PrintOptionsActivity instance) {
      this.printOptionsActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern, with LocationPickerModule and LocationPickerActivity.
   */
  private final class LocationPickerSubcomponentBuilder extends LocationPickerComponent.Builder {
    private LocationPickerModule locationPickerModule;

    private LocationPickerActivity locationPickerActivity;

    @Override
    public LocationPickerComponent b() {
      if (locationPickerModule == null) {
        this.locationPickerModule = new LocationPickerModule();
      }
      ed.e_2.a(locationPickerActivity, LocationPickerActivity.class);
      return new LocationPickerSubcomponent(this);
    }

    @Override
    public void c(LocationPickerActivity instance) {
      this.locationPickerActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern. The activity-level module here is MapPresenterFactoryHolder, held in a field
   * named presenterFactory. MapsFragment later gets its own separate MapPresenterModule.
   */
  private final class MapActivitySubcomponentBuilder extends MapComponent.Builder {
    private MapPresenterFactoryHolder presenterFactory;

    private MapActivity mapActivity;

    @Override
    public MapComponent b() {
      if (presenterFactory == null) {
        this.presenterFactory = new MapPresenterFactoryHolder();
      }
      ed.e_2.a(mapActivity, MapActivity.class);
      return new MapActivitySubcomponent(this);
    }

    @Override
    public void c(MapActivity instance) {
      this.mapActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Same pattern. The activity-level module is MemoryDetailModuleHolder, held in a field named
   * readModule. ReadFragment later gets a separate MemoryDetailModule.
   */
  private final class MemoryActivitySubcomponentBuilder extends MemoryComponent.Builder {
    private MemoryDetailModuleHolder readModule;

    private MemoryActivity memoryActivity;

    @Override
    public MemoryComponent b() {
      if (readModule == null) {
        this.readModule = new MemoryDetailModuleHolder();
      }
      ed.e_2.a(memoryActivity, MemoryActivity.class);
      return new MemoryActivitySubcomponent(this);
    }

    @Override
    public void c(MemoryActivity instance) {
      this.memoryActivity = ed.e_2.b(instance);
    }
  }

  /**
   * Component made for one MainActivity injection. It injects the activity's presenter and
   * fragment injector and owns the builder providers for the nine fragment subcomponents listed in
   * its map.
   */
  private final class MainSubcomponent implements MainComponent {
    private MainPresenterModule mainPresenterModule;

    private zd.a_2<MoodFragmentComponent.Builder> moodFragmentComponentBuilderProvider;

    private zd.a_2<AudioFragmentComponent.Builder> audioFragmentComponentBuilderProvider;

    private zd.a_2<DateRangeFragmentComponent.Builder> dateRangeFragmentComponentBuilderProvider;

    private zd.a_2<CalendarFragmentComponent.Builder> calendarFragmentComponentBuilderProvider;

    private zd.a_2<PhotoFragmentComponent.Builder> photoFragmentComponentBuilderProvider;

    private zd.a_2<CategoryFragmentComponent.Builder> categoryFragmentComponentBuilderProvider;

    private zd.a_2<LocationsFragmentComponent.Builder> locationsFragmentComponentBuilderProvider;

    private zd.a_2<TagsFragmentComponent.Builder> tagsFragmentComponentBuilderProvider;

    private zd.a_2<MemoryListFragmentComponent.Builder> memoryListFragmentComponentBuilderProvider;

    /**
     * The module is copied before initialize(), and presenter() reads it later. The builder's
     * MainActivity is not copied.
     */
    private MainSubcomponent(MainSubcomponentBuilder builder) {
      this.mainPresenterModule = builder.mainPresenterModule;
      initialize(builder);
    }

    /**
     * Called on every injection, so each injected MainActivity is handed the result of a new
     * factory call. The data manager comes from the root provider, and the schedulers come from
     * the root appModule.
     */
    private MemoryEditorPresenter presenter() {
      return MainPresenterFactory.proxyProvidePresenter(mainPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    private Map<Class<?>, zd.a_2<cd.b_2.b_3<?>>> injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf() {
      // Contains 28 entries: the same 19 activity entries as the root map, plus nine fragment
      // entries, one per fragment builder provider assigned in initialize(). DateRangeView is
      // registered here alongside the fragments and uses DateRangeFragmentComponent. A fragment
      // class missing from this map has no entry in the injector handed to MainActivity.
      return ma.m_2.<Class<?>, zd.a_2<cd.b_2.b_3<?>>>a()
          .c(MainActivity.class, ((zd.a_2) mainComponentBuilderProvider))
          .c(FontActivity.class, ((zd.a_2) fontComponentBuilderProvider))
          .c(EditActivity.class, ((zd.a_2) editComponentBuilderProvider))
          .c(PrintActivity.class, ((zd.a_2) printComponentBuilderProvider))
          .c(StatsActivity.class, ((zd.a_2) statsComponentBuilderProvider))
          .c(SearchActivity.class, ((zd.a_2) searchComponentBuilderProvider))
          .c(SplashActivity.class, ((zd.a_2) splashComponentBuilderProvider))
          .c(BackupActivity.class, ((zd.a_2) backupComponentBuilderProvider))
          .c(PatternActivity.class, ((zd.a_2) patternComponentBuilderProvider))
          .c(SettingsActivity.class, ((zd.a_2) settingsComponentBuilderProvider))
          .c(PasscodeActivity.class, ((zd.a_2) passcodeComponentBuilderProvider))
          .c(PurchasesActivity.class, ((zd.a_2) purchasesComponentBuilderProvider))
          .c(RemindersActivity.class, ((zd.a_2) remindersComponentBuilderProvider))
          .c(FavoritesActivity.class, ((zd.a_2) favoritesComponentBuilderProvider))
          .c(ThrowbackActivity.class, ((zd.a_2) throwbackComponentBuilderProvider))
          .c(PrintOptionsActivity.class, ((zd.a_2) printOptionsComponentBuilderProvider))
          .c(LocationPickerActivity.class, ((zd.a_2) locationPickerComponentBuilderProvider))
          .c(MapActivity.class, ((zd.a_2) mapComponentBuilderProvider))
          .c(MemoryActivity.class, ((zd.a_2) memoryComponentBuilderProvider))
          .c(MemoryListFragment.class, ((zd.a_2) memoryListFragmentComponentBuilderProvider))
          .c(PhotosFragment.class, ((zd.a_2) photoFragmentComponentBuilderProvider))
          .c(AudioFragment.class, ((zd.a_2) audioFragmentComponentBuilderProvider))
          .c(DateRangeView.class, ((zd.a_2) dateRangeFragmentComponentBuilderProvider))
          .c(CalendarFragment.class, ((zd.a_2) calendarFragmentComponentBuilderProvider))
          .c(CategoriesFragment.class, ((zd.a_2) categoryFragmentComponentBuilderProvider))
          .c(LocationsFragment.class, ((zd.a_2) locationsFragmentComponentBuilderProvider))
          .c(TagsFragment.class, ((zd.a_2) tagsFragmentComponentBuilderProvider))
          .c(MoodsFragment.class, ((zd.a_2) moodFragmentComponentBuilderProvider))
          .a();
    }

    /**
     * Builds the map anew on each call. injectMainActivity calls this once per activity injection.
     */
    private cd.c_2<Fragment> androidInjector() {
      return cd.d_2.a(injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf(), ma.m_2.l());
    }

    /**
     * Creates only the fragment builder providers. Each get() returns a new builder, so each
     * fragment injection builds its own subcomponent and module.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainSubcomponentBuilder builder) {
      this.moodFragmentComponentBuilderProvider = new zd.a_2<MoodFragmentComponent.Builder>() {
        @Override
        public MoodFragmentComponent.Builder get() {
          return new MoodFragmentSubcomponentBuilder();
        }
      };
      this.audioFragmentComponentBuilderProvider = new zd.a_2<AudioFragmentComponent.Builder>() {
        @Override
        public AudioFragmentComponent.Builder get() {
          return new AudioFragmentSubcomponentBuilder();
        }
      };
      this.dateRangeFragmentComponentBuilderProvider = new zd.a_2<DateRangeFragmentComponent.Builder>() {
        @Override
        public DateRangeFragmentComponent.Builder get() {
          return new DateRangeFragmentSubcomponentBuilder();
        }
      };
      this.calendarFragmentComponentBuilderProvider = new zd.a_2<CalendarFragmentComponent.Builder>() {
        @Override
        public CalendarFragmentComponent.Builder get() {
          return new CalendarFragmentSubcomponentBuilder();
        }
      };
      this.photoFragmentComponentBuilderProvider = new zd.a_2<PhotoFragmentComponent.Builder>() {
        @Override
        public PhotoFragmentComponent.Builder get() {
          return new PhotoFragmentSubcomponentBuilder();
        }
      };
      this.categoryFragmentComponentBuilderProvider = new zd.a_2<CategoryFragmentComponent.Builder>() {
        @Override
        public CategoryFragmentComponent.Builder get() {
          return new CategoryFragmentSubcomponentBuilder();
        }
      };
      this.locationsFragmentComponentBuilderProvider = new zd.a_2<LocationsFragmentComponent.Builder>() {
        @Override
        public LocationsFragmentComponent.Builder get() {
          return new LocationsFragmentSubcomponentBuilder();
        }
      };
      this.tagsFragmentComponentBuilderProvider = new zd.a_2<TagsFragmentComponent.Builder>() {
        @Override
        public TagsFragmentComponent.Builder get() {
          return new TagsFragmentSubcomponentBuilder();
        }
      };
      this.memoryListFragmentComponentBuilderProvider = new zd.a_2<MemoryListFragmentComponent.Builder>() {
        @Override
        public MemoryListFragmentComponent.Builder get() {
          return new MemoryListFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Entry point for this component. It delegates to injectMainActivity.
     */
    @Override
    public void a(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the presenter first and then the fragment injector. Both values are made fresh for this
     * call.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.injectPresenter(instance, presenter());
      MainActivityInjector.injectFragmentInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Fragment subcomponents are inner classes of MainSubcomponent, which is itself an inner class
     * of the root. That nesting lets them reach dataManagerProvider and appModule directly,
     * without these being passed in.
     */
    private final class MemoryListFragmentSubcomponent implements MemoryListFragmentComponent {
      private MemoryListModule memoryListModule;

      private MemoryListFragmentSubcomponent(MemoryListFragmentSubcomponentBuilder builder) {
        this.memoryListModule = builder.memoryListModule;
      }

      /**
       * The presenter is built on each injection from this fragment's own MemoryListModule, the
       * shared data manager and the schedulers from the root appModule.
       */
      private MemoryListPresenter presenter() {
        return MemoryListModule_ProvidePresenterFactory.providePresenter(memoryListModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void a(MemoryListFragment memoryListFragment) {
        injectMemoryListFragment(memoryListFragment);
      }

      private MemoryListFragment injectMemoryListFragment(MemoryListFragment instance) {
        MemoryListFragmentInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * Injects PhotosFragment. The module field is named presenterModule, matching
     * PhotoFragmentSubcomponentBuilder, which sets it.
     */
    private final class PhotoFragmentSubcomponent implements PhotoFragmentComponent {
      private PhotosModule presenterModule;

      private PhotoFragmentSubcomponent(PhotoFragmentSubcomponentBuilder builder) {
        this.presenterModule = builder.presenterModule;
      }

      private PhotoPresenter presenter() {
        return PhotosModule_ProvidePresenterFactory.providePresenter(presenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void a(PhotosFragment photosFragment) {
        injectPhotosFragment(photosFragment);
      }

      private PhotosFragment injectPhotosFragment(PhotosFragment instance) {
        PhotoPresenterInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * Injects AudioFragment with an AudioViewModel. The value comes from AudioPresenterFactory,
     * and AudioFragmentInjector sets it through injectPresenter.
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
      public void a(AudioFragment audioFragment) {
        injectAudioFragment(audioFragment);
      }

      private AudioFragment injectAudioFragment(AudioFragment instance) {
        AudioFragmentInjector.injectPresenter(instance, viewModel());
        return instance;
      }
    }

    /**
     * Injects CalendarFragment with a CalendarViewModel, set through
     * CalendarFragmentInjector.injectPresenter.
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
      public void a(CalendarFragment fragment) {
        injectCalendarFragment(fragment);
      }

      private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
        CalendarFragmentInjector.injectPresenter(instance, viewModel());
        return instance;
      }
    }

    /**
     * Injects MoodsFragment with a MoodViewModel, set through MoodInjection.injectViewModel.
     */
    private final class MoodFragmentSubcomponent implements MoodFragmentComponent {
      private MoodModule moodModule;

      private MoodFragmentSubcomponent(MoodFragmentSubcomponentBuilder builder) {
        this.moodModule = builder.moodModule;
      }

      private MoodViewModel viewModel() {
        return MoodViewModelFactory.proxyProvideMoodViewModel(moodModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void a(MoodsFragment fragment) {
        injectMoodsFragment(fragment);
      }

      private MoodsFragment injectMoodsFragment(MoodsFragment instance) {
        MoodInjection.injectViewModel(instance, viewModel());
        return instance;
      }
    }

    /**
     * Injects CategoriesFragment with a CategoryPresenter built from CategoryPresenterModule.
     */
    private final class CategoryFragmentSubcomponent implements CategoryFragmentComponent {
      private CategoryPresenterModule categoryPresenterModule;

      private CategoryFragmentSubcomponent(CategoryFragmentSubcomponentBuilder builder) {
        this.categoryPresenterModule = builder.categoryPresenterModule;
      }

      private CategoryPresenter presenter() {
        return CategoryPresenterFactory.providePresenter(categoryPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void a(CategoriesFragment fragment) {
        injectCategoriesFragment(fragment);
      }

      private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
        CategoryPresenterInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * Injects DateRangeView. Its module is MemoryPresenterModule, so this is the fragment map
     * entry to change when DateRangeView's dependencies change.
     */
    private final class DateRangeFragmentSubcomponent implements DateRangeFragmentComponent {
      private MemoryPresenterModule memoryPresenterModule;

      private DateRangeFragmentSubcomponent(DateRangeFragmentSubcomponentBuilder builder) {
        this.memoryPresenterModule = builder.memoryPresenterModule;
      }

      private MemoryPresenter presenter() {
        return MemoryPresenterModule_ProvideFactory.providePresenter(memoryPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void a(DateRangeView fragment) {
        injectDateRange(fragment);
      }

      private DateRangeView injectDateRange(DateRangeView instance) {
        MemoryFragmentInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * Injects LocationsFragment with a LocationsViewModel built from LocationsModule.
     */
    private final class LocationsFragmentSubcomponent implements LocationsFragmentComponent {
      private LocationsModule locationsModule;

      private LocationsFragmentSubcomponent(LocationsFragmentSubcomponentBuilder builder) {
        this.locationsModule = builder.locationsModule;
      }

      private LocationsViewModel viewModel() {
        return LocationsViewModelFactory.createViewModel(locationsModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void a(LocationsFragment fragment) {
        injectLocationsFragment(fragment);
      }

      private LocationsFragment injectLocationsFragment(LocationsFragment instance) {
        LocationsMembersInjector.injectViewModel(instance, viewModel());
        return instance;
      }
    }

    /**
     * Injects TagsFragment with a TagsViewModel built from TagsModule.
     */
    private final class TagsFragmentSubcomponent implements TagsFragmentComponent {
      private TagsModule tagsModule;

      private TagsFragmentSubcomponent(TagsFragmentSubcomponentBuilder builder) {
        this.tagsModule = builder.tagsModule;
      }

      private TagsViewModel viewModel() {
        return TagsModule_ProvideViewModelFactory.provideViewModel(tagsModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void a(TagsFragment fragment) {
        injectTagsFragment(fragment);
      }

      private TagsFragment injectTagsFragment(TagsFragment instance) {
        TagsFragmentInjector.injectViewModel(instance, viewModel());
        return instance;
      }
    }

    /**
     * Fragment builders follow the activity builder pattern. The module is defaulted in b(), and
     * the fragment must be set through c() before b(), which passes it to ed.e_2.a.
     */
    private final class LocationsFragmentSubcomponentBuilder extends LocationsFragmentComponent.Builder {
      private LocationsModule locationsModule;

      private LocationsFragment locationsFragment;

      @Override
      public LocationsFragmentComponent b() {
        if (locationsModule == null) {
          this.locationsModule = new LocationsModule();
        }
        ed.e_2.a(locationsFragment, LocationsFragment.class);
        return new LocationsFragmentSubcomponent(this);
      }

      @Override
      public void c(LocationsFragment instance) {
        this.locationsFragment = ed.e_2.b(instance);
      }
    }

    /**
     * Builder for CategoryFragmentSubcomponent. It defaults CategoryPresenterModule and stores the
     * CategoriesFragment.
     */
    private final class CategoryFragmentSubcomponentBuilder extends CategoryFragmentComponent.Builder {
      private CategoryPresenterModule categoryPresenterModule;

      private CategoriesFragment categoriesFragment;

      @Override
      public CategoryFragmentComponent b() {
        if (categoryPresenterModule == null) {
          this.categoryPresenterModule = new CategoryPresenterModule();
        }
        ed.e_2.a(categoriesFragment, CategoriesFragment.class);
        return new CategoryFragmentSubcomponent(this);
      }

      @Override
      public void c(CategoriesFragment instance) {
        this.categoriesFragment = ed.e_2.b(instance);
      }
    }

    /**
     * Builder for AudioFragmentSubcomponent. It defaults AudioModule and stores the AudioFragment.
     */
    private final class AudioFragmentSubcomponentBuilder extends AudioFragmentComponent.Builder {
      private AudioModule audioModule;

      private AudioFragment audioFragment;

      @Override
      public AudioFragmentComponent b() {
        if (audioModule == null) {
          this.audioModule = new AudioModule();
        }
        ed.e_2.a(audioFragment, AudioFragment.class);
        return new AudioFragmentSubcomponent(this);
      }

      @Override
      public void c(AudioFragment instance) {
        this.audioFragment = ed.e_2.b(instance);
      }
    }

    /**
     * Builder for PhotoFragmentSubcomponent. Its field presenterModule holds a PhotosModule.
     */
    private final class PhotoFragmentSubcomponentBuilder extends PhotoFragmentComponent.Builder {
      private PhotosModule presenterModule;

      private PhotosFragment photosFragment;

      @Override
      public PhotoFragmentComponent b() {
        if (presenterModule == null) {
          this.presenterModule = new PhotosModule();
        }
        ed.e_2.a(photosFragment, PhotosFragment.class);
        return new PhotoFragmentSubcomponent(this);
      }

      @Override
      public void c(PhotosFragment instance) {
        this.photosFragment = ed.e_2.b(instance);
      }
    }

    /**
     * Builder for MoodFragmentSubcomponent. It defaults MoodModule and stores the MoodsFragment.
     */
    private final class MoodFragmentSubcomponentBuilder extends MoodFragmentComponent.Builder {
      private MoodModule moodModule;

      private MoodsFragment moodsFragment;

      @Override
      public MoodFragmentComponent b() {
        if (moodModule == null) {
          this.moodModule = new MoodModule();
        }
        ed.e_2.a(moodsFragment, MoodsFragment.class);
        return new MoodFragmentSubcomponent(this);
      }

      @Override
      public void c(MoodsFragment instance) {
        this.moodsFragment = ed.e_2.b(instance);
      }
    }

    /**
     * Builder for CalendarFragmentSubcomponent. It defaults CalendarFragmentModule and stores the
     * CalendarFragment.
     */
    private final class CalendarFragmentSubcomponentBuilder extends CalendarFragmentComponent.Builder {
      private CalendarFragmentModule calendarFragmentModule;

      private CalendarFragment calendarFragment;

      @Override
      public CalendarFragmentComponent b() {
        if (calendarFragmentModule == null) {
          this.calendarFragmentModule = new CalendarFragmentModule();
        }
        ed.e_2.a(calendarFragment, CalendarFragment.class);
        return new CalendarFragmentSubcomponent(this);
      }

      @Override
      public void c(CalendarFragment instance) {
        this.calendarFragment = ed.e_2.b(instance);
      }
    }

    /**
     * Builder for DateRangeFragmentSubcomponent. It defaults MemoryPresenterModule and stores the
     * DateRangeView.
     */
    private final class DateRangeFragmentSubcomponentBuilder extends DateRangeFragmentComponent.Builder {
      private MemoryPresenterModule memoryPresenterModule;

      private DateRangeView dateRangeView;

      @Override
      public DateRangeFragmentComponent b() {
        if (memoryPresenterModule == null) {
          this.memoryPresenterModule = new MemoryPresenterModule();
        }
        ed.e_2.a(dateRangeView, DateRangeView.class);
        return new DateRangeFragmentSubcomponent(this);
      }

      @Override
      public void c(DateRangeView instance) {
        this.dateRangeView = ed.e_2.b(instance);
      }
    }

    /**
     * Builder for MemoryListFragmentSubcomponent. It defaults MemoryListModule and stores the
     * MemoryListFragment.
     */
    private final class MemoryListFragmentSubcomponentBuilder extends MemoryListFragmentComponent.Builder {
      private MemoryListModule memoryListModule;

      private MemoryListFragment memoryListFragment;

      @Override
      public MemoryListFragmentComponent b() {
        if (memoryListModule == null) {
          this.memoryListModule = new MemoryListModule();
        }
        ed.e_2.a(memoryListFragment, MemoryListFragment.class);
        return new MemoryListFragmentSubcomponent(this);
      }

      @Override
      public void c(MemoryListFragment instance) {
        this.memoryListFragment = ed.e_2.b(instance);
      }
    }

    /**
     * Builder for TagsFragmentSubcomponent. It defaults TagsModule and stores the TagsFragment.
     */
    private final class TagsFragmentSubcomponentBuilder extends TagsFragmentComponent.Builder {
      private TagsModule tagsModule;

      private TagsFragment tagsFragment;

      @Override
      public TagsFragmentComponent b() {
        if (tagsModule == null) {
          this.tagsModule = new TagsModule();
        }
        ed.e_2.a(tagsFragment, TagsFragment.class);
        return new TagsFragmentSubcomponent(this);
      }

      @Override
      public void c(TagsFragment instance) {
        this.tagsFragment = ed.e_2.b(instance);
      }
    }
  }

  /**
   * The activity subcomponents from here through LocationPickerSubcomponent have no fragment map.
   * Each holds one module and injects a single presenter or view model, built anew on every
   * injection from that module, the shared data manager and the root appModule's schedulers.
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
    public void a(FontActivity activity) {
      injectFontActivity(activity);
    }

    private FontActivity injectFontActivity(FontActivity instance) {
      FontActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * EditActivity's presenter comes from EditPresenterFactory.createPresenter rather than a provide
   * method, but it takes the same three inputs.
   */
  private final class EditSubcomponent implements EditComponent {
    private EditModule editModule;

    private EditSubcomponent(EditSubcomponentBuilder builder) {
      this.editModule = builder.editModule;
    }

    private EditPresenter presenter() {
      return EditPresenterFactory.createPresenter(editModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(EditActivity editActivity) {
      injectEditActivity(editActivity);
    }

    private EditActivity injectEditActivity(EditActivity instance) {
      EditActivityMembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private final class PrintSubcomponent implements PrintComponent {
    private PrintPresenterModule printPresenterModule;

    private PrintSubcomponent(PrintSubcomponentBuilder builder) {
      this.printPresenterModule = builder.printPresenterModule;
    }

    private PrintPresenter presenter() {
      return PrintPresenterFactory.providePresenter(printPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(PrintActivity activity) {
      injectPrintActivity(activity);
    }

    private PrintActivity injectPrintActivity(PrintActivity instance) {
      PrintActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private final class StatsSubcomponent implements StatsComponent {
    private StatsModule statsModule;

    private StatsSubcomponent(StatsSubcomponentBuilder builder) {
      this.statsModule = builder.statsModule;
    }

    private StatsViewModel viewModel() {
      return StatsViewModelFactory.proxyProvideStatsViewModel(statsModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(StatsActivity activity) {
      injectStatsActivity(activity);
    }

    private StatsActivity injectStatsActivity(StatsActivity instance) {
      StatsInjection.injectViewModel(instance, viewModel());
      return instance;
    }
  }

  private final class SearchSubcomponent implements SearchComponent {
    private SearchModule searchModule;

    private SearchSubcomponent(SearchSubcomponentBuilder builder) {
      this.searchModule = builder.searchModule;
    }

    private SearchViewModel viewModel() {
      return SearchModuleProvideFactory.provideSearchViewModel(searchModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivityInjector.injectViewModel(instance, viewModel());
      return instance;
    }
  }

  /**
   * SplashActivity receives a TextViewModel through SplashActivityInjector.injectViewModel.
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
    public void a(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityInjector.injectViewModel(instance, viewModel());
      return instance;
    }
  }

  /**
   * BackupActivity receives a DriveRestorePresenter built from BackupModule.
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
    public void a(BackupActivity activity) {
      injectBackupActivity(activity);
    }

    private BackupActivity injectBackupActivity(BackupActivity instance) {
      BackupActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private final class PatternSubcomponent implements PatternComponent {
    private PatternModule patternModule;

    private PatternSubcomponent(PatternSubcomponentBuilder builder) {
      this.patternModule = builder.patternModule;
    }

    private PatternPresenter presenter() {
      return PatternPresenterFactory.proxyProvidePatternPresenter(patternModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(PatternActivity activity) {
      injectPatternActivity(activity);
    }

    private PatternActivity injectPatternActivity(PatternActivity instance) {
      PatternActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private final class SettingsSubcomponent implements SettingsComponent {
    private SettingsPresenterModule settingsPresenterModule;

    private SettingsSubcomponent(SettingsSubcomponentBuilder builder) {
      this.settingsPresenterModule = builder.settingsPresenterModule;
    }

    private SettingsPresenter presenter() {
      return SettingsPresenterFactory.proxyProvidePresenter(settingsPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private final class PasscodeSubcomponent implements PasscodeComponent {
    private PasscodeModule passcodeModule;

    private PasscodeSubcomponent(PasscodeSubcomponentBuilder builder) {
      this.passcodeModule = builder.passcodeModule;
    }

    private PasscodePresenter presenter() {
      return PasscodeModule_ProvidePresenterFactory.providePresenter(passcodeModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(PasscodeActivity activity) {
      injectPasscodeActivity(activity);
    }

    private PasscodeActivity injectPasscodeActivity(PasscodeActivity instance) {
      PasscodeActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private final class PurchasesSubcomponent implements PurchasesComponent {
    private PurchasesModule purchasesModule;

    private PurchasesSubcomponent(PurchasesSubcomponentBuilder builder) {
      this.purchasesModule = builder.purchasesModule;
    }

    private PurchasesPresenter presenter() {
      return PurchasesModule_ProvidePresenterFactory.providePresenter(purchasesModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(PurchasesActivity activity) {
      injectPurchasesActivity(activity);
    }

    private PurchasesActivity injectPurchasesActivity(PurchasesActivity instance) {
      PurchasesActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private final class RemindersSubcomponent implements RemindersComponent {
    private RemindersPresenterModule remindersPresenterModule;

    private RemindersSubcomponent(RemindersSubcomponentBuilder builder) {
      this.remindersPresenterModule = builder.remindersPresenterModule;
    }

    private RemindersPresenter presenter() {
      return RemindersPresenterFactory.provideRemindersPresenter(remindersPresenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(RemindersActivity activity) {
      injectRemindersActivity(activity);
    }

    private RemindersActivity injectRemindersActivity(RemindersActivity instance) {
      RemindersActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private final class FavoritesSubcomponent implements FavoritesComponent {
    private FavoritesModule favoritesModule;

    private FavoritesSubcomponent(FavoritesSubcomponentBuilder builder) {
      this.favoritesModule = builder.favoritesModule;
    }

    private FavoritesViewModel viewModel() {
      return FavoritesViewModelFactory.provideFavoritesViewModel(favoritesModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(FavoritesActivity activity) {
      injectFavoritesActivity(activity);
    }

    private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
      FavoritesActivityInjector.injectViewModel(instance, viewModel());
      return instance;
    }
  }

  private final class ThrowbackSubcomponent implements ThrowbackComponent {
    private ThrowbackModule throwbackModule;

    private ThrowbackSubcomponent(ThrowbackSubcomponentBuilder builder) {
      this.throwbackModule = builder.throwbackModule;
    }

    private ThrowbackPresenter presenter() {
      return ThrowbackPresenterFactory.providePresenter(throwbackModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(ThrowbackActivity activity) {
      injectThrowbackActivity(activity);
    }

    private ThrowbackActivity injectThrowbackActivity(ThrowbackActivity instance) {
      ThrowbackActivityInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * PrintOptionsActivity receives a MemoryFilterPresenter built from PrintOptionsModule.
   */
  private final class PrintOptionsSubcomponent implements PrintOptionsComponent {
    private PrintOptionsModule presenterModule;

    private PrintOptionsSubcomponent(PrintOptionsSubcomponentBuilder builder) {
      this.presenterModule = builder.presenterModule;
    }

    private MemoryFilterPresenter presenter() {
      return PrintOptionsPresenterFactory.providePresenter(presenterModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(PrintOptionsActivity activity) {
      injectPrintOptionsActivity(activity);
    }

    private PrintOptionsActivity injectPrintOptionsActivity(PrintOptionsActivity instance) {
      PrintOptionsInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  private final class LocationPickerSubcomponent implements LocationPickerComponent {
    private LocationPickerModule locationPickerModule;

    private LocationPickerSubcomponent(LocationPickerSubcomponentBuilder builder) {
      this.locationPickerModule = builder.locationPickerModule;
    }

    private LocationPickerPresenter presenter() {
      return LocationPickerModule_ProvidePresenterFactory.providePresenter(locationPickerModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    @Override
    public void a(LocationPickerActivity activity) {
      injectLocationPickerActivity(activity);
    }

    private LocationPickerActivity injectLocationPickerActivity(LocationPickerActivity instance) {
      LocationPickerActivity_MembersInjector.injectPresenter(instance, presenter());
      return instance;
    }
  }

  /**
   * Component for one MapActivity injection. The activity's presenter comes from
   * MapPresenterFactoryHolder, while MapsFragment uses its own MapPresenterModule through
   * MapsFragmentSubcomponent. The two modules are separate objects.
   */
  private final class MapActivitySubcomponent implements MapComponent {
    private MapPresenterFactoryHolder mapPresenterHolder;

    private zd.a_2<MapsFragmentComponent.Builder> mapsFragmentComponentBuilderProvider;

    /**
     * The holder is copied before initialize(), which creates the MapsFragment builder provider.
     */
    private MapActivitySubcomponent(MapActivitySubcomponentBuilder builder) {
      this.mapPresenterHolder = builder.presenterFactory;
      initialize(builder);
    }

    /**
     * Built on each injection through PresenterProvider, with the same data manager and schedulers
     * as the other presenters.
     */
    private Presenter presenterProviderHolder() {
      return PresenterProvider.providePresenter(mapPresenterHolder, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    private Map<Class<?>, zd.a_2<cd.b_2.b_3<?>>> injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf() {
      // Contains 20 entries: the 19 root activity entries plus MapsFragment. Only MapsFragment is
      // resolvable as a fragment in the injector given to MapActivity.
      return ma.m_2.<Class<?>, zd.a_2<cd.b_2.b_3<?>>>a()
          .c(MainActivity.class, ((zd.a_2) mainComponentBuilderProvider))
          .c(FontActivity.class, ((zd.a_2) fontComponentBuilderProvider))
          .c(EditActivity.class, ((zd.a_2) editComponentBuilderProvider))
          .c(PrintActivity.class, ((zd.a_2) printComponentBuilderProvider))
          .c(StatsActivity.class, ((zd.a_2) statsComponentBuilderProvider))
          .c(SearchActivity.class, ((zd.a_2) searchComponentBuilderProvider))
          .c(SplashActivity.class, ((zd.a_2) splashComponentBuilderProvider))
          .c(BackupActivity.class, ((zd.a_2) backupComponentBuilderProvider))
          .c(PatternActivity.class, ((zd.a_2) patternComponentBuilderProvider))
          .c(SettingsActivity.class, ((zd.a_2) settingsComponentBuilderProvider))
          .c(PasscodeActivity.class, ((zd.a_2) passcodeComponentBuilderProvider))
          .c(PurchasesActivity.class, ((zd.a_2) purchasesComponentBuilderProvider))
          .c(RemindersActivity.class, ((zd.a_2) remindersComponentBuilderProvider))
          .c(FavoritesActivity.class, ((zd.a_2) favoritesComponentBuilderProvider))
          .c(ThrowbackActivity.class, ((zd.a_2) throwbackComponentBuilderProvider))
          .c(PrintOptionsActivity.class, ((zd.a_2) printOptionsComponentBuilderProvider))
          .c(LocationPickerActivity.class, ((zd.a_2) locationPickerComponentBuilderProvider))
          .c(MapActivity.class, ((zd.a_2) mapComponentBuilderProvider))
          .c(MemoryActivity.class, ((zd.a_2) memoryComponentBuilderProvider))
          .c(MapsFragment.class, ((zd.a_2) mapsFragmentComponentBuilderProvider))
          .a();
    }

    /**
     * Builds the map anew on each call, once per MapActivity injection.
     */
    private cd.c_2<Fragment> androidInjector() {
      return cd.d_2.a(injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf(), ma.m_2.l());
    }

    /**
     * Creates the only fragment builder provider this component owns. Each get() returns a new
     * MapsFragmentSubcomponentBuilder.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MapActivitySubcomponentBuilder builder) {
      this.mapsFragmentComponentBuilderProvider = new zd.a_2<MapsFragmentComponent.Builder>() {
        @Override
        public MapsFragmentComponent.Builder get() {
          return new MapsFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void a(MapActivity activity) {
      injectMapActivity(activity);
    }

    /**
     * Sets the presenter first and then the fragment injector, mirroring injectMainActivity.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      MapActivityInjector.injectPresenter(instance, presenterProviderHolder());
      MapActivityInjector.injectFragmentInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Injects MapsFragment with a MapPresenter created from MapPresenterFactory.createPresenter.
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
      public void a(MapsFragment fragment) {
        injectMapsFragment(fragment);
      }

      private MapsFragment injectMapsFragment(MapsFragment instance) {
        MapsFragmentInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * Defaults MapPresenterModule in b(). The MapsFragment must be set through c() beforehand.
     */
    private final class MapsFragmentSubcomponentBuilder extends MapsFragmentComponent.Builder {
      private MapPresenterModule mapPresenterModule;

      private MapsFragment fragment;

      @Override
      public MapsFragmentComponent b() {
        if (mapPresenterModule == null) {
          this.mapPresenterModule = new MapPresenterModule();
        }
        ed.e_2.a(fragment, MapsFragment.class);
        return new MapsFragmentSubcomponent(this);
      }

      @Override
      public void c(MapsFragment instance) {
        this.fragment = ed.e_2.b(instance);
      }
    }
  }

  /**
   * Component for one MemoryActivity injection. The activity presenter is built from
   * MemoryDetailModuleHolder, and ReadFragment is injected through MemoryDetailComponent with its
   * own MemoryDetailModule.
   */
  private final class MemoryActivitySubcomponent implements MemoryComponent {
    private MemoryDetailModuleHolder readModuleHolder;

    private zd.a_2<MemoryDetailComponent.Builder> readFragmentComponentBuilderProvider;

    /**
     * The holder is copied before initialize(), which assigns the ReadFragment builder provider.
     */
    private MemoryActivitySubcomponent(MemoryActivitySubcomponentBuilder builder) {
      this.readModuleHolder = builder.readModule;
      initialize(builder);
    }

    /**
     * Built on each injection from the holder, the shared data manager and the root appModule's
     * schedulers.
     */
    private ReadPresenter presenter() {
      return ReadModule_ProvidePresenterFactory.proxyProvidePresenter(readModuleHolder, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
    }

    private Map<Class<?>, zd.a_2<cd.b_2.b_3<?>>> injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf() {
      // Contains 20 entries: the 19 root activity entries plus ReadFragment, whose builder
      // provider is assigned in initialize().
      return ma.m_2.<Class<?>, zd.a_2<cd.b_2.b_3<?>>>a()
          .c(MainActivity.class, ((zd.a_2) mainComponentBuilderProvider))
          .c(FontActivity.class, ((zd.a_2) fontComponentBuilderProvider))
          .c(EditActivity.class, ((zd.a_2) editComponentBuilderProvider))
          .c(PrintActivity.class, ((zd.a_2) printComponentBuilderProvider))
          .c(StatsActivity.class, ((zd.a_2) statsComponentBuilderProvider))
          .c(SearchActivity.class, ((zd.a_2) searchComponentBuilderProvider))
          .c(SplashActivity.class, ((zd.a_2) splashComponentBuilderProvider))
          .c(BackupActivity.class, ((zd.a_2) backupComponentBuilderProvider))
          .c(PatternActivity.class, ((zd.a_2) patternComponentBuilderProvider))
          .c(SettingsActivity.class, ((zd.a_2) settingsComponentBuilderProvider))
          .c(PasscodeActivity.class, ((zd.a_2) passcodeComponentBuilderProvider))
          .c(PurchasesActivity.class, ((zd.a_2) purchasesComponentBuilderProvider))
          .c(RemindersActivity.class, ((zd.a_2) remindersComponentBuilderProvider))
          .c(FavoritesActivity.class, ((zd.a_2) favoritesComponentBuilderProvider))
          .c(ThrowbackActivity.class, ((zd.a_2) throwbackComponentBuilderProvider))
          .c(PrintOptionsActivity.class, ((zd.a_2) printOptionsComponentBuilderProvider))
          .c(LocationPickerActivity.class, ((zd.a_2) locationPickerComponentBuilderProvider))
          .c(MapActivity.class, ((zd.a_2) mapComponentBuilderProvider))
          .c(MemoryActivity.class, ((zd.a_2) memoryComponentBuilderProvider))
          .c(ReadFragment.class, ((zd.a_2) readFragmentComponentBuilderProvider))
          .a();
    }

    /**
     * Builds the map anew on each call, once per MemoryActivity injection.
     */
    private cd.c_2<Fragment> androidInjector() {
      return cd.d_2.a(injectorFactoriesForMapOfClassOfAndProviderOfInjectorFactoryOf(), ma.m_2.l());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MemoryActivitySubcomponentBuilder builder) {
      this.readFragmentComponentBuilderProvider = new zd.a_2<MemoryDetailComponent.Builder>() {
        @Override
        public MemoryDetailComponent.Builder get() {
          return new MemoryFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void a(MemoryActivity activity) {
      injectMemoryActivity(activity);
    }

    /**
     * Sets the presenter first and then the fragment injector, as the other activities with
     * fragments do.
     */
    private MemoryActivity injectMemoryActivity(MemoryActivity instance) {
      ReadActivityInjector.injectPresenter(instance, presenter());
      ReadActivityInjector.injectFragmentInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Injects ReadFragment with a MemoryDetailPresenter, set through
     * MemoryDetailActivity_MembersInjector.injectPresenter.
     */
    private final class MemoryFragmentSubcomponent implements MemoryDetailComponent {
      private MemoryDetailModule readFragmentModule;

      private MemoryFragmentSubcomponent(MemoryFragmentSubcomponentBuilder builder) {
        this.readFragmentModule = builder.readFragmentModule;
      }

      private MemoryDetailPresenter presenter() {
        return MemoryDetailModule_ProvidePresenterFactory.providePresenter(readFragmentModule, dataManagerProvider.get(), RxSchedulersFactory.provideRxSchedulers(appModule));
      }

      @Override
      public void a(ReadFragment fragment) {
        injectReadFragment(fragment);
      }

      private ReadFragment injectReadFragment(ReadFragment instance) {
        MemoryDetailActivity_MembersInjector.injectPresenter(instance, presenter());
        return instance;
      }
    }

    /**
     * Defaults MemoryDetailModule in b(). The ReadFragment must be set through c() beforehand.
     */
    private final class MemoryFragmentSubcomponentBuilder extends MemoryDetailComponent.Builder {
      private MemoryDetailModule readFragmentModule;

      private ReadFragment readFragment;

      @Override
      public MemoryDetailComponent b() {
        if (readFragmentModule == null) {
          this.readFragmentModule = new MemoryDetailModule();
        }
        ed.e_2.a(readFragment, ReadFragment.class);
        return new MemoryFragmentSubcomponent(this);
      }

      @Override
      public void c(ReadFragment instance) {
        this.readFragment = ed.e_2.b(instance);
      }
    }
  }
}
