package d.j.b;

/** Stand-in for Kotlin's Lambda under its shrunk name. */
public abstract class h {
    public h(int arity) {
    }
}
