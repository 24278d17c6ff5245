package c.f.a.a;

/** Stand-in for CardStackView's SwipeableMethod under its shrunk name. */
public enum h {
    /**
     * The library's enum also has Automatic, Manual and None.
     */
    AutomaticAndManual
}
