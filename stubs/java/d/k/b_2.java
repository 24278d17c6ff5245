package d.k;

import java.util.Random;

/** Stand-in for Kotlin's platform Random under its shrunk name, on java.util.Random. */
public class b_2 extends c_2 {
    private final Random random = new Random();

    @Override
    public int nextInt(int from, int until) {
        return from + random.nextInt(until - from);
    }
}
