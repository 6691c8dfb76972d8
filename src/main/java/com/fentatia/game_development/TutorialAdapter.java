/*
 * Shows one section's tutorials as rows, marks each row as read or last visited from values kept
 * in the dataclass store, and records both when a row is tapped before opening TutorialWebView.
 * The section comes from the static TutorialContainer.id. Each store key is that id joined to the
 * tutorial's 0-based index, and the id plus "last" holds the index of the last opened tutorial.
 * onBindViewHolder reads the two values for a row, and its click listener writes them back and
 * launches the page with the current links. updateList swaps in a filtered copy and rebinds all
 * rows.
 */
package com.fentatia.game_development;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TutorialAdapter extends RecyclerView.Adapter{
    /**
     * Store used by every bind and click. It is assigned only in the Mywidgetcontainer
     * constructor, so it is set once the first row holder exists, and RecyclerView creates a
     * holder before binding one.
     */
    dataclass storage;
    /**
     * Scratch values that each bind overwrites. Because they are fields, an id that matches no
     * case keeps the previous row's values, and lastvisitedpage starts at 0.
     */
    boolean readed;
    int count=1,lastvisitedpage=0;
    private Context ctx;
    private ArrayList<Tutorial>tutoriallist;
    /**
     * Keeps the given list object itself, so until updateList runs the rows reflect the caller's
     * list.
     */
    public TutorialAdapter(Context context, ArrayList<Tutorial>tutoriallist)
    {
        this.ctx=context;
        this.tutoriallist=tutoriallist;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(ctx).inflate(R.layout.row,null);
        return new Mywidgetcontainer(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int row) {
         final Mywidgetcontainer container=(Mywidgetcontainer) holder;
        final Tutorial tutorial=tutoriallist.get(row);
        // The read and last-visited keys use the tutorial's 0-based index in its whole section, not
        // its row in a list that a search may have filtered.
        final int position=Integer.parseInt(tutorial.getCount())-1;
                // The section id is read from the activity's static field on every bind, so all
                // rows follow the section that was opened last.
                final String id= TutorialContainer.id;
                // Collects the links of every row in the current list in display order. After a
                // search it holds only the matching rows, and a tap passes it to the viewer.
                ArrayList<String>links=new ArrayList<>();
                for(int i=0;i<tutoriallist.size();i++)
                {
                    links.add(tutoriallist.get(i).getLink());
                }
                // Each case reads the read flag under id plus index and the last opened index
                // under id plus "last". For example, in section "how" the tutorial counted "3"
                // reads the keys "how2" and "howlast".
                switch (id)
                {
                    case "what":{
                        // The stored value is turned to text and parsed, so the mark shows only
                        // when that text is "true", ignoring case.
                        readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"what"+position).toString());
                        lastvisitedpage=(Integer) storage.read("whatlast",dataclass.INTEGER);
                            if(readed)
                            {container.imgmark.setVisibility(View.VISIBLE);}
                            else
                            { container.imgmark.setVisibility(View.GONE); }
                        break;
                    }
                    case "how":{
                        readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"how"+position).toString());
                        lastvisitedpage=(Integer) storage.read("howlast",dataclass.INTEGER);
                        if(readed)
                            {container.imgmark.setVisibility(View.VISIBLE);}
                        else
                                { container.imgmark.setVisibility(View.GONE); }
                        break;
                    }
                    case "game":{
                        readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"game"+position).toString());
                        lastvisitedpage=(Integer) storage.read("gamelast",dataclass.INTEGER);
                        if(readed)
                            {container.imgmark.setVisibility(View.VISIBLE);}
                        else
                         { container.imgmark.setVisibility(View.GONE); }
                        break;
                    }
                    case "faq":{
                        readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"faq"+position).toString());
                        lastvisitedpage=(Integer) storage.read("faqlast",dataclass.INTEGER);
                        if(readed)
                            {container.imgmark.setVisibility(View.VISIBLE);}
                        else
                        { container.imgmark.setVisibility(View.GONE); }
                        break;
                    }
                    case "carrier":{
                        readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"carrier"+position).toString());
                        lastvisitedpage=(Integer) storage.read("carrierlast",dataclass.INTEGER);
                        if(readed)
                            {container.imgmark.setVisibility(View.VISIBLE);}
                        else
                         { container.imgmark.setVisibility(View.GONE); }
                        break;
                    }
                    case "basic":{
                        readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"basic"+position).toString());
                        lastvisitedpage=(Integer) storage.read("basiclast",dataclass.INTEGER);
                        if(readed)
                            {container.imgmark.setVisibility(View.VISIBLE);}
                        else
                        { container.imgmark.setVisibility(View.GONE);}
                    break;
                    }
                    case "ui":{
                        readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"ui"+position).toString());
                        lastvisitedpage=(Integer) storage.read("uilast",dataclass.INTEGER);
                        if(readed)
                            {container.imgmark.setVisibility(View.VISIBLE);}
                        else
                         { container.imgmark.setVisibility(View.GONE); }
                        break;
                    }
                    case "2d":{
                        readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"2d"+position).toString());
                        lastvisitedpage=(Integer) storage.read("2dlast",dataclass.INTEGER);
                        if(readed)
                            {container.imgmark.setVisibility(View.VISIBLE);}
                        else
                         { container.imgmark.setVisibility(View.GONE); }
                        break;
                    }
                    case "c#":{
                        readed=Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"c#"+position).toString());
                        lastvisitedpage=(Integer) storage.read("c#last",dataclass.INTEGER);
                        if(readed)
                            {container.imgmark.setVisibility(View.VISIBLE);}
                        else
                         { container.imgmark.setVisibility(View.GONE); }
                        break;
                    }
                }
                // The last-visited icon shows only on the row whose section index equals the
                // stored one, so at most one row per section carries it. With a stored 2, the row
                // counted "3" shows it.
                if(lastvisitedpage==position)
                {
                    container.lastvisited.setVisibility(View.VISIBLE);
                }
                else
                {
                    container.lastvisited.setVisibility(View.GONE);
                }
                // Shows the 1-based count, which stays tied to the tutorial rather than to its row
                // position after filtering.
                container.lblcount.setText(tutorial.getCount());
                container.lbltutorialtitle.setText(tutorial.getTopic());
                 // The listener captures this bind's tutorial, position, id and links, so a tap
                 // acts on the values from the row's latest bind.
                 container.crdtutorial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Counts every tap in a static counter on dataclass, before any store
                        // write.
                        dataclass.counter++;
                         // The read flag is written only when the tutorial's own flag, captured
                         // when the activity built the list, is false, while the last index is
                         // written on every tap. A tap on the tutorial counted "1" in "2d" stores
                         // true under "2d0" and 0 under "2dlast".
                         switch (id) {
                            case "what": {
                                if (!(tutorial.getIsreaded())) {
                                    storage.write("what" + position, true);
                                }
                                storage.write("whatlast", position);
                                break;
                            }
                            case "how": {
                                if (!(tutorial.getIsreaded())) {
                                    storage.write("how" + position, true);
                                }
                                storage.write("howlast", position);
                                break;
                            }
                            case "game": {
                                if (!(tutorial.getIsreaded())) {
                                    storage.write("game" + position, true);
                                }
                                storage.write("gamelast", position);
                                break;
                            }
                            case "faq": {
                                if (!(tutorial.getIsreaded())) {
                                    storage.write("faq" + position, true);
                                }
                                storage.write("faqlast", position);
                                break;
                            }
                            case "carrier": {
                                if (!(tutorial.getIsreaded())) {
                                    storage.write("carrier" + position, true);
                                }
                                storage.write("carrierlast", position);
                                break;
                            }
                            case "basic": {
                                if (!(tutorial.getIsreaded())) {
                                    storage.write("basic" + position, true);
                                }
                                storage.write("basiclast", position);
                                break;
                            }
                            case "2d": {
                                if (!(tutorial.getIsreaded())) {
                                    storage.write("2d" + position, true);
                                }
                                storage.write("2dlast", position);
                                break;
                            }
                            case "c#": {
                                if (!(tutorial.getIsreaded())) {
                                    storage.write("c#" + position, true);
                                }
                                storage.write("c#last", position);
                                break;
                            }
                            case "ui": {
                                if (!(tutorial.getIsreaded())) {
                                    storage.write("ui" + position, true);
                                }
                                storage.write("uilast", position);
                                break;
                            }
                        }
                                // The read mark appears at once, but the last-visited icons change
                                // only when rows are bound again.
                                container.imgmark.setVisibility(View.VISIBLE);
                                Intent tutorialIntent = new Intent(ctx, TutorialWebView.class);
                                tutorialIntent.putExtra("id", id);
                                tutorialIntent.putExtra("url", tutorial.getLink());
                                tutorialIntent.putExtra("strArray", links);
                                // Uses the adapter's Context, which is the listing activity, to
                                // start TutorialWebView.
                                ctx.startActivity(tutorialIntent);
                            }
                 });

    }
    @Override
    public int getItemCount() {
        // Counts the rows in the current list, which after updateList is the filtered copy.
        return tutoriallist.size();
    }
    /**
     * Holds one row's views. Each construction also replaces the adapter's shared storage with a
     * new dataclass built on the adapter's Context.
     */
    class Mywidgetcontainer extends RecyclerView.ViewHolder{
        public TextView lbltutorialtitle,lblcount;
        ImageView imgmark,lastvisited;
        LinearLayout crdtutorial;
        public Mywidgetcontainer(View itemview){
            super(itemview);
            storage=new dataclass(ctx);
            lbltutorialtitle=itemview.findViewById(R.id.lbltutorialtitle);
            crdtutorial=itemview.findViewById(R.id.crdtutorialrow);
            lblcount=itemview.findViewById(R.id.lblcount1);
            imgmark=itemview.findViewById(R.id.imgmark);
            lastvisited=itemview.findViewById(R.id.lastvisited);
        }
    }

    /**
     * Copies the given list into a new one so the adapter stops sharing the caller's list. It then
     * rebinds every row, which rereads all read and last-visited values.
     */
    public void updateList(ArrayList<Tutorial> list){
        tutoriallist = new ArrayList<>();
        tutoriallist.addAll(list);
        notifyDataSetChanged();
    }

}
