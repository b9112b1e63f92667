/*
 * Hands out the Gson from AppModule.provideGson, calling the module again on each get() and
 * rejecting a null result through the Preconditions check.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The app-wide Gson from AppModule.provideGson.
 */
public final class JsonParserFactory implements Factory<Gson> {
  private final AppModule module;

  public JsonParserFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JsonParserFactory create(AppModule module) {
    return new JsonParserFactory(module);
  }
}
