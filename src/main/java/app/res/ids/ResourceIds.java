/*
 * Holds fixed tables of integer ids as public static arrays, most of them followed by int
 * constants that each give the position of one entry in that array. A caller reads an id by
 * indexing an array with its matching constant, for example drawableIds[drawableIds_3]. The class
 * has no methods, so nothing is computed at run time; every field is set once when the class is
 * loaded. Every array lists its ids in strictly ascending order. Several ids appear in more than
 * one array, so each table must be edited on its own.
 */
package app.res.ids;

/** Attribute id arrays, each followed by the indices of its entries. */
public final class ResourceIds {

    /**
     * 29 entries (three rows of eight plus five), so valid indices run 0 to 28. Because the ids
     * ascend, a new id inserted anywhere but the end shifts every later entry, and each index
     * constant past that point would then name the wrong id. These are ordinary Java arrays, so
     * writing an element changes it for every reader of this field. The entry at position 11
     * equals backgroundIds[5], but no constant here names position 11.
     */
    public static final int[] drawableIds = {
        2130837553, 2130837554, 2130837555, 2130837595, 2130837596, 2130837597, 2130837598, 2130837599,
        2130837600, 2130837602, 2130837607, 2130837608, 2130837627, 2130837643, 2130837644, 2130837645,
        2130837646, 2130837647, 2130837654, 2130837657, 2130837676, 2130837684, 2130837695, 2130837698,
        2130837699, 2130837726, 2130837729, 2130837758, 2130837767
    };
    /**
     * Each index constant's value equals its numeric suffix. As a compile-time constant, Java
     * copies the number into every class that uses it, so after reordering an array those classes
     * must be recompiled too, or they keep the old position.
     */
    public static final int drawableIds_0 = 0;
    public static final int drawableIds_1 = 1;
    public static final int drawableIds_2 = 2;
    public static final int drawableIds_3 = 3;
    /**
     * Constants exist only for selected positions (here 4, 5, 6, 8 and others are skipped), so a
     * position without a constant must be read by a literal index or by iterating.
     */
    public static final int drawableIds_7 = 7;
    public static final int drawableIds_9 = 9;
    public static final int drawableIds_10 = 10;
    public static final int drawableIds_12 = 12;
    public static final int drawableIds_13 = 13;
    public static final int drawableIds_14 = 14;
    public static final int drawableIds_15 = 15;
    public static final int drawableIds_17 = 17;
    public static final int drawableIds_20 = 20;
    public static final int drawableIds_22 = 22;
    public static final int drawableIds_25 = 25;
    public static final int drawableIds_26 = 26;
    public static final int drawableIds_27 = 27;
    /**
     * Last valid index: with 29 entries, 29 - 1 = 28.
     */
    public static final int drawableIds_28 = 28;

    /**
     * One-element array whose only entry is also listIds[0]; themeAttrIds_0 is the only index it
     * accepts.
     */
    public static final int[] themeAttrIds = {
        16842931
    };
    public static final int themeAttrIds_0 = 0;

    /**
     * One-element array holding an id different from themeAttrIds, with the same single index 0.
     */
    public static final int[] themeAttrIdsDark = {
        16843071
    };
    public static final int themeAttrIdsDark_0 = 0;

    /**
     * Length zero and no index constants, so any index read throws ArrayIndexOutOfBoundsException
     * and a loop over it runs no iterations.
     */
    public static final int[] emptyIds = { };

    /**
     * Six entries with constants for every position except 1. Entries 0, 1, 3, 4 and 5 equal
     * drawableIds[0], [1], [13], [26] and [28]; entry 2 appears in no other array here.
     */
    public static final int[] iconIds = {
        2130837553,
        2130837554,
        2130837578,
        2130837643,
        2130837729,
        2130837767
    };
    public static final int iconIds_0 = 0;
    public static final int iconIds_2 = 2;
    public static final int iconIds_3 = 3;
    public static final int iconIds_4 = 4;
    public static final int iconIds_5 = 5;

    /**
     * Two entries and no index constants, so callers use positions 0 and 1 directly.
     */
    public static final int[] buttonIds = {
        2130837628,
        2130837655
    };

    /**
     * Eight entries with a constant for each position 0 to 7, so colorIds_7 is the last. Entry 0
     * is the same id as stubIds[1].
     */
    public static final int[] colorIds = {
        16842994,
        2130837567,
        2130837568,
        2130837665,
        2130837666,
        2130837681,
        2130837716,
        2130837717
    };
    public static final int colorIds_0 = 0;
    public static final int colorIds_1 = 1;
    public static final int colorIds_2 = 2;
    public static final int colorIds_3 = 3;
    public static final int colorIds_4 = 4;
    public static final int colorIds_5 = 5;
    public static final int colorIds_6 = 6;
    public static final int colorIds_7 = 7;

    /**
     * Six entries, identical in content and order to focusIds, with no index constants. The two
     * are separate arrays, so a change to one does not reach the other.
     */
    public static final int[] textIds = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * Both entries recur elsewhere. Entry 0 is also radiusIds[1], styleIds[2] and stubIds[0], and
     * entry 1 is also spacingIds[0] and tabIds[0].
     */
    public static final int[] layoutIds = {
        16842960,
        16843161
    };

    /**
     * Four entries and no index constants; its first id is the second id of layoutIds.
     */
    public static final int[] spacingIds = {
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * Constants cover positions 1 to 3 but not position 0, whose id is read only by literal index
     * or iteration.
     */
    public static final int[] dividerIds = {
        16843033,
        2130837722,
        2130837756,
        2130837757
    };
    public static final int dividerIds_1 = 1;
    public static final int dividerIds_2 = 2;
    public static final int dividerIds_3 = 3;

    /**
     * Four entries, all named; entry 0 is the same id as searchIds[2].
     */
    public static final int[] tintIds = {
        16843074,
        2130837753,
        2130837754,
        2130837755
    };
    public static final int tintIds_0 = 0;
    public static final int tintIds_1 = 1;
    public static final int tintIds_2 = 2;
    public static final int tintIds_3 = 3;

    /**
     * Seven entries with a constant for each position 0 to 6. Entry 0 is the same id as
     * textAppearanceIds[0].
     */
    public static final int[] paddingIds = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    public static final int paddingIds_0 = 0;
    public static final int paddingIds_1 = 1;
    public static final int paddingIds_2 = 2;
    public static final int paddingIds_3 = 3;
    public static final int paddingIds_4 = 4;
    public static final int paddingIds_5 = 5;
    public static final int paddingIds_6 = 6;

    /**
     * 21 entries, indices 0 to 20. Constants cover 1 to 14, 17 and 18, leaving 0, 15, 16, 19 and
     * 20 unnamed. Entries 15, 16, 19 and 20 equal progressIds[12] to [15] in the same order.
     */
    public static final int[] textAppearanceIds = {
        16842804,
        2130837548,
        2130837549,
        2130837550,
        2130837551,
        2130837552,
        2130837612,
        2130837613,
        2130837614,
        2130837615,
        2130837617,
        2130837618,
        2130837619,
        2130837620,
        2130837629,
        2130837631,
        2130837639,
        2130837658,
        2130837660,
        2130837735,
        2130837746
    };
    public static final int textAppearanceIds_1 = 1;
    public static final int textAppearanceIds_2 = 2;
    public static final int textAppearanceIds_3 = 3;
    public static final int textAppearanceIds_4 = 4;
    public static final int textAppearanceIds_5 = 5;
    public static final int textAppearanceIds_6 = 6;
    public static final int textAppearanceIds_7 = 7;
    public static final int textAppearanceIds_8 = 8;
    public static final int textAppearanceIds_9 = 9;
    public static final int textAppearanceIds_10 = 10;
    public static final int textAppearanceIds_11 = 11;
    public static final int textAppearanceIds_12 = 12;
    public static final int textAppearanceIds_13 = 13;
    public static final int textAppearanceIds_14 = 14;
    public static final int textAppearanceIds_17 = 17;
    public static final int textAppearanceIds_18 = 18;

    /**
     * 125 entries (fifteen rows of eight plus five), so indices run 0 to 124. Constants name the
     * first two positions, position 84, and the last eleven positions, 114 to 124.
     */
    public static final int[] widgetIds = {
        16842839, 16842926, 2130837504, 2130837505, 2130837506, 2130837507, 2130837508, 2130837509,
        2130837510, 2130837511, 2130837512, 2130837513, 2130837514, 2130837515, 2130837516, 2130837518,
        2130837519, 2130837520, 2130837521, 2130837522, 2130837523, 2130837524, 2130837525, 2130837526,
        2130837527, 2130837528, 2130837529, 2130837530, 2130837531, 2130837532, 2130837533, 2130837534,
        2130837537, 2130837538, 2130837539, 2130837540, 2130837541, 2130837547, 2130837559, 2130837560,
        2130837561, 2130837562, 2130837563, 2130837564, 2130837570, 2130837571, 2130837574, 2130837575,
        2130837582, 2130837583, 2130837584, 2130837585, 2130837586, 2130837587, 2130837588, 2130837589,
        2130837590, 2130837592, 2130837601, 2130837604, 2130837605, 2130837606, 2130837609, 2130837611,
        2130837622, 2130837623, 2130837624, 2130837625, 2130837626, 2130837645, 2130837653, 2130837661,
        2130837662, 2130837663, 2130837664, 2130837667, 2130837668, 2130837669, 2130837670, 2130837671,
        2130837672, 2130837673, 2130837674, 2130837675, 2130837691, 2130837692, 2130837693, 2130837694,
        2130837696, 2130837702, 2130837703, 2130837704, 2130837705, 2130837709, 2130837710, 2130837711,
        2130837712, 2130837719, 2130837720, 2130837733, 2130837736, 2130837737, 2130837738, 2130837739,
        2130837740, 2130837741, 2130837742, 2130837743, 2130837744, 2130837745, 2130837768, 2130837769,
        2130837770, 2130837771, 2130837777, 2130837779, 2130837780, 2130837781, 2130837782, 2130837783,
        2130837784, 2130837785, 2130837786, 2130837787, 2130837788
    };
    public static final int widgetIds_0 = 0;
    public static final int widgetIds_1 = 1;
    public static final int widgetIds_84 = 84;
    public static final int widgetIds_114 = 114;
    public static final int widgetIds_115 = 115;
    public static final int widgetIds_116 = 116;
    public static final int widgetIds_117 = 117;
    public static final int widgetIds_118 = 118;
    public static final int widgetIds_119 = 119;
    public static final int widgetIds_120 = 120;
    public static final int widgetIds_121 = 121;
    public static final int widgetIds_122 = 122;
    public static final int widgetIds_123 = 123;
    /**
     * Last valid index: 125 entries minus one gives 124.
     */
    public static final int widgetIds_124 = 124;

    /**
     * One-element array; fontIds_0 reads its only id.
     */
    public static final int[] fontIds = {
        2130837542
    };
    public static final int fontIds_0 = 0;

    /**
     * Three entries and no index constants; entry 0 is also bannerIds[0].
     */
    public static final int[] shapeIds = {
        16843173,
        16843551,
        2130837543
    };

    /**
     * Four entries with a constant for each position 0 to 3.
     */
    public static final int[] strokeIds = {
        16843015,
        2130837565,
        2130837572,
        2130837573
    };
    public static final int strokeIds_0 = 0;
    public static final int strokeIds_1 = 1;
    public static final int strokeIds_2 = 2;
    public static final int strokeIds_3 = 3;

    /**
     * Eight entries and no index constants; none of these ids appears in another array here.
     */
    public static final int[] animationIds = {
        2130837545,
        2130837546,
        2130837558,
        2130837581,
        2130837616,
        2130837641,
        2130837718,
        2130837749
    };

    /**
     * Six consecutive integers in ascending order, with no index constants.
     */
    public static final int[] gravityIds = {
        2130837632,
        2130837633,
        2130837634,
        2130837635,
        2130837636,
        2130837637
    };

    /**
     * Ten entries and no index constants; entry 7 is the same id as textAppearanceIds[16] and
     * progressIds[13].
     */
    public static final int[] menuIds = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130837630,
        2130837638,
        2130837639,
        2130837640,
        2130837776
    };

    /**
     * Twelve entries and no index constants, the largest array here without any.
     */
    public static final int[] dimensionIds = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    /**
     * Two entries and no index constants; entry 0 is shared with shapeIds[0].
     */
    public static final int[] bannerIds = {
        16843173,
        16844052
    };

    /**
     * Nine entries with a constant for each position 0 to 8. Entry 0 equals checkIds[0], and entry
     * 5 equals drawableIds[11].
     */
    public static final int[] backgroundIds = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130837608,
        2130837610,
        2130837679,
        2130837714
    };
    public static final int backgroundIds_0 = 0;
    public static final int backgroundIds_1 = 1;
    public static final int backgroundIds_2 = 2;
    public static final int backgroundIds_3 = 3;
    public static final int backgroundIds_4 = 4;
    public static final int backgroundIds_5 = 5;
    public static final int backgroundIds_6 = 6;
    public static final int backgroundIds_7 = 7;
    public static final int backgroundIds_8 = 8;

    /**
     * Four entries, but only positions 0 and 3 are named. Positions 1 and 2 hold consecutive ids.
     */
    public static final int[] listIds = {
        16842931,
        16842996,
        16842997,
        16843137
    };
    public static final int listIds_0 = 0;
    public static final int listIds_3 = 3;

    /**
     * Two consecutive ids, both named.
     */
    public static final int[] scrollIds = {
        16843436,
        16843437
    };
    public static final int scrollIds_0 = 0;
    public static final int scrollIds_1 = 1;

    /**
     * Six entries, all named. Entries 0, 1 and 2 equal styleIds[1], [2] and [4].
     */
    public static final int[] radiusIds = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    public static final int radiusIds_0 = 0;
    public static final int radiusIds_1 = 1;
    public static final int radiusIds_2 = 2;
    public static final int radiusIds_3 = 3;
    public static final int radiusIds_4 = 4;
    public static final int radiusIds_5 = 5;

    /**
     * 23 entries with a constant for each position 0 to 22, so styleIds_22 is the last.
     */
    public static final int[] styleIds = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130837517,
        2130837535,
        2130837536,
        2130837544,
        2130837594,
        2130837648,
        2130837649,
        2130837685,
        2130837713,
        2130837772
    };
    public static final int styleIds_0 = 0;
    public static final int styleIds_1 = 1;
    public static final int styleIds_2 = 2;
    public static final int styleIds_3 = 3;
    public static final int styleIds_4 = 4;
    public static final int styleIds_5 = 5;
    public static final int styleIds_6 = 6;
    public static final int styleIds_7 = 7;
    public static final int styleIds_8 = 8;
    public static final int styleIds_9 = 9;
    public static final int styleIds_10 = 10;
    public static final int styleIds_11 = 11;
    public static final int styleIds_12 = 12;
    public static final int styleIds_13 = 13;
    public static final int styleIds_14 = 14;
    public static final int styleIds_15 = 15;
    public static final int styleIds_16 = 16;
    public static final int styleIds_17 = 17;
    public static final int styleIds_18 = 18;
    public static final int styleIds_19 = 19;
    public static final int styleIds_20 = 20;
    public static final int styleIds_21 = 21;
    public static final int styleIds_22 = 22;

    /**
     * Nine entries with constants only for 1, 5, 7 and 8. Entry 0 is the same id as widgetIds[1].
     */
    public static final int[] windowIds = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130837697,
        2130837724
    };
    public static final int windowIds_1 = 1;
    public static final int windowIds_5 = 5;
    public static final int windowIds_7 = 7;
    public static final int windowIds_8 = 8;

    /**
     * Three entries, naming the first and last positions. Entry 0 equals overlayIds[2].
     */
    public static final int[] toolbarIds = {
        16843126,
        16843465,
        2130837686
    };
    public static final int toolbarIds_0 = 0;
    public static final int toolbarIds_2 = 2;

    /**
     * One entry and no index constant.
     */
    public static final int[] imageIds = {
        2130837723
    };

    /**
     * Two entries, both named.
     */
    public static final int[] alphaIds = {
        2130837687,
        2130837690
    };
    public static final int alphaIds_0 = 0;
    public static final int alphaIds_1 = 1;

    /**
     * 17 entries with a constant for each position 0 to 16. Entry 0 equals dialogIds[1].
     */
    public static final int[] navigationIds = {
        16842970,
        16843039,
        16843296,
        16843364,
        2130837577,
        2130837593,
        2130837603,
        2130837642,
        2130837650,
        2130837659,
        2130837700,
        2130837701,
        2130837707,
        2130837708,
        2130837725,
        2130837730,
        2130837778
    };
    public static final int navigationIds_0 = 0;
    public static final int navigationIds_1 = 1;
    public static final int navigationIds_2 = 2;
    public static final int navigationIds_3 = 3;
    public static final int navigationIds_4 = 4;
    public static final int navigationIds_5 = 5;
    public static final int navigationIds_6 = 6;
    public static final int navigationIds_7 = 7;
    public static final int navigationIds_8 = 8;
    public static final int navigationIds_9 = 9;
    public static final int navigationIds_10 = 10;
    public static final int navigationIds_11 = 11;
    public static final int navigationIds_12 = 12;
    public static final int navigationIds_13 = 13;
    public static final int navigationIds_14 = 14;
    public static final int navigationIds_15 = 15;
    public static final int navigationIds_16 = 16;

    /**
     * Seven entries with constants for 0 and 2 to 5, leaving 1 and 6 unnamed. Entry 5 equals
     * drawableIds[22] and checkIds[17].
     */
    public static final int[] overlayIds = {
        16842930,
        16843087,
        16843126,
        16843131,
        16843362,
        2130837695,
        2130837747
    };
    public static final int overlayIds_0 = 0;
    public static final int overlayIds_2 = 2;
    public static final int overlayIds_3 = 3;
    public static final int overlayIds_4 = 4;
    public static final int overlayIds_5 = 5;

    /**
     * Same ids in the same order as textIds, kept as a separate array without index constants.
     */
    public static final int[] focusIds = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * One entry, the same id that ends layoutIds and starts spacingIds.
     */
    public static final int[] tabIds = {
        16843161
    };

    /**
     * Fourteen entries and no index constants. Entry 2 is shared with tintIds[0].
     */
    public static final int[] searchIds = {
        16843044,
        16843045,
        16843074,
        2130837715,
        2130837721,
        2130837731,
        2130837732,
        2130837734,
        2130837750,
        2130837751,
        2130837752,
        2130837773,
        2130837774,
        2130837775
    };

    /**
     * Sixteen entries with constants for 0 to 5 and 10 to 15; positions 6 to 9 have none. The last
     * four entries are the same ids as textAppearanceIds[15], [16], [19] and [20].
     */
    public static final int[] progressIds = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130837631,
        2130837639,
        2130837735,
        2130837746
    };
    public static final int progressIds_0 = 0;
    public static final int progressIds_1 = 1;
    public static final int progressIds_2 = 2;
    public static final int progressIds_3 = 3;
    public static final int progressIds_4 = 4;
    public static final int progressIds_5 = 5;
    public static final int progressIds_10 = 10;
    public static final int progressIds_11 = 11;
    public static final int progressIds_12 = 12;
    public static final int progressIds_13 = 13;
    public static final int progressIds_14 = 14;
    public static final int progressIds_15 = 15;

    /**
     * 30 entries (three rows of eight plus six), indices 0 to 29. Every position except 1 has a
     * constant, so checkIds_29 is the last.
     */
    public static final int[] checkIds = {
        16842927, 16843072, 2130837566, 2130837579, 2130837580, 2130837595, 2130837596, 2130837597,
        2130837598, 2130837599, 2130837600, 2130837676, 2130837677, 2130837678, 2130837680, 2130837682,
        2130837683, 2130837695, 2130837726, 2130837727, 2130837728, 2130837758, 2130837759, 2130837760,
        2130837761, 2130837762, 2130837763, 2130837764, 2130837765, 2130837766
    };
    public static final int checkIds_0 = 0;
    public static final int checkIds_2 = 2;
    public static final int checkIds_3 = 3;
    public static final int checkIds_4 = 4;
    public static final int checkIds_5 = 5;
    public static final int checkIds_6 = 6;
    public static final int checkIds_7 = 7;
    public static final int checkIds_8 = 8;
    public static final int checkIds_9 = 9;
    public static final int checkIds_10 = 10;
    public static final int checkIds_11 = 11;
    public static final int checkIds_12 = 12;
    public static final int checkIds_13 = 13;
    public static final int checkIds_14 = 14;
    public static final int checkIds_15 = 15;
    public static final int checkIds_16 = 16;
    public static final int checkIds_17 = 17;
    public static final int checkIds_18 = 18;
    public static final int checkIds_19 = 19;
    public static final int checkIds_20 = 20;
    public static final int checkIds_21 = 21;
    public static final int checkIds_22 = 22;
    public static final int checkIds_23 = 23;
    public static final int checkIds_24 = 24;
    public static final int checkIds_25 = 25;
    public static final int checkIds_26 = 26;
    public static final int checkIds_27 = 27;
    public static final int checkIds_28 = 28;
    public static final int checkIds_29 = 29;

    /**
     * Five entries, with constants only for the first and last positions, 0 and 4.
     */
    public static final int[] dialogIds = {
        16842752,
        16842970,
        2130837688,
        2130837689,
        2130837748
    };
    public static final int dialogIds_0 = 0;
    public static final int dialogIds_4 = 4;

    /**
     * Three entries, all named.
     */
    public static final int[] switchIds = {
        16842964,
        2130837556,
        2130837557
    };
    public static final int switchIds_0 = 0;
    public static final int switchIds_1 = 1;
    public static final int switchIds_2 = 2;

    /**
     * Three entries, all named. Entry 0 equals layoutIds[0] and entry 1 equals colorIds[0].
     */
    public static final int[] stubIds = {
        16842960,
        16842994,
        16842995
    };
    public static final int stubIds_0 = 0;
    public static final int stubIds_1 = 1;
    public static final int stubIds_2 = 2;

}
