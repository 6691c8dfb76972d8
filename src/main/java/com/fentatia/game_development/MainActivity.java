/*
 * Shows the main menu and routes each card tap to a screen. onCreate sets the layout and toolbar
 * title, then allocatememory fills the six card fields from the layout and setevent attaches one
 * shared listener to them; setevent must run second, since it uses those fields. The listener
 * switches on the tapped view's id. Five cards start TutorialContainer with a section id string as
 * the "id" extra, and the Unity card starts UnityDashboard with no extra. ctx is the activity
 * itself, so the inner listener can start screens through it.
 */
package com.fentatia.game_development;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

/**
 * Main menu: one card per general section, each opening TutorialContainer with its id, and one
 * opening UnityDashboard.
 */
public class MainActivity extends AppCompatActivity {
    CardView crdwhat;
    CardView crdhow;
    CardView crdgame;
    CardView crdfaq;
    CardView crdcarrier;
    CardView crdunity;
    Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar=findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setTitle("Learn game development");
        allocatememory();
        setevent();
    }

    private void setevent() {
        click e= new click();
        crdwhat.setOnClickListener(e);
        crdhow.setOnClickListener(e);
        crdgame.setOnClickListener(e);
        crdfaq.setOnClickListener(e);
        crdcarrier.setOnClickListener(e);
        crdunity.setOnClickListener(e);
    }

    private void allocatememory() {
        crdwhat= findViewById(R.id.crdwhat);
        crdhow= findViewById(R.id.crdhow);
        crdgame= findViewById(R.id.crdgame);
        crdfaq= findViewById(R.id.crdfaq);
        crdcarrier= findViewById(R.id.crdcarrier);
        crdunity= findViewById(R.id.crdunity);
    }

    class click implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // A view id that matches no case does nothing, as there is no default branch.
            switch (view.getId()) {
                case R.id.crdwhat:
                    startactivity("what");
                    break;

                case R.id.crdhow:
                    startactivity("how");
                    break;

                case R.id.crdgame:
                    startactivity("game");
                    break;

                case R.id.crdfaq:
                    startactivity("faq");
                    break;

                case R.id.crdcarrier:
                    startactivity("carrier");
                    break;

                case R.id.crdunity:
                    ctx.startActivity(new Intent(ctx,UnityDashboard.class));
                    break;
            }
        }

        private void startactivity(String id) {
            Intent go= new Intent(ctx,TutorialContainer.class);
            // The section id travels under the key "id"; MenuTest checks these exact strings, for
            // example "carrier" for crdcarrier.
            go.putExtra("id",id);
            ctx.startActivity(go);
        }
    }
}
