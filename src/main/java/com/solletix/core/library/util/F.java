/*
 * Supplies static helpers that apply a function, predicate or reducer to Iterables, either eagerly
 * into a new ArrayList or lazily through Iterable wrappers whose iterators pull from the source
 * only as they are advanced. The lazy wrappers ask the source for a fresh iterator each time their
 * own iterator() is called, so each pass re-reads the source, and their iterators refuse remove.
 * The remaining helpers treat null as absence: first, last, optionalMap and the coalesce family
 * return or fall back on null rather than throwing.
 */
package com.solletix.core.library.util;

import androidx.annotation.Nullable;

import com.solletix.core.library.reactive.helpers.functional.BiFunctionNT;
import com.solletix.core.library.reactive.helpers.functional.ConsumerNT;
import com.solletix.core.library.reactive.helpers.functional.FunctionNT;
import com.solletix.core.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * A class for general functional functionality.
 */
public class F {

    private F() {}

    public static <T, U> List<U> map(Set<T> input, FunctionNT<T, U> transform) {
        // The cast is needed because passing the Set as-is would select this same, more specific
        // overload and recurse forever.
        return map((Iterable<T>) input, transform);
    }

    public static <T, U> List<U> map(Iterable<T> input, FunctionNT<T, U> transform) {
        List<U> list = new ArrayList<>();
        for (T o : input) {
            // Results keep the input's iteration order, and a null result is added as null, unlike
            // mapNull.
            list.add(transform.apply(o));
        }
        return list;
    }

    /**
     * As {@link #map(Iterable, FunctionNT)} but replaces any null results with the nullIndicator value,
     * or drops them if the nullIndicator is null
     */
    public static <T, U> List<U> mapNull(Iterable<T> input, FunctionNT<T, U> transform, U nullIndicator) {
        List<U> list = new ArrayList<>();
        for (T o : input) {
            U o1 = transform.apply(o);
            // Example: inputs a and b, where b maps to null, give [A, X] when nullIndicator is X,
            // and [A] when nullIndicator is null.
            if (o1 != null) {
                list.add(o1);
            } else if (nullIndicator != null) {
                list.add(nullIndicator);
            }
        }
        return list;
    }

    public static <T, U> List<U> flatMap(Iterable<T> input, FunctionNT<T, ? extends Collection<? extends U>> transform) {
        List<U> list = new ArrayList<>();
        for (T o : input) {
            // Each returned collection is appended in order; a null collection makes addAll throw
            // NullPointerException.
            list.addAll(transform.apply(o));
        }
        return list;
    }

    public static <T, U> Iterable<U> lazyMap(Iterable<T> input, FunctionNT<T, U> transform) {
        // The source iterator is created only when the result is iterated, and anew for each
        // iterator() call, so transform runs once per element per pass and never ahead of next().
        return () -> {
            Iterator<T> inputIterator = input.iterator();

            return new Iterator<U>() {
                @Override
                public boolean hasNext() {
                    return inputIterator.hasNext();
                }

                @Override
                public U next() {
                    return transform.apply(inputIterator.next());
                }

                @Override
                public void remove() {
                    throw new UnsupportedOperationException();
                }
            };
        };
    }

    /**
     * Takes an iterable of items and an initial value and successively combines these values with the items in the iterable,
     * for example, adding all numbers in an iterable:
     * <p>
     * reduce(list_of_numbers, 0d, (a, b) -> a + b);
     */
    public static <T, U> U reduce(Iterable<T> input, U initial, BiFunctionNT<U, T, U> combine) {
        U current = initial;
        for (T iterable_item : input) {
            // Left fold: for [1, 2, 3] with initial 0 and addition, current goes 0, 1, 3, 6. An
            // empty input returns initial unchanged.
            current = combine.apply(current, iterable_item);
        }
        return current;
    }

    public static <T> List<T> filter(Iterable<T> input, FunctionNT<T, Boolean> test) {
        ArrayList<T> list = new ArrayList<>();
        for (T o : input) {
            // test returns a boxed Boolean, so a null answer throws NullPointerException on
            // unboxing here.
            if (test.apply(o)) {
                list.add(o);
            }
        }
        return list;
    }

    public static <T> Iterable<T> lazyFilter(Iterable<T> input, FunctionNT<T, Boolean> test) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return new Iterator<T>() {
                    private final Iterator<T> inputIterator = input.iterator();
                    @Nullable
                    private T next = null;

                    @Override
                    public boolean hasNext() {
                        // hasNext must look ahead, pulling and testing source items until one
                        // passes, because the source alone cannot tell whether a matching item
                        // remains.
                        findNext();
                        return next != null;
                    }

                    @Override
                    public T next() {
                        findNext();
                        T next = this.next;
                        // Clearing the slot makes the next findNext pull a new element instead of
                        // returning this one again.
                        this.next = null;
                        return next;
                    }

                    @Override
                    public void remove() {
                        throw new UnsupportedOperationException();
                    }

                    public void findNext() {
                        // A pending element is kept, so repeated hasNext calls do not skip items.
                        if (this.next != null) {
                            return;
                        }
                        while (inputIterator.hasNext()) {
                            T next = inputIterator.next();
                            if (test.apply(next)) {
                                this.next = next;
                                return;
                            }
                        }
                    }
                };
            }
        };
    }

    public static <T> Iterable<T> lazyFilterDuplicates(Iterable<T> input) {
        // The set is created once per call to this method and filled as items are pulled; an item
        // is kept on its first occurrence and dropped on later ones, compared by equals and
        // hashCode.
        Set<T> seenBefore = new HashSet<>();
        return lazyFilter(input, o -> {
            if (seenBefore.contains(o)) {
                return false;
            }
            seenBefore.add(o);
            return true;
        });
    }

    public static <T> Iterable<Tuple<Integer, T>> enumerate(Iterable<T> input) {
        return () -> {
            Iterator<T> inputIterator = input.iterator();
            return new Iterator<Tuple<Integer, T>>() {
                // Index counter for this iterator, starting at 0 and increased on each next, so
                // items are paired as (0, a), (1, b) and so on.
                private int i = 0;

                @Override
                public boolean hasNext() {
                    return inputIterator.hasNext();
                }

                @Override
                public Tuple<Integer, T> next() {
                    return new Tuple<>(i++, inputIterator.next());
                }

                @Override
                public void remove() {
                    throw new UnsupportedOperationException();
                }
            };
        };
    }

    /**
     * Gets the first element of an iterable, or null if empty.
     */
    @Nullable
    public static <T> T first(Iterable<T> input) {
        // Lists are read by index without creating an iterator; either branch returns null for an
        // empty input, which cannot be told apart from a null first element.
        if (input instanceof List) {
            List<T> list = (List<T>) input;
            if (list.size() > 0) {
                return list.get(0);
            } else {
                return null;
            }
        } else {
            Iterator<T> iterator = input.iterator();
            if (iterator.hasNext()) {
                return iterator.next();
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the input itself if it is already a list, otherwise copies its items into a new list
     */
    public static <T> List<T> eager(Iterable<T> input) {
        if (input instanceof List) {
            // The caller's list instance itself is returned, not a copy, so changes to the result
            // change the input.
            return (List<T>) input;
        } else {
            ArrayList<T> list = new ArrayList<>();
            for (T item : input) {
                list.add(item);
            }
            return list;
        }
    }

    public static <T> int size(Iterable<T> input) {
        if (input instanceof Collection) {
            // Collections report their size directly; other iterables are counted by a full pass
            // over them.
            return ((Collection) input).size();
        } else {
            int i = 0;
            for (T t : input) {
                ++i;
            }
            return i;
        }
    }

    @Nullable
    public static <T> T last(List<T> input) {
        // Returns null for an empty list, the same value a null last element gives.
        if (input.size() == 0) {
            return null;
        }
        return input.get(input.size() - 1);
    }

    public static <T> Iterable<T> concat(Iterable<T> left, Iterable<T> right) {
        return () -> {
            final Iterator<T> leftIterator = left.iterator();
            // Both source iterators are taken when iteration starts; right is only read once left
            // reports no more items.
            final Iterator<T> rightIterator = right.iterator();

            return new Iterator<T>() {
                @Override
                public boolean hasNext() {
                    return leftIterator.hasNext() || rightIterator.hasNext();
                }

                @Override
                public T next() {
                    if (leftIterator.hasNext()) {
                        return leftIterator.next();
                    } else if (rightIterator.hasNext()) {
                        return rightIterator.next();
                    } else {
                        // Follows the Iterator contract when both sources are exhausted.
                        throw new NoSuchElementException();
                    }
                }

                @Override
                public void remove() {
                    throw new UnsupportedOperationException();
                }
            };
        };
    }

    public static <T> int indexOf(List<T> input, FunctionNT<T, Boolean> predicate) {
        for (int i = 0; i < input.size(); ++i) {
            // Returns the first index whose element passes, or -1 when none does or the list is
            // empty.
            if (predicate.apply(input.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    public static <T, U> U optionalMap(@Nullable T input, FunctionNT<T, U> transform) {
        // A null result means either the input was null or transform itself returned null.
        if (input != null) {
            return transform.apply(input);
        }
        return null;
    }

    public static <T> void ifSome(@Nullable T input, ConsumerNT<T> body) {
        if (input != null) {
            body.accept(input);
        }
    }

    public static <T> void ifSomeOptional(@Nullable Optional<T> inputOptional, ConsumerNT<T> body) {
        // Both a null Optional and an empty one skip body.
        if (inputOptional != null && inputOptional.isPresent()) {
            body.accept(inputOptional.get());
        }
    }

    @Nullable
    public static <T> T valueOrNull(@Nullable Optional<T> inputOptional) {
        if (inputOptional != null) {
            // A null Optional gives null without calling getValueOrNull.
            return inputOptional.getValueOrNull();
        }
        return null;
    }

    /**
     * Like <code>first ?: second</code> in Kotlin
     */
    @Nullable
    public static <T> T lazyCoalesce(T first, Callable<T> second) {
        try {
            // second is only called when first is null, so its work is skipped otherwise; a
            // non-null first is returned as-is.
            return first == null
                    ? second.call()
                    : first;
        } catch (Exception e) {
            // Callable.call may throw any exception; it is logged and null is returned.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * For nullsafe iteration over collections - use the collection if it exists, otherwise iterate over an empty collection
     */
    public static <T> Collection<T> orEmpty(Collection<T> collection) {
        // The fallback is the shared immutable empty list from Collections, so it can be read or
        // iterated but adding to it throws UnsupportedOperationException.
        return coalesce(collection, Collections.<T>emptyList());
    }

    public static <T> T coalesce(T first, T second) {
        // Both arguments are evaluated by the caller before the call; use lazyCoalesce when
        // computing second is costly.
        return first == null
                ? second
                : first;
    }

    public static <T> T elvis(T first, T second) {
        // Same result as coalesce: second when first is null, otherwise first.
        return ((first == null)) ? second : first;
    }

}
