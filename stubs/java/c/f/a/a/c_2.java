package c.f.a.a;

/** Stand-in for CardStackView's Duration under its shrunk name. */
public enum c_2 {
    /**
     * The library's enum also has Fast and Slow.
     */
    Normal(200);

    /** Milliseconds. */
    public final int c;

    c_2(int c) {
        this.c = c;
    }
}
