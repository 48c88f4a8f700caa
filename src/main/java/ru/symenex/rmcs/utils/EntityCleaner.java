/*
 * Counts scheduled runs with a period of 1200 ticks. On every fifteenth run it removes every Item
 * entity from all worlds Bukkit returns and broadcasts that it did so. It also broadcasts warnings
 * three runs and one run earlier.
 */
package ru.symenex.rmcs.utils;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

public class EntityCleaner {

    private final int CLEANING_IN_MINUTES = 15;
    private int counter = 0;

    public EntityCleaner() {
        Task.schedule(() -> {
            // The first run comes at delay 0 and makes counter 1, so the first clear is at run 15,
            // with warnings at runs 12 and 14.
            if(++counter == CLEANING_IN_MINUTES) {
                counter = 0;
                Bukkit.getWorlds().stream().map(World::getEntities)
                        .forEach(entities -> entities.stream().filter(e -> e instanceof Item).forEach(Entity::remove));
                UtilChat.pb("Cleaner", "&7&lВсе предметы с земли были удалены!");
            } else if(counter == CLEANING_IN_MINUTES-1) {
                UtilChat.pb("Cleaner", "&7&lВсе предметы с земли будут удалены через &e&l1 минуту&7&l.");
            } else if(counter == CLEANING_IN_MINUTES-3) {
                UtilChat.pb("Cleaner", "&7&lВсе предметы с земли будут удалены через &e&l3 минуты&7&l.");
            }
        }, 0L, 1200L); // 1200 тиков = 60 секунд = 1 минута
    }

}
