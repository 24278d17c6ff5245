package app.util;

/** Marks a lazy value that has not been computed yet. */
public final class f {
    public static final f a = new f();
}
