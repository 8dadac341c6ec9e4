package com.pridenor.rc2module.utils;

import java.util.NoSuchElementException;

// Minimal holder for a value that may be null
public class Optional<M> {

    /**
     * Immutable; null means empty.
     */
    private final M value;

    public Optional(M value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /**
     * @return The value
     * @throws NoSuchElementException if the value is null
     */
    public M get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }

        return value;
    }

    /**
     * @return The value, which may be null
     */
    public M getAllowingNull() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Two empty holders are equal. A subclass instance is never equal, because of the getClass
        // check.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Optional<?> optional = (Optional<?>) o;

        return value != null ? value.equals(optional.value) : optional.value == null;

    }

    @Override
    public int hashCode() {
        // Empty holders hash to 0, which matches equals.
        return value != null ? value.hashCode() : 0;
    }
}
