// Stand-in for com.amulyakhare.textdrawable.util.ColorGenerator of the TextDrawable library, not
// the real library: MATERIAL picks a colour from a fixed palette by the key's hash code.
package com.amulyakhare.textdrawable.util;

public class ColorGenerator {

    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xFFE57373, // red
            0xFFF06292, // pink
            0xFFBA68C8, // purple
            0xFF7986CB, // indigo
            0xFF4FC3F7, // light blue
            0xFF4DB6AC, // teal
            0xFFAED581, // light green
            0xFFFFB74D  // orange
    });

    private final int[] colors;

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        return colors[Math.abs(key.hashCode() % colors.length)];
    }
}
