package c.f.a.a;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Stand-in for CardStackView's Direction under its shrunk name. */
public enum b_2 {
    /**
     * The library's enum also has Top and Bottom.
     */
    Left, Right;

    /** The horizontal directions. */
    public static final List<b_2> g = Collections.unmodifiableList(Arrays.asList(Left, Right));
}
