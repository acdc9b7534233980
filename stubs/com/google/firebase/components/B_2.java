package com.google.firebase.components;

/**
 * Stand-in for Firebase's component dependency (obfuscated as B_2): the type a component needs,
 * either one instance of it or the set of all of them.
 */
public final class B_2 {
    final Class<?> type;
    final boolean set;

    private B_2(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    /** Needs one instance of {@code type}. */
    public static B_2 Q(Class<?> type) {
        return new B_2(type, false);
    }

    /** Needs the set of all {@code type} values. */
    public static B_2 i(Class<?> type) {
        return new B_2(type, true);
    }
}
