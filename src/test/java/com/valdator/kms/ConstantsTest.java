/*
 * Checks by reflection that the generated BuildConfig and R classes match the application id, and
 * that R's resource ids are well-formed and unique.
 */
package com.valdator.kms;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
  @Test
  public void applicationIdIsThePackage() {
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    assertEquals(R.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
  }

  @Test
  public void resourceIdsAreUniqueAppIdsWithOneTypeByteEachClass() throws Exception {
    Set<Integer> ids = new HashSet<>(), types = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      int type = -1;
      for (Field f : c.getDeclaredFields()) {
        int id = f.getInt(null);
        assertEquals(f.getName(), 0x7f, id >>> 24);
        // Bits 16 to 23 hold the type byte, so 0x7f0a0003 gives 0x0a; each class's first field
        // fixes it, and no other class may reuse it.
        int idType = id >>> 16 & 0xff;
        if (type < 0) assertTrue(c.getName(), types.add(type = idType));
        assertEquals(f.getName(), type, idType);
        assertTrue(f.getName(), ids.add(id));
      }
    }
    // Stops the test from passing with no ids checked.
    assertFalse(ids.isEmpty());
  }
}
