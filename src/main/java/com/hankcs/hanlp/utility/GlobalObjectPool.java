/*
 * Keeps a process-wide map from arbitrary keys to soft references, so the garbage collector can
 * reclaim cached objects under memory pressure; every method locks on the class.
 */
package com.hankcs.hanlp.utility;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象池，生命周期常驻，减少构造次数，提升性能
 */
public class GlobalObjectPool
{
    public static Map<Object, SoftReference> cache = new HashMap<Object, SoftReference>();

    /**
     * 清空对象池
     */
    public static synchronized void clear()
    {
        cache.clear();
    }

    /**
     * 从对象池中获取对象
     *
     * @param id 对象的id，如果对象是一个文件，则id最好是它的绝对路径
     */
    public static synchronized <T> T get(Object id)
    {
        SoftReference reference = cache.get(id);
        if (reference == null) return null;

        // Returns null both when the key was never stored and when its object has already been
        // collected.
        return (T) reference.get();
    }

    /**
     * 将对象放入对象池中
     *
     * @param id     对象的id，如果对象是一个文件，则id最好是它的绝对路径
     * @param object 对象本身
     * @return 返回原对象
     */
    public static synchronized <T> T put(Object id, T object)
    {
        // The old reference is replaced, so the result is the object previously stored under id,
        // or null if there was none or it was collected.
        SoftReference reference = cache.put(id, new SoftReference(object));
        if (reference == null) return null;
        return (T) reference.get();
    }
}
