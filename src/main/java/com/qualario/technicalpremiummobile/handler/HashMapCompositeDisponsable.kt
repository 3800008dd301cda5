/*
 * Holds disposables under string keys, so a subscription can be swapped or cancelled by name, and
 * disposes each one it drops. Its unkeyed add, remove and delete always throw, so keys are the
 * only way in.
 */
package com.qualario.technicalpremiummobile.handler

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

import java.util.concurrent.ConcurrentHashMap

class HashMapCompositeDisponsable : Disposable, DisposableContainer {
    var hashMap = ConcurrentHashMap<String, Disposable>()

    override fun dispose() {
        for (mutableEntry in hashMap)
            mutableEntry.value.dispose()
        hashMap.clear()

    }


    /**
     * Empty means disposed, so a new container reads as disposed until its first add, and adding
     * after dispose makes it live again.
     */
    override fun isDisposed(): Boolean {
        return hashMap == null || hashMap.isEmpty()

    }

    override fun add(d: Disposable): Boolean {
        throw Exception("Method not permitted")
    }

    fun add(key: String, d: Disposable) {
        // Replacing a key disposes the previous entry first.
        if (hashMap.containsKey(key)) {
            val disposal = hashMap.remove(key);
            disposal?.dispose()
        }
        hashMap[key] = d
    }

    fun remove(key: String) {
        if (hashMap.containsKey(key)) {
            val disposal = hashMap.remove(key);
            disposal?.dispose()
        }

    }

    fun clear(){
        removeAll()
    }

    fun removeAll() {
        for (mutableEntry in hashMap) {
            val disp = hashMap[mutableEntry.key]
            // Skips entries another thread removed mid-iteration.
            if (disp == null)
                continue
            disp.dispose()
        }
        hashMap.clear()
    }

    override fun remove(d: Disposable): Boolean {
        throw Exception("Method not permitted")
    }

    override fun delete(d: Disposable): Boolean {
        throw Exception("Method not permitted")
    }

}
