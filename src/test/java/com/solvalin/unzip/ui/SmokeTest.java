package com.solvalin.unzip.ui;

import com.solvalin.unzip.AppTestCase;
import org.junit.Test;
import static org.junit.Assert.*;

public class SmokeTest extends AppTestCase {
    @Test
    public void mainOpens() {
        MainActivity main = launch(MainActivity.class);
        assertNotNull(main.findViewById(com.solvalin.unzip.R.id.bottom_navigation_bar));
    }
}
