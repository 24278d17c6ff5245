package d.j.b;

import d.m.f;

/** Stand-in for Kotlin's PropertyReference1Impl under its shrunk name. */
public class i implements f {
    public i(Object owner, String name, String signature) {
    }
}
