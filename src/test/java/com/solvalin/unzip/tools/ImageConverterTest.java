/*
 * Checks SrcConverter's output by format name and checks that concurrent batch conversions keep
 * their results apart. In the first test, each case pairs the name passed in with the kind
 * expected back. "WEBP" in capitals gives WebP, while "webp" and "bmp" fall back to JPEG. The
 * width of 64 must survive every conversion.
 */
package com.solvalin.unzip.tools;

import com.solvalin.unzip.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static com.solvalin.unzip.ui.image.ImageJobsTest.bounds;
import static com.solvalin.unzip.ui.image.ImageJobsTest.image;
import static com.solvalin.unzip.ui.image.ImageJobsTest.kind;
import static org.junit.Assert.assertEquals;

/** SrcConverter's format names: "jpg", "png" and "WEBP" as the screen passes them; anything else stays JPEG. */
public class ImageConverterTest extends AppTestCase {

    @Test
    public void convertsByFormatName() throws IOException {
        File src = image("DCIM/Camera/a.png", 64, 48);
        String[][] cases = {{"jpg", "jpg"}, {"png", "png"}, {"WEBP", "webp"}, {"webp", "jpg"}, {"bmp", "jpg"}};
        for (String[] c : cases) {
            // Each case writes its own output file, named after the format string, so one case
            // cannot mask another.
            File out = storage("DCIM/unzip/" + c[0]);
            SrcConverter.convert(c[0], src.getPath(), out.getPath());
            // The format name is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], kind(out));
            assertEquals(64, bounds(out).outWidth);
        }
    }

    /** A conversion started while another runs: each hands back the paths of its own images. */
    @Test
    public void eachConversionHandsBackItsOwnPaths() throws IOException {
        File a = image("DCIM/Camera/a.png", 64, 48);
        File b = image("DCIM/Camera/b.png", 64, 48);
        List<List<String>> results = new ArrayList<>();
        // Both conversions start before any waiting, so they overlap. Each callback's list is
        // copied as received.
        SrcConverter.convertAll(RuntimeEnvironment.getApplication(), List.of(a.getPath()), "jpg",
                list -> results.add(new ArrayList<>(list)));
        SrcConverter.convertAll(RuntimeEnvironment.getApplication(), List.of(b.getPath()), "png",
                list -> results.add(new ArrayList<>(list)));
        // waitUntil runs the main looper until both callbacks have fired, or fails after 20
        // seconds.
        waitUntil(() -> results.size() == 2, 20000);
        // The first result must be the JPEG batch of a.png, and the second the PNG batch of b.png.
        // Each holds exactly one path of its own format.
        assertEquals(1, results.get(0).size());
        assertEquals("jpg", kind(new File(results.get(0).get(0))));
        assertEquals(1, results.get(1).size());
        assertEquals("png", kind(new File(results.get(1).get(0))));
    }
}
