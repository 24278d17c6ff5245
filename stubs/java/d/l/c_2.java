package d.l;

import app.util.iter.IntProgressionIterator;

/** Stand-in for Kotlin's IntProgressionIterator implementation under its shrunk name. */
public class c_2 extends IntProgressionIterator {
    public final int c;
    public boolean d;
    public int e;
    public final int f;

    /** Walks from first to last by step. */
    public c_2(int first, int last, int step) {
        c = last;
        f = step;
        d = step > 0 ? first <= last : first >= last;
        e = d ? first : last;
    }

    @Override
    public boolean hasNext() {
        return d;
    }
}
