package app.util;

import java.io.Serializable;

/**
 * Double-checked locking. The volatile field lets the unlocked read see a fully built value.
 */
public final class SynchronizedLazy<T> implements c_2<T>, Serializable {
  public d.j.a.a_2<? extends T> initializer;
  public volatile Object cachedValue;
  public final Object lock;

  public SynchronizedLazy(d.j.a.a_2<? extends T> initializer, Object lock, int defaults) {
    // Bit 2 of the mask means no lock was passed.
    if ((defaults & 2) != 0) {
      lock = null;
    }

    this.initializer = initializer;

    // f.a marks a value that has not been computed yet.
    this.cachedValue = f.a;

    // With no lock given, the instance locks on itself.
    this.lock = lock == null ? this : lock;
  }

  public T a() {
    Object value = this.cachedValue;

    if (value != f.a) {
      return (T) value;
    }

    synchronized (this.lock) {
      Object current = this.cachedValue;
      if (current == f.a) {
        d.j.a.a_2<? extends T> initializer = this.initializer;

        // If the initializer throws, nothing is stored and the next call tries again.
        current = initializer.a();
        this.cachedValue = current;
        // The initializer runs at most once, and dropping it frees what it holds.
        this.initializer = null;
      }

      return (T) current;
    }
  }

  @Override public String toString() {
    // This reports the state without computing the value.
    return this.cachedValue != f.a ? String.valueOf(this.a()) : "Lazy value not initialized yet.";
  }
}
