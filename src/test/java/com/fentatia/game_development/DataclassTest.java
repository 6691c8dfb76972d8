/*
 * Writes one value of each of the five types through dataclass and reads each back with both read
 * overloads, key first and type first. An absent key must give that type's default: 0, 0f, 0L,
 * false or an empty string. The unknown type code 9 gives a bare Object from one overload and null
 * from the other.
 */
package com.fentatia.game_development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: typed preference writes and reads, and Readfile. */
@RunWith(RobolectricTestRunner.class)
public class DataclassTest {

    @Test
    public void writesAndReadsEachTypeWithDefaultsAndReadsRawFiles() {
        dataclass storage = new dataclass(RuntimeEnvironment.getApplication());
        storage.write("i", 7);
        storage.write("f", 1.5f);
        storage.write("l", 9L);
        storage.write("b", true);
        storage.write("s", "text");
        Object[][] cases = {
            {dataclass.INTEGER, "i", 7, 0}, {dataclass.FLOAT, "f", 1.5f, 0f}, {dataclass.LONG, "l", 9L, 0L},
            {dataclass.BOOLEAN, "b", true, false}, {dataclass.STRING, "s", "text", ""},
        };
        for (Object[] c : cases) {
            int type = (Integer) c[0];
            String key = (String) c[1];
            // assertEquals compares boxed objects, so each read must return the written type
            // itself: a Long 9 for LONG, since an Integer 9 would not be equal.
            assertEquals(c[2], storage.read(key, type));
            assertEquals(c[2], storage.read(type, key));
            assertEquals(c[3], storage.read("missing", type));
            assertEquals(c[3], storage.read(type, "missing"));
        }
        assertEquals(Object.class, storage.read("i", 9).getClass());
        assertNull(storage.read(9, "i"));

        // Readfile is expected to return a framework raw resource's HTML text with a final
        // newline.
        String page = storage.Readfile(android.R.raw.loaderror);
        assertTrue(page.contains("<html") && page.endsWith("\n"));
    }
}
