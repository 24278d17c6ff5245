package d.j.b.m;

/** Stand-in for Kotlin's KMappedMarker under its shrunk name. */
public interface a_2 {
}
