/*
 * Enumerates features, each with a fixed integer score that getScore returns.
 */
package app.export;

public enum FeatureType {
  VOICE_NOTE(1),CATEGORY(5),MOOD(10),TEXT_EXPORT(1),PRINT(3);
  private final int score;

  FeatureType(int score){
    this.score = score;
  }

  public final int getScore(){
    return score;
  }
}
