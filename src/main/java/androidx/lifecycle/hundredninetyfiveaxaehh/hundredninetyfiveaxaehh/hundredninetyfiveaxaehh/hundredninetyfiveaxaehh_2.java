package androidx.lifecycle.hundredninetyfiveaxaehh.hundredninetyfiveaxaehh.hundredninetyfiveaxaehh;

/**
 * Final class with only a private constructor, so it can never be instantiated or extended.
 */
public final class hundredninetyfiveaxaehh_2 {
    private hundredninetyfiveaxaehh_2() {
    }
}
