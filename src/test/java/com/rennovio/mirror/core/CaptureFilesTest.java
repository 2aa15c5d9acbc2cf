/*
 * Checks the capture file helpers against real folders under the app's storage. Names are built
 * from the capture time at one-second resolution, with a counter added when that name is already
 * taken. Listing returns only capture images, by name in descending order. Recording frames sit in
 * a separate folder that is listed in ascending order and can be emptied without touching saved
 * captures.
 */
package com.rennovio.mirror.core;

import android.content.Context;

import com.rennovio.mirror.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class CaptureFilesTest {
    @Test
    public void namesTakeTheTimeAndANumberWhenTakenAndTheFramesLiveApart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The folder is chosen once per process; each test is a new start.
        java.lang.reflect.Field baseDir = MirrorFile.class.getDeclaredField("baseDir");
        // Clearing the static field makes getBaseDir choose the folder again for this start's
        // context.
        baseDir.setAccessible(true);
        baseDir.set(null, null);
        Calendar calendar = Calendar.getInstance();
        // The milliseconds keep the current clock's value, which does not matter because names
        // stop at seconds.
        calendar.set(2024, Calendar.MARCH, 5, 7, 8, 9);
        Date time = calendar.getTime();
        File gallery = new File(MirrorFile.getBaseDir(context));
        gallery.mkdirs();

        // 2024-03-05 07:08:09 gives the date and time parts 20240305 and 070809.
        assertEquals("Mirror_20240305_070809.jpg", CaptureFiles.newCaptureName(context, time));
        new File(gallery, "Mirror_20240305_070809.jpg").createNewFile();
        new File(gallery, "Mirror_20240305_070809_1.jpg").createNewFile();
        // The plain name and the _1 name both exist, so the next free counter is 2.
        assertEquals("Mirror_20240305_070809_2.jpg", CaptureFiles.newCaptureName(context, time));
        new File(gallery, "notes.txt").createNewFile();
        // Descending order: after the shared prefix, '_' sorts after '.', so the _1 name comes
        // first; notes.txt is left out as not a capture.
        assertEquals(Arrays.asList("Mirror_20240305_070809_1.jpg", "Mirror_20240305_070809.jpg"),
                CaptureFiles.listCaptureFileNames(context));

        // Recording frames: their own folder, emptied before each recording.
        File frames = new File(CaptureFiles.getCaptureDirectory(context));
        assertFalse(frames.equals(gallery));
        new File(frames, "00001.jpg").createNewFile();
        new File(frames, "00000.jpg").createNewFile();
        // Ascending by name even though 00001 was created first.
        assertEquals(Arrays.asList(new File(frames, "00000.jpg"), new File(frames, "00001.jpg")),
                CaptureFiles.getCaptureFileList(context));
        CaptureFiles.clearCaptureDirectory(context);
        assertTrue(CaptureFiles.getCaptureFileList(context).isEmpty());
        // Clearing the frames folder leaves both saved captures in the gallery.
        assertEquals(2, CaptureFiles.listCaptureFileNames(context).size());
    }
}
