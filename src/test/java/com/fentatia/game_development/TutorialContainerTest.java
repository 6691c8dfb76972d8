/*
 * Opens TutorialContainer with the same "id" extra the menus send and inspects its rows through
 * the RecyclerView's view holders, laying the list out by hand each time a row is needed. Small
 * helpers read a row's text or a view's visibility by id. The tests cover each section's header
 * image, title and numbered rows. They also cover the read and last-visited marks that dataclass
 * stores and a reopened screen shows, search by topic, and the intent a tapped row sends.
 */
package com.fentatia.game_development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Jobs 3 to 6: a section's list, its read and last-visited marks, search, opening a page. */
@RunWith(RobolectricTestRunner.class)
public class TutorialContainerTest {

    /** Opens a section as the menus do, with its rows laid out and bound. */
    private static TutorialContainer open(String id) {
        Intent go = new Intent(RuntimeEnvironment.getApplication(), TutorialContainer.class).putExtra("id", id);
        TutorialContainer screen = Robolectric.buildActivity(TutorialContainer.class, go).setup().get();
        layout(screen);
        return screen;
    }

    private static RecyclerView layout(TutorialContainer screen) {
        RecyclerView list = screen.findViewById(R.id.rectutorial);
        // A fixed 480 by 2000 pixel measure and layout makes the RecyclerView bind its rows, so
        // holders can be found by adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static View row(TutorialContainer screen, int position) {
        // Lays the list out again first, because clicks and search change what the adapter binds;
        // a position not laid out gives null here, and itemView then throws.
        return layout(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** Reopens the section: the read and last-visited marks are on the given row, not on row 0. */
    private static void assertMarksWhenReopened(String id, int marked) {
        // A new activity is built, so the marks must come from what dataclass stored, not from the
        // earlier screen's views.
        TutorialContainer again = open(id);
        assertEquals(View.VISIBLE, shown(row(again, marked), R.id.imgmark));
        assertEquals(View.VISIBLE, shown(row(again, marked), R.id.lastvisited));
        // Row 0 is the control: the marks must appear only on the recorded row.
        assertEquals(View.GONE, shown(row(again, 0), R.id.imgmark));
        assertEquals(View.GONE, shown(row(again, 0), R.id.lastvisited));
    }

    @Test
    public void eachSectionShowsItsImageTitleAndNumberedRows() {
        Object[][] sections = {
            {"what", R.mipmap.whatis, "What is game development ?", R.array.what},
            {"how", R.mipmap.phase, "All phases of game development.", R.array.how},
            {"faq", R.mipmap.faq, "Frequestly asked auestions.", R.array.need},
            {"game", R.mipmap.examples, "Basic game coding examples.", R.array.Examples},
            {"carrier", R.mipmap.carrier, "Carrier options in game industry.", R.array.career},
            {"basic", R.mipmap.whatis, "Basics of UNITY.", R.array.baiscunity},
            {"2d", R.mipmap.twod, "UNITY 2D", R.array.unity2d},
            {"c#", R.mipmap.csharp, "UNITY C# scripting", R.array.unitycsharp},
            {"ui", R.mipmap.ui, "UNITY UI", R.array.unityui},
        };
        for (Object[] section : sections) {
            TutorialContainer screen = open((String) section[0]);
            ImageView header = screen.findViewById(R.id.imgnewlogo);
            assertEquals(section[1], shadowOf(header.getDrawable()).getCreatedFromResId());
            assertEquals(section[2], screen.toolbar.getTitle());
            // Expected titles come from the section's own string array, and numbers are 1-based:
            // row i shows i + 1.
            String[] titles = screen.getResources().getStringArray((Integer) section[3]);
            assertEquals(titles.length, layout(screen).getAdapter().getItemCount());
            for (int i = 0; i < titles.length; i++) {
                assertEquals(String.valueOf(i + 1), text(row(screen, i), R.id.lblcount1));
                assertEquals(titles[i], text(row(screen, i), R.id.lbltutorialtitle));
            }
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void tappedRowIsMarkedReadAndLastVisitedAlsoWhenReopened() {
        TutorialContainer screen = open("how");
        // Tapping row 1 of "how" must store true under "how1" and 1 under "howlast": the section
        // id joined with the row index, or with "last".
        row(screen, 1).performClick();
        assertEquals(View.VISIBLE, shown(row(screen, 1), R.id.imgmark));
        dataclass storage = new dataclass(screen);
        assertEquals(true, storage.read(dataclass.BOOLEAN, "how1"));
        assertEquals(1, storage.read(dataclass.INTEGER, "howlast"));
        assertMarksWhenReopened("how", 1);
    }

    @Test
    public void searchFiltersByTopicAndMarksTheFoundTutorial() {
        TutorialContainer screen = open("what");
        SearchView search = (SearchView) screen.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // "ENGINE" leaves only "Game engines", so matching ignores case; the row keeps its number
        // 3, its full-list position 2 plus 1.
        search.setQuery("ENGINE", false);
        assertEquals(1, layout(screen).getAdapter().getItemCount());
        View found = row(screen, 0);
        assertEquals("Game engines", text(found, R.id.lbltutorialtitle));
        assertEquals("3", text(found, R.id.lblcount1));
        found.performClick();
        // Clearing the query restores all five "what" rows, and reopening shows the marks on
        // position 2, so the tap was recorded by its place in the full list, not by filtered
        // position 0.
        search.setQuery("", false);
        assertEquals(5, layout(screen).getAdapter().getItemCount());
        assertMarksWhenReopened("what", 2);
    }

    @Test
    public void tappingARowOpensItsPageWithTheSectionsLinks() {
        // counter is static, so it is reset first; one tap from the list must raise it to 1.
        dataclass.counter = 0;
        TutorialContainer screen = open("faq");
        row(screen, 1).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(TutorialWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("faq", page.getStringExtra("id"));
        // The url is the section id, the 1-based row number and ".html": row 1 of "faq" gives
        // "faq2.html", and strArray lists every page of the section in order.
        assertEquals("faq2.html", page.getStringExtra("url"));
        assertEquals(new ArrayList<>(Arrays.asList("faq1.html", "faq2.html", "faq3.html")),
                page.getSerializableExtra("strArray"));
        assertEquals(1, dataclass.counter);
    }
}
