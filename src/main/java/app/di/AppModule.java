/*
 * Holds the provider methods that build the app's shared objects: fixed names for preferences and
 * the database, interface bindings that return their argument unchanged, a Gson and Retrofit pair
 * for the weather client, RxJava schedulers, and the Room database. Retrofit depends on the Gson
 * from provideGson and on AppPreferences, and the database depends on the name from provideDbName
 * and the Context from provideContext, so those values must be resolved before those two are
 * built.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;

import com.ixnetro.memorize.data.database.MemorizeDatabase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.data.AppDataManager;
import app.data.SettingsProvider;
import app.memory.dao.MemoryDao;
import app.memory.dao.MemoryRepository;
import app.prefs.AppPreferenceHelper;
import app.prefs.AppPreferences;
import app.rx.AppSchedulerProvider;
import app.rx.SchedulerProvider;
import app.weather.WeatherService;
import app.weather.WeatherServiceImpl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {

    public final String provideSharedPrefName() {
        return "memorize_pref";
    }

    public final SettingsProvider provideDataManager(AppDataManager dataManager) {
        return dataManager;
    }

    public final Context provideContext(Application application) {
        return application;
    }

    public final MemoryDao provideDbHelper(MemoryRepository dbHelper) {
        return dbHelper;
    }

    public final String provideDbName() {
        return "memorize.db";
    }

    public final Gson provideGson() {
        // Only fields marked with Gson's @Expose are written or read, and any other field is
        // skipped in both directions; this also holds for the Retrofit converter built from this
        // Gson.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    /**
     * The base URL is a setting, so that the client can point at another server.
     */
    public final Retrofit provideRetrofit(Gson gson, AppPreferences preferences) {
        // Retrofit rejects a base URL whose path does not end in '/', so the stored setting must
        // keep that slash. The RxJava2 adapter lets WeatherService methods return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl(preferences.getWeatherBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public final WeatherService provideApiService(Retrofit retrofit) {
        return new WeatherServiceImpl(retrofit);
    }

    public final SchedulerProvider provideRxSchedulers() {
        return new AppSchedulerProvider();
    }

    public final AppPreferences providePreferenceHelper(AppPreferenceHelper preferenceHelper) {
        return preferenceHelper;
    }

    public final MemorizeDatabase provideDatabase(String dbName, Context context) {
        Migration migration_1_2 = new Migration1To2();
        Migration migration_2_3 = new Migration2To3();
        Migration migration_3_4 = new Migration3To4();
        Migration migration_4_5 = new Migration4To5();
        Migration migration_5_6 = new Migration5To6();
        Migration migration_6_7 = new Migration6To7(context);
        Migration migration_7_8 = new Migration7To8();
        Migration migration_8_9 = new Migration8To9();

        // Room runs these steps in sequence from the installed version toward the version
        // MemorizeDatabase declares; for example, a version 5 file takes the 5-to-6 step, then
        // 6-to-7 and onward. allowMainThreadQueries lets DAO calls run on the UI thread without
        // Room's check throwing.
        return Room.databaseBuilder(context, MemorizeDatabase.class, dbName)
                .addMigrations(migration_1_2, migration_2_3, migration_3_4, migration_4_5,
                        migration_5_6, migration_6_7, migration_7_8, migration_8_9)
                .allowMainThreadQueries()
                .build();
    }
}
