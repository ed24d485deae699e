// Stand-in for Bukkit's org.bukkit.World: holds its time and weather.
package org.bukkit;

public class World {

    private long time;
    private boolean storm;
    private boolean thundering;

    public long getTime() {
        return time;
    }

    /**
     * Kept unwrapped, unlike Bukkit's 0-23999 day time.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }
}
