/*
 * Checks that each of the menu's four player buttons opens the name screen with its own count, and
 * that exit closes the menu.
 */
package com.RalreDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void playerButtonsOpenChoosePlayersWithTheirCountAndExitCloses() {
        PlayerActivity menu = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        int[] ids = {R.id.one_player, R.id.two_player, R.id.three_player, R.id.four_player};
        for (int count = 1; count <= 4; count++) {
            menu.findViewById(ids[count - 1]).performClick();
            // next() takes each started intent in turn, checks that it targets
            // ChoosePlayerActivity and builds that screen from it.
            ChoosePlayerActivity choose = Screens.next(menu, ChoosePlayerActivity.class).get();
            assertEquals(count, choose.total);
        }
        menu.findViewById(R.id.exit_game).performClick();
        assertTrue(menu.isFinishing());
    }
}
