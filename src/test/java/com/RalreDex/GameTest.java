/*
 * Checks Game's static board tables: where each square jumps and which squares are ladder tops.
 */
package com.RalreDex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameTest {

    @Test
    public void jumpValMapsLaddersUpSnakesDownAndPlainSquaresToThemselves() {
        assertEquals(84, Game.getJumpVal(28));
        assertEquals(79, Game.getJumpVal(98));
        assertEquals(50, Game.getJumpVal(50));
    }

    @Test
    public void jumpLadderMarksEveryLadderTopAndNoSnakeTail() {
        for (int square = 1; square <= 100; square++) {
            int to = Game.getJumpVal(square);
            if (to != square) {
                // A climb marks its top with 1 and a snake marks its end with 0, so 28 to 84
                // expects getjumpladder(84) == 1.
                assertEquals("square " + square, to > square ? 1 : 0, Game.getjumpladder(to));
            }
        }
        assertEquals(0, Game.getjumpladder(50));
    }
}
