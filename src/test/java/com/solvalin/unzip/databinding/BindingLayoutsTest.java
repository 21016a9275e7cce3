/*
 * Checks that every binding source in src/main/java/com/solvalin/unzip/databinding inflates its
 * layout. Each file name is turned into a class in this package, and its static inflate is called
 * with a themed inflater and a throwaway FrameLayout parent. A failure inside inflate is turned
 * into an AssertionError that names the source. The closing count of 81 catches a binding added or
 * removed without updating this test.
 */
package com.solvalin.unzip.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solvalin.unzip.AppTestCase;
import com.solvalin.unzip.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import static org.junit.Assert.assertEquals;

/** Every screen's layout has the views, by type and id, that its binding looks up. */
public class BindingLayoutsTest extends AppTestCase {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme lets theme attributes in the layouts resolve as they do in the app.
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(themed);
        // The path is relative to the working directory, so the test must run from the module
        // root.
        String[] sources = new File("src/main/java/com/solvalin/unzip/databinding").list();
        for (String source : sources) {
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + source.replace(".java", ""));
            try {
                try {
                    // With attachToRoot false, the parent only supplies layout params and the view
                    // stays unattached.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(themed), false);
                } catch (NoSuchMethodException merge) { // a <merge> layout inflates into its parent
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(themed));
                }
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate threw, so the cause is rethrown to report the
                // real inflation error.
                throw new AssertionError(source, e.getCause());
            }
        }
        assertEquals(81, sources.length);
    }
}
