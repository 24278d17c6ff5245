package d.j.b;

/** Stand-in for Kotlin's Intrinsics (null checks) under its shrunk name. */
public class g {
    /** Throws when a platform value that must not be null is null. */
    public static void a(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    /** Throws for a parameter that must not be null. */
    public static void a(String parameterName) {
        throw new IllegalArgumentException("Parameter specified as non-null is null: " + parameterName);
    }

    public static void a() {
        throw new NullPointerException();
    }

    /** Throws for a lateinit property read before it is set. */
    public static void b(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
