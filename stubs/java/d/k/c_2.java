package d.k;

import app.util.factory.ObjectFactory;

/** Stand-in for Kotlin's Random under its shrunk name; b is the default one. */
public abstract class c_2 {
    public static final c_2 b = new ObjectFactory().create();

    /** A value from from (inclusive) to until (exclusive). */
    public abstract int nextInt(int from, int until);
}
