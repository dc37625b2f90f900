/*
 * Static board rules: getJumpVal maps a landing square to the square a jump sends the token to, up
 * or down, and getjumpladder tells whether a square is the top of an upward jump.
 */
package com.RalreDex;

public class Game {
	/**
	 * Unlisted squares come back unchanged; for example, 4 goes up to 14 and 62 goes down to 19.
	 */
	public static int getJumpVal(int testval) {
		int val = testval;
		switch (val) {
		case 4:
			val = 14;
			break;
		case 9:
			val = 31;
			break;
		case 21:
			val = 42;
			break;
		case 28:
			val = 84;
			break;
		case 51:
			val = 67;
			break;
		case 71:
			val = 91;
			break;
		case 18:
			val = 45;
			break;
		case 62:
			val = 19;
			break;
		case 74:
			val = 17;
			break;
		case 78:
			val = 97;
			break;
		case 89:
			val = 69;
			break;
		case 95:
			val = 75;
			break;
		case 98:
			val = 79;
			break;
		case 52:
			val = 29;
			break;
		case 66:
			val = 59;
			break;
		case 26:
			val = 11;
			break;
		default:
			break;
		}
		return val;
	}

	public static int getjumpladder(int i) {

		switch (i) {
		case 14:
		case 31:
		case 42:
		case 45:
		case 67:
		case 84:
		case 91:
		case 97:
			return 1;
		default:
			return 0;

		}
	}
}
