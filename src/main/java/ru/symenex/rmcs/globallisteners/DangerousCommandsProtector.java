/*
 * Blocks a few commands that players type. The preprocess handler takes the first word, strips its
 * leading character, fires a custom PlayerCommandDispatchEvent and cancels the typed command if
 * any listener cancelled that event. The MONITOR listener for that event does the blocking itself:
 * it resolves the command through the command map, cancels matching names and sends the player a
 * chat message.
 */
package ru.symenex.rmcs.globallisteners;

import com.google.common.collect.Sets;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;

import ru.symenex.rmcs.commands.SpigotCommand;
import ru.symenex.rmcs.utils.RListener;
import ru.symenex.rmcs.utils.UtilChat;

public class DangerousCommandsProtector extends RListener {
    
    /**
     * Compared with the name of the resolved Command, so an alias that maps to one of these
     * commands is blocked too.
     */
    private static final Set<String> RESTART_COMMANDS = Sets.newHashSet("restartsrv", "holdsrv", "reschedulerestart", "stopwrapper");
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onCommandPreprocess(PlayerCommandPreprocessEvent e){
        String msg = e.getMessage();
        // For "/restartsrv now" the first word is "/restartsrv", which becomes "restartsrv" after
        // the substring below.
        String cmd = msg.split(" ")[0];
        // A bare "/" has length 1 and fires no dispatch event.
        if (cmd.length() != 1) {
            cmd = cmd.substring(1, cmd.length());
            PlayerCommandDispatchEvent event = new PlayerCommandDispatchEvent(e.getPlayer(), cmd);
            Bukkit.getPluginManager().callEvent(event);
            // This only ever sets cancellation; it never lifts a cancellation made by other
            // preprocess handlers.
            if (event.isCancelled()) e.setCancelled(true);
        }
    }
    
    /**
     * MONITOR runs after other listeners of the dispatch event, and ignoreCancelled skips events
     * they already cancelled.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    public void onCommandDispatching(PlayerCommandDispatchEvent e) {
        if (e.doesCommandExist()) {
            String name = e.getCommand().getName();
            if (name.equals("/calc")) {
                e.setCancelled(true);
                UtilChat.s(e.getPlayer(), "&cТы на кого шуршишь, пакетик? Потерял список, кого бояться надо, а!?");
            } else if (name.equals("me")) {
                e.setCancelled(true);
                UtilChat.s(e.getPlayer(), "&cИ зачем тебе эта команда? Ты можешь просто написать в чат.");
            } else if (RESTART_COMMANDS.contains(name)) { // запрет команд рестарта
                e.setCancelled(true);
                UtilChat.s(e.getPlayer(), "&cИди ка ты нахуй, петушок.");
            }
        }
    }
    
    /**
     * Bukkit finds handlers through the static getHandlerList, so the HandlerList is one static
     * instance shared by all events of this type.
     */
    public static class PlayerCommandDispatchEvent extends PlayerEvent implements Cancellable {
        
        private static final HandlerList handlers = new HandlerList();
        private final Command command;
        private final String commandName;
        private boolean cancelled = false;
         
        public PlayerCommandDispatchEvent(Player dispatcher, String command) {
            super(dispatcher);
            // Lowercasing before lookup makes "/RestartSrv" resolve the same way as "/restartsrv".
            commandName = command.toLowerCase();
            // Null when the command map knows no command or alias by this name; doesCommandExist
            // tests exactly this.
            this.command = SpigotCommand.getCommandMap().getCommand(commandName);
        }
        
        public boolean doesCommandExist() {
            return this.command != null;
        }
        
        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void setCancelled(boolean value) {
            this.cancelled = value;
        }

        @Override
        public HandlerList getHandlers() {
            return handlers;
        }
        
        public static HandlerList getHandlerList() {
            return handlers;
        }
        
        public Command getCommand() {
            return command;
        }
        
        public String getCommandName() {
            return commandName;
        }
    }
}
