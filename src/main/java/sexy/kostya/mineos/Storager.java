/*
 * Packs boolean flags into a string of digits '0' to '7', three flags per character: id n lives in
 * character n/3 at bit n%3. update returns a new string, has reads a flag, getDefault builds an
 * all-clear string and countTotal counts the set flags.
 */
package sexy.kostya.mineos;

public class Storager {

    /**
     * An id past the end of the string reads as unset: id 9 on "00" gives index 3 and returns
     * false.
     */
    public static boolean has(String string, int id) {
        int index = id / 3;
        int bit = id % 3;
        try {
            if ((1 << bit & string.charAt(index) - '0') == 0) return false;
        } catch (StringIndexOutOfBoundsException e) {
            return false;
        }
        return true;
    }

    public static String update(String string, int id, boolean value) {
        int index = id / 3;
        int bit = id % 3;
        StringBuilder sb = new StringBuilder(string);
        // Pads with '0' characters until the index exists: id 7 on "1" grows it to "100", then bit
        // 1 makes it "102".
        while (sb.length() <= index) {
            sb.append(0);
        }
        int i = sb.charAt(index) - '0';
        // The XOR runs only when the bit is set, so clearing a flag that is already clear changes
        // nothing.
        if (value)
            i |= 1 << bit;
        else if ((1 << bit & i) != 0)
            i ^= 1 << bit;

        sb.setCharAt(index, (char) (i + '0'));
        return sb.toString();
    }


    /**
     * For maxN 5, length is 2 and the result is "00", which covers ids 0 to 5.
     */
    public static String getDefault(int maxN) {
        int length = (maxN + 1) / 3;
        StringBuilder set = new StringBuilder();

        for (int i = 0; i < length; i++) {
            set.append(0);
        }

        return set.toString();
    }

    public static int countTotal(String s) {
        int zero = '0';
        int sum = 0;
        for (char c : s.toCharArray()) {
            // Counts the set bits of the digit value, so '7' adds 3 and '5' adds 2.
            int i = c - zero;
            i = i - ((i >>> 1) & 0x55555555);
            i = (i & 0x33333333) + ((i >>> 2) & 0x33333333);
            int bitCount =  ((i + (i >>> 4) & 0x0F0F0F0F) * 0x01010101) >>> 24;
            sum += bitCount;
        }

        return sum;
    }

}
