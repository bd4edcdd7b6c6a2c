/*
 * Static entry point for collection helpers: each method passes its arguments unchanged to one of
 * the sibling helper classes and returns that result, so the behaviour lives in those classes.
 */
package kotlin.collections;

import java.util.List;

/**
 * Extends CollectionsKt___CollectionsKt, so that class's public static members are also reachable
 * through this name.
 */
public abstract class CollectionsKt extends CollectionsKt___CollectionsKt {
    public static int collectionSizeOrDefault(Iterable $receiver, int i) {
        return CollectionsKt__IterablesKt.collectionSizeOrDefault($receiver, i);
    }

    public static List emptyList() {
        return CollectionsKt__CollectionsKt.emptyList();
    }

    /**
     * Java overload resolution picks this method for a call with exactly one element, and it uses
     * a different helper class than the varargs overload below.
     */
    public static List listOf(Object t) {
        return CollectionsKt__CollectionsJVMKt.listOf(t);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt__CollectionsKt.listOf(elements);
    }

    public static List optimizeReadOnlyList(List $receiver) {
        return CollectionsKt__CollectionsKt.optimizeReadOnlyList($receiver);
    }

    public static Object single(Iterable $receiver) {
        return CollectionsKt___CollectionsKt.single($receiver);
    }

    public static List take(Iterable $receiver, int n) {
        return CollectionsKt___CollectionsKt.take($receiver, n);
    }

    public static void throwIndexOverflow() {
        CollectionsKt__CollectionsKt.throwIndexOverflow();
    }

    public static List toList(Iterable $receiver) {
        return CollectionsKt___CollectionsKt.toList($receiver);
    }

    public static List zip(Iterable $receiver, Iterable other) {
        return CollectionsKt___CollectionsKt.zip($receiver, other);
    }
}
