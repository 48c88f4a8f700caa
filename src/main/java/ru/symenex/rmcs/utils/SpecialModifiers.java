/*
 * Supplies two bonus sources. One is a night-time modifier recomputed from the clock at most once
 * a minute. The other is a counter that grows by 2 for each silver_modifiers row activated within
 * the last 24 hours. The nested class's static block creates that table and starts the repeating
 * reload when the class is first used.
 */
package ru.symenex.rmcs.utils;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Value;
import lombok.experimental.NonFinal;

import sexy.kostya.mineos.MultiUtils;
import sexy.kostya.mineos.RDate;
import sexy.kostya.mineos.sql.table.ColumnType;
import sexy.kostya.mineos.sql.table.TableColumn;
import sexy.kostya.mineos.sql.table.TableConstructor;

public class SpecialModifiers {

    private static long lastUpdate = 0L;
    private static SpecialModifier modifier;

    public static SpecialModifier getSpecialModifier() {
        // Returns null outside the night window, so callers must handle null.
        if(System.currentTimeMillis()-lastUpdate > 60*1000) update();
        return modifier;
    }

    private static void update() {
        lastUpdate = System.currentTimeMillis();
        int hour = new RDate().getHours();
        // Hour 5 keeps NIGHT and hour 6 clears it, so hours 23 through 5 set it.
        if(hour < 23 && hour > 5) { // активно с 23:00:00 до 5:59:59
            modifier = null;
            return;
        }
        modifier = NIGHT;
    }

    /**
     * Lombok generates the constructor and getters, and NonFinal leaves the class open to
     * subclassing.
     */
    @Value
    @NonFinal
    public static class SpecialModifier {
        private String name;
        private float modifier;
    }

    private static final SpecialModifier NIGHT = new SpecialModifier("&5&lНочные счастливые часы!", 2);

    private static final SpecialModifier HAPPY_BIRTH_DAY = new SpecialModifier("&c&lНашему проекту исполнился годик!", 2);


    public static class VkontakteModifier {

        private static int modifier;

        static {
            new TableConstructor("silver_modifiers",
                    new TableColumn("modifier_name", ColumnType.VARCHAR_16).primary(true),
                    new TableColumn("activation_time", ColumnType.BIG_INT).defaultValue(0)
            ).create(MultiUtils.getGamesConnector());

            Task.schedule(() -> {
                // The total is rebuilt from zero on each run, so rows that have expired stop
                // counting on the next run.
                modifier = 0;
                try (ResultSet set = MultiUtils.getGamesConnector().query("SELECT * FROM silver_modifiers")) {
                    while (set.next()) {
                        // The first column must hold an enum constant name such as LIKES, and
                        // valueOf rejects anything else.
                        VkontakteModifierSubtype subtype = VkontakteModifierSubtype.valueOf(set.getString(1));
                        // The time is kept on the shared enum constant, so getActivationTime
                        // reflects the latest reload.
                        subtype.activationTime = set.getLong(2);
                        if(subtype.isActive()) modifier += 2;
                    }
                } catch (SQLException sqlException) {
                    sqlException.printStackTrace();
                }
            }, 0L, 6000L);
        }

        public static int getModifier() {
            return modifier;
        }

        public enum VkontakteModifierSubtype {
            VIEWS("10000 просмотров Vk"),
            LIKES("500 лайков Vk"),
            REPOSTS("50 репостов Vk");

            private final String translation;
            private long activationTime;

            public boolean isActive() {
                // Active for 86400000 ms, that is 24 hours, after activationTime; the default of 0
                // is long past.
                return System.currentTimeMillis() < activationTime + 86400000L;
            }

            VkontakteModifierSubtype(String translation) {
                this.translation = translation;
            }

            public String getTranslation() {
                return translation;
            }

            public long getActivationTime() {
                return activationTime;
            }
        }

    }

}
