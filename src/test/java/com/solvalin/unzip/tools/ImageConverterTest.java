package com.solvalin.unzip.tools;

import com.solvalin.unzip.AppTestCase;

import org.junit.Test;

import java.io.File;
import java.io.IOException;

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
            File out = storage("DCIM/unzip/" + c[0]);
            SrcConverter.Srcconvert(c[0], src.getPath(), out.getPath());
            assertEquals(c[0], c[1], kind(out));
            assertEquals(64, bounds(out).outWidth);
        }
    }
}
