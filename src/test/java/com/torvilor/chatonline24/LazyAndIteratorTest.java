/*
 * Checks SynchronizedLazy's compute-once behavior, including a retry after a failed first
 * computation, and the iteration and errors of d.l.c_2.
 */
package com.torvilor.chatonline24;

import static org.junit.Assert.*;

import app.util.SynchronizedLazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class LazyAndIteratorTest {
  @Test public void lazyComputesOnceAndRetriesAfterThrow() {
    int[] calls = {0};
    SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> {
      // Throws on the first call only, so "v2" shows a failed attempt is not cached and the next
      // call computes again.
      if (++calls[0] == 1) throw new IllegalStateException();
      return "v" + calls[0];
    }, null, 2);
    // toString before any getValue gives the placeholder text and does not run the initializer.
    assertEquals("Lazy value not initialized yet.", lazy.toString());
    assertEquals(0, calls[0]);
    assertThrows(IllegalStateException.class, lazy::getValue);
    assertEquals("v2", lazy.getValue());
    assertEquals("v2", lazy.getValue());
    assertEquals("v2", lazy.toString());
    assertEquals(2, calls[0]);
  }

  @Test public void iteratorWalksToLastThenThrows() {
    // Arguments 1, 7, 3 give 1, 4, 7: the last value is reached exactly and included.
    d.l.c_2 it = new d.l.c_2(1, 7, 3);
    List<Object> seen = new ArrayList<>();
    while (it.hasNext()) seen.add(it.next());
    assertEquals(Arrays.asList(1, 4, 7), seen);
    assertThrows(NoSuchElementException.class, it::next);
    assertThrows(UnsupportedOperationException.class, it::remove);
  }
}
