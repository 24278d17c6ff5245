package app.util.iter;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class IntProgressionIterator implements Iterator, KMappedMarker {
  // The only implementation is d.l.c_2, which walks from its current value to its last one by its step.
  @Override public Object next() {
    d.l.c_2 iterator = (d.l.c_2) this;
    int current = iterator.e;
    // c is returned only while d is set. Clearing d means the next call throws.
    if (current == iterator.c) {
      if (!iterator.d) {
        throw new NoSuchElementException();
      }
      iterator.d = false;
    } else {
      iterator.e = iterator.f + current;
    }
    return current;
  }

  @Override public void remove() {
    // Removing is never supported.
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
