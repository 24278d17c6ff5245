package app.util.factory;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class ObjectFactory {
  /**
   * Each call builds a new FallbackThreadLocalRandom and returns it as Random.
   */
  public Random create() {
    return new FallbackThreadLocalRandom();
  }
}
