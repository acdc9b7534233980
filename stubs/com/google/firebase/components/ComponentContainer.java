package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for Firebase's component container: what a component's factory is handed to get its
 * dependencies, one instance ({@code get}) or the set of all of a type ({@code setOf}).
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
