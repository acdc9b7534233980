package com.google.firebase.components;

/**
 * Stand-in for Firebase's component dependency: the type a component needs,
 * either one instance of it or the set of all of them.
 */
public final class Dependency {
    final Class<?> type;
    final boolean set;

    private Dependency(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    /** Needs one instance of {@code type}. */
    public static Dependency required(Class<?> type) {
        return new Dependency(type, false);
    }

    /** Needs the set of all {@code type} values. */
    public static Dependency setOf(Class<?> type) {
        return new Dependency(type, true);
    }
}
