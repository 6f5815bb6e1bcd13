package io.reactivex.internal.util;

/**
 * Utility methods to perform math-related tasks.
 */
public final class MathUtil {

    /** Utility class. */
    private MathUtil() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Rounds the given value up to the next power of 2.
     * <p>The method doesn't do any argument checking.
     * @param value the value to round up
     * @return the next power of 2
     */
    public static int roundToPowerOfTwo(final int value) {
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    /**
     * Returns true if the supplied input is a power of two.
     * @param n number to check if it is a power of 2
     * @return true if n is a power of 2; zero also yields true and negative values are NOT handled!
     */
    public static boolean isPowerOfTwo(final int n) {
        return (n - 1 & n) == 0;
    }
}
