/*
 * Tests generated build constants: DEBUG must match the build type, and each resource id in R's
 * nested classes must carry the app package byte, be unique, and share its type byte only with ids
 * from the same class.
 */
package com.dalbetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class AppTest {
    @Test
    public void buildConfigIsDebugExactlyInDebugBuilds() {
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsAreInAppPackageUniqueAndTypedPerClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, Class<?>> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // The top byte is the package id, e.g. 0x7f020001 >>> 24 gives 0x7f.
                assertEquals(field.getName(), 0x7f, id >>> 24);
                assertTrue(field.getName(), ids.add(id));
                // The first class seen with a given type byte claims it, so another class reusing
                // that byte fails.
                assertEquals(field.getName(), type, typeOwners.computeIfAbsent((id >> 16) & 0xff, b -> type));
            }
        }
    }
}
