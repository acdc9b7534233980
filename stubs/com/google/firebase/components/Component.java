package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase's component description, which only Google's own
 * repository serves: it keeps the type a component provides, whether it goes into a set of that
 * type, its dependencies and the factory that makes it. No component runtime is part of the app.
 */
public final class Component<T> {
    final Class<T> type;
    final boolean intoSet;
    final List<Dependency> dependencies;
    final ComponentFactory<T> factory;

    private Component(Builder<T> builder) {
        this.type = builder.type;
        this.intoSet = builder.intoSet;
        this.dependencies = builder.dependencies;
        this.factory = builder.factory;
    }

    /** A component that provides {@code type}. */
    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type, false);
    }

    /** A component that adds one value to the set of {@code type}. */
    public static <T> Builder<T> intoSetBuilder(Class<T> type) {
        return new Builder<>(type, true);
    }

    /** A component that adds {@code value} to the set of {@code type}. */
    public static <T> Component<T> intoSet(T value, Class<T> type) {
        return intoSetBuilder(type).factory(container -> value).build();
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final boolean intoSet;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;

        private Builder(Class<T> type, boolean intoSet) {
            this.type = type;
            this.intoSet = intoSet;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        /**
         * A missing factory goes unchecked in this stub; Firebase's build() throws when no factory
         * was set.
         */
        public Component<T> build() {
            return new Component<>(this);
        }
    }
}
