/*
 * Computes a value on first request and caches it, so later reads skip locking. getValue reads the
 * volatile cachedValue first and only takes the lock while it still holds the sentinel. Inside the
 * lock it checks again, so a caller that waited gets the stored value instead of running the
 * initializer a second time. isInitialized and toString read the same field without locking.
 */
package app.util;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
  public Function0<? extends T> initializer;
  public volatile Object cachedValue;
  public final Object lock;

  public SynchronizedLazy(Function0<? extends T> initializer, Object lock, int defaults) {
    // Bit 2 of the mask means no lock was passed.
    if ((defaults & 2) != 0) {
      // With defaults set to 2, any lock argument is discarded and the object itself becomes the
      // monitor.
      lock = null;
    }

    this.initializer = initializer;

    // UNINITIALIZED_VALUE marks a value that has not been computed yet.
    this.cachedValue = UNINITIALIZED_VALUE.INSTANCE;

    this.lock = lock == null ? this : lock;
  }

  public T getValue() {
    Object value = this.cachedValue;

    if (value != UNINITIALIZED_VALUE.INSTANCE) {
      return (T) value;
    }

    synchronized (this.lock) {
      Object current = this.cachedValue;
      if (current == UNINITIALIZED_VALUE.INSTANCE) {
        Function0<? extends T> initializer = this.initializer;

        // If invoke throws, the sentinel and the initializer both stay, so the next getValue call
        // retries.
        current = initializer.invoke();
        this.cachedValue = current;
        // Dropping the initializer releases what it captures, since it is only read while the
        // sentinel is present.
        this.initializer = null;
      }

      return (T) current;
    }
  }

  public boolean isInitialized() {
    return this.cachedValue != UNINITIALIZED_VALUE.INSTANCE;
  }

  @Override public String toString() {
    // Checks first so that printing never triggers the computation.
    return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
  }
}
