/*
 * Turns an object's own declared fields into a string map by reflection: toStringMap handles the
 * null case, reflectFields picks the prefixed-key mode, and collectFields reads and stringifies
 * each field. A null object gives null. Otherwise the result is a HashMap copy of the TreeMap
 * built here, so the sorted key order is not kept.
 */
package com.quasanex.app.h5.util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class MapUtil {
    public static Map<String, String> toStringMap(Object object) {
        Map<String, String> map = null;
        if (object != null) {
            map = new HashMap<>();
            map.putAll(reflectFields(object));
        }
        return map;
    }

    private static Map<? extends String, ? extends String> reflectFields(Object object) {
        return collectFields(object, false);
    }

    /**
     * @param supportOneClass 仅仅支持一级反射截取对象的属性
     */
    private static Map<? extends String, ? extends String> collectFields(Object object,
                                                                         boolean supportOneClass) {
        Map<String, String> maps = new TreeMap<>();
        // Only fields declared by the runtime class itself are read; inherited fields are not
        // included.
        Class<?> clazz = object.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            // skip serialization and instrumentation fields
            if ("serialVersionUID".equals(field.getName()) || "$change".equals(field.getName())) {
                continue;
            }

            String simpleName = clazz.getSimpleName();
            // setAccessible lets private fields be read; if get still fails, the stack trace is
            // printed and the value stays null, which is stored as "".
            field.setAccessible(true);
            Object valueObject = null;
            try {
                valueObject = field.get(object);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (supportOneClass) {
                maps.put(field.getName(), valueObject != null ? valueObject.toString().replaceAll("\\s*",
                        "") : "");
            } else {
                // The pattern \s* strips every whitespace character, so "a b\n" becomes "ab"; the
                // key joins the lower-cased class name and the field name, so field name in class
                // User gives "user-name".
                maps.put(simpleName.toLowerCase() + "-" + field.getName(), valueObject != null ? valueObject.toString().replaceAll("\\s*",
                        "") : "");
            }
        }
        return maps;
    }
}
