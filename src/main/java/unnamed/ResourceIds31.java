/*
 * Holds shared lookup data as public static final fields of one class: int constants whose values
 * all lie between 0 and 64, and int arrays of much larger values. Nothing here computes anything;
 * other code reads the fields directly, and no method ties a constant to an array. The int
 * constants are compile-time constants, so javac copies their values into every class that reads
 * them, and reading one does not start initialization of this class. The arrays are built together
 * when the class is first initialized, for example on the first read of any array field, and all
 * readers then share those same array objects.
 */
package unnamed;

/**
 * Declared final and given no constructor of its own, so Java supplies a public no-argument one.
 * An instance would carry no state because every member is static, and the class cannot be
 * subclassed.
 */
public final class ResourceIds31 {
    /**
     * Like every int constant in this class, this one is fixed at compile time. A class compiled
     * against resIdA0 keeps the literal 9 in its own bytecode, so a change here reaches it only
     * once that class is recompiled.
     */
    public static final int resIdA0 = 9;

    /**
     * The A-group values do not follow their suffix digits in order: A0 through A8 hold 9, 0, 16,
     * 19, 2, 6, 5, 14 and 2. No value can be worked out from a neighbor's.
     */
    public static final int resIdA1 = 0;

    public static final int resIdA2 = 16;

    public static final int resIdA3 = 19;

    /**
     * Shares the value 2 with resIdA8, and nothing here keeps the constants distinct. A switch
     * that used both as case labels would fail to compile with a duplicate label.
     */
    public static final int resIdA4 = 2;

    public static final int resIdA5 = 6;

    /**
     * resIdA5 is 6 and resIdA6 is 5, so a larger suffix digit does not mean a larger value even
     * within one letter group.
     */
    public static final int resIdA6 = 5;

    public static final int resIdA7 = 14;

    /**
     * A8 is 2, and D8 through J8 run 0, 1, 2, 3, 4, 5, 6. A8 and F8 therefore hold the same value.
     */
    public static final int resIdA8 = 2;

    /**
     * The digit-0 constants climb by one from letter to letter: A0 is 9, B0 is 10, C0 is 11, and
     * so on until Z0 at 34. For these 26 constants the value equals 9 plus the letter's position
     * counted from A at 0, so M0 is 9 + 12 = 21.
     */
    public static final int resIdB0 = 10;

    /**
     * The digit-1 run climbs by one from A1 at 0 to T1 at 19. V1 and W1 then start again at 0 and
     * 1.
     */
    public static final int resIdB1 = 1;

    /**
     * At 20, B3 stands far above the other single-letter digit-3 constants, which stay between 0
     * and 9.
     */
    public static final int resIdB3 = 20;

    /**
     * A5 is 6, B5 is 9 and C5 is 10. From F5 onward the digit-5 run climbs by one, from 2 at F5 to
     * 21 at Y5, while E5 sits apart at 0.
     */
    public static final int resIdB5 = 9;

    /**
     * The digit-6 run climbs by one from A6 at 5 to U6 at 25. W6 through Z6 then start again at 0
     * and rise to 3.
     */
    public static final int resIdB6 = 6;

    /**
     * The digit-7 run has no break: A7 is 14 and each later letter adds one, up to Z7 at 39. For
     * example, M7 is 14 + 12 = 26.
     */
    public static final int resIdB7 = 15;

    public static final int resIdC0 = 11;

    public static final int resIdC1 = 2;

    /**
     * C2, E2 and J2 all hold 0, and F2, K2 and L2 hold 1, 1 and 2. Among these the value 0 does
     * not single out one constant.
     */
    public static final int resIdC2 = 0;

    /**
     * The single-letter digit-4 constants stay small: C4 is 0, D4 is 1, F4 is 0, G4 is 1 and H4 is
     * 2.
     */
    public static final int resIdC4 = 0;

    public static final int resIdC5 = 10;

    public static final int resIdC6 = 7;

    public static final int resIdC7 = 16;

    /**
     * Starts the run of constants with no suffix digit. D through J climb by one from 0 to 6, L
     * through S climb from 1 to 8, and W through Z climb from 0 to 3.
     */
    public static final int resIdD = 0;

    public static final int resIdD0 = 12;

    public static final int resIdD1 = 3;

    /**
     * D3 is 0 and E3 is 1, while B3 is 20. The digit-3 values are grouped by run, not by suffix.
     */
    public static final int resIdD3 = 0;

    public static final int resIdD4 = 1;

    public static final int resIdD6 = 8;

    public static final int resIdD7 = 17;

    /**
     * Holds 0 like resIdD, resIdD3 and resIdE5. Several differently named constants share each
     * small value.
     */
    public static final int resIdD8 = 0;

    public static final int resIdE = 1;

    public static final int resIdE0 = 13;

    public static final int resIdE1 = 4;

    public static final int resIdE2 = 0;

    public static final int resIdE3 = 1;

    public static final int resIdE5 = 0;

    public static final int resIdE6 = 9;

    public static final int resIdE7 = 18;

    public static final int resIdE8 = 1;

    public static final int resIdF = 2;

    public static final int resIdF0 = 14;

    public static final int resIdF1 = 5;

    public static final int resIdF2 = 1;

    public static final int resIdF3 = 2;

    public static final int resIdF4 = 0;

    public static final int resIdF5 = 2;

    public static final int resIdF6 = 10;

    public static final int resIdF7 = 19;

    public static final int resIdF8 = 2;

    public static final int resIdG = 3;

    public static final int resIdG0 = 15;

    public static final int resIdG1 = 6;

    public static final int resIdG4 = 1;

    public static final int resIdG5 = 3;

    public static final int resIdG6 = 11;

    public static final int resIdG7 = 20;

    public static final int resIdG8 = 3;

    public static final int resIdH = 4;

    public static final int resIdH0 = 16;

    /**
     * H1 is 7, one more than G1, continuing the digit-1 run that climbs from A1.
     */
    public static final int resIdH1 = 7;

    public static final int resIdH3 = 1;

    public static final int resIdH4 = 2;

    public static final int resIdH5 = 4;

    public static final int resIdH6 = 12;

    public static final int resIdH7 = 21;

    public static final int resIdH8 = 4;

    public static final int resIdI = 5;

    public static final int resIdI0 = 17;

    public static final int resIdI1 = 8;

    public static final int resIdI3 = 2;

    public static final int resIdI5 = 5;

    public static final int resIdI6 = 13;

    public static final int resIdI7 = 22;

    public static final int resIdI8 = 5;

    public static final int resIdJ = 6;

    public static final int resIdJ0 = 18;

    public static final int resIdJ1 = 9;

    public static final int resIdJ2 = 0;

    /**
     * J3 is 3, and the digit-3 run keeps climbing through K3 at 4, then jumps to L3 at 6 before M3
     * at 7.
     */
    public static final int resIdJ3 = 3;

    public static final int resIdJ5 = 6;

    public static final int resIdJ6 = 14;

    public static final int resIdJ7 = 23;

    public static final int resIdJ8 = 6;

    public static final int resIdK0 = 19;

    public static final int resIdK1 = 10;

    public static final int resIdK2 = 1;

    public static final int resIdK3 = 4;

    public static final int resIdK5 = 7;

    public static final int resIdK6 = 15;

    public static final int resIdK7 = 24;

    /**
     * Restarts the no-suffix run at 1 instead of continuing past J at 6. L through S then climb by
     * one to 8.
     */
    public static final int resIdL = 1;

    public static final int resIdL0 = 20;

    public static final int resIdL1 = 11;

    public static final int resIdL2 = 2;

    public static final int resIdL3 = 6;

    public static final int resIdL5 = 8;

    public static final int resIdL6 = 16;

    public static final int resIdL7 = 25;

    public static final int resIdM = 2;

    public static final int resIdM0 = 21;

    public static final int resIdM1 = 12;

    public static final int resIdM3 = 7;

    public static final int resIdM5 = 9;

    public static final int resIdM6 = 17;

    public static final int resIdM7 = 26;

    public static final int resIdN = 3;

    public static final int resIdN0 = 22;

    public static final int resIdN1 = 13;

    /**
     * N3 is 8 and O3 is 9, the top of this digit-3 stretch before Q3 restarts at 0.
     */
    public static final int resIdN3 = 8;

    public static final int resIdN5 = 10;

    public static final int resIdN6 = 18;

    public static final int resIdN7 = 27;

    public static final int resIdO = 4;

    public static final int resIdO0 = 23;

    public static final int resIdO1 = 14;

    public static final int resIdO3 = 9;

    public static final int resIdO5 = 11;

    public static final int resIdO6 = 19;

    public static final int resIdO7 = 28;

    public static final int resIdP = 5;

    public static final int resIdP0 = 24;

    public static final int resIdP1 = 15;

    public static final int resIdP5 = 12;

    public static final int resIdP6 = 20;

    public static final int resIdP7 = 29;

    public static final int resIdQ = 6;

    public static final int resIdQ0 = 25;

    public static final int resIdQ1 = 16;

    /**
     * The digit-3 run resets here: O3 is 9 and Q3 is 0. Q3 through Z3 then climb by one back up to
     * 9.
     */
    public static final int resIdQ3 = 0;

    public static final int resIdQ5 = 13;

    public static final int resIdQ6 = 21;

    public static final int resIdQ7 = 30;

    public static final int resIdR = 7;

    public static final int resIdR0 = 26;

    public static final int resIdR1 = 17;

    public static final int resIdR3 = 1;

    public static final int resIdR5 = 14;

    public static final int resIdR6 = 22;

    public static final int resIdR7 = 31;

    public static final int resIdS = 8;

    public static final int resIdS0 = 27;

    public static final int resIdS1 = 18;

    public static final int resIdS3 = 2;

    public static final int resIdS5 = 15;

    public static final int resIdS6 = 23;

    public static final int resIdS7 = 32;

    public static final int resIdT0 = 28;

    public static final int resIdT1 = 19;

    public static final int resIdT3 = 3;

    /**
     * T5 is 16 and U5 through Y5 follow at 17 to 21, so the digit-5 run runs unbroken from F5 to
     * Y5.
     */
    public static final int resIdT5 = 16;

    public static final int resIdT6 = 24;

    public static final int resIdT7 = 33;

    public static final int resIdU0 = 29;

    public static final int resIdU3 = 4;

    public static final int resIdU5 = 17;

    public static final int resIdU6 = 25;

    public static final int resIdU7 = 34;

    public static final int resIdV0 = 30;

    /**
     * Restarts the digit-1 run at 0 after T1 reached 19. W1 follows at 1.
     */
    public static final int resIdV1 = 0;

    public static final int resIdV3 = 5;

    public static final int resIdV5 = 18;

    public static final int resIdV7 = 35;

    /**
     * Restarts the no-suffix run at 0 after S reached 8. X, Y and Z follow at 1, 2 and 3.
     */
    public static final int resIdW = 0;

    public static final int resIdW0 = 31;

    public static final int resIdW1 = 1;

    public static final int resIdW3 = 6;

    public static final int resIdW5 = 19;

    /**
     * Restarts the digit-6 run at 0 after U6 reached 25, so W6 and resIdW share the value 0.
     */
    public static final int resIdW6 = 0;

    public static final int resIdW7 = 36;

    public static final int resIdX = 1;

    public static final int resIdX0 = 32;

    public static final int resIdX3 = 7;

    public static final int resIdX5 = 20;

    public static final int resIdX6 = 1;

    public static final int resIdX7 = 37;

    public static final int resIdY = 2;

    public static final int resIdY0 = 33;

    public static final int resIdY3 = 8;

    public static final int resIdY5 = 21;

    public static final int resIdY6 = 2;

    public static final int resIdY7 = 38;

    public static final int resIdZ = 3;

    public static final int resIdZ0 = 34;

    public static final int resIdZ3 = 9;

    public static final int resIdZ6 = 3;

    public static final int resIdZ7 = 39;

    /**
     * The two-letter groups keep runs of their own. La0 through Lm0 climb by one from 4 to 16, Lp0
     * is 3, and Lr0 through Lz0 climb from 0 to 8.
     */
    public static final int resIdLa0 = 4;

    /**
     * La1 through Lf1 hold 35, 36, 37, 39, 40 and 41. No constant in this stretch holds 38, so a
     * step of one cannot be assumed between neighbors.
     */
    public static final int resIdLa1 = 35;

    /**
     * La5, Lg5 and Lj5 all hold 0. The two-letter digit-5 run then climbs from Lk5 at 1 to Ls5 at
     * 9, and restarts from Lu5 at 0 to Lz5 at 5.
     */
    public static final int resIdLa5 = 0;

    /**
     * The two-letter digit-7 constants climb from La7 at 4 to Lg7 at 10, then hold 12 at Lh7 and
     * 14 at Li7. They restart at 0 for Lk7 and Lm7, and run from Ln7 at 1 to Lz7 at 13.
     */
    public static final int resIdLa7 = 4;

    /**
     * La8 through Lo8 climb by one from 40 to 54. Lp8 is 57, and Lq8 through Lw8 climb from 58 to
     * 64, the largest value any constant here holds.
     */
    public static final int resIdLa8 = 40;

    public static final int resIdLb0 = 5;

    public static final int resIdLb1 = 36;

    /**
     * Lb3 through Le3 run 0 to 3, Lh3 and Lj3 are both 0 again, and Lk3 through Lz3 climb by one
     * from 1 to 16.
     */
    public static final int resIdLb3 = 0;

    /**
     * The two-letter digit-4 constants climb from Lb4 at 0 to Lh4 at 6. After that they keep
     * restarting at 0 or 1.
     */
    public static final int resIdLb4 = 0;

    /**
     * The two-letter digit-6 constants climb from Lb6 at 0 to Li6 at 7. They restart at Lr6 and
     * again at Lv6, ending with Lz6 at 4.
     */
    public static final int resIdLb6 = 0;

    public static final int resIdLb7 = 5;

    public static final int resIdLb8 = 41;

    public static final int resIdLc0 = 6;

    public static final int resIdLc1 = 37;

    public static final int resIdLc3 = 1;

    public static final int resIdLc4 = 1;

    public static final int resIdLc6 = 1;

    public static final int resIdLc7 = 6;

    public static final int resIdLc8 = 42;

    public static final int resIdLd0 = 7;

    /**
     * Holds 39 right after Lc1 at 37. The two-letter digit-1 values are not consecutive here.
     */
    public static final int resIdLd1 = 39;

    public static final int resIdLd3 = 2;

    public static final int resIdLd4 = 2;

    public static final int resIdLd6 = 2;

    public static final int resIdLd7 = 7;

    public static final int resIdLd8 = 43;

    public static final int resIdLe0 = 8;

    public static final int resIdLe1 = 40;

    public static final int resIdLe3 = 3;

    public static final int resIdLe4 = 3;

    public static final int resIdLe6 = 3;

    public static final int resIdLe7 = 8;

    public static final int resIdLe8 = 44;

    public static final int resIdLf0 = 9;

    public static final int resIdLf1 = 41;

    public static final int resIdLf4 = 4;

    public static final int resIdLf6 = 4;

    public static final int resIdLf7 = 9;

    public static final int resIdLf8 = 45;

    public static final int resIdLg0 = 10;

    public static final int resIdLg4 = 5;

    public static final int resIdLg5 = 0;

    public static final int resIdLg6 = 5;

    public static final int resIdLg7 = 10;

    public static final int resIdLg8 = 46;

    public static final int resIdLh0 = 11;

    /**
     * Lh1 restarts the two-letter digit-1 values at 0. They climb to Ln1 at 6, then restart at
     * Lp1, Lt1 and Lw1.
     */
    public static final int resIdLh1 = 0;

    public static final int resIdLh3 = 0;

    public static final int resIdLh4 = 6;

    public static final int resIdLh6 = 6;

    /**
     * Lh7 is 12 and Li7 is 14, after Lg7 at 10. The digit-7 steps in these groups are two here
     * rather than one.
     */
    public static final int resIdLh7 = 12;

    public static final int resIdLh8 = 47;

    public static final int resIdLi0 = 12;

    public static final int resIdLi1 = 1;

    /**
     * Jumps from Lh4 at 6 to 10, and Lj4 follows at 11.
     */
    public static final int resIdLi4 = 10;

    public static final int resIdLi6 = 7;

    public static final int resIdLi7 = 14;

    public static final int resIdLi8 = 48;

    public static final int resIdLj0 = 13;

    public static final int resIdLj1 = 2;

    /**
     * Lj2 is 0 and Lk2 is 1. From Lm2 at 0 the two-letter digit-2 run climbs by one to Ly2 at 12,
     * then Lz2 holds 15.
     */
    public static final int resIdLj2 = 0;

    public static final int resIdLj3 = 0;

    public static final int resIdLj4 = 11;

    public static final int resIdLj5 = 0;

    public static final int resIdLj8 = 49;

    public static final int resIdLk0 = 14;

    public static final int resIdLk1 = 3;

    public static final int resIdLk2 = 1;

    public static final int resIdLk3 = 1;

    public static final int resIdLk5 = 1;

    /**
     * Lk7 and Lm7 both hold 0, so they cannot be told apart by value.
     */
    public static final int resIdLk7 = 0;

    public static final int resIdLk8 = 50;

    /**
     * Starts the two-letter no-suffix run. Ll through Ls climb by one from 0 to 7, then Lv and Lw
     * restart at 0 and 1.
     */
    public static final int resIdLl = 0;

    public static final int resIdLl0 = 15;

    public static final int resIdLl1 = 4;

    public static final int resIdLl3 = 2;

    public static final int resIdLl4 = 0;

    public static final int resIdLl5 = 2;

    public static final int resIdLl8 = 51;

    public static final int resIdLm = 1;

    public static final int resIdLm0 = 16;

    public static final int resIdLm1 = 5;

    public static final int resIdLm2 = 0;

    public static final int resIdLm3 = 3;

    public static final int resIdLm4 = 1;

    public static final int resIdLm5 = 3;

    public static final int resIdLm7 = 0;

    public static final int resIdLm8 = 52;

    public static final int resIdLn = 2;

    public static final int resIdLn1 = 6;

    public static final int resIdLn2 = 1;

    public static final int resIdLn3 = 4;

    public static final int resIdLn5 = 4;

    public static final int resIdLn7 = 1;

    public static final int resIdLn8 = 53;

    public static final int resIdLo = 3;

    public static final int resIdLo2 = 2;

    public static final int resIdLo3 = 5;

    public static final int resIdLo4 = 0;

    public static final int resIdLo5 = 5;

    public static final int resIdLo7 = 2;

    public static final int resIdLo8 = 54;

    public static final int resIdLp = 4;

    public static final int resIdLp0 = 3;

    public static final int resIdLp1 = 1;

    public static final int resIdLp2 = 3;

    public static final int resIdLp3 = 6;

    public static final int resIdLp4 = 1;

    public static final int resIdLp5 = 6;

    public static final int resIdLp7 = 3;

    /**
     * Holds 57 after Lo8 at 54. The digit-8 run continues by one from here to Lw8 at 64.
     */
    public static final int resIdLp8 = 57;

    public static final int resIdLq = 5;

    public static final int resIdLq1 = 2;

    public static final int resIdLq2 = 4;

    public static final int resIdLq3 = 7;

    public static final int resIdLq5 = 7;

    public static final int resIdLq7 = 4;

    public static final int resIdLq8 = 58;

    public static final int resIdLr = 6;

    /**
     * Lr0 restarts the two-letter digit-0 run at 0 after Lp0 at 3. Lr0 and resIdLl therefore both
     * read 0.
     */
    public static final int resIdLr0 = 0;

    public static final int resIdLr1 = 3;

    public static final int resIdLr2 = 5;

    public static final int resIdLr3 = 8;

    public static final int resIdLr4 = 0;

    public static final int resIdLr5 = 8;

    public static final int resIdLr6 = 0;

    public static final int resIdLr7 = 5;

    public static final int resIdLr8 = 59;

    public static final int resIdLs = 7;

    public static final int resIdLs0 = 1;

    public static final int resIdLs2 = 6;

    public static final int resIdLs3 = 9;

    public static final int resIdLs4 = 1;

    public static final int resIdLs5 = 9;

    public static final int resIdLs6 = 1;

    public static final int resIdLs7 = 6;

    public static final int resIdLs8 = 60;

    public static final int resIdLt0 = 2;

    public static final int resIdLt1 = 0;

    public static final int resIdLt2 = 7;

    public static final int resIdLt3 = 10;

    public static final int resIdLt6 = 2;

    public static final int resIdLt7 = 7;

    public static final int resIdLt8 = 61;

    public static final int resIdLu0 = 3;

    public static final int resIdLu1 = 1;

    public static final int resIdLu2 = 8;

    public static final int resIdLu3 = 11;

    public static final int resIdLu4 = 0;

    public static final int resIdLu5 = 0;

    public static final int resIdLu7 = 8;

    public static final int resIdLu8 = 62;

    /**
     * Restarts the two-letter no-suffix run at 0 after Ls at 7.
     */
    public static final int resIdLv = 0;

    public static final int resIdLv0 = 4;

    public static final int resIdLv2 = 9;

    public static final int resIdLv3 = 12;

    public static final int resIdLv4 = 1;

    public static final int resIdLv5 = 1;

    public static final int resIdLv6 = 0;

    public static final int resIdLv7 = 9;

    public static final int resIdLv8 = 63;

    public static final int resIdLw = 1;

    public static final int resIdLw0 = 5;

    public static final int resIdLw1 = 0;

    public static final int resIdLw2 = 10;

    public static final int resIdLw3 = 13;

    public static final int resIdLw4 = 2;

    public static final int resIdLw5 = 2;

    public static final int resIdLw6 = 1;

    public static final int resIdLw7 = 10;

    /**
     * At 64, this is the largest int constant in the class; the smallest is 0. Every constant
     * therefore fits in a byte-sized range from 0 to 64.
     */
    public static final int resIdLw8 = 64;

    public static final int resIdLx0 = 6;

    public static final int resIdLx1 = 1;

    public static final int resIdLx2 = 11;

    public static final int resIdLx3 = 14;

    public static final int resIdLx5 = 3;

    public static final int resIdLx6 = 2;

    public static final int resIdLx7 = 11;

    public static final int resIdLy0 = 7;

    public static final int resIdLy1 = 2;

    public static final int resIdLy2 = 12;

    public static final int resIdLy3 = 15;

    public static final int resIdLy4 = 0;

    public static final int resIdLy5 = 4;

    public static final int resIdLy6 = 3;

    public static final int resIdLy7 = 12;

    /**
     * After Lw8 at 64, Ly8 and Lz8 drop to 0 and 1.
     */
    public static final int resIdLy8 = 0;

    public static final int resIdLz0 = 8;

    /**
     * Holds 15, three above Ly2 at 12.
     */
    public static final int resIdLz2 = 15;

    public static final int resIdLz3 = 16;

    public static final int resIdLz4 = 1;

    public static final int resIdLz5 = 5;

    public static final int resIdLz6 = 4;

    public static final int resIdLz7 = 13;

    /**
     * The last int constant. From here on the class holds only the int arrays.
     */
    public static final int resIdLz8 = 1;

    /**
     * Holds 29 values, so the valid indexes are 0 through 28 and reading resArrLa[29] throws
     * ArrayIndexOutOfBoundsException. Like the other arrays checked here, it lists its values in
     * ascending order. Its values run from 2130968719 to 2130970761.
     */
    public static final int[] resArrLa = {
            2130968719,
            2130968727,
            2130968728,
            2130968965,
            2130968966,
            2130968967,
            2130968968,
            2130968969,
            2130968970,
            2130969103,
            2130969155,
            2130969156,
            2130969354,
            2130969539,
            2130969550,
            2130969559,
            2130969560,
            2130969566,
            2130969733,
            2130969787,
            2130969944,
            2130970109,
            2130970207,
            2130970250,
            2130970252,
            2130970598,
            2130970603,
            2130970747,
            2130970761
    };

    /**
     * A single element, so resArrLb.length is 1 and only index 0 is valid. The array values fall
     * into two bands: a lower one from 16842752 to 16844359, where this value sits, and an upper
     * one from 2130968600 to 2130970970.
     */
    public static final int[] resArrLb = {
            16842931
    };

    /**
     * One element long. The same number 16843071 also appears inside resArro0, resArrZ1, resArra2,
     * resArrc2, resArrl7 and resArrC8, each time as an element of a separate array object.
     */
    public static final int[] resArrLc = {
            16843071
    };

    /**
     * Empty, so its length is 0 and any index read throws ArrayIndexOutOfBoundsException, while a
     * loop over it runs zero times. The initializer still creates its own array object.
     */
    public static final int[] resArrLd = {
    };

    /**
     * Six values. Its indexes 0, 1, 3, 4 and 5 hold the same numbers as resArrLa at indexes 0, 1,
     * 13, 26 and 28. Index 2, 2130968909, is not in resArrLa, so positions in the two arrays do
     * not line up.
     */
    public static final int[] resArrLe = {
            2130968719,
            2130968727,
            2130968909,
            2130969539,
            2130970603,
            2130970761
    };

    /**
     * Two upper-band values; valid indexes are 0 and 1.
     */
    public static final int[] resArrLf = {
            2130969383,
            2130969743
    };

    /**
     * Eight values: one lower-band value at index 0, then seven upper-band values at indexes 1
     * through 7.
     */
    public static final int[] resArrLg = {
            16842994,
            2130968804,
            2130968805,
            2130969923,
            2130969924,
            2130970082,
            2130970497,
            2130970510
    };

    /**
     * Six lower-band values, the same numbers in the same order as resArrl6. They are still two
     * separate arrays, so a value written into one element is not seen through the other.
     */
    public static final int[] resArrLh = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };

    /**
     * Two values. The second, 16843161, is also the only element of resArrm6 and the first element
     * of resArrLj.
     */
    public static final int[] resArrLi = {
            16842960,
            16843161
    };

    /**
     * Four lower-band values, from 16843161 up to 16843851.
     */
    public static final int[] resArrLj = {
            16843161,
            16843849,
            16843850,
            16843851
    };

    /**
     * Eight values. The first three are lower-band, so index 3 is the first upper-band entry,
     * 2130969354.
     */
    public static final int[] resArrLk = {
            16842964,
            16843919,
            16844096,
            2130969354,
            2130969386,
            2130969909,
            2130969910,
            2130970576
    };

    /**
     * Four values forming two adjacent pairs: 2130970554 and 2130970555, then 2130970562 and
     * 2130970563.
     */
    public static final int[] resArrLt = {
            2130970554,
            2130970555,
            2130970562,
            2130970563
    };

    /**
     * Two values that differ by one.
     */
    public static final int[] resArrLu = {
            2130969904,
            2130969905
    };

    /**
     * Four values: one lower-band value at index 0, then three upper-band values.
     */
    public static final int[] resArrLx = {
            16843033,
            2130970539,
            2130970744,
            2130970746
    };

    /**
     * Four values, again one lower-band value followed by three upper-band ones.
     */
    public static final int[] resArrLy = {
            16843074,
            2130970728,
            2130970731,
            2130970732
    };

    /**
     * Seven lower-band values. Its first value, 16842804, also opens resArrA, resArrq0, resArrx4,
     * resArrx8 and resArrC8.
     */
    public static final int[] resArrLz = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };

    /**
     * Holds 22 values, with indexes 0 through 21. Index 0 is lower-band and the rest are
     * upper-band. Every value of resArrV6 from its index 12 onward, 2130969463, 2130969477,
     * 2130970665 and 2130970703, also appears here.
     */
    public static final int[] resArrA = {
            16842804,
            2130968699,
            2130968700,
            2130968701,
            2130968702,
            2130968703,
            2130969182,
            2130969183,
            2130969184,
            2130969185,
            2130969187,
            2130969188,
            2130969190,
            2130969191,
            2130969358,
            2130969423,
            2130969463,
            2130969477,
            2130969826,
            2130969912,
            2130970665,
            2130970703
    };

    /**
     * The longest array in the class, with 127 values and indexes 0 through 126. Only indexes 0
     * and 1 hold lower-band values, and index 2 holds 2130968600, the smallest upper-band value in
     * any array here.
     */
    public static final int[] resArrB = {
            16842839,
            16842926,
            2130968600,
            2130968601,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
            2130968617,
            2130968618,
            2130968620,
            2130968621,
            2130968622,
            2130968623,
            2130968624,
            2130968625,
            2130968626,
            2130968627,
            2130968628,
            2130968629,
            2130968630,
            2130968631,
            2130968632,
            2130968633,
            2130968634,
            2130968635,
            2130968636,
            2130968637,
            2130968638,
            2130968644,
            2130968657,
            2130968658,
            2130968659,
            2130968660,
            2130968697,
            2130968774,
            2130968797,
            2130968798,
            2130968799,
            2130968800,
            2130968801,
            2130968807,
            2130968808,
            2130968850,
            2130968863,
            2130968918,
            2130968919,
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130968924,
            2130968931,
            2130968932,
            2130968939,
            2130968981,
            2130969137,
            2130969145,
            2130969146,
            2130969161,
            2130969164,
            2130969211,
            2130969213,
            2130969349,
            2130969350,
            2130969352,
            2130969559,
            2130969725,
            2130969919,
            2130969920,
            2130969921,
            2130969922,
            2130969925,
            2130969926,
            2130969927,
            2130969928,
            2130969929,
            2130969930,
            2130969931,
            2130969932,
            2130969933,
            2130970161,
            2130970162,
            2130970163,
            2130970202,
            2130970208,
            2130970323,
            2130970333,
            2130970334,
            2130970335,
            2130970413,
            2130970416,
            2130970418,
            2130970419,
            2130970534,
            2130970535,
            2130970620,
            2130970677,
            2130970679,
            2130970680,
            2130970681,
            2130970683,
            2130970684,
            2130970685,
            2130970686,
            2130970691,
            2130970693,
            2130970788,
            2130970793,
            2130970800,
            2130970801,
            2130970915,
            2130970949,
            2130970950,
            2130970951,
            2130970952,
            2130970953,
            2130970954,
            2130970955,
            2130970956,
            2130970957,
            2130970958
    };

    /**
     * Seven upper-band values.
     */
    public static final int[] resArrC = {
            2130968720,
            2130968732,
            2130968740,
            2130969562,
            2130970003,
            2130970126,
            2130970910
    };

    /**
     * Nine values, one lower-band value at index 0 followed by eight upper-band ones.
     */
    public static final int[] resArrK = {
            16843065,
            2130969546,
            2130969734,
            2130970038,
            2130970468,
            2130970473,
            2130970814,
            2130970817,
            2130970819
    };

    /**
     * Eleven upper-band values. Its last three, 2130970152, 2130970155 and 2130970156, also appear
     * in resArrV and resArrP2, each of which adds 2130970159 after them.
     */
    public static final int[] resArrT = {
            2130968729,
            2130969354,
            2130969398,
            2130969399,
            2130969400,
            2130969401,
            2130969402,
            2130969551,
            2130970152,
            2130970155,
            2130970156
    };

    /**
     * One element, so only index 0 is valid.
     */
    public static final int[] resArrU = {
            2130969782
    };

    /**
     * Eighteen values: two lower-band at indexes 0 and 1, then sixteen upper-band at indexes 2
     * through 17. It ends with the pair 2130970438 and 2130970441, which closes several other
     * arrays too.
     */
    public static final int[] resArrV = {
            16843039,
            16843840,
            2130968729,
            2130968758,
            2130968759,
            2130968760,
            2130968761,
            2130968762,
            2130968764,
            2130968765,
            2130968766,
            2130969508,
            2130970152,
            2130970155,
            2130970156,
            2130970159,
            2130970438,
            2130970441
    };

    /**
     * One upper-band value.
     */
    public static final int[] resArrn0 = {
            2130968667
    };

    /**
     * Thirteen values. Two lower-band values come first, then eleven upper-band ones, five of
     * which also appear among the first seven entries of resArrt5.
     */
    public static final int[] resArro0 = {
            16843071,
            16843072,
            2130968821,
            2130968824,
            2130968825,
            2130968827,
            2130968828,
            2130968829,
            2130968971,
            2130968972,
            2130968974,
            2130968975,
            2130968977
    };

    /**
     * Holds 42 values, with indexes 0 through 41. The first seven, indexes 0 to 6, are lower-band,
     * so the upper-band values start at index 7 with 2130968855.
     */
    public static final int[] resArrq0 = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968855,
            2130968857,
            2130968860,
            2130968861,
            2130968865,
            2130968866,
            2130968867,
            2130968869,
            2130968870,
            2130968871,
            2130968872,
            2130968873,
            2130968874,
            2130968875,
            2130968880,
            2130968881,
            2130968882,
            2130968884,
            2130968902,
            2130968903,
            2130968904,
            2130968905,
            2130968906,
            2130968907,
            2130968908,
            2130969369,
            2130969549,
            2130969606,
            2130969690,
            2130970359,
            2130970438,
            2130970441,
            2130970488,
            2130970695,
            2130970705
    };

    /**
     * Seven upper-band values.
     */
    public static final int[] resArrg1 = {
            2130968854,
            2130968876,
            2130968877,
            2130968878,
            2130970424,
            2130970512,
            2130970515
    };

    /**
     * Four upper-band values.
     */
    public static final int[] resArro1 = {
            2130969484,
            2130969735,
            2130969737,
            2130969738
    };

    /**
     * Two upper-band values that differ by three.
     */
    public static final int[] resArrs1 = {
            2130968898,
            2130968901
    };

    /**
     * Three values. The middle one, 2130969993, is also the only element of resArrZ4.
     */
    public static final int[] resArrv1 = {
            2130968899,
            2130969993,
            2130970425
    };

    /**
     * Twenty upper-band values. It shares 2130970747 with resArrLa and resArrB8.
     */
    public static final int[] resArrz1 = {
            2130968914,
            2130968915,
            2130968978,
            2130969388,
            2130969389,
            2130969390,
            2130969391,
            2130969392,
            2130969393,
            2130969394,
            2130969397,
            2130969479,
            2130970009,
            2130970387,
            2130970390,
            2130970577,
            2130970747,
            2130970749,
            2130970750,
            2130970785
    };

    /**
     * Two values that differ by one.
     */
    public static final int[] resArrU1 = {
            2130969840,
            2130969841
    };

    /**
     * Five values. Index 2 holds 16844359, the largest lower-band value in any array here; indexes
     * 3 and 4 are upper-band.
     */
    public static final int[] resArrX1 = {
            16843173,
            16843551,
            16844359,
            2130968668,
            2130969809
    };

    /**
     * Four values. Its index 2, 2130968810, is also the first element of both resArrk4 and
     * resArrn4.
     */
    public static final int[] resArrY1 = {
            16843015,
            2130968802,
            2130968810,
            2130968811
    };

    /**
     * Holds 110 values, with indexes 0 through 109. It matches resArrc2 except that resArrc2 adds
     * three values and lacks the last one here, 2130970924. Positions differ between the two:
     * 16843551 is at index 13 here but at index 15 in resArrc2.
     */
    public static final int[] resArrZ1 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968675,
            2130968753,
            2130968754,
            2130968755,
            2130968839,
            2130968953,
            2130968954,
            2130969180,
            2130969430,
            2130969431,
            2130969432,
            2130969433,
            2130969434,
            2130969435,
            2130969436,
            2130969437,
            2130969438,
            2130969439,
            2130969440,
            2130969441,
            2130969442,
            2130969444,
            2130969445,
            2130969446,
            2130969447,
            2130969448,
            2130969842,
            2130969843,
            2130969844,
            2130969845,
            2130969846,
            2130969847,
            2130969848,
            2130969849,
            2130969850,
            2130969851,
            2130969852,
            2130969853,
            2130969854,
            2130969855,
            2130969856,
            2130969857,
            2130969858,
            2130969859,
            2130969860,
            2130969861,
            2130969862,
            2130969863,
            2130969864,
            2130969865,
            2130969866,
            2130969867,
            2130969868,
            2130969869,
            2130969870,
            2130969871,
            2130969872,
            2130969873,
            2130969874,
            2130969875,
            2130969876,
            2130969877,
            2130969878,
            2130969879,
            2130969880,
            2130969881,
            2130969882,
            2130969883,
            2130969885,
            2130969886,
            2130969890,
            2130969891,
            2130969892,
            2130969893,
            2130969894,
            2130969895,
            2130970076,
            2130970077,
            2130970170,
            2130970179,
            2130970824,
            2130970826,
            2130970924
    };

    /**
     * Holds 91 values, with indexes 0 through 90. Fourteen lower-band values come first, so index
     * 14 is the first upper-band entry, 2130968753. The array ends with 2130969902.
     */
    public static final int[] resArra2 = {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843840,
            2130968753,
            2130968754,
            2130968755,
            2130968839,
            2130968950,
            2130968953,
            2130968954,
            2130969430,
            2130969431,
            2130969432,
            2130969433,
            2130969434,
            2130969435,
            2130969436,
            2130969437,
            2130969438,
            2130969439,
            2130969440,
            2130969441,
            2130969442,
            2130969444,
            2130969445,
            2130969446,
            2130969447,
            2130969448,
            2130969833,
            2130969842,
            2130969843,
            2130969844,
            2130969845,
            2130969846,
            2130969847,
            2130969848,
            2130969849,
            2130969850,
            2130969851,
            2130969852,
            2130969853,
            2130969854,
            2130969855,
            2130969856,
            2130969857,
            2130969858,
            2130969859,
            2130969860,
            2130969861,
            2130969862,
            2130969863,
            2130969864,
            2130969865,
            2130969866,
            2130969867,
            2130969868,
            2130969869,
            2130969870,
            2130969871,
            2130969872,
            2130969873,
            2130969874,
            2130969875,
            2130969876,
            2130969877,
            2130969878,
            2130969879,
            2130969880,
            2130969881,
            2130969882,
            2130969883,
            2130969885,
            2130969886,
            2130969890,
            2130969891,
            2130969892,
            2130969893,
            2130969894,
            2130969895,
            2130969902
    };

    /**
     * Two upper-band values.
     */
    public static final int[] resArrb2 = {
            2130968960,
            2130970185
    };

    /**
     * Holds 112 values: the 109 values that open resArrZ1, plus 16843189 and 16843190 after index
     * 12 and 2130969131 after 2130968954. The count is 110 − 1 + 3 = 112, so the valid indexes are
     * 0 through 111.
     */
    public static final int[] resArrc2 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968675,
            2130968753,
            2130968754,
            2130968755,
            2130968839,
            2130968953,
            2130968954,
            2130969131,
            2130969180,
            2130969430,
            2130969431,
            2130969432,
            2130969433,
            2130969434,
            2130969435,
            2130969436,
            2130969437,
            2130969438,
            2130969439,
            2130969440,
            2130969441,
            2130969442,
            2130969444,
            2130969445,
            2130969446,
            2130969447,
            2130969448,
            2130969842,
            2130969843,
            2130969844,
            2130969845,
            2130969846,
            2130969847,
            2130969848,
            2130969849,
            2130969850,
            2130969851,
            2130969852,
            2130969853,
            2130969854,
            2130969855,
            2130969856,
            2130969857,
            2130969858,
            2130969859,
            2130969860,
            2130969861,
            2130969862,
            2130969863,
            2130969864,
            2130969865,
            2130969866,
            2130969867,
            2130969868,
            2130969869,
            2130969870,
            2130969871,
            2130969872,
            2130969873,
            2130969874,
            2130969875,
            2130969876,
            2130969877,
            2130969878,
            2130969879,
            2130969880,
            2130969881,
            2130969882,
            2130969883,
            2130969885,
            2130969886,
            2130969890,
            2130969891,
            2130969892,
            2130969893,
            2130969894,
            2130969895,
            2130970076,
            2130970077,
            2130970170,
            2130970179,
            2130970824,
            2130970826
    };

    /**
     * Two upper-band values.
     */
    public static final int[] resArrd2 = {
            2130969808,
            2130970573
    };

    /**
     * Seven values, starting with the lower-band 16842931, which is also the only element of
     * resArrLb.
     */
    public static final int[] resArre2 = {
            16842931,
            2130969837,
            2130969838,
            2130969839,
            2130969884,
            2130969896,
            2130969897
    };

    /**
     * Nine upper-band values. Six of them, from 2130969097 to 2130969102, climb by one.
     */
    public static final int[] resArrf2 = {
            2130968693,
            2130969097,
            2130969098,
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969104,
            2130969105
    };

    /**
     * Eight upper-band values.
     */
    public static final int[] resArrg2 = {
            2130968687,
            2130968689,
            2130968748,
            2130968917,
            2130969186,
            2130969499,
            2130970533,
            2130970714
    };

    /**
     * Six upper-band values, including 2130969354, which also appears in resArrLa and several
     * other arrays.
     */
    public static final int[] resArrh2 = {
            2130968913,
            2130969354,
            2130969395,
            2130969549,
            2130970488,
            2130970508
    };

    /**
     * Two values that differ by one. The first, 2130968756, is also the only element of resArrB2.
     */
    public static final int[] resArri2 = {
            2130968756,
            2130968757
    };

    /**
     * Seventeen values: the lower-band 16842766 at index 0, then sixteen upper-band values.
     */
    public static final int[] resArrl2 = {
            16842766,
            2130968729,
            2130968730,
            2130968773,
            2130969354,
            2130969369,
            2130969403,
            2130969405,
            2130969549,
            2130969565,
            2130970007,
            2130970230,
            2130970359,
            2130970438,
            2130970441,
            2130970488,
            2130970878
    };

    /**
     * One element, equal to resArri2[0].
     */
    public static final int[] resArrB2 = {
            2130968756
    };

    /**
     * Two upper-band values.
     */
    public static final int[] resArrD2 = {
            2130969796,
            2130969913
    };

    /**
     * Seven values climbing by exactly one from 2130969469 to 2130969475. The value at index i is
     * therefore 2130969469 + i; for example, index 6 holds 2130969475.
     */
    public static final int[] resArrG2 = {
            2130969469,
            2130969470,
            2130969471,
            2130969472,
            2130969473,
            2130969474,
            2130969475
    };

    /**
     * Ten values: five lower-band at indexes 0 through 4, then five upper-band at indexes 5
     * through 9.
     */
    public static final int[] resArrH2 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969462,
            2130969476,
            2130969477,
            2130969478,
            2130970832
    };

    /**
     * Three values, two lower-band and one upper-band.
     */
    public static final int[] resArrI2 = {
            16843017,
            16843264,
            2130969485
    };

    /**
     * Twelve values, all lower-band, from 16843165 up to 16844051.
     */
    public static final int[] resArrM2 = {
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
     * Two lower-band values.
     */
    public static final int[] resArrN2 = {
            16843173,
            16844052
    };

    /**
     * Nine upper-band values.
     */
    public static final int[] resArrO2 = {
            2130968670,
            2130968794,
            2130968980,
            2130969092,
            2130970146,
            2130970360,
            2130970366,
            2130970379,
            2130970929
    };

    /**
     * Four values, identical to the last four of resArrV but held in a separate array.
     */
    public static final int[] resArrP2 = {
            2130970152,
            2130970155,
            2130970156,
            2130970159
    };

    /**
     * Eighteen values: twelve lower-band at indexes 0 through 11, then six upper-band at indexes
     * 12 through 17.
     */
    public static final int[] resArrQ2 = {
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969096,
            2130969488,
            2130970076,
            2130970078,
            2130970824,
            2130970826
    };

    /**
     * Twenty values. Indexes 0 through 15 match resArrT2 exactly. Here indexes 16 through 19 hold
     * 2130970931 to 2130970934, while resArrT2 holds 2130970930 to 2130970933, so index 16 differs
     * by one.
     */
    public static final int[] resArrR2 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969096,
            2130969488,
            2130970076,
            2130970078,
            2130970824,
            2130970826,
            2130970931,
            2130970932,
            2130970933,
            2130970934
    };

    /**
     * Twelve upper-band values.
     */
    public static final int[] resArrS2 = {
            2130969096,
            2130969180,
            2130969488,
            2130969806,
            2130970078,
            2130970170,
            2130970173,
            2130970174,
            2130970175,
            2130970176,
            2130970516,
            2130970824
    };

    /**
     * Twenty values. It shares indexes 0 through 15 with resArrR2 and then holds 2130970930
     * through 2130970933 at indexes 16 through 19.
     */
    public static final int[] resArrT2 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969096,
            2130969488,
            2130970076,
            2130970078,
            2130970824,
            2130970826,
            2130970930,
            2130970931,
            2130970932,
            2130970933
    };

    /**
     * Ten upper-band values.
     */
    public static final int[] resArrU2 = {
            2130969488,
            2130970078,
            2130970079,
            2130970080,
            2130970136,
            2130970138,
            2130970139,
            2130970829,
            2130970830,
            2130970831
    };

    /**
     * Holds 68 values, with indexes 0 through 67. Nine lower-band values come first, so index 9 is
     * the first upper-band entry, 2130968753.
     */
    public static final int[] resArrV2 = {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968753,
            2130968754,
            2130968755,
            2130968839,
            2130968953,
            2130968954,
            2130969842,
            2130969843,
            2130969844,
            2130969845,
            2130969846,
            2130969847,
            2130969848,
            2130969849,
            2130969850,
            2130969851,
            2130969852,
            2130969853,
            2130969854,
            2130969855,
            2130969856,
            2130969857,
            2130969858,
            2130969859,
            2130969860,
            2130969861,
            2130969862,
            2130969863,
            2130969864,
            2130969865,
            2130969866,
            2130969867,
            2130969868,
            2130969869,
            2130969870,
            2130969871,
            2130969872,
            2130969874,
            2130969875,
            2130969876,
            2130969877,
            2130969878,
            2130969879,
            2130969880,
            2130969881,
            2130969882,
            2130969883,
            2130969885,
            2130969886,
            2130969890,
            2130969891,
            2130969892,
            2130969893,
            2130969894,
            2130969895,
            2130970004,
            2130970012,
            2130970037,
            2130970043
    };

    /**
     * Nine values: five lower-band at indexes 0 through 4, then four upper-band.
     */
    public static final int[] resArrW2 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130969156,
            2130969162,
            2130970016,
            2130970480
    };

    /**
     * Four lower-band values.
     */
    public static final int[] resArrX2 = {
            16842931,
            16842996,
            16842997,
            16843137
    };

    /**
     * Two upper-band values.
     */
    public static final int[] resArrY2 = {
            2130969732,
            2130969736
    };

    /**
     * Two lower-band values that differ by one.
     */
    public static final int[] resArrZ2 = {
            16843436,
            16843437
    };

    /**
     * Four values climbing by one from 2130968722 to 2130968725.
     */
    public static final int[] resArra3 = {
            2130968722,
            2130968723,
            2130968724,
            2130968725
    };

    /**
     * Five values climbing by one, so index i holds 2130969970 + i.
     */
    public static final int[] resArrf3 = {
            2130969970,
            2130969971,
            2130969972,
            2130969973,
            2130969974
    };

    /**
     * One lower-band value.
     */
    public static final int[] resArrg3 = {
            16843296
    };

    /**
     * Twenty-one values. Indexes 1 through 4 hold 16843191 to 16843194, the same four values that
     * open resArrP3. The upper-band values start at index 6.
     */
    public static final int[] resArri3 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968729,
            2130968730,
            2130969066,
            2130969354,
            2130969566,
            2130969625,
            2130969657,
            2130969685,
            2130969705,
            2130969706,
            2130970359,
            2130970438,
            2130970441,
            2130970590,
            2130970592
    };

    /**
     * Three upper-band values.
     */
    public static final int[] resArrC3 = {
            2130968853,
            2130970424,
            2130970515
    };

    /**
     * Ten values. Index 0 is lower-band, and the last value, 2130970970, is the largest upper-band
     * value in any array here.
     */
    public static final int[] resArrG3 = {
            16843277,
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130970115,
            2130970332,
            2130970968,
            2130970969,
            2130970970
    };

    /**
     * Ten values: the four lower-band values 16843191 to 16843194, then six upper-band values.
     */
    public static final int[] resArrP3 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969780,
            2130969789,
            2130969790,
            2130969797,
            2130969798,
            2130969802
    };

    /**
     * Twelve values, one lower-band value at index 0 followed by eleven upper-band ones.
     */
    public static final int[] resArra4 = {
            16843237,
            2130968826,
            2130968855,
            2130968858,
            2130968859,
            2130968860,
            2130970359,
            2130970438,
            2130970441,
            2130970558,
            2130970590,
            2130970592
    };

    /**
     * Two values, the same as resArrn4 in content and order but a separate array object.
     */
    public static final int[] resArrk4 = {
            2130968810,
            2130970882
    };

    /**
     * Two values equal to those of resArrk4. Its second value, 2130970882, is also the only
     * element of resArrp6.
     */
    public static final int[] resArrn4 = {
            2130968810,
            2130970882
    };

    /**
     * Two values, 2130970438 and 2130970441. This pair also appears in resArrV, resArrq0,
     * resArrl2, resArri3, resArra4, resArrT4, resArrt5 and resArrl7.
     */
    public static final int[] resArrq4 = {
            2130970438,
            2130970441
    };

    /**
     * Three values. It differs from resArrx4 only at index 0, where this array holds 16843958 and
     * resArrx4 holds 16842804.
     */
    public static final int[] resArrt4 = {
            16843958,
            16844159,
            2130969912
    };

    /**
     * Three values, two lower-band followed by one upper-band.
     */
    public static final int[] resArrx4 = {
            16842804,
            16844159,
            2130969912
    };

    /**
     * Two upper-band values.
     */
    public static final int[] resArrB4 = {
            2130968900,
            2130969807
    };

    /**
     * Three upper-band values.
     */
    public static final int[] resArrE4 = {
            2130970108,
            2130970599,
            2130970748
    };

    /**
     * Six lower-band values, from 16842766 up to 16843232.
     */
    public static final int[] resArrI4 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };

    /**
     * Twenty-three values. The first thirteen are lower-band, so index 13 is the first upper-band
     * entry, 2130968619, and index 22 is the last valid index.
     */
    public static final int[] resArrJ4 = {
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
            2130968619,
            2130968639,
            2130968643,
            2130968669,
            2130968962,
            2130969705,
            2130969706,
            2130970134,
            2130970469,
            2130970804
    };

    /**
     * Nine values: seven lower-band, then two upper-band at indexes 7 and 8.
     */
    public static final int[] resArrK4 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130970228,
            2130970595
    };

    /**
     * Six values climbing by one, so index i holds 2130970045 + i.
     */
    public static final int[] resArrL4 = {
            2130970045,
            2130970046,
            2130970047,
            2130970048,
            2130970049,
            2130970050
    };

    /**
     * Six upper-band values.
     */
    public static final int[] resArrM4 = {
            2130968675,
            2130969180,
            2130970075,
            2130970077,
            2130970170,
            2130970824
    };

    /**
     * Two upper-band values that differ by three.
     */
    public static final int[] resArrN4 = {
            2130970137,
            2130970140
    };

    /**
     * Six upper-band values.
     */
    public static final int[] resArrO4 = {
            2130968683,
            2130969094,
            2130969833,
            2130970061,
            2130970076,
            2130970489
    };

    /**
     * Two upper-band values.
     */
    public static final int[] resArrP4 = {
            2130969121,
            2130969834
    };

    /**
     * Three values climbing by one from 2130970661.
     */
    public static final int[] resArrQ4 = {
            2130970661,
            2130970662,
            2130970663
    };

    /**
     * Eleven upper-band values.
     */
    public static final int[] resArrR4 = {
            2130968729,
            2130969354,
            2130969779,
            2130969784,
            2130969785,
            2130969788,
            2130969800,
            2130969801,
            2130969802,
            2130969822,
            2130970028
    };

    /**
     * Two upper-band values.
     */
    public static final int[] resArrS4 = {
            2130969535,
            2130970029
    };

    /**
     * Twenty-three values. Three lower-band values come first, so index 3 is the first upper-band
     * entry, 2130969354. The array ends with the shared pair 2130970438 and 2130970441.
     */
    public static final int[] resArrT4 = {
            16842964,
            16842973,
            16843039,
            2130969354,
            2130969535,
            2130969779,
            2130969781,
            2130969783,
            2130969784,
            2130969785,
            2130969786,
            2130969789,
            2130969790,
            2130969791,
            2130969792,
            2130969793,
            2130969794,
            2130969795,
            2130969799,
            2130969802,
            2130970028,
            2130970438,
            2130970441
    };

    /**
     * Two upper-band values.
     */
    public static final int[] resArrU4 = {
            2130968892,
            2130970655
    };

    /**
     * Twelve upper-band values, starting with three that climb by one from 2130969176.
     */
    public static final int[] resArrV4 = {
            2130969176,
            2130969177,
            2130969178,
            2130969911,
            2130969998,
            2130970011,
            2130970081,
            2130970113,
            2130970141,
            2130970809,
            2130970810,
            2130970811
    };

    /**
     * Three values, two lower-band followed by one upper-band.
     */
    public static final int[] resArrW4 = {
            16843126,
            16843465,
            2130970144
    };

    /**
     * One upper-band value.
     */
    public static final int[] resArrX4 = {
            2130970550
    };

    /**
     * Five values: two lower-band at indexes 0 and 1, then three upper-band.
     */
    public static final int[] resArrY4 = {
            16842972,
            16843551,
            2130969873,
            2130970076,
            2130970924
    };

    /**
     * One element, 2130969993, equal to resArrv1[1].
     */
    public static final int[] resArrZ4 = {
            2130969993
    };

    /**
     * Two upper-band values.
     */
    public static final int[] resArrb5 = {
            2130970041,
            2130970903
    };

    /**
     * Two upper-band values.
     */
    public static final int[] resArrc5 = {
            2130970151,
            2130970158
    };

    /**
     * Twelve values. Three lower-band values come first, then upper-band values, including five
     * that climb by one from 2130969410.
     */
    public static final int[] resArrd5 = {
            16842948,
            16842987,
            16842993,
            2130969410,
            2130969411,
            2130969412,
            2130969413,
            2130969414,
            2130969835,
            2130970355,
            2130970532,
            2130970540
    };

    /**
     * One upper-band value.
     */
    public static final int[] resArre5 = {
            2130969766
    };

    /**
     * One upper-band value.
     */
    public static final int[] resArrf5 = {
            2130968763
    };

    /**
     * Seventeen values: four lower-band at indexes 0 through 3, then thirteen upper-band at
     * indexes 4 through 16.
     */
    public static final int[] resArrh5 = {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968902,
            2130968940,
            2130969123,
            2130969515,
            2130969721,
            2130969832,
            2130970314,
            2130970315,
            2130970404,
            2130970406,
            2130970597,
            2130970609,
            2130970925
    };

    /**
     * Ten upper-band values in two runs that each climb by one: 2130969061 to 2130969065, then
     * 2130969076 to 2130969080.
     */
    public static final int[] resArri5 = {
            2130969061,
            2130969062,
            2130969063,
            2130969064,
            2130969065,
            2130969076,
            2130969077,
            2130969078,
            2130969079,
            2130969080
    };

    /**
     * Eleven values. The first seven climb by one from 2130968971 to 2130968977, so index i holds
     * 2130968971 + i for i from 0 to 6.
     */
    public static final int[] resArrt5 = {
            2130968971,
            2130968972,
            2130968973,
            2130968974,
            2130968975,
            2130968976,
            2130968977,
            2130970438,
            2130970441,
            2130970590,
            2130970592
    };

    /**
     * Twenty-two values: five lower-band at indexes 0 through 4, then seventeen upper-band at
     * indexes 5 through 21.
     */
    public static final int[] resArrD5 = {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969532,
            2130969533,
            2130969811,
            2130969817,
            2130970716,
            2130970717,
            2130970718,
            2130970719,
            2130970720,
            2130970725,
            2130970726,
            2130970727,
            2130970735,
            2130970814,
            2130970815,
            2130970816,
            2130970818
    };

    /**
     * Three values climbing by one from 2130970520.
     */
    public static final int[] resArrZ5 = {
            2130970520,
            2130970521,
            2130970522
    };

    /**
     * Eight values, one lower-band value at index 0 followed by seven upper-band ones.
     */
    public static final int[] resArra6 = {
            16843039,
            2130968641,
            2130968678,
            2130968726,
            2130968729,
            2130968730,
            2130969354,
            2130969999
    };

    /**
     * Five values: four lower-band, then 2130970207, which also appears in resArrLa and resArrB8.
     */
    public static final int[] resArrj6 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130970207
    };

    /**
     * Two values. The second, 2130968955, is also the first element of resArrM8.
     */
    public static final int[] resArrk6 = {
            16842960,
            2130968955
    };

    /**
     * Six lower-band values, equal in content and order to resArrLh but stored in a separate
     * array.
     */
    public static final int[] resArrl6 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };

    /**
     * One element, 16843161, the same number that resArrLi holds at index 1.
     */
    public static final int[] resArrm6 = {
            16843161
    };

    /**
     * One upper-band value.
     */
    public static final int[] resArrn6 = {
            2130969124
    };

    /**
     * Fourteen values: three lower-band at indexes 0 through 2, then eleven upper-band at indexes
     * 3 through 13.
     */
    public static final int[] resArro6 = {
            16843044,
            16843045,
            16843074,
            2130970494,
            2130970537,
            2130970616,
            2130970617,
            2130970621,
            2130970721,
            2130970722,
            2130970723,
            2130970813,
            2130970820,
            2130970821
    };

    /**
     * One element, 2130970882, equal to the second element of resArrk4 and resArrn4.
     */
    public static final int[] resArrp6 = {
            2130970882
    };

    /**
     * Three lower-band values.
     */
    public static final int[] resArrq6 = {
            16842754,
            16842994,
            16843087
    };

    /**
     * Twenty-six upper-band values from 2130970624 to 2130970652. Some numbers in that span are
     * skipped, so index i is not simply 2130970624 + i after index 12.
     */
    public static final int[] resArru6 = {
            2130970624,
            2130970625,
            2130970626,
            2130970627,
            2130970628,
            2130970629,
            2130970630,
            2130970631,
            2130970632,
            2130970633,
            2130970634,
            2130970635,
            2130970636,
            2130970638,
            2130970639,
            2130970640,
            2130970641,
            2130970642,
            2130970643,
            2130970644,
            2130970645,
            2130970646,
            2130970647,
            2130970649,
            2130970650,
            2130970652
    };

    /**
     * Sixteen values: twelve lower-band at indexes 0 through 11, then four upper-band at indexes
     * 12 through 15.
     */
    public static final int[] resArrV6 = {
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
            2130969463,
            2130969477,
            2130970665,
            2130970703
    };

    /**
     * One upper-band value.
     */
    public static final int[] resArrj7 = {
            2130970700
    };

    /**
     * Holds 65 values, with indexes 0 through 64. Five lower-band values come first, then
     * upper-band runs such as 2130968783 to 2130968793 that climb by one.
     */
    public static final int[] resArrl7 = {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            2130968783,
            2130968784,
            2130968785,
            2130968786,
            2130968787,
            2130968788,
            2130968789,
            2130968790,
            2130968791,
            2130968792,
            2130968793,
            2130969081,
            2130969082,
            2130969083,
            2130969084,
            2130969085,
            2130969086,
            2130969361,
            2130969362,
            2130969363,
            2130969364,
            2130969365,
            2130969366,
            2130969373,
            2130969375,
            2130969376,
            2130969377,
            2130969378,
            2130969379,
            2130969380,
            2130969387,
            2130969541,
            2130969542,
            2130969543,
            2130969544,
            2130969555,
            2130969556,
            2130969557,
            2130969558,
            2130970165,
            2130970166,
            2130970167,
            2130970168,
            2130970169,
            2130970182,
            2130970183,
            2130970184,
            2130970225,
            2130970226,
            2130970227,
            2130970438,
            2130970441,
            2130970545,
            2130970546,
            2130970547,
            2130970548,
            2130970549,
            2130970604,
            2130970605,
            2130970606
    };

    /**
     * Three values: the lower-band 16842804, then two upper-band values that differ by one.
     */
    public static final int[] resArrx8 = {
            16842804,
            2130969367,
            2130969368
    };

    /**
     * Thirty values. Indexes 5 through 10 hold 2130968965 to 2130968970, the same six values that
     * resArrLa holds at indexes 3 through 8.
     */
    public static final int[] resArrB8 = {
            16842927,
            16843072,
            2130968803,
            2130968910,
            2130968911,
            2130968965,
            2130968966,
            2130968967,
            2130968968,
            2130968969,
            2130968970,
            2130969944,
            2130969945,
            2130970002,
            2130970028,
            2130970106,
            2130970107,
            2130970207,
            2130970598,
            2130970601,
            2130970602,
            2130970747,
            2130970751,
            2130970752,
            2130970753,
            2130970754,
            2130970755,
            2130970756,
            2130970759,
            2130970760
    };

    /**
     * Seven values: six lower-band, then 2130968729 at index 6.
     */
    public static final int[] resArrC8 = {
            16842804,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968729
    };

    /**
     * Eleven lower-band values. The first nine climb by one from 16843552 to 16843560, and
     * 16843770 and 16843840 follow.
     */
    public static final int[] resArrK8 = {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840
    };

    /**
     * Eleven values, one lower-band value at index 0 followed by ten upper-band ones.
     */
    public static final int[] resArrL8 = {
            16842960,
            2130968704,
            2130968951,
            2130968952,
            2130969215,
            2130969834,
            2130970073,
            2130970170,
            2130970542,
            2130970823,
            2130970825
    };

    /**
     * Five values. After 2130968955, four climb by one from 2130970339 to 2130970342.
     */
    public static final int[] resArrM8 = {
            2130968955,
            2130970339,
            2130970340,
            2130970341,
            2130970342
    };

    /**
     * Five values. Its first, 16842752, is the smallest value held by any array here.
     */
    public static final int[] resArrN8 = {
            16842752,
            16842970,
            2130970154,
            2130970157,
            2130970712
    };

    /**
     * Three values: one lower-band, then two upper-band values that differ by one.
     */
    public static final int[] resArrO8 = {
            16842964,
            2130968729,
            2130968730
    };

    /**
     * One lower-band value, so only index 0 is valid.
     */
    public static final int[] resArrP8 = {
            16842948
    };

    /**
     * Three lower-band values. This is the last array in the class.
     */
    public static final int[] resArrQ8 = {
            16842960,
            16842994,
            16842995
    };
}
