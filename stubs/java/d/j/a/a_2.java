package d.j.a;

/** Stand-in for Kotlin's Function0 under its shrunk name. */
public interface a_2<R> {
    R a();
}
