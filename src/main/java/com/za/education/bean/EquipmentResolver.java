/*
 * Fills an Equipment from lines of text by matching each line's label prefix and storing the
 * remainder in the matching field. Construct it with the lines and the target, then call build.
 * build mutates the given Equipment in place and returns nothing.
 */
package com.za.education.bean;

import java.util.List;

public class EquipmentResolver {

    private List<String> data;
    private Equipment equipment;


    public EquipmentResolver(List<String> data, Equipment equipment) {
        this.data = data;
        this.equipment = equipment;
    }


    public void build() {
        // Set before the loop, so it applies even when no line matches any label.
        equipment.setRegistrationStatus(1);
        // Branches are tested in order and the first match wins. A later line with the same label
        // overwrites the earlier value.
        for (String item : data) {
            if (item.startsWith("编号")) {
                // Drops the two-character label: "编号AB12" gives "AB12".
                equipment.setRegistrationIdentifier(item.substring(2));
            } else if (item.startsWith("设备种类")) {
                equipment.setType(item.substring(4));
            } else if (item.startsWith("设备类别")) {
                equipment.setCategory(item.substring(4));
            } else if (item.startsWith("设备品种")) {
                if (item.contains("单位内编号")) {
                    // The breed is the text between the four-character label and the inner label,
                    // and the identifier is everything after that five-character label.
                    // "设备品种X单位内编号99" gives breed "X" and identifier "99".
                    equipment.setBreed(item.substring(4, item.indexOf("单位内编号")));
                    equipment.setIdentifier(item.substring(item.indexOf("单位内编号") + 5));
                } else {
                    equipment.setBreed(item.substring(4));
                }
            } else if (item.startsWith("设备使用地点")) {
                equipment.setAddress(item.substring(6));
            } else if (item.startsWith("设备代码")) {
                if (item.contains("品编号")) {
                    // Cuts the code off where the three-character label begins, keeping only the
                    // text after the four-character prefix.
                    equipment.setCode(item.substring(4, item.indexOf("品编号")));
                } else {
                    equipment.setCode(item.substring(4));
                }

            } else if (item.contains("单位内编号")) {
                // Takes everything after the first five characters, which is the value only when
                // the label opens the line.
                equipment.setIdentifier(item.substring(5));
            }
        }
    }
}
