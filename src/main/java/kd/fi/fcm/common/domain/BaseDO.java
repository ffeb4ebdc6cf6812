/*
 * Keeps data objects in a static map, keyed first by concrete class and then by id, and reads them
 * back as typed lists.
 */
package kd.fi.fcm.common.domain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;

import lombok.Getter;

/**
 * 数据对象基类; save() 把对象按类和 id 存在内存里, 代替平台的数据库
 */
@Getter
public abstract class BaseDO {

    /**
     * The outer key is the runtime class passed in by save(), so calling loadAll with a superclass
     * finds nothing. Each inner TreeMap keeps ids in ascending order.
     */
    private static final Map<Class<?>, Map<Long, BaseDO>> STORE = new HashMap<>();

    private Long id;

    public void save() {
        // Saving again with the same id replaces the earlier object. A null id makes TreeMap throw
        // NullPointerException.
        STORE.computeIfAbsent(getClass(), k -> new TreeMap<>()).put(id, this);
    }

    public static <T extends BaseDO> Optional<T> loadOne(Long id, Class<T> doClass) {
        // Scans loadAll in order. A null id throws NullPointerException once any object of that
        // class is stored.
        return loadAll(doClass).stream().filter(x -> id.equals(x.getId())).findFirst();
    }

    public static <T extends BaseDO> List<T> loadAll(Class<T> doClass) {
        // An unknown class gives an empty list. The list is newly collected, so changing it does
        // not touch the store.
        return STORE.getOrDefault(doClass, new TreeMap<>()).values().stream()
                .map(doClass::cast).collect(Collectors.toList());
    }
}
