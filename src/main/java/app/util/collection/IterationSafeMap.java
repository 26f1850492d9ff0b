package app.util.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map in insertion order that may change while it is iterated: an iterator goes over the
 * entries that were there when it was made.
 */
public class IterationSafeMap<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    public AddingIterator additionsIterator() {
        // The entry set is copied into a list here, so entries added or removed later are not seen
        // by this iterator.
        return new AddingIterator(new ArrayList<Map.Entry<K, V>>(entries.entrySet()));
    }

    /**
     * Read-only: remove() is not overridden, so it throws UnsupportedOperationException.
     */
    public final class AddingIterator implements Iterator<Map.Entry<K, V>> {
        private final Iterator<Map.Entry<K, V>> snapshot;

        AddingIterator(List<Map.Entry<K, V>> entries) {
            this.snapshot = entries.iterator();
        }

        @Override
        public boolean hasNext() {
            return snapshot.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            return snapshot.next();
        }
    }
}
