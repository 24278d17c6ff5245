package app.util.factory;

import d.k.c_2;

public class ObjectFactory {
  /**
   * Each call builds a new d.k.b_2 and returns it as c_2.
   */
  public c_2 create() {
    return new d.k.b_2();
  }
}
