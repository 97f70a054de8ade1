/*
 * Declares attribute id arrays as int[] constants and, for most of them, int constants naming
 * positions within them: a constant ending in _n equals n and indexes the array whose name it
 * extends. Every array lists its ids in strictly ascending order. Index constants stay valid only
 * while array positions do, so inserting, removing or reordering an id shifts every later index.
 * The index constants are interleaved across arrays, so find an array's indices by name rather
 * than by place. As compile-time constants the ints are inlined into the code that uses them,
 * which must be recompiled after a change here.
 */
package unnamed;

/**
 * Attribute id arrays and the indices into them. Each array is named after the hex id of its first
 * attribute (with its size where that id is shared); each index is named after its array and its value.
 */
public final class StyleableAttrs {
    /**
     * The four-id ATTRS_7F04038C has a constant only for position 0.
     */
    public static final int ATTRS_7F04038C_0 = 0;
    /**
     * The constants for ATTRS_7F0400C4 are spread through the list, with index 0 further down;
     * indices 0 to 6 cover all seven of its ids.
     */
    public static final int ATTRS_7F0400C4_1 = 1;
    /**
     * Indices 4 and 5 of ATTRS_7F0403DC; 0 to 3 come further down, and together they cover its six
     * ids.
     */
    public static final int ATTRS_7F0403DC_4 = 4;
    public static final int ATTRS_7F0400C4_2 = 2;
    public static final int ATTRS_7F0403DC_5 = 5;
    /**
     * Indices 0 to 3 cover the four ids of ATTRS_7F04013D.
     */
    public static final int ATTRS_7F04013D_0 = 0;
    public static final int ATTRS_7F0400C4_3 = 3;
    /**
     * Indices 0 to 2 cover the three ids of ATTRS_010101A5.
     */
    public static final int ATTRS_010101A5_0 = 0;
    public static final int ATTRS_7F04013D_1 = 1;
    public static final int ATTRS_7F0400C4_4 = 4;
    /**
     * ATTRS_7F040068 has ten ids but constants only for positions 0 to 5 and 9; positions 6 to 8
     * have no named index.
     */
    public static final int ATTRS_7F040068_0 = 0;
    public static final int ATTRS_010101A5_1 = 1;
    public static final int ATTRS_7F04013D_2 = 2;
    public static final int ATTRS_7F0400C4_5 = 5;
    public static final int ATTRS_7F040068_1 = 1;
    public static final int ATTRS_010101A5_2 = 2;
    public static final int ATTRS_7F04013D_3 = 3;
    public static final int ATTRS_7F0400C4_6 = 6;
    public static final int ATTRS_7F040068_2 = 2;
    public static final int ATTRS_7F040068_3 = 3;
    /**
     * Indices 0 and 1 cover both ids of ATTRS_7F0406E8.
     */
    public static final int ATTRS_7F0406E8_0 = 0;
    /**
     * Indices 0 to 6 cover the seven ids of ATTRS_7F04065B.
     */
    public static final int ATTRS_7F04065B_0 = 0;
    public static final int ATTRS_7F040068_4 = 4;
    public static final int ATTRS_7F0406E8_1 = 1;
    /**
     * Indices 0 to 7 cover the eight ids of ATTRS_7F0401FF.
     */
    public static final int ATTRS_7F0401FF_0 = 0;
    public static final int ATTRS_7F04065B_1 = 1;
    public static final int ATTRS_7F040068_5 = 5;
    public static final int ATTRS_7F0401FF_1 = 1;
    public static final int ATTRS_7F04065B_2 = 2;
    public static final int ATTRS_7F040068_9 = 9;
    public static final int ATTRS_7F0401FF_2 = 2;
    public static final int ATTRS_7F04065B_3 = 3;
    public static final int ATTRS_7F0401FF_3 = 3;
    public static final int ATTRS_7F04065B_4 = 4;
    /**
     * Indices 0 to 9 cover the ten ids of ATTRS_7F040070.
     */
    public static final int ATTRS_7F040070_0 = 0;
    public static final int ATTRS_7F0401FF_4 = 4;
    public static final int ATTRS_7F04065B_5 = 5;
    public static final int ATTRS_7F040070_1 = 1;
    public static final int ATTRS_7F0401FF_5 = 5;
    public static final int ATTRS_7F04065B_6 = 6;
    public static final int ATTRS_7F040070_2 = 2;
    public static final int ATTRS_7F0401FF_6 = 6;
    public static final int ATTRS_7F040070_3 = 3;
    public static final int ATTRS_7F0401FF_7 = 7;
    public static final int ATTRS_7F040070_4 = 4;
    public static final int ATTRS_7F040070_5 = 5;
    /**
     * ATTRS_7F04087C takes indices 0 to 2 and ATTRS_7F040155 takes indices 0 and 1, covering their
     * three and two ids.
     */
    public static final int ATTRS_7F04087C_0 = 0;
    public static final int ATTRS_7F040155_0 = 0;
    public static final int ATTRS_7F040070_6 = 6;
    public static final int ATTRS_7F04087C_1 = 1;
    public static final int ATTRS_7F040155_1 = 1;
    public static final int ATTRS_7F040070_7 = 7;
    public static final int ATTRS_7F04087C_2 = 2;
    public static final int ATTRS_7F040070_8 = 8;
    public static final int ATTRS_7F040070_9 = 9;
    /**
     * Indices 0 to 7 cover the eight ids of ATTRS_7F040081, and 0 to 6 cover the seven of
     * ATTRS_7F04076C.
     */
    public static final int ATTRS_7F040081_0 = 0;
    public static final int ATTRS_7F04076C_0 = 0;
    public static final int ATTRS_7F040081_1 = 1;
    public static final int ATTRS_7F04076C_1 = 1;
    public static final int ATTRS_7F040081_2 = 2;
    public static final int ATTRS_7F04076C_2 = 2;
    /**
     * ATTRS_7F040109 is the largest array, with fifteen ids, so its indices run from 0 to 14.
     */
    public static final int ATTRS_7F040109_0 = 0;
    public static final int ATTRS_7F040081_3 = 3;
    public static final int ATTRS_7F04076C_3 = 3;
    public static final int ATTRS_7F040109_1 = 1;
    public static final int ATTRS_7F040081_4 = 4;
    public static final int ATTRS_7F04076C_4 = 4;
    public static final int ATTRS_7F040109_2 = 2;
    public static final int ATTRS_7F040081_5 = 5;
    public static final int ATTRS_7F04076C_5 = 5;
    public static final int ATTRS_7F040109_3 = 3;
    /**
     * Indices 0 to 9 cover the ten ids of ATTRS_7F0400A0.
     */
    public static final int ATTRS_7F0400A0_0 = 0;
    public static final int ATTRS_7F040081_6 = 6;
    public static final int ATTRS_7F04076C_6 = 6;
    public static final int ATTRS_7F040109_4 = 4;
    public static final int ATTRS_7F0400A0_1 = 1;
    public static final int ATTRS_7F040081_7 = 7;
    public static final int ATTRS_7F040109_5 = 5;
    public static final int ATTRS_7F0400A0_2 = 2;
    /**
     * Indices 0 to 3 cover the four ids of ATTRS_7F040118.
     */
    public static final int ATTRS_7F040118_0 = 0;
    public static final int ATTRS_7F040109_6 = 6;
    public static final int ATTRS_7F0400A0_3 = 3;
    /**
     * The four-id ATTRS_7F040265 has a constant only for position 1.
     */
    public static final int ATTRS_7F040265_1 = 1;
    public static final int ATTRS_7F040118_1 = 1;
    public static final int ATTRS_7F040109_7 = 7;
    public static final int ATTRS_7F0400A0_4 = 4;
    public static final int ATTRS_7F040118_2 = 2;
    public static final int ATTRS_7F040109_8 = 8;
    public static final int ATTRS_7F0400A0_5 = 5;
    /**
     * Indices 0 to 6 cover the seven ids of ATTRS_7F040003.
     */
    public static final int ATTRS_7F040003_0 = 0;
    public static final int ATTRS_7F040118_3 = 3;
    public static final int ATTRS_7F040109_9 = 9;
    public static final int ATTRS_7F0400A0_6 = 6;
    public static final int ATTRS_7F040003_1 = 1;
    public static final int ATTRS_7F040109_10 = 10;
    public static final int ATTRS_7F0400A0_7 = 7;
    public static final int ATTRS_7F040003_2 = 2;
    /**
     * The SIZE7 and SIZE5 arrays begin with the same id but differ after it, so their indices are
     * not interchangeable: position 1 holds 16842904 in ATTRS_01010095_SIZE7 but 2130970729 in
     * ATTRS_01010095_SIZE5.
     */
    public static final int ATTRS_01010095_SIZE7_0 = 0;
    public static final int ATTRS_7F040109_11 = 11;
    public static final int ATTRS_7F0400A0_8 = 8;
    public static final int ATTRS_7F040003_3 = 3;
    public static final int ATTRS_01010095_SIZE7_1 = 1;
    public static final int ATTRS_7F040109_12 = 12;
    public static final int ATTRS_7F0400A0_9 = 9;
    public static final int ATTRS_7F040003_4 = 4;
    public static final int ATTRS_01010095_SIZE7_2 = 2;
    public static final int ATTRS_7F040109_13 = 13;
    public static final int ATTRS_7F040003_5 = 5;
    public static final int ATTRS_01010095_SIZE7_3 = 3;
    public static final int ATTRS_7F040109_14 = 14;
    /**
     * Indices 0 to 2 cover the three ids of ATTRS_7F04009D.
     */
    public static final int ATTRS_7F04009D_0 = 0;
    public static final int ATTRS_7F040003_6 = 6;
    public static final int ATTRS_01010095_SIZE7_4 = 4;
    public static final int ATTRS_7F04009D_1 = 1;
    public static final int ATTRS_01010095_SIZE7_5 = 5;
    /**
     * Indices 0 to 3 cover the four ids of ATTRS_7F04055A.
     */
    public static final int ATTRS_7F04055A_0 = 0;
    public static final int ATTRS_7F04009D_2 = 2;
    public static final int ATTRS_01010095_SIZE7_6 = 6;
    public static final int ATTRS_7F04055A_1 = 1;
    /**
     * ATTRS_7F04047A holds one id, so 0 is its only index.
     */
    public static final int ATTRS_7F04047A_0 = 0;
    public static final int ATTRS_7F04055A_2 = 2;
    /**
     * Only positions 2 and 3 of the four-id ATTRS_7F040103 have constants.
     */
    public static final int ATTRS_7F040103_2 = 2;
    /**
     * Indices 0 to 4 cover the five ids of ATTRS_01010095_SIZE5.
     */
    public static final int ATTRS_01010095_SIZE5_0 = 0;
    public static final int ATTRS_7F04055A_3 = 3;
    public static final int ATTRS_7F040103_3 = 3;
    public static final int ATTRS_01010095_SIZE5_1 = 1;
    /**
     * Indices 0 to 5 cover the six ids of ATTRS_7F0400C1, 0 to 7 the eight of ATTRS_7F04023A, and
     * 0 to 5 the six of ATTRS_010100AF.
     */
    public static final int ATTRS_7F0400C1_0 = 0;
    public static final int ATTRS_01010095_SIZE5_2 = 2;
    public static final int ATTRS_7F04023A_0 = 0;
    public static final int ATTRS_010100AF_0 = 0;
    public static final int ATTRS_7F0400C1_1 = 1;
    public static final int ATTRS_01010095_SIZE5_3 = 3;
    public static final int ATTRS_7F04023A_1 = 1;
    public static final int ATTRS_010100AF_1 = 1;
    public static final int ATTRS_7F0400C1_2 = 2;
    public static final int ATTRS_01010095_SIZE5_4 = 4;
    public static final int ATTRS_7F04023A_2 = 2;
    public static final int ATTRS_010100AF_2 = 2;
    public static final int ATTRS_7F0400C1_3 = 3;
    public static final int ATTRS_7F04023A_3 = 3;
    public static final int ATTRS_010100AF_3 = 3;
    public static final int ATTRS_7F0400C1_4 = 4;
    public static final int ATTRS_7F0403DC_0 = 0;
    public static final int ATTRS_7F04023A_4 = 4;
    public static final int ATTRS_010100AF_4 = 4;
    public static final int ATTRS_7F0400C1_5 = 5;
    public static final int ATTRS_7F0403DC_1 = 1;
    public static final int ATTRS_7F04023A_5 = 5;
    public static final int ATTRS_010100AF_5 = 5;
    public static final int ATTRS_7F0403DC_2 = 2;
    public static final int ATTRS_7F04023A_6 = 6;
    public static final int ATTRS_7F0400C4_0 = 0;
    public static final int ATTRS_7F0403DC_3 = 3;
    public static final int ATTRS_7F04023A_7 = 7;
    /**
     * The arrays follow; each index constant above is valid only against the array it is named
     * after.
     */
    public static final int[] ATTRS_7F0400A0 = new int[]{2130968736, 2130968886, 2130968887, 2130968888, 2130968889, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131};
    public static final int[] ATTRS_7F04009D = new int[]{2130968733, 2130969626, 2130970495};
    public static final int[] ATTRS_7F040103 = new int[]{2130968835, 2130968836, 2130969764, 2130970160};
    public static final int[] ATTRS_010100AF = new int[]{16842927, 2130968837, 2130969968, 2130970244, 2130970245, 2130970253};
    public static final int[] ATTRS_7F04038C = new int[]{2130969484, 2130969735, 2130969737, 2130969738};
    public static final int[] ATTRS_7F04013D = new int[]{2130968893, 2130968894, 2130968895, 2130968896};
    public static final int[] ATTRS_7F0407B7 = new int[]{2130970551, 2130970552, 2130970745, 2130970828};
    public static final int[] ATTRS_7F0401FF = new int[]{2130969087, 2130969088, 2130969089, 2130969090, 2130969179, 2130969517, 2130970483, 2130970787};
    public static final int[] ATTRS_7F04087C = new int[]{2130970748, 2130970757, 2130970760};
    public static final int[] ATTRS_7F040081 = new int[]{2130968705, 2130968776, 2130968778, 2130969148, 2130970391, 2130970805, 2130970808, 2130970833};
    public static final int[] ATTRS_7F040265 = new int[]{2130969189, 2130969424, 2130969685, 2130969823};
    public static final int[] ATTRS_7F040003 = new int[]{2130968579, 2130968580, 2130969491, 2130969773, 2130970807, 2130970874, 2130970875};
    /**
     * ATTRS_01010095_SIZE4 shares its first two ids with ATTRS_01010095_SIZE7, so positions 0 and
     * 1 read the same ids from either array, and it has no index constants of its own.
     */
    public static final int[] ATTRS_01010095_SIZE4 = new int[]{16842901, 16842904, 16843160, 2130970711};
    public static final int[] ATTRS_7F04047A = new int[]{2130969722};
    /**
     * ATTRS_7F0403AE, like ATTRS_7F0407B7, ATTRS_7F0400E9, ATTRS_7F040741 and ATTRS_7F0407B9, has
     * no index constants, so callers must use positions directly.
     */
    public static final int[] ATTRS_7F0403AE = new int[]{2130969518, 2130969519, 2130969914, 2130969915, 2130970132, 2130970133};
    public static final int[] ATTRS_7F0400C1 = new int[]{2130968769, 2130968771, 2130969415, 2130969500, 2130969547, 2130969731};
    public static final int[] ATTRS_7F0400C4 = new int[]{2130968772, 2130968845, 2130970191, 2130970420, 2130970421, 2130970871, 2130970873};
    public static final int[] ATTRS_7F04065B = new int[]{2130970203, 2130970204, 2130970470, 2130970482, 2130970491, 2130970588, 2130970715};
    /**
     * ATTRS_01010136, ATTRS_7F040821 and ATTRS_7F0407C6 are one-id arrays without index constants.
     */
    public static final int[] ATTRS_01010136 = new int[]{16843062};
    public static final int[] ATTRS_7F0400E9 = new int[]{2130968809, 2130969775, 2130970475, 2130970600, 2130970758};
    public static final int[] ATTRS_7F040155 = new int[]{2130968917, 2130970948};
    public static final int[] ATTRS_7F040741 = new int[]{2130970433, 2130970434, 2130970435, 2130970436};
    public static final int[] ATTRS_7F04076C = new int[]{2130970476, 2130970485, 2130970486, 2130970487, 2130970497, 2130970884, 2130970964};
    public static final int[] ATTRS_7F040118 = new int[]{2130968856, 2130968862, 2130970118, 2130970867};
    public static final int[] ATTRS_01010095_SIZE7 = new int[]{16842901, 16842904, 16842907, 16843087, 16843287, 16843288, 2130970513};
    public static final int[] ATTRS_01010095_SIZE5 = new int[]{16842901, 2130970729, 2130970730, 2130970733, 2130970734};
    public static final int[] ATTRS_7F0403DC = new int[]{2130969564, 2130970664, 2130970708, 2130970709, 2130970710, 2130970911};
    public static final int[] ATTRS_7F040068 = new int[]{2130968680, 2130968681, 2130968961, 2130968963, 2130968964, 2130970135, 2130970556, 2130970567, 2130970568, 2130970765};
    public static final int[] ATTRS_7F040070 = new int[]{2130968688, 2130968690, 2130969066, 2130970386, 2130970666, 2130970799, 2130970802, 2130970822, 2130970966, 2130970967};
    public static final int[] ATTRS_7F040821 = new int[]{2130970657};
    public static final int[] ATTRS_7F040109 = new int[]{2130968841, 2130968842, 2130968947, 2130969540, 2130969812, 2130969813, 2130969816, 2130969818, 2130970003, 2130970030, 2130970031, 2130970032, 2130970578, 2130970579, 2130970868};
    public static final int[] ATTRS_7F04055A = new int[]{2130969946, 2130970356, 2130970357, 2130970946};
    public static final int[] ATTRS_7F04023A = new int[]{2130969146, 2130969153, 2130969209, 2130969210, 2130969212, 2130969924, 2130970423, 2130970490};
    public static final int[] ATTRS_7F0407C6 = new int[]{2130970566};
    public static final int[] ATTRS_010101A5 = new int[]{16843173, 16843181, 16843183};
    public static final int[] ATTRS_7F0406E8 = new int[]{2130970344, 2130970346};
    public static final int[] ATTRS_7F0407B9 = new int[]{2130970553, 2130970559, 2130970560, 2130970569, 2130970570};
}
