/*
 * Makes an Android SparseArray serializable and gives it a key set. put and delete mirror each key
 * into a HashSet. writeObject stores the entries as an array of [key, value] pairs, and readObject
 * replays them through put, which refills both the sparse array and the key set.
 */
package com.pridenor.rc2module.util;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * A {@link SparseArray} implementation which is serializable.
 */
public class SerializableSparseArray<E> extends SparseArray<E> implements Serializable {

    private static final long serialVersionUID = 824056059663678000L;

    /**
     * This set is not written to the stream, since writeObject never calls defaultWriteObject;
     * readObject rebuilds it.
     */
    private Set<Integer> keySet;

    public SerializableSparseArray() {
        keySet = new HashSet<Integer>();
    }

    public SerializableSparseArray(Map<Integer, E> list) {
        keySet = new HashSet<>();
        Iterator<Entry<Integer,E>> iter = list.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<Integer, E> entry = iter.next();
            // Entries with a null key are skipped, since unboxing null into the int key would
            // throw.
            if (entry.getKey() != null) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Returns the field itself, so callers see later puts and deletes through it.
     */
    public Set<Integer> keySet() {
        return keySet;
    }

    public void delete(int key) {
        super.delete(key);
        keySet.remove(key);
    }

    @Override
    public void put(int key, E value) {
        super.put(key, value);
        keySet.add(key);
    }

    private void writeObject(java.io.ObjectOutputStream stream) throws IOException {
        int size = size();
        // SparseArray keeps keys sorted, so data ends up in ascending key order. Every value must
        // itself be serializable, or the write fails with NotSerializableException.
        Object[] data = new Object[size];
        for(int i=size-1; i>=0; i--){
            data[i] = new Object[]{keyAt(i), valueAt(i)};
        }
        stream.writeObject(data);
    }

    @SuppressWarnings("unchecked")
    private void readObject(java.io.ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // Field initializers and constructors are not run on deserialization
        keySet = new HashSet<>();
        Object[] data = (Object[]) stream.readObject();
        // SparseArray is not serializable, so its no-arg constructor runs on deserialization. The
        // array therefore starts empty and the puts here fill it.
        for(int i = data.length - 1; i >= 0; i--){
            Object[] keyValue = (Object[]) data[i];
            put((Integer)keyValue[0], (E)keyValue[1]);
        }
    }

}
