package app.solretix.bean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The picks shared between the pages: hashMap of path to entry, and poslist of the paths in pick
 * order. Both start empty.
 */
public class MapSingleton {

    private static MapSingleton instance;

    private HashMap<String, EntrySinglton> hashMap = new HashMap<String, EntrySinglton>();
    private ArrayList<String> poslist = new ArrayList<String>();

    private MapSingleton() {
    }

    public static synchronized MapSingleton getInstance() {
        if (instance == null) {
            instance = new MapSingleton();
        }
        return instance;
    }

    public HashMap<String, EntrySinglton> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<String, EntrySinglton> hashMap) {
        this.hashMap = hashMap;
    }

    public ArrayList<String> getPoslist() {
        return poslist;
    }

    public void setPoslist(ArrayList<String> poslist) {
        this.poslist = poslist;
    }
}
