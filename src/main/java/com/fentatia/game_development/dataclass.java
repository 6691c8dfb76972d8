/*
 * Wraps one private SharedPreferences file for typed writes and reads, and reads raw resource
 * text. Each write puts one value and commits it at once. The reads return 0, 0f, 0L, false or ""
 * for a missing key, according to the requested type code. It also holds a static counter that
 * TutorialWebView reads to decide on the back ad.
 */
package com.fentatia.game_development;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class dataclass {

    /**
     * Every instance opens this same file name, so all instances see the same stored values.
     */
    private final String FILENAME = "vrpme";
    private SharedPreferences preferences;
    /**
     * One editor is kept for the object's lifetime and reused by every write.
     */
    private SharedPreferences.Editor writer;
    private Context ctx;
    /**
     * Static, so it is shared by all instances and screens. It starts at 0 in each process and is
     * never written to preferences.
     */
    public static int counter=0;

    /**
     * Type codes that select the getter in both read methods.
     */
    public static final int INTEGER = 1;
    public static final int FLOAT = 2;
    public static final int LONG = 3;
    public static final int BOOLEAN = 4;
    public static final int STRING = 5;

    public dataclass(Context c) {
        ctx = c;
        preferences = ctx.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        writer = preferences.edit();
    }

    public void write(String key, int data) {
        writer.putInt(key, data);
        // commit writes synchronously; its boolean result is ignored here.
        writer.commit();
    }

    public void write(String key, float data) {
        writer.putFloat(key, data);
        writer.commit();
    }

    public void write(String key, String data) {
        writer.putString(key, data);
        writer.commit();
    }

    public void write(String key, long data) {
        writer.putLong(key, data);
        writer.commit();
    }

    public void write(String key, boolean data) {
        writer.putBoolean(key, data);
        writer.commit();
    }

    /**
     * Values come back boxed, so callers must cast. An unknown type code returns a plain new
     * Object, not null; for example, read("x", 9) yields an Object. Reading a key stored under a
     * different type makes the SharedPreferences getter throw ClassCastException.
     */
    public Object read(String key, int type) {
        Object data = new Object();

        if (type == INTEGER) {
            data = preferences.getInt(key, 0);
        }
        else if (type == FLOAT) {
            data = preferences.getFloat(key, 0f);
        }
        else if (type == STRING) {
            data = preferences.getString(key, "");
        }
        else if (type == LONG) {
            data = preferences.getLong(key, 0L);
        }
        else if (type == BOOLEAN) {
            data = preferences.getBoolean(key, false);
        }

        return data;
    }

    /**
     * Same lookups with the arguments swapped, except that an unknown type code returns null.
     */
    public Object read(int type, String key) {

        if (type == INTEGER) {
            return preferences.getInt(key, 0);
        }
        else if (type == FLOAT) {
            return preferences.getFloat(key, 0f);
        }
        else if (type == LONG) {
            return preferences.getLong(key, 0L);
        }
        else if (type == BOOLEAN) {
            return preferences.getBoolean(key, false);
        }
        else if (type == STRING) {
            return preferences.getString(key, "");
        }

        return null;
    }

    /**
     * Reads a raw resource line by line and appends "\n" after every line, including the last. On
     * IOException it returns the error text as the result instead of throwing. The resource is
     * closed either way.
     */
    public String Readfile(int fileid){
        InputStream inputstream=ctx.getResources().openRawResource(fileid);
        InputStreamReader inputstreamreader=new InputStreamReader(inputstream);
        BufferedReader buffreader=new BufferedReader(inputstreamreader);

        String line;
        // Starts with room for 8000 characters and grows as needed.
        StringBuffer buffer=new StringBuffer(8*1000);
        try (buffreader) {
            while ((line=buffreader.readLine())!=null){
                buffer.append(line+"\n");
            }
        }
        catch (IOException e){
             return "Error in reading file "+e.getMessage();
        }
        return buffer.toString();
    }
}
