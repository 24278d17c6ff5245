package d.m;

/** Stand-in for Kotlin's KProperty under its shrunk name. */
public interface f {
}
