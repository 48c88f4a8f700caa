package sexy.kostya.mineos;

import java.time.LocalDateTime;

/**
 * The moment it was made, in the JVM's default time zone.
 */
public class RDate {

    /**
     * Fixed when the object is made; later calls always read that same moment.
     */
    private final LocalDateTime time = LocalDateTime.now();

    /**
     * The hour of the day, 0 to 23.
     */
    public int getHours() {
        return time.getHour();
    }

}
