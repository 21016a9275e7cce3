/*
 * Opens the help index from the Tools screen's help icon, then taps each of its five rows in turn,
 * follows the page each starts and checks that the page's toolbar title equals the row's first
 * TextView and that the view after the toolbar holds more than 20 characters.
 */
package com.solvalin.unzip.ui.help;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solvalin.unzip.AppTestCase;
import com.solvalin.unzip.R;
import com.solvalin.unzip.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 21: Tools' help icon, the help index and its five pages. */
public class HelpJobsTest extends AppTestCase {

    @Test
    public void eachEntryOpensItsPageWithText() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.viewWen));
        HelpMainActivity index = follow(main, HelpMainActivity.class);
        int[] rows = {R.id.viewHelp, R.id.viewHelp1, R.id.viewHelp2, R.id.viewHelp3, R.id.viewHelp4};
        // Rows and pages pair by index, not by name: the third row opens Help3Activity and the
        // fifth Help2Activity.
        Class<?>[] pages = {HelpActivity.class, Help1Activity.class, Help3Activity.class, Help4Activity.class,
                Help2Activity.class};
        for (int i = 0; i < rows.length; i++) {
            ViewGroup row = index.findViewById(rows[i]);
            click(row);
            Activity page = follow(index, pages[i].asSubclass(Activity.class));
            String label = ((TextView) row.getChildAt(0)).getText().toString();
            assertEquals(label, ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
            // The body is the toolbar's next sibling, child 1 of the same parent.
            View body = ((ViewGroup) page.findViewById(R.id.toolbar).getParent()).getChildAt(1);
            assertTrue(label, ((TextView) body).getText().length() > 20);
        }
    }
}
