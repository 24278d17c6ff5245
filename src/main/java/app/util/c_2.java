package app.util;

/** A value computed on first use. */
public interface c_2<T> {
    T a();
}
