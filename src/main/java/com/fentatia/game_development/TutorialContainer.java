/*
 * Screen that lists one section of tutorials, chosen by the "id" extra of its launching Intent and
 * published in the static id that TutorialAdapter reads. onCreate sets up the toolbar, stores the
 * id, creates the store and views, and loads a banner ad. fetchtutorial then builds the full list
 * from paired title and link string arrays, takes read flags from the store, and attaches the
 * adapter. The search box filters that full list by topic on each keystroke and hands the result
 * to the adapter, and the full list itself is not changed after it is built.
 */
package com.fentatia.game_development;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class TutorialContainer extends AppCompatActivity implements SearchView.OnQueryTextListener {
    RecyclerView rectutorial;
    TutorialAdapter adapter;
    ImageView scrollviewpic;
    private AdView bannerad;
    Toolbar toolbar;
    dataclass storage;
    Context ctx=this;
    /**
     * Shared with TutorialAdapter, which reads it on every bind. It holds the section from the
     * most recent onCreate.
     */
    public static String id;
    /**
     * Full section list. The adapter starts on this same object, and every search filters from it.
     */
    ArrayList<Tutorial>tutoriallist=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_new_container);

        // The toolbar must be found before fetchtutorial, which sets its title.
        toolbar=findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        // Read before fetchtutorial, which switches on it to choose the section.
        id = getIntent().getExtras().getString("id");
        // Creates storage and finds the views that fetchtutorial uses, so it must run first.
        allocatememory();
        rectutorial.setNestedScrollingEnabled(false);
        setSupportActionBar(toolbar);
        fetchtutorial();
        // Shows the toolbar's up arrow. A tap on it arrives as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id is the menu item id and hides the static section id inside this method.
        int id = item.getItemId();
        // Home closes the activity, and other items fall through to the default handling.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Only defers to the default back handling.
        super.onBackPressed();
    }
    /**
     * Builds the list for the current id, sets the header image and toolbar title, then attaches a
     * new adapter in a single-column grid. An id with no case leaves the list empty, so no rows
     * appear.
     */
    private void fetchtutorial(){

        switch (id)
        {
            case "what":{
                scrollviewpic.setImageResource(R.mipmap.whatis);
                toolbar.setTitle("What is game development ?");
                String []sarray=getResources().getStringArray(R.array.what);
                String []slinks=ctx.getResources().getStringArray(R.array.whatlink);
                String []numbers=new String[sarray.length];
                // Counts run from 1 to n, so 4 titles give "1" to "4". The adapter subtracts one
                // to get back the index i used in the store keys.
                for(int i=0;i<numbers.length;i++)
                {
                    numbers[i]=String.valueOf(i+1);
                }
                // Titles and links are paired by index, so the link array needs at least as many
                // items as the title array.
                for(int i=0;i<sarray.length;i++)
                {
                    // The read flag key uses the 0-based index, which is the same key the adapter
                    // builds from the tutorial's count.
                    tutoriallist.add(new Tutorial(sarray[i],slinks[i],numbers[i],Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"what"+i).toString())));
                }

                break;
            }
            // Each later case repeats the same steps with its own image, title, arrays and key
            // prefix.
            case "how":{

                scrollviewpic.setImageResource(R.mipmap.phase);
                toolbar.setTitle("All phases of game development.");
                String []sarray=getResources().getStringArray(R.array.how);
                String []slinks=ctx.getResources().getStringArray(R.array.howlink);
                String []numbers=new String[sarray.length];
                for(int i=0;i<numbers.length;i++)
                {
                    numbers[i]=String.valueOf(i+1);
                }
                for(int i=0;i<sarray.length;i++)
                {
                    tutoriallist.add(new Tutorial(sarray[i],slinks[i],numbers[i],Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"how"+i).toString())));
                }
                break;
            }
            case "faq":{
                scrollviewpic.setImageResource(R.mipmap.faq);
                toolbar.setTitle("Frequestly asked auestions.");
                String []sarray=getResources().getStringArray(R.array.need);
                String []slinks=ctx.getResources().getStringArray(R.array.needlink);
                String []numbers=new String[sarray.length];
                for(int i=0;i<numbers.length;i++)
                {
                    numbers[i]=String.valueOf(i+1);
                }
                for(int i=0;i<sarray.length;i++)
                {
                    tutoriallist.add(new Tutorial(sarray[i],slinks[i],numbers[i],Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"faq"+i).toString())));
                }
                break;
            }
            case "c#":{
                scrollviewpic.setImageResource(R.mipmap.csharp);
                toolbar.setTitle("UNITY C# scripting");
                String []sarray=getResources().getStringArray(R.array.unitycsharp);
                String []slinks=ctx.getResources().getStringArray(R.array.unitycsharplink);
                String []numbers=new String[sarray.length];
                for(int i=0;i<numbers.length;i++)
                {
                    numbers[i]=String.valueOf(i+1);
                }
                for(int i=0;i<sarray.length;i++)
                {
                    tutoriallist.add(new Tutorial(sarray[i],slinks[i],numbers[i],Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"c#"+i).toString())));
                }
                break;
            }
            case "carrier":{
                scrollviewpic.setImageResource(R.mipmap.carrier);
                toolbar.setTitle("Carrier options in game industry.");
                String []sarray=getResources().getStringArray(R.array.career);
                String []slinks=ctx.getResources().getStringArray(R.array.careerlink);
                String []numbers=new String[sarray.length];
                for(int i=0;i<numbers.length;i++)
                {
                    numbers[i]=String.valueOf(i+1);
                }
                for(int i=0;i<sarray.length;i++)
                {
                    tutoriallist.add(new Tutorial(sarray[i],slinks[i],numbers[i],Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"carrier"+i).toString())));
                }
                break;
            }
            case "game":{
                scrollviewpic.setImageResource(R.mipmap.examples);
                toolbar.setTitle("Basic game coding examples.");
                String []sarray=getResources().getStringArray(R.array.Examples);
                String []slinks=ctx.getResources().getStringArray(R.array.Exampleslink);
                String []numbers=new String[sarray.length];
                for(int i=0;i<numbers.length;i++)
                {
                    numbers[i]=String.valueOf(i+1);
                }
                for(int i=0;i<sarray.length;i++)
                {
                    tutoriallist.add(new Tutorial(sarray[i],slinks[i],numbers[i],Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"game"+i).toString())));
                }
                break;
            }
            case "basic":{
                scrollviewpic.setImageResource(R.mipmap.whatis);
                toolbar.setTitle("Basics of UNITY.");
                String []sarray=getResources().getStringArray(R.array.baiscunity);
                String []slinks=ctx.getResources().getStringArray(R.array.baiscunitylink);
                String []numbers=new String[sarray.length];
                for(int i=0;i<numbers.length;i++)
                {
                    numbers[i]=String.valueOf(i+1);
                }
                for(int i=0;i<sarray.length;i++)
                {
                    tutoriallist.add(new Tutorial(sarray[i],slinks[i],numbers[i],Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"basic"+i).toString())));
                }
                break;
            }
            case "ui":{
                scrollviewpic.setImageResource(R.mipmap.ui);
                toolbar.setTitle("UNITY UI");
                String []sarray=getResources().getStringArray(R.array.unityui);
                String []slinks=ctx.getResources().getStringArray(R.array.unityuilink);
                String []numbers=new String[sarray.length];
                for(int i=0;i<numbers.length;i++)
                {
                    numbers[i]=String.valueOf(i+1);
                }
                for(int i=0;i<sarray.length;i++)
                {
                    tutoriallist.add(new Tutorial(sarray[i],slinks[i],numbers[i],Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"ui"+i).toString())));
                }
                break;
            }
            case "2d":{
                scrollviewpic.setImageResource(R.mipmap.twod);
                toolbar.setTitle("UNITY 2D");
                String []sarray=getResources().getStringArray(R.array.unity2d);
                String []slinks=ctx.getResources().getStringArray(R.array.unity2dlink);
                String []numbers=new String[sarray.length];
                for(int i=0;i<numbers.length;i++)
                {
                    numbers[i]=String.valueOf(i+1);
                }
                for(int i=0;i<sarray.length;i++)
                {
                    tutoriallist.add(new Tutorial(sarray[i],slinks[i],numbers[i],Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"2d"+i).toString())));
                }
                break;
            }


        }
        // The adapter receives the same list object that onQueryTextChange later filters from.
        adapter=new TutorialAdapter(ctx,tutoriallist);
        // A GridLayoutManager with a span of 1 lays the rows out as a single column.
        rectutorial.setLayoutManager(new GridLayoutManager(ctx,1));
        rectutorial.setItemAnimator(new DefaultItemAnimator());
        rectutorial.setAdapter(adapter);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbarsearch, menu);
            // The search view calls this activity's onQueryTextSubmit and onQueryTextChange.
            SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            searchView.setOnQueryTextListener(this);
         return true;
    }
    private void allocatememory(){
        // The store must exist before fetchtutorial reads the read flags from it.
        storage=new dataclass(this);
        rectutorial=findViewById(R.id.rectutorial);
        scrollviewpic=findViewById(R.id.imgnewlogo);
        bannerad=findViewById(R.id.bannerad1);
        // Requests a banner ad for the bannerad1 view as soon as the views are found.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerad.loadAd(adRequest);
    }
    @Override
    public boolean onQueryTextSubmit(String query) { return false;
    }
    @Override
    public boolean onQueryTextChange(String newText) {
        // Lower-casing both the query and each topic makes the match ignore case. For example,
        // "UI" becomes "ui" and matches a topic "Unity UI basics".
        newText = newText.toLowerCase();
        ArrayList<Tutorial> newList = new ArrayList<>();
        // Filters from the full list rather than the adapter's current rows, so deleting
        // characters brings back rows that a longer query hid.
        for(Tutorial item : tutoriallist){
            String tutorialname = item.getTopic().toLowerCase();

            if(tutorialname.contains(newText))
            {
                newList.add(item);
            }
        }
        // Filtered tutorials keep their counts, so the adapter still builds the right store keys
        // for them.
        adapter.updateList(newList);
        return false;
    }
}
