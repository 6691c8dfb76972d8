/*
 * Builds each menu activity with setup(), so onCreate has run, then taps its cards and inspects
 * the intents recorded by the activity's shadow. Section cards must start TutorialContainer with
 * the matching "id" extra, the main menu's Unity card must start UnityDashboard, and the Unity
 * menu's home item must finish the screen.
 */
package com.fentatia.game_development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 and 2: the main menu and the Unity menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Taps each card and checks the screen and section id that it starts. */
    private static void assertCardsOpen(Activity menu, int[] cards, String[] ids) {
        for (int i = 0; i < cards.length; i++) {
            menu.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent; cards and ids are parallel arrays of equal length.
            Intent go = shadowOf(menu).getNextStartedActivity();
            assertEquals(TutorialContainer.class.getName(), go.getComponent().getClassName());
            assertEquals(ids[i], go.getStringExtra("id"));
        }
    }

    @Test
    public void mainMenuOpensTheSectionsAndTheUnityMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Learn game development", main.getSupportActionBar().getTitle());
        assertCardsOpen(main, new int[] {R.id.crdwhat, R.id.crdhow, R.id.crdgame, R.id.crdfaq, R.id.crdcarrier},
                new String[] {"what", "how", "game", "faq", "carrier"});
        // The Unity card carries no section id, so only the started class is checked.
        main.findViewById(R.id.crdunity).performClick();
        assertEquals(UnityDashboard.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unityMenuOpensItsFourTopicsAndUpFinishes() {
        UnityDashboard unity = Robolectric.buildActivity(UnityDashboard.class).setup().get();
        assertEquals("Learn UNITY", unity.getSupportActionBar().getTitle());
        assertCardsOpen(unity, new int[] {R.id.crdbasicsunity, R.id.crd2d, R.id.crdcsharp, R.id.crdui},
                new String[] {"basic", "2d", "c#", "ui"});
        // android.R.id.home is the toolbar's up button.
        shadowOf(unity).clickMenuItem(android.R.id.home);
        assertTrue(unity.isFinishing());
    }
}
