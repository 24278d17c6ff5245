package d.l;

/** Stand-in for Kotlin's IntRange under its shrunk name: first a, last b. */
public class d_2 {
    public final int a;
    public final int b;

    public d_2(int first, int last) {
        a = first;
        b = last;
    }
}
