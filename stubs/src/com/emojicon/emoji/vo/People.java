// Stand-in for the emojicon lib's People set: a few dozen face and hand emoji, handed out a page at a time.
package com.emojicon.emoji.vo;

public class People {
    private static final int[] CODES = {
            0x1F604, 0x1F603, 0x1F600, 0x1F60A, 0x263A, 0x1F609, 0x1F60D, 0x1F618, 0x1F61A, 0x1F617,
            0x1F619, 0x1F61C, 0x1F61D, 0x1F61B, 0x1F633, 0x1F601, 0x1F614, 0x1F60C, 0x1F612, 0x1F61E,
            0x1F623, 0x1F622, 0x1F602, 0x1F62D, 0x1F62A, 0x1F625, 0x1F630, 0x1F605, 0x1F613, 0x1F629,
            0x1F62B, 0x1F628, 0x1F631, 0x1F620, 0x1F621, 0x1F624, 0x1F616, 0x1F606, 0x1F60B, 0x1F637,
            0x1F60E, 0x1F634, 0x1F635, 0x1F632, 0x1F61F, 0x1F626, 0x1F627, 0x1F608, 0x1F47F, 0x1F62E,
            0x1F62C, 0x1F610, 0x1F615, 0x1F62F, 0x1F636, 0x1F607, 0x1F60F, 0x1F611, 0x1F44D, 0x1F44E,
            0x1F44C, 0x1F44A, 0x270A, 0x270C, 0x1F44B, 0x270B, 0x1F450, 0x1F446, 0x1F447, 0x1F449,
            0x1F448, 0x1F64C, 0x1F64F, 0x261D, 0x1F44F, 0x1F4AA, 0x2764, 0x1F494, 0x1F525, 0x2728};

    public static final Emojicon[] DATA = new Emojicon[CODES.length];

    static {
        for (int i = 0; i < CODES.length; i++)
            DATA[i] = Emojicon.fromCodePoint(CODES[i]);
    }

    public static int getEmojiconCount() {
        return DATA.length;
    }

    /** Page {@code page} (from 1) of {@code size} emoji, followed by one null entry for the delete key. */
    public static Emojicon[] getEmojicons(int page, int size) {
        int from = Math.min((page - 1) * size, DATA.length), to = Math.min(from + size, DATA.length);
        Emojicon[] result = new Emojicon[to - from + 1];
        System.arraycopy(DATA, from, result, 0, to - from);
        return result;
    }
}
