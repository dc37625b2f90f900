/*
 * Runs the board game for one to four players on a 10 by 10 grid of squares 1 to 100. Tapping the
 * die spins it for two seconds. When the spin ends, ImgTransferPosition walks the current token
 * one square every 300 ms, then applies Game.getJumpVal, declares a winner on exactly 100, or
 * passes the turn through setplayer. getBoxX and getBoxY turn square numbers into pixels, using
 * static sizes that onWindowFocusChanged measures before resetgame places the tokens. Scores, the
 * step counter i, target and playerpos are shared by these methods and the posted Runnable.
 */
package com.RalreDex;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    final Handler handler = new Handler();
    /**
     * Steps taken so far in the current move; each run of the posted Runnable reads and advances
     * it.
     */
    int i = 0;
    ImageView imgDice, imgBall1, imgBall2, imgBall3, imgBall4;
    /**
     * The rolled face, 1 to 6, kept in a field so the animation listener can read it when the spin
     * ends.
     */
    int Randvalue;
    View bottom_view, view1, view2, view3, view4;
    RelativeLayout relativeBoard;
    /**
     * Token size in pixels, measured from imgBall1 and used to centre every token in its box.
     */
    static int iballwidth, iballheight;
    /**
     * Board size rounded down to a multiple of 10, and the size of one box; static so the static
     * getBoxX and getBoxY can read them.
     */
    static int xBoxHeight, xBoxWidth, xheight, xwidth;
    public boolean isplayer1Turn = true, isplayer2Turn = false, isplayer3Turn = false, isplayer4Turn = false;
    /**
     * Each score is the square a token stands on, from 1 at the start to 100 to win.
     */
    public int player1Score = 1, player2Score = 1, player3Score = 1, player4Score = 1;
    /**
     * 1-based index of the player to move; it is 0 until setplayer(0, 0) in onCreate.
     */
    int playerpos = 0;
    TextView player1, player2, player3, player4;

    String p1, p2, p3, p4;
    /**
     * Number of seats in play, from the "total" extra; it bounds the turn order and decides which
     * tokens are shown.
     */
    int totalplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);


        AdRequest adRequest1 = new AdRequest.Builder().build();
        AdView adView1 = (AdView) findViewById(R.id.adView1);
        adView1.loadAd(adRequest1);

        player1 = (TextView) findViewById(R.id.player1);
        player2 = (TextView) findViewById(R.id.player2);
        player3 = (TextView) findViewById(R.id.player3);
        player4 = (TextView) findViewById(R.id.player4);

        Bundle b = getIntent().getExtras();
        p1 = b.getString("p1");
        p2 = b.getString("p2");
        p3 = b.getString("p3");
        p4 = b.getString("p4");
        totalplayer = b.getInt("total");

        player1.setText(p1);
        player2.setText(p2);
        player3.setText(p3);
        player4.setText(p4);

        imgDice = (ImageView) findViewById(R.id.imgDice);
        imgBall1 = (ImageView) findViewById(R.id.imgBall1);
        imgBall2 = (ImageView) findViewById(R.id.imgBall2);
        imgBall3 = (ImageView) findViewById(R.id.imgBall3);
        imgBall4 = (ImageView) findViewById(R.id.imgBall4);

        bottom_view = findViewById(R.id.bottom_view);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);

        imgDice.setOnClickListener(this);

        relativeBoard = (RelativeLayout) findViewById(R.id.relativeBoard);

        // From playerpos 0, both branches of setplayer give 1, so player 1 always moves first and
        // is highlighted.
        setplayer(0, 0);

        player1Score = 1;
        player2Score = 1;
        player3Score = 1;
        player4Score = 1;


    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        L.e("onWindowFocusChanged");

        Display display = getWindowManager().getDefaultDisplay();

        // Rounded down to whole tens so ten boxes fill the width exactly; for example, 1085 px
        // gives 1080 and boxes of 108.
        xwidth = (display.getWidth() / 10) * 10;

        // Read here rather than in onCreate because the board's height is only known after layout,
        // which has happened by the time the window gains focus.
        xheight = (((relativeBoard.getHeight() / 10) * 10));

        xBoxWidth = xwidth / 10;
        xBoxHeight = xheight / 10;


        // The board is set to the rounded size so that it and the box arithmetic cover the same
        // area.
        relativeBoard.getLayoutParams().height = xheight;
        relativeBoard.getLayoutParams().width = xwidth;

        iballwidth = imgBall1.getWidth();
        iballheight = imgBall1.getHeight();


        // Runs on every focus gain or loss, such as around the winner dialog or the ladder screen,
        // and re-places each token at its current score rather than at square 1.
        resetgame();
    }

    public void resetgame() {

        // The thresholds reveal one seat per player, so a totalplayer of 2 shows seats 1 and 2
        // only.
        if (totalplayer > 3) {
            view4.setVisibility(View.VISIBLE);
            imgBall4.setVisibility(View.VISIBLE);
            imgBall4.setX(getBoxX(player4Score));
            imgBall4.setY(getBoxY(player4Score));
        }
        if (totalplayer > 2) {
            view3.setVisibility(View.VISIBLE);
            imgBall3.setVisibility(View.VISIBLE);
            imgBall3.setX(getBoxX(player3Score));
            imgBall3.setY(getBoxY(player3Score));

        }

        if (totalplayer > 1) {
            view2.setVisibility(View.VISIBLE);
            imgBall2.setVisibility(View.VISIBLE);
            imgBall2.setX(getBoxX(player2Score));
            imgBall2.setY(getBoxY(player2Score));

        }

        if (totalplayer > 0) {
            view1.setVisibility(View.VISIBLE);
            imgBall1.setVisibility(View.VISIBLE);
            imgBall1.setX(getBoxX(player1Score));
            imgBall1.setY(getBoxY(player1Score));

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the spin posts the first step, so both go: no move, climb or winner follows.
        imgDice.animate().cancel();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Gives the left edge a token needs to sit centred in the square. Example with xwidth 1000,
     * xBoxWidth 100 and iballwidth 40: square 1 gives 0 + 50 - 20 = 30, square 11 gives 1000 - 0 -
     * 50 - 20 = 930, and square 20 gives 1000 - 900 - 50 - 20 = 30.
     */
    public static int getBoxX(int index) {
        int xcount = 0;
        // Zero-based, so squares 1 to 10 form row 0 and squares 11 to 20 form row 1.
        int i = index - 1;
        int pointx = 0;
        // Rows alternate direction: even rows run left to right, odd rows right to left
        switch (i / 10 % 2) {
            case 0:
                xcount = i % 10;
                pointx = xcount * (xBoxWidth)
                        + ((xBoxWidth / 2) - (iballwidth / 2));
                break;
            default:
                xcount = i % 10;
                pointx = (xwidth - xcount * (xBoxWidth) - (xBoxWidth / 2))
                        - (iballwidth / 2);
                break;
        }
        return pointx;
    }


    /**
     * Gives the top edge for the square, with row 0 at the bottom. Example with xheight 1000,
     * xBoxHeight 100 and iballheight 40: squares 1 to 10 give 1000 - 0 - 50 - 20 = 930, and square
     * 100, in row 9, gives 1000 - 900 - 50 - 20 = 30.
     */
    public static int getBoxY(int index) {
        int i = (index - 1) / 10;
        int pointY = (xheight - xBoxHeight * i) - (xBoxHeight / 2)
                - (iballheight / 2);
        return pointY;
    }

    /**
     * Shows the winner's name in a dialog; its button dismisses the dialog and finishes this
     * activity.
     */
    public void setWinner(String name) {

        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.score);

        TextView winnerText = (TextView) dialog.findViewById(R.id.txt);

        // Get custom font
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "meriendaone-regular-webfont.ttf");
        winnerText.setText(name + " won!");

        winnerText.setTypeface(tf);

        Button ok = (Button) dialog.findViewById(R.id.reset);

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                MainActivity.this.finish();

            }
        });

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT); // Width,Height

        dialog.show();

    }

    /**
     * Square the current move aims for, fixed on its first step; when it is above 100 the token
     * stays put.
     */
    int target;

    @Override
    public void onClick(View v) {
        // No second roll can start while this one spins.
        imgDice.setClickable(false);
        SetAnimANDNewIMG();
    }

    /**
     * Moves the current player's token discValue squares, one at a time, through a Runnable that
     * reposts itself, then resolves the move. Each run before the last advances one square and
     * reposts after 300 ms; the final run applies any jump, checks for a win and hands on the turn
     * without reposting. Example: a token on 97 rolling 5 targets 102, so the first run sets i to
     * 6, the next run is the final one, and the token stays on 97 while the turn passes.
     */
    @SuppressLint("NewApi")
    private void ImgTransferPosition(final int discValue) {
        target = 0;
        imgDice.setClickable(false);

        // Reset before the first post so this move counts its own steps from zero.
        i = 0;
        handler.postDelayed(new Runnable() {

            public void run() {

                if (i < discValue) {

                    switch (playerpos) {
                        case 1:
                            if (i == 0) {
                                // Fixed only on the first step, because the score grows on each
                                // later step.
                                target = player1Score + discValue;
                            }
                            if (target <= 100) {
                                player1Score = player1Score + 1;

                                imgBall1.animate().x(getBoxX(player1Score))
                                        .y(getBoxY(player1Score));
                                i++;
                            } else {
                                // Pushes the counter past discValue so the next run goes to the
                                // final branch without moving.
                                i = discValue + 1;
                            }
                            // Reposts in both branches; only the final branch ends the loop.
                            handler.postDelayed(this, 300);
                            break;

                        case 2:
                            if (i == 0) {
                                target = player2Score + discValue;
                            }

                            if (target <= 100) {
                                player2Score = player2Score + 1;

                                imgBall2.animate().x(getBoxX(player2Score))
                                        .y(getBoxY(player2Score));
                                i++;
                            } else {
                                i = discValue + 1;
                            }
                            handler.postDelayed(this, 300);
                            break;

                        case 3:
                            if (i == 0) {
                                target = player3Score + discValue;
                            }
                            if (target <= 100) {
                                player3Score = player3Score + 1;

                                imgBall3.animate().x(getBoxX(player3Score))
                                        .y(getBoxY(player3Score));
                                i++;
                            } else {
                                i = discValue + 1;
                            }
                            handler.postDelayed(this, 300);
                            break;

                        case 4:
                            if (i == 0) {
                                target = player4Score + discValue;
                            }
                            if (target <= 100) {
                                player4Score = player4Score + 1;

                                imgBall4.animate().x(getBoxX(player4Score))
                                        .y(getBoxY(player4Score));
                                i++;
                            } else {
                                i = discValue + 1;
                            }
                            handler.postDelayed(this, 300);
                            break;

                        default:
                            break;
                    }

                } else {
                    // Final run: either all steps are done or the roll overshot 100.
                    L.e("jump");
                    switch (playerpos) {
                        case 1:
                            // Only an exact landing on 100 wins; then no jump is applied and the
                            // turn does not change.
                            if (player1Score == 100) {
                                L.e("jump" + player1Score);
                                setWinner(p1);
                            } else {
                                int oldval = player1Score;
                                // A square with no jump maps to itself, so newval equals oldval
                                // and no ladder screen opens.
                                int newval = Game.getJumpVal(player1Score);
                                player1Score = newval;
                                imgBall1.animate().x(getBoxX(player1Score))
                                        .y(getBoxY(player1Score));

                                // setplayer would ignore a 6 too, which is what keeps the turn
                                // with seats 2 to 4 after a 6.
                                if (discValue != 6) {
                                    setplayer(1, discValue);
                                }

                                // Only a real jump is passed on; openWinForLadder then acts only if
                                // the new square is a ladder top.
                                if (newval != oldval) {
                                    openWinForLadder(player1Score, oldval);
                                }
                            }

                            break;
                        case 2:
                            if (player2Score == 100) {
                                setWinner(p2);
                            } else {
                                int oldval = player2Score;
                                int newval = Game.getJumpVal(player2Score);
                                player2Score = newval;
                                imgBall2.animate().x(getBoxX(player2Score))
                                        .y(getBoxY(player2Score));

                                setplayer(2, discValue);
                                if (newval != oldval) {
                                    openWinForLadder(player2Score, oldval);
                                }
                            }
                            break;

                        case 3:
                            if (player3Score == 100) {
                                setWinner(p3);
                            } else {
                                int oldval = player3Score;
                                int newval = Game.getJumpVal(player3Score);
                                player3Score = newval;
                                imgBall3.animate().x(getBoxX(player3Score))
                                        .y(getBoxY(player3Score));
                                setplayer(3, discValue);
                                if (newval != oldval) {
                                    openWinForLadder(player3Score, oldval);
                                }

                            }
                            break;

                        case 4:
                            if (player4Score == 100) {
                                setWinner(p4);
                            } else {
                                int oldval = player4Score;
                                int newval = Game.getJumpVal(player4Score);
                                player4Score = newval;
                                imgBall4.animate().x(getBoxX(player4Score))
                                        .y(getBoxY(player4Score));
                                setplayer(4, discValue);
                                if (newval != oldval) {
                                    openWinForLadder(player4Score, oldval);
                                }

                            }
                            break;

                        default:
                            break;
                    }

                    // Re-enabled after every resolution, a win included, so the next roll can
                    // begin.
                    imgDice.setClickable(true);

                }
            }
        }, 0);
    }

    /**
     * Opens the ladder screen only when the jump landed on a ladder top. Example: oldval 4 jumps
     * to 14, so skip is 14 - 4 = 10 and remaining is 100 - 14 = 86; a drop from 62 to 19 opens
     * nothing.
     */
    public void openWinForLadder(int newval, int oldval) {
        if (Game.getjumpladder(newval) == 1) {
            L.e("jump:" + newval);

            // Recomputed from oldval; each caller passes newval as getJumpVal(oldval), so this
            // equals newval - oldval.
            int skip = Game.getJumpVal(oldval) - oldval;
            Intent go = new Intent(this, WinActivity.class);
            go.putExtra("skip", skip);
            go.putExtra("remaining", 100 - newval);
            startActivity(go);
        }
    }

    /**
     * For rolls under 6, passes the turn to the next seat and shows that seat's name in white and
     * the others in the light colour. i is the seat that just moved; when it equals totalplayer
     * the turn wraps to 1. Example with three players: after seat 3 rolls 4, playerpos goes from 3
     * to 1.
     */
    public void setplayer(int i, int discValue) {

        // A roll of 6 keeps the turn with the current player
        if (discValue < 6) {

            if (i == totalplayer) {
                playerpos = 1;
            } else {
                // Counts up from playerpos; each caller's i equals playerpos, so the seat after i
                // is chosen.
                playerpos = playerpos + 1;
            }

            // playerpos never goes past totalplayer, so only seats in play turn white.
            switch (playerpos) {
                case 1:
                    player1.setTextColor(Color.WHITE);
                    player2.setTextColor(getResources()
                            .getColor(R.color.light));
                    player3.setTextColor(getResources()
                            .getColor(R.color.light));
                    player4.setTextColor(getResources()
                            .getColor(R.color.light));
                    break;
                case 2:
                    player1.setTextColor(getResources()
                            .getColor(R.color.light));
                    player2.setTextColor(Color.WHITE);
                    player3.setTextColor(getResources()
                            .getColor(R.color.light));
                    player4.setTextColor(getResources()
                            .getColor(R.color.light));
                    break;

                case 3:
                    player1.setTextColor(getResources()
                            .getColor(R.color.light));
                    player2.setTextColor(getResources()
                            .getColor(R.color.light));
                    player3.setTextColor(Color.WHITE);
                    player4.setTextColor(getResources()
                            .getColor(R.color.light));
                    break;

                case 4:
                    player1.setTextColor(getResources()
                            .getColor(R.color.light));
                    player2.setTextColor(getResources()
                            .getColor(R.color.light));
                    player3.setTextColor(getResources()
                            .getColor(R.color.light));
                    player4.setTextColor(Color.WHITE);
                    break;

                default:
                    break;
            }

        }

    }

    /**
     * Draws a roll of 1 to 6 before the spin but shows the matching face only when the two-second,
     * ten-turn spin ends, and then starts the move.
     */
    private void SetAnimANDNewIMG() {
        Random r = new Random();
        Randvalue = r.nextInt(6) + 1;

        try {
            imgDice.animate().setDuration(2000).rotationYBy(3600)
                    .setListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Each value from 1 to 6 has its own face drawable; nextInt(6) + 1
                            // gives no other value.
                            if (Randvalue == 1) {
                                imgDice.setImageResource(R.drawable.dice1);
                            } else if (Randvalue == 2) {
                                imgDice.setImageResource(R.drawable.dice2);
                            } else if (Randvalue == 3) {
                                imgDice.setImageResource(R.drawable.dice3);
                            } else if (Randvalue == 4) {
                                imgDice.setImageResource(R.drawable.dice4);
                            } else if (Randvalue == 5) {
                                imgDice.setImageResource(R.drawable.dice5);
                            } else if (Randvalue == 6) {
                                imgDice.setImageResource(R.drawable.dice6);
                            }
                            // Reads the Randvalue drawn before the spin; every move starts from
                            // this end callback.
                            ImgTransferPosition(Randvalue);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
