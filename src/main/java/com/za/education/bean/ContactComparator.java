/*
 * Sorts strings by their first character, ignoring case, with A–Z initials ahead of every other
 * initial; an empty string throws at charAt.
 */
package com.za.education.bean;

import java.util.Comparator;

public class ContactComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        int o1Code = (o1.charAt(0) + "").toUpperCase().hashCode();
        int o2Code = (o2.charAt(0) + "").toUpperCase().hashCode();
        boolean o1NotLetter = o1Code < "A".hashCode() || o1Code > "Z".hashCode();
        boolean o2NotLetter = o2Code < "A".hashCode() || o2Code > "Z".hashCode();
        if (o1NotLetter && !o2NotLetter) {
            return 1;
        } else if (!o1NotLetter && o2NotLetter) {
            return -1;
        } else {
            // Within the same group the char codes are compared, since a one-character string's
            // hashCode equals its char: "b" against "A" gives 66 - 65 = 1.
            return o1Code - o2Code;
        }
    }
}
