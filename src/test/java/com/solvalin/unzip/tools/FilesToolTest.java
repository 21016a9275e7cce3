package com.solvalin.unzip.tools;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/** The file MD5 that the archive password lookup sends, as other tools write it. */
public class FilesToolTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void md5KeepsLeadingZeroBytes() throws Exception {
        File file = folder.newFile("a.zip");
        Files.writeString(file.toPath(), "zip246");
        assertEquals("00b4015cfab5fc12fd803e3bfb18e234", FilesTool.INSTANCE.getFileMD5(file));
    }
}
