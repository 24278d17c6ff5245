package d.j.b;

import d.m.f;

/** Stand-in for Kotlin's Reflection under its shrunk name: a(Class) is the class's owner, a(f) the property. */
public class k {
    public static final k a = new k();

    public Object a(Class<?> type) {
        return type;
    }

    public f a(f property) {
        return property;
    }
}
