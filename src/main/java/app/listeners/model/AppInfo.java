package app.listeners.model;

import java.util.ArrayList;

/**
 * One app listed on the exit screen.
 */
public class AppInfo {
    public static ArrayList<AppInfo> apps = new ArrayList<>();
    public String name;
    public String packageName;
    public String iconUrl;

    // Keeps the list it is given
    public static void register(ArrayList<AppInfo> list) {
        apps = list;
    }
}
