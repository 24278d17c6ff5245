package c.f.a.a;

/** Stand-in for CardStackView's StackFrom under its shrunk name. */
public enum f {
    /**
     * The library's enum has further stacking positions besides None.
     */
    None
}
