package androidx.lifecycle.hundredninetyfiveanhdle;

/**
 * Final class with only a private constructor, so it can never be subclassed or instantiated.
 */
public final class hundredninetyfiveaxaehh_2 {
    /**
     * Private and empty, so no instance can be created from outside this class.
     */
    private hundredninetyfiveaxaehh_2() {
    }
}
