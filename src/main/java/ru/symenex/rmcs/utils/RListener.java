/*
 * Registers itself with the plugin manager on construction and records itself in MainClass's
 * listener list. register and unregister toggle the registered flag.
 */
package ru.symenex.rmcs.utils;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

import ru.symenex.rmcs.MainClass;

import sexy.kostya.mineos.Logger;

public class RListener implements Listener {

    private final String listenerName;
    private boolean registered = false;

    public RListener() {
        this.listenerName = this.getClass().getSimpleName();
        if(MainClass.isDebug()) Logger.log("Registered listener " + this.listenerName + ".");

        // This runs inside the superclass constructor, so a subclass's fields and constructor body
        // are not yet set when the listener becomes registered.
        this.register();
        MainClass.getAllRListeners().add(this);
    }

    public void register() {
        Bukkit.getPluginManager().registerEvents(this, MainClass.getInstance());
        this.registered = true;
    }

    public void unregister() {
        HandlerList.unregisterAll(this);
        this.registered = false;
    }

    public String getListenerName() {
        return this.listenerName;
    }

    public boolean isRegistered() {
        return this.registered;
    }

}
