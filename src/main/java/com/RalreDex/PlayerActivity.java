/*
 * Shows the main menu with four player-count buttons, an exit button and a banner ad that is
 * loaded on creation. Each count button calls start with its number. start opens
 * ChoosePlayerActivity and passes that count in the "total" extra. The exit button only finishes
 * this screen.
 */
package com.RalreDex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PlayerActivity extends BaseActivity {

    Button one_player, two_player, three_player, four_player, exit_game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, because Android rejects them
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_menu);

        AdRequest adRequest1 = new AdRequest.Builder().build();

        // The banner only exists after main_menu is inflated, so it is looked up after
        // setContentView. A new request is built on every creation.
        AdView adView = (AdView) findViewById(R.id.adView1);
        adView.loadAd(adRequest1);

        one_player = (Button) findViewById(R.id.one_player);
        two_player =(Button) findViewById(R.id.two_player);
        three_player = (Button)findViewById(R.id.three_player);
        four_player = (Button) findViewById(R.id.four_player);
        exit_game = (Button) findViewById(R.id.exit_game);

        one_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, the three-player button sends 3 under "total".
                start(1);
            }
        });
        two_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(2);
            }
        });
        three_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(3);
            }
        });
        four_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(4);
            }
        });
        exit_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * The player count travels as an int extra. This menu stays on the back stack, so backing out
     * of the next screen returns here.
     */
    public void start(int p){
        Intent intent=new Intent(this,ChoosePlayerActivity.class);
        intent.putExtra("total",p);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
