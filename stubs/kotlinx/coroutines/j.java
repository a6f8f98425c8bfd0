/*
 * Stand-in for a shrunk name of the coroutines library that one caller kept (kotlinx.coroutines.j,
 * which the served library does not hold): the dispatcher that a JSON comparison runs on, here the
 * library's own default dispatcher for work off the main thread.
 */
package kotlinx.coroutines;

public final class j {

    private j() {
    }

    public static CoroutineDispatcher hundredninetyfivebgxltxxoq() {
        return Dispatchers.getDefault();
    }
}
