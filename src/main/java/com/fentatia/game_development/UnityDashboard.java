/*
 * Shows four topic cards above a banner ad; tapping a card opens TutorialContainer with an "id"
 * extra naming the topic. onCreate sets up the toolbar, then allocatememory finds the views and
 * loads the banner. setevent must come after allocatememory, because it attaches one shared
 * listener to the card fields that allocatememory fills. The toolbar's home button closes the
 * screen.
 */
package com.fentatia.game_development;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class UnityDashboard extends AppCompatActivity {
    CardView crdbasic;
    CardView crd2d;
    CardView crdcsharp;
    CardView crdui;
    dataclass storage;
    /**
     * Initialized with the activity itself, so the listener below can build intents and start
     * activities through it.
     */
    Context ctx = this;
    private AdView bannerad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unity_dashboard);
        Toolbar toolbar=findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Learn UNITY");
        allocatememory();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setevent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes this screen, and the event still goes on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void setevent() {
        click e= new click();
        crdbasic.setOnClickListener(e);
        crd2d.setOnClickListener(e);
        crdui.setOnClickListener(e);
        crdcsharp.setOnClickListener(e);
    }


    private void allocatememory() {
        storage=new dataclass(ctx);
        crdbasic= findViewById(R.id.crdbasicsunity);
        crd2d= findViewById(R.id.crd2d);
        crdcsharp= findViewById(R.id.crdcsharp);
        crdui= findViewById(R.id.crdui);
        bannerad = findViewById(R.id.banneradunity);
        // The banner is requested once, when the screen is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerad.loadAd(adRequest);
    }


    /**
     * One listener is shared by all four cards and chooses the topic by view id. The ids sent are
     * the same ones TutorialWebView.setToolbarTitle maps to titles.
     */
    class click implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.crdbasicsunity:
                    startactivity("basic");
                    break;

                case R.id.crd2d:
                    startactivity("2d");
                    break;

                case R.id.crdcsharp:
                    startactivity("c#");
                    break;

                case R.id.crdui:
                    startactivity("ui");
                    break;
            }
        }

        /**
         * Sends only the "id" extra and uses the activity context held in ctx.
         */
        private void startactivity(String id) {
            Intent go= new Intent(ctx,TutorialContainer.class);
            go.putExtra("id",id);
            ctx.startActivity(go);
        }
    }
}
