// Stand-in for the Kotlin runtime's string-template helper (R8-outlined): joins a prefix and a number.
package runtime;

public final class RuntimeHelpers {

    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
