/*
 * Holds only fixed integer tables: several hundred int constants named ID_ plus a suffix, and a
 * set of int arrays named STYLEABLE_ plus a suffix, with no methods and no computed values. No
 * suffix is used by both an ID_ constant and a STYLEABLE_ array. Within each array the values are
 * strictly ascending, so no array repeats a value. The class itself never ties a constant to an
 * array or an array position, so any such pairing exists only in the code that reads these fields.
 */
package unnamed;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. It
 * cannot be subclassed but can still be instantiated, and since every member is static, an
 * instance carries no state of its own.
 */
public final class ResourceIds32 {
    /**
     * Each int field is a compile-time constant, so javac copies its value into every class that
     * reads it. A changed value here reaches those classes only after they are recompiled too.
     * Values repeat across names (ID_A and ID_A3 are both 8), so a value alone cannot be mapped
     * back to one name.
     */
    public static final int ID_A = 8;
    /**
     * The family ending in 0 rises by one per name: ID_a0 = 57 through ID_z0 = 82, then ID_A0 = 83
     * through ID_Z0 = 109. Its only gap is 106, between ID_W0 = 105 and ID_X0 = 107. The order is
     * kept by hand, and nothing in the class checks it.
     */
    public static final int ID_A0 = 83;
    public static final int ID_A1 = 26;
    public static final int ID_A2 = 78;
    public static final int ID_A3 = 8;
    public static final int ID_A4 = 7;
    public static final int ID_A5 = 34;
    /**
     * ID_A6 and ID_A7 are both 0, like many other names here. Two equal constants cannot both be
     * case labels in one switch statement, because javac rejects the duplicate label.
     */
    public static final int ID_A6 = 0;
    public static final int ID_A7 = 0;
    public static final int ID_B = 13;
    public static final int ID_B0 = 84;
    public static final int ID_B1 = 27;
    public static final int ID_B2 = 79;
    public static final int ID_B3 = 9;
    public static final int ID_B4 = 8;
    public static final int ID_B5 = 35;
    public static final int ID_B6 = 1;
    public static final int ID_B7 = 1;
    public static final int ID_C = 14;
    public static final int ID_C0 = 85;
    public static final int ID_C1 = 28;
    public static final int ID_C2 = 80;
    public static final int ID_C3 = 10;
    public static final int ID_C4 = 9;
    public static final int ID_C5 = 36;
    public static final int ID_C7 = 2;
    public static final int ID_D = 15;
    public static final int ID_D0 = 86;
    public static final int ID_D1 = 29;
    public static final int ID_D2 = 81;
    public static final int ID_D3 = 11;
    public static final int ID_D4 = 10;
    public static final int ID_D5 = 37;
    public static final int ID_D7 = 3;
    public static final int ID_E = 16;
    public static final int ID_E0 = 87;
    public static final int ID_E1 = 30;
    public static final int ID_E2 = 82;
    public static final int ID_E3 = 12;
    public static final int ID_E4 = 11;
    public static final int ID_E5 = 38;
    public static final int ID_E6 = 0;
    public static final int ID_E7 = 4;
    public static final int ID_F = 17;
    public static final int ID_F0 = 88;
    public static final int ID_F1 = 31;
    public static final int ID_F2 = 83;
    public static final int ID_F3 = 13;
    public static final int ID_F4 = 12;
    public static final int ID_F5 = 39;
    public static final int ID_F6 = 1;
    public static final int ID_F7 = 5;
    public static final int ID_G = 18;
    public static final int ID_G0 = 89;
    public static final int ID_G1 = 32;
    public static final int ID_G2 = 84;
    public static final int ID_G3 = 14;
    public static final int ID_G4 = 13;
    public static final int ID_G5 = 40;
    public static final int ID_G7 = 6;
    public static final int ID_H = 19;
    public static final int ID_H0 = 90;
    public static final int ID_H1 = 33;
    public static final int ID_H2 = 85;
    public static final int ID_H3 = 15;
    public static final int ID_H4 = 14;
    public static final int ID_H5 = 41;
    public static final int ID_H6 = 0;
    public static final int ID_H7 = 7;
    public static final int ID_I = 20;
    public static final int ID_I0 = 91;
    public static final int ID_I1 = 34;
    public static final int ID_I2 = 86;
    public static final int ID_I3 = 16;
    public static final int ID_I4 = 15;
    public static final int ID_I5 = 42;
    public static final int ID_I6 = 1;
    public static final int ID_I7 = 8;
    public static final int ID_J = 21;
    public static final int ID_J0 = 92;
    public static final int ID_J1 = 35;
    public static final int ID_J2 = 87;
    public static final int ID_J3 = 17;
    /**
     * ID_J4 equals ID_J3 (17), and no ID_K3 exists, so the 3 and 4 families meet at one shared
     * value here.
     */
    public static final int ID_J4 = 17;
    public static final int ID_J5 = 43;
    public static final int ID_J6 = 2;
    public static final int ID_J7 = 9;
    public static final int ID_K = 22;
    public static final int ID_K0 = 93;
    public static final int ID_K1 = 36;
    public static final int ID_K2 = 88;
    public static final int ID_K4 = 18;
    public static final int ID_K5 = 44;
    public static final int ID_K6 = 3;
    public static final int ID_K7 = 10;
    public static final int ID_L = 23;
    public static final int ID_L0 = 94;
    public static final int ID_L1 = 37;
    public static final int ID_L2 = 89;
    /**
     * The family ending in 3 restarts at 0 several times: ID_c3 = 0 to ID_k3 = 8, ID_s3 = 0 to
     * ID_J3 = 17, then ID_L3 = 0 to ID_Z3 = 14. A smaller value therefore does not mean an earlier
     * name.
     */
    public static final int ID_L3 = 0;
    public static final int ID_L4 = 19;
    public static final int ID_L5 = 45;
    public static final int ID_L6 = 4;
    public static final int ID_M = 24;
    public static final int ID_M0 = 95;
    public static final int ID_M1 = 38;
    public static final int ID_M2 = 90;
    public static final int ID_M3 = 1;
    public static final int ID_M5 = 46;
    public static final int ID_M6 = 5;
    public static final int ID_M7 = 0;
    public static final int ID_N = 25;
    public static final int ID_N0 = 96;
    public static final int ID_N1 = 39;
    public static final int ID_N3 = 2;
    public static final int ID_N4 = 0;
    public static final int ID_N5 = 47;
    public static final int ID_N6 = 6;
    public static final int ID_N7 = 1;
    public static final int ID_O = 26;
    public static final int ID_O0 = 97;
    public static final int ID_O1 = 40;
    public static final int ID_O3 = 3;
    public static final int ID_O4 = 1;
    public static final int ID_O5 = 48;
    public static final int ID_O6 = 7;
    public static final int ID_O7 = 2;
    public static final int ID_P = 27;
    public static final int ID_P0 = 98;
    public static final int ID_P1 = 41;
    /**
     * The family ending in 2 runs ID_a2 = 52 up to ID_M2 = 90, has no ID_N2 or ID_O2 constant,
     * then drops to ID_P2 = 15 and rises to ID_Y2 = 24, ending at ID_Z2 = 27.
     */
    public static final int ID_P2 = 15;
    public static final int ID_P3 = 4;
    public static final int ID_P4 = 2;
    public static final int ID_P5 = 49;
    public static final int ID_P6 = 8;
    public static final int ID_P7 = 3;
    public static final int ID_Q = 28;
    public static final int ID_Q0 = 99;
    public static final int ID_Q1 = 42;
    public static final int ID_Q2 = 16;
    public static final int ID_Q3 = 5;
    public static final int ID_Q4 = 3;
    public static final int ID_Q5 = 50;
    public static final int ID_Q6 = 9;
    public static final int ID_Q7 = 4;
    public static final int ID_R = 29;
    public static final int ID_R0 = 100;
    public static final int ID_R1 = 43;
    public static final int ID_R2 = 17;
    public static final int ID_R3 = 6;
    public static final int ID_R4 = 4;
    public static final int ID_R5 = 51;
    public static final int ID_R6 = 10;
    public static final int ID_S = 30;
    public static final int ID_S0 = 101;
    public static final int ID_S1 = 44;
    public static final int ID_S2 = 18;
    public static final int ID_S3 = 7;
    public static final int ID_S4 = 5;
    /**
     * ID_S5 = 55 follows ID_R5 = 51, so the 5 family skips 52 to 54. ID_T5 to ID_Z5 then continue
     * one by one up to 62.
     */
    public static final int ID_S5 = 55;
    public static final int ID_S6 = 11;
    public static final int ID_T = 31;
    public static final int ID_T0 = 102;
    public static final int ID_T1 = 45;
    public static final int ID_T2 = 19;
    public static final int ID_T3 = 8;
    public static final int ID_T4 = 6;
    public static final int ID_T5 = 56;
    public static final int ID_U = 32;
    public static final int ID_U0 = 103;
    public static final int ID_U1 = 46;
    public static final int ID_U2 = 20;
    public static final int ID_U3 = 9;
    public static final int ID_U4 = 7;
    public static final int ID_U5 = 57;
    public static final int ID_V = 34;
    public static final int ID_V0 = 104;
    public static final int ID_V1 = 47;
    public static final int ID_V2 = 21;
    public static final int ID_V3 = 10;
    public static final int ID_V4 = 8;
    public static final int ID_V5 = 58;
    /**
     * The plain family (no digit) runs ID_s = 0 through ID_U = 32. It then skips 33 (ID_V = 34)
     * and jumps to ID_W = 53, continuing to ID_Z = 56, after which ID_a0 picks up at 57.
     */
    public static final int ID_W = 53;
    public static final int ID_W0 = 105;
    public static final int ID_W1 = 48;
    public static final int ID_W2 = 22;
    public static final int ID_W3 = 11;
    public static final int ID_W4 = 9;
    public static final int ID_W5 = 59;
    public static final int ID_W6 = 0;
    public static final int ID_X = 54;
    /**
     * 106 is unused in the 0 family; ID_X0 takes 107 right after ID_W0 = 105.
     */
    public static final int ID_X0 = 107;
    public static final int ID_X1 = 49;
    public static final int ID_X2 = 23;
    public static final int ID_X3 = 12;
    public static final int ID_X5 = 60;
    public static final int ID_X6 = 1;
    public static final int ID_Y = 55;
    public static final int ID_Y0 = 108;
    public static final int ID_Y1 = 50;
    public static final int ID_Y2 = 24;
    public static final int ID_Y3 = 13;
    public static final int ID_Y4 = 0;
    public static final int ID_Y5 = 61;
    public static final int ID_Y6 = 3;
    public static final int ID_Z = 56;
    public static final int ID_Z0 = 109;
    public static final int ID_Z1 = 51;
    public static final int ID_Z2 = 27;
    public static final int ID_Z3 = 14;
    public static final int ID_Z4 = 1;
    public static final int ID_Z5 = 62;
    public static final int ID_Z6 = 4;
    /**
     * ID_a0 = 57 is one above ID_Z = 56. There is no ID_a1, and STYLEABLE_a1 uses that suffix
     * instead.
     */
    public static final int ID_a0 = 57;
    public static final int ID_a2 = 52;
    public static final int ID_a3 = 28;
    public static final int ID_a4 = 15;
    public static final int ID_a5 = 2;
    public static final int ID_a6 = 63;
    public static final int ID_b0 = 58;
    /**
     * The family ending in 1 starts here at 0 and rises by one per name up to ID_Z1 = 51. Its only
     * gap is 17, between ID_r1 = 16 and ID_s1 = 18.
     */
    public static final int ID_b1 = 0;
    public static final int ID_b2 = 53;
    public static final int ID_b4 = 16;
    public static final int ID_b5 = 3;
    public static final int ID_c0 = 59;
    public static final int ID_c1 = 1;
    public static final int ID_c2 = 54;
    public static final int ID_c3 = 0;
    public static final int ID_c4 = 17;
    public static final int ID_c5 = 4;
    public static final int ID_d0 = 60;
    public static final int ID_d1 = 2;
    public static final int ID_d2 = 55;
    public static final int ID_d3 = 1;
    public static final int ID_d4 = 18;
    public static final int ID_d5 = 5;
    public static final int ID_e0 = 61;
    public static final int ID_e1 = 3;
    public static final int ID_e2 = 56;
    public static final int ID_e3 = 2;
    public static final int ID_e4 = 19;
    public static final int ID_e5 = 6;
    public static final int ID_e7 = 0;
    public static final int ID_f0 = 62;
    public static final int ID_f1 = 4;
    public static final int ID_f2 = 57;
    public static final int ID_f3 = 3;
    public static final int ID_f5 = 7;
    public static final int ID_f7 = 1;
    public static final int ID_g0 = 63;
    public static final int ID_g1 = 5;
    public static final int ID_g2 = 58;
    public static final int ID_g3 = 4;
    /**
     * ID_g4 = 0 restarts the 4 family after ID_e4 = 19; there is no ID_f4 because STYLEABLE_f4
     * holds that suffix. The same family restarts again at ID_t4, ID_N4 and ID_Y4.
     */
    public static final int ID_g4 = 0;
    public static final int ID_g5 = 8;
    public static final int ID_h0 = 64;
    public static final int ID_h1 = 6;
    public static final int ID_h2 = 59;
    public static final int ID_h3 = 5;
    public static final int ID_h4 = 1;
    public static final int ID_h5 = 9;
    public static final int ID_i0 = 65;
    public static final int ID_i1 = 7;
    public static final int ID_i2 = 60;
    public static final int ID_i3 = 6;
    public static final int ID_i4 = 2;
    public static final int ID_i5 = 10;
    public static final int ID_j0 = 66;
    public static final int ID_j1 = 8;
    public static final int ID_j2 = 61;
    public static final int ID_j3 = 7;
    public static final int ID_j4 = 3;
    public static final int ID_j5 = 11;
    public static final int ID_j6 = 0;
    public static final int ID_j7 = 0;
    public static final int ID_k0 = 67;
    public static final int ID_k1 = 9;
    public static final int ID_k2 = 62;
    public static final int ID_k3 = 8;
    public static final int ID_k4 = 4;
    public static final int ID_k5 = 12;
    public static final int ID_k6 = 1;
    public static final int ID_l0 = 68;
    public static final int ID_l1 = 10;
    public static final int ID_l2 = 63;
    public static final int ID_l4 = 5;
    public static final int ID_l5 = 13;
    public static final int ID_l6 = 2;
    public static final int ID_m0 = 69;
    public static final int ID_m1 = 11;
    public static final int ID_m2 = 64;
    public static final int ID_m4 = 6;
    public static final int ID_m5 = 17;
    public static final int ID_m6 = 3;
    public static final int ID_n0 = 70;
    public static final int ID_n1 = 12;
    public static final int ID_n2 = 65;
    public static final int ID_n4 = 7;
    public static final int ID_n5 = 18;
    public static final int ID_n6 = 4;
    public static final int ID_o0 = 71;
    public static final int ID_o1 = 13;
    public static final int ID_o2 = 66;
    public static final int ID_o4 = 8;
    public static final int ID_o5 = 19;
    public static final int ID_o6 = 5;
    public static final int ID_o7 = 0;
    public static final int ID_p0 = 72;
    public static final int ID_p1 = 14;
    public static final int ID_p2 = 67;
    public static final int ID_p4 = 9;
    public static final int ID_p5 = 20;
    public static final int ID_p7 = 1;
    public static final int ID_q0 = 73;
    public static final int ID_q1 = 15;
    public static final int ID_q2 = 68;
    public static final int ID_q4 = 10;
    public static final int ID_q5 = 21;
    public static final int ID_q6 = 0;
    public static final int ID_q7 = 2;
    public static final int ID_r0 = 74;
    public static final int ID_r1 = 16;
    public static final int ID_r2 = 69;
    public static final int ID_r4 = 11;
    public static final int ID_r5 = 22;
    public static final int ID_r6 = 1;
    public static final int ID_r7 = 3;
    /**
     * The plain family begins here: ID_s = 0 through ID_z = 7, then ID_A = 8 before the jump to
     * ID_B = 13.
     */
    public static final int ID_s = 0;
    public static final int ID_s0 = 75;
    /**
     * 17 is skipped in the 1 family: ID_r1 = 16 is followed by ID_s1 = 18.
     */
    public static final int ID_s1 = 18;
    public static final int ID_s2 = 70;
    public static final int ID_s3 = 0;
    public static final int ID_s5 = 23;
    public static final int ID_s7 = 4;
    public static final int ID_t = 1;
    public static final int ID_t0 = 76;
    public static final int ID_t1 = 19;
    public static final int ID_t2 = 71;
    public static final int ID_t3 = 1;
    public static final int ID_t4 = 0;
    public static final int ID_t5 = 24;
    public static final int ID_t6 = 0;
    public static final int ID_t7 = 5;
    public static final int ID_u = 2;
    public static final int ID_u0 = 77;
    public static final int ID_u1 = 20;
    public static final int ID_u2 = 72;
    public static final int ID_u3 = 2;
    public static final int ID_u4 = 1;
    public static final int ID_u5 = 25;
    public static final int ID_u6 = 1;
    public static final int ID_u7 = 6;
    public static final int ID_v = 3;
    public static final int ID_v0 = 78;
    public static final int ID_v1 = 21;
    public static final int ID_v2 = 73;
    public static final int ID_v3 = 3;
    public static final int ID_v4 = 2;
    public static final int ID_v5 = 26;
    public static final int ID_v6 = 2;
    public static final int ID_v7 = 7;
    public static final int ID_w = 4;
    public static final int ID_w0 = 79;
    public static final int ID_w1 = 22;
    public static final int ID_w2 = 74;
    public static final int ID_w3 = 4;
    public static final int ID_w4 = 3;
    public static final int ID_w5 = 27;
    public static final int ID_w6 = 3;
    public static final int ID_w7 = 8;
    public static final int ID_x = 5;
    public static final int ID_x0 = 80;
    public static final int ID_x1 = 23;
    public static final int ID_x2 = 75;
    public static final int ID_x3 = 5;
    public static final int ID_x4 = 4;
    public static final int ID_x5 = 28;
    public static final int ID_x6 = 4;
    public static final int ID_x7 = 9;
    public static final int ID_y = 6;
    public static final int ID_y0 = 81;
    public static final int ID_y1 = 24;
    public static final int ID_y2 = 76;
    public static final int ID_y3 = 6;
    public static final int ID_y4 = 5;
    public static final int ID_y5 = 29;
    public static final int ID_y6 = 5;
    public static final int ID_y7 = 10;
    public static final int ID_z = 7;
    public static final int ID_z0 = 82;
    public static final int ID_z1 = 25;
    public static final int ID_z2 = 77;
    public static final int ID_z3 = 7;
    public static final int ID_z4 = 6;
    public static final int ID_z5 = 30;
    /**
     * Each array field is final only as a reference; its elements can still be written, and such a
     * write is seen by every reader of the field. Values fall into two bands, one below 16845000
     * and one from 2130968600 up. Because every array is ascending, lower-band values always come
     * before upper-band ones. STYLEABLE_a holds 29 upper-band values at positions 0 to 28.
     * 2130969103 sits at position 9, since nine smaller values precede it.
     */
    public static final int[] STYLEABLE_a = new int[] {2130968719,2130968727,2130968728,2130968965,2130968966,2130968967,2130968968,2130968969,2130968970,2130969103,2130969155,2130969156,2130969354,2130969539,2130969550,2130969559,2130969560,2130969566,2130969733,2130969787,2130969944,2130970109,2130970207,2130970250,2130970252,2130970598,2130970603,2130970747,2130970761};
    /**
     * One entry, which is also the first entry of STYLEABLE_c6.
     */
    public static final int[] STYLEABLE_b = new int[] {16842931};
    /**
     * Its single value also appears in STYLEABLE_r, STYLEABLE_a1 and STYLEABLE_O2.
     */
    public static final int[] STYLEABLE_c = new int[] {16843071};
    /**
     * Six entries; all except 2130968909 also occur in STYLEABLE_a. A shared value can sit at
     * different positions: 2130970603 is at position 4 here but at 26 in STYLEABLE_a, so a
     * position found in one array cannot be reused for another.
     */
    public static final int[] STYLEABLE_d = new int[] {2130968719,2130968727,2130968909,2130969539,2130970603,2130970761};
    public static final int[] STYLEABLE_e = new int[] {2130969383,2130969743};
    /**
     * Eight entries: one lower-band value at position 0, then seven upper-band values at positions
     * 1 to 7.
     */
    public static final int[] STYLEABLE_f = new int[] {16842994,2130968804,2130968805,2130969923,2130969924,2130970082,2130970497,2130970510};
    /**
     * Holds the same six values in the same order as STYLEABLE_g7. The two are built by separate
     * array expressions, so they are distinct objects, and writing into one leaves the other
     * unchanged.
     */
    public static final int[] STYLEABLE_g = new int[] {16843036,16843156,16843157,16843158,16843532,16843533};
    public static final int[] STYLEABLE_h = new int[] {16842960,16843161};
    /**
     * Its first value, 16843161, is the only entry of STYLEABLE_h7 and the second entry of
     * STYLEABLE_h.
     */
    public static final int[] STYLEABLE_i = new int[] {16843161,16843849,16843850,16843851};
    public static final int[] STYLEABLE_j = new int[] {16843033,2130970539,2130970744,2130970746};
    public static final int[] STYLEABLE_k = new int[] {16843074,2130970728,2130970731,2130970732};
    /**
     * Seven lower-band entries; its first value, 16842804, is also the first value of STYLEABLE_m.
     */
    public static final int[] STYLEABLE_l = new int[] {16842804,16843117,16843118,16843119,16843120,16843666,16843667};
    /**
     * 22 entries. Its last four upper-band values (2130969463, 2130969477, 2130970665, 2130970703)
     * are also the last four of STYLEABLE_l7.
     */
    public static final int[] STYLEABLE_m = new int[] {16842804,2130968699,2130968700,2130968701,2130968702,2130968703,2130969182,2130969183,2130969184,2130969185,2130969187,2130969188,2130969190,2130969191,2130969358,2130969423,2130969463,2130969477,2130969826,2130969912,2130970665,2130970703};
    /**
     * Only the first two values are in the lower band, so each upper-band value sits at its rank
     * among the upper-band values plus two.
     */
    public static final int[] STYLEABLE_n = new int[] {16842839,16842926,2130968600,2130968601,2130968603,2130968604,2130968605,2130968606,2130968607,2130968608,2130968609,2130968610,2130968611,2130968617,2130968618,2130968620,2130968621,2130968622,2130968623,2130968624,2130968625,2130968626,2130968627,2130968628,2130968629,2130968630,2130968631,2130968632,2130968633,2130968634,2130968635,2130968636,2130968637,2130968638,2130968644,2130968657,2130968658,2130968659,2130968660,2130968697,2130968774,2130968797,2130968798,2130968799,2130968800,2130968801,2130968807,2130968808,2130968850,2130968863,2130968918,2130968919,2130968920,2130968921,2130968922,2130968923,2130968924,2130968931,2130968932,2130968939,2130968981,2130969137,2130969145,2130969146,2130969161,2130969164,2130969211,2130969213,2130969349,2130969350,2130969352,2130969559,2130969725,2130969919,2130969920,2130969921,2130969922,2130969925,2130969926,2130969927,2130969928,2130969929,2130969930,2130969931,2130969932,2130969933,2130970161,2130970162,2130970163,2130970202,2130970208,2130970323,2130970333,2130970334,2130970335,2130970413,2130970416,2130970418,2130970419,2130970534,2130970535,2130970620,2130970677,2130970679,2130970680,2130970681,2130970683,2130970684,2130970685,2130970686,2130970691,2130970693,2130970788,2130970793,2130970800,2130970801,2130970915,2130970949,2130970950,2130970951,2130970952,2130970953,2130970954,2130970955,2130970956,2130970957,2130970958};
    public static final int[] STYLEABLE_o = new int[] {2130968667};
    public static final int[] STYLEABLE_p = new int[] {16843173,16843551,16844359,2130968668,2130969809};
    public static final int[] STYLEABLE_q = new int[] {16843015,2130968802,2130968810,2130968811};
    /**
     * Every value of STYLEABLE_V6 occurs here. STYLEABLE_O2 matches this list except that it lacks
     * the final 2130970924 and adds 16843189, 16843190 and 2130969131 at their ascending places.
     * Every entry after the first of those insertions therefore sits at a different position in
     * the two arrays.
     */
    public static final int[] STYLEABLE_r = new int[] {16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968675,2130968753,2130968754,2130968755,2130968839,2130968953,2130968954,2130969180,2130969430,2130969431,2130969432,2130969433,2130969434,2130969435,2130969436,2130969437,2130969438,2130969439,2130969440,2130969441,2130969442,2130969444,2130969445,2130969446,2130969447,2130969448,2130969842,2130969843,2130969844,2130969845,2130969846,2130969847,2130969848,2130969849,2130969850,2130969851,2130969852,2130969853,2130969854,2130969855,2130969856,2130969857,2130969858,2130969859,2130969860,2130969861,2130969862,2130969863,2130969864,2130969865,2130969866,2130969867,2130969868,2130969869,2130969870,2130969871,2130969872,2130969873,2130969874,2130969875,2130969876,2130969877,2130969878,2130969879,2130969880,2130969881,2130969882,2130969883,2130969885,2130969886,2130969890,2130969891,2130969892,2130969893,2130969894,2130969895,2130970076,2130970077,2130970170,2130970179,2130970824,2130970826,2130970924};
    /**
     * Shares most of its upper-band run with STYLEABLE_r. It adds 2130968950, 2130969833 and
     * 2130969902, and its lower band differs in several places, for example 16842965 to 16842969.
     */
    public static final int[] STYLEABLE_a1 = new int[] {16842948,16842965,16842966,16842967,16842968,16842969,16842972,16843039,16843040,16843071,16843072,16843699,16843700,16843840,2130968753,2130968754,2130968755,2130968839,2130968950,2130968953,2130968954,2130969430,2130969431,2130969432,2130969433,2130969434,2130969435,2130969436,2130969437,2130969438,2130969439,2130969440,2130969441,2130969442,2130969444,2130969445,2130969446,2130969447,2130969448,2130969833,2130969842,2130969843,2130969844,2130969845,2130969846,2130969847,2130969848,2130969849,2130969850,2130969851,2130969852,2130969853,2130969854,2130969855,2130969856,2130969857,2130969858,2130969859,2130969860,2130969861,2130969862,2130969863,2130969864,2130969865,2130969866,2130969867,2130969868,2130969869,2130969870,2130969871,2130969872,2130969873,2130969874,2130969875,2130969876,2130969877,2130969878,2130969879,2130969880,2130969881,2130969882,2130969883,2130969885,2130969886,2130969890,2130969891,2130969892,2130969893,2130969894,2130969895,2130969902};
    /**
     * Two upper-band entries, at positions 0 and 1.
     */
    public static final int[] STYLEABLE_N2 = new int[] {2130968960,2130970185};
    /**
     * Differs from STYLEABLE_r as described there. For instance, 16843551 is at position 13 in
     * STYLEABLE_r but at 15 here, because 16843189 and 16843190 come first.
     */
    public static final int[] STYLEABLE_O2 = new int[] {16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843189,16843190,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968675,2130968753,2130968754,2130968755,2130968839,2130968953,2130968954,2130969131,2130969180,2130969430,2130969431,2130969432,2130969433,2130969434,2130969435,2130969436,2130969437,2130969438,2130969439,2130969440,2130969441,2130969442,2130969444,2130969445,2130969446,2130969447,2130969448,2130969842,2130969843,2130969844,2130969845,2130969846,2130969847,2130969848,2130969849,2130969850,2130969851,2130969852,2130969853,2130969854,2130969855,2130969856,2130969857,2130969858,2130969859,2130969860,2130969861,2130969862,2130969863,2130969864,2130969865,2130969866,2130969867,2130969868,2130969869,2130969870,2130969871,2130969872,2130969873,2130969874,2130969875,2130969876,2130969877,2130969878,2130969879,2130969880,2130969881,2130969882,2130969883,2130969885,2130969886,2130969890,2130969891,2130969892,2130969893,2130969894,2130969895,2130970076,2130970077,2130970170,2130970179,2130970824,2130970826};
    /**
     * Nine upper-band entries; 2130969103, which is in STYLEABLE_a, falls between 2130969102 and
     * 2130969104 and is absent here.
     */
    public static final int[] STYLEABLE_b3 = new int[] {2130968693,2130969097,2130969098,2130969099,2130969100,2130969101,2130969102,2130969104,2130969105};
    public static final int[] STYLEABLE_l3 = new int[] {2130968687,2130968689,2130968748,2130968917,2130969186,2130969499,2130970533,2130970714};
    public static final int[] STYLEABLE_m3 = new int[] {2130969469,2130969470,2130969471,2130969472,2130969473,2130969474,2130969475};
    public static final int[] STYLEABLE_n3 = new int[] {16844082,16844083,16844095,16844143,16844144,2130969462,2130969476,2130969477,2130969478,2130970832};
    public static final int[] STYLEABLE_o3 = new int[] {16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
    public static final int[] STYLEABLE_p3 = new int[] {16843173,16844052};
    public static final int[] STYLEABLE_q3 = new int[] {2130968670,2130968794,2130968980,2130969092,2130970146,2130970360,2130970366,2130970379,2130970929};
    /**
     * 18 entries: the first sixteen values of STYLEABLE_K3 with 16843552 and 16843553 inserted at
     * positions 1 and 2. Those two insertions shift each later value two places.
     */
    public static final int[] STYLEABLE_r3 = new int[] {16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130969096,2130969488,2130970076,2130970078,2130970824,2130970826};
    /**
     * 20 entries. The first sixteen match STYLEABLE_s4, and the last four are 2130970931 to
     * 2130970934, where STYLEABLE_s4 ends with 2130970930 to 2130970933. Thus 2130970931 is at
     * position 16 here but 17 there.
     */
    public static final int[] STYLEABLE_K3 = new int[] {16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130969096,2130969488,2130970076,2130970078,2130970824,2130970826,2130970931,2130970932,2130970933,2130970934};
    public static final int[] STYLEABLE_f4 = new int[] {2130969096,2130969180,2130969488,2130969806,2130970078,2130970170,2130970173,2130970174,2130970175,2130970176,2130970516,2130970824};
    /**
     * Its ending 2130970930 to 2130970933 overlaps STYLEABLE_K3's ending in three values, shifted
     * by one position.
     */
    public static final int[] STYLEABLE_s4 = new int[] {16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130969096,2130969488,2130970076,2130970078,2130970824,2130970826,2130970930,2130970931,2130970932,2130970933};
    public static final int[] STYLEABLE_M4 = new int[] {2130969488,2130970078,2130970079,2130970080,2130970136,2130970138,2130970139,2130970829,2130970830,2130970831};
    /**
     * Lacks 2130969873, which STYLEABLE_r includes between 2130969872 and 2130969874. It ends with
     * four values (2130970004, 2130970012, 2130970037, 2130970043) found in no other array here.
     */
    public static final int[] STYLEABLE_X4 = new int[] {16842948,16842996,16842997,16842999,16843000,16843001,16843002,16843701,16843702,2130968753,2130968754,2130968755,2130968839,2130968953,2130968954,2130969842,2130969843,2130969844,2130969845,2130969846,2130969847,2130969848,2130969849,2130969850,2130969851,2130969852,2130969853,2130969854,2130969855,2130969856,2130969857,2130969858,2130969859,2130969860,2130969861,2130969862,2130969863,2130969864,2130969865,2130969866,2130969867,2130969868,2130969869,2130969870,2130969871,2130969872,2130969874,2130969875,2130969876,2130969877,2130969878,2130969879,2130969880,2130969881,2130969882,2130969883,2130969885,2130969886,2130969890,2130969891,2130969892,2130969893,2130969894,2130969895,2130970004,2130970012,2130970037,2130970043};
    public static final int[] STYLEABLE_b6 = new int[] {16842927,16842948,16843046,16843047,16843048,2130969156,2130969162,2130970016,2130970480};
    public static final int[] STYLEABLE_c6 = new int[] {16842931,16842996,16842997,16843137};
    /**
     * Two lower-band entries that are consecutive integers.
     */
    public static final int[] STYLEABLE_d6 = new int[] {16843436,16843437};
    /**
     * Five of its six values also occur in STYLEABLE_f6; 16843232 does not.
     */
    public static final int[] STYLEABLE_e6 = new int[] {16842766,16842960,16843156,16843230,16843231,16843232};
    /**
     * 23 entries: thirteen lower-band values at positions 0 to 12, then ten upper-band values at
     * positions 13 to 22.
     */
    public static final int[] STYLEABLE_f6 = new int[] {16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130968619,2130968639,2130968643,2130968669,2130968962,2130969705,2130969706,2130970134,2130970469,2130970804};
    public static final int[] STYLEABLE_g6 = new int[] {16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130970228,2130970595};
    public static final int[] STYLEABLE_h6 = new int[] {2130970045,2130970046,2130970047,2130970048,2130970049,2130970050};
    public static final int[] STYLEABLE_i6 = new int[] {2130968675,2130969180,2130970075,2130970077,2130970170,2130970824};
    public static final int[] STYLEABLE_p6 = new int[] {2130970137,2130970140};
    public static final int[] STYLEABLE_s6 = new int[] {2130968683,2130969094,2130969833,2130970061,2130970076,2130970489};
    /**
     * 2130969834, at position 1 here, is also at position 5 of STYLEABLE_z7.
     */
    public static final int[] STYLEABLE_z6 = new int[] {2130969121,2130969834};
    public static final int[] STYLEABLE_C6 = new int[] {2130970661,2130970662,2130970663};
    public static final int[] STYLEABLE_D6 = new int[] {2130968892,2130970655};
    public static final int[] STYLEABLE_G6 = new int[] {2130969176,2130969177,2130969178,2130969911,2130969998,2130970011,2130970081,2130970113,2130970141,2130970809,2130970810,2130970811};
    /**
     * 16843126, at position 0 here, is at position 1 in STYLEABLE_c7.
     */
    public static final int[] STYLEABLE_T6 = new int[] {16843126,16843465,2130970144};
    public static final int[] STYLEABLE_U6 = new int[] {2130970550};
    /**
     * Each of its five values also occurs in STYLEABLE_r, at positions that differ from the ones
     * here.
     */
    public static final int[] STYLEABLE_V6 = new int[] {16842972,16843551,2130969873,2130970076,2130970924};
    public static final int[] STYLEABLE_a7 = new int[] {2130970151,2130970158};
    public static final int[] STYLEABLE_b7 = new int[] {16842970,16843039,16843296,16843364,2130968902,2130968940,2130969123,2130969515,2130969721,2130969832,2130970314,2130970315,2130970404,2130970406,2130970597,2130970609,2130970925};
    public static final int[] STYLEABLE_c7 = new int[] {16842930,16843126,16843131,16843362,2130970207};
    /**
     * 2130968955, at position 1 here, is the first entry of STYLEABLE_L7.
     */
    public static final int[] STYLEABLE_d7 = new int[] {16842960,2130968955};
    /**
     * Same contents as STYLEABLE_g; see there.
     */
    public static final int[] STYLEABLE_g7 = new int[] {16843036,16843156,16843157,16843158,16843532,16843533};
    /**
     * One entry, shared with STYLEABLE_h and STYLEABLE_i.
     */
    public static final int[] STYLEABLE_h7 = new int[] {16843161};
    public static final int[] STYLEABLE_i7 = new int[] {2130969124};
    public static final int[] STYLEABLE_k7 = new int[] {16843044,16843045,16843074,2130970494,2130970537,2130970616,2130970617,2130970621,2130970721,2130970722,2130970723,2130970813,2130970820,2130970821};
    /**
     * 16 entries: twelve lower-band values, then the same four upper-band values that close
     * STYLEABLE_m.
     */
    public static final int[] STYLEABLE_l7 = new int[] {16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130969463,2130969477,2130970665,2130970703};
    /**
     * Shares 2130968965 to 2130968970, 2130969944, 2130970207, 2130970598 and 2130970747 with
     * STYLEABLE_a, each at a different position.
     */
    public static final int[] STYLEABLE_m7 = new int[] {16842927,16843072,2130968803,2130968910,2130968911,2130968965,2130968966,2130968967,2130968968,2130968969,2130968970,2130969944,2130969945,2130970002,2130970028,2130970106,2130970107,2130970207,2130970598,2130970601,2130970602,2130970747,2130970751,2130970752,2130970753,2130970754,2130970755,2130970756,2130970759,2130970760};
    /**
     * Eleven lower-band entries, each also present in STYLEABLE_r3 and STYLEABLE_r.
     */
    public static final int[] STYLEABLE_n7 = new int[] {16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840};
    public static final int[] STYLEABLE_z7 = new int[] {16842960,2130968704,2130968951,2130968952,2130969215,2130969834,2130970073,2130970170,2130970542,2130970823,2130970825};
    public static final int[] STYLEABLE_L7 = new int[] {2130968955,2130970339,2130970340,2130970341,2130970342};
    public static final int[] STYLEABLE_R7 = new int[] {16842752,16842970,2130970154,2130970157,2130970712};
    public static final int[] STYLEABLE_S7 = new int[] {16842964,2130968729,2130968730};
    /**
     * Three lower-band entries; 16842960 also opens STYLEABLE_d7 and STYLEABLE_z7.
     */
    public static final int[] STYLEABLE_T7 = new int[] {16842960,16842994,16842995};
}
