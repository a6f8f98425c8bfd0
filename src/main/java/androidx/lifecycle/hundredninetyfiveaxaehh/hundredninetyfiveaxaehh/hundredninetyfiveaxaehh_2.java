package androidx.lifecycle.hundredninetyfiveaxaehh.hundredninetyfiveaxaehh;

/**
 * Final class with only a private constructor, so no instance or subclass can exist.
 */
public final class hundredninetyfiveaxaehh_2 {
    private hundredninetyfiveaxaehh_2() {
    }
}
