/*
 * Defines only constants: int lists named IDS_* that each hold a set of attribute values, and int
 * positions named ID_* that each pick one slot out of such a list. Nothing here ties a position to
 * its list, so a position is correct only for the list whose layout it was counted against, and
 * the same value can sit at different slots in different lists. The class keeps no state and has
 * no methods, so there is no call order. What must hold is that every ID_* value still matches its
 * slot whenever a list is edited. The final modifier fixes only each array reference, not its
 * entries, and every user shares the same instances, so the contents have to be treated as
 * read-only.
 */
package app.resources;

/**
 * Styleable attribute sets (IDS_*) and the positions of single attributes within them (ID_*).
 */
public final class ResourceIds {

	/**
	 * Positions count from 0, so ID_A0 = 9 picks the tenth entry. It is usable only with a list of
	 * at least 10 values; indexing a shorter one with it throws ArrayIndexOutOfBoundsException.
	 */
	public static final int ID_A0 = 9;
	public static final int ID_A1 = 3;
	public static final int ID_A2 = 15;
	/**
	 * Equal values do not mean the same attribute. ID_A3, ID_N3, ID_Z3, ID_e3 and ID_g3 are all 0,
	 * and each only means the first slot of whatever list it is paired with.
	 */
	public static final int ID_A3 = 0;
	public static final int ID_A6 = 1;
	/**
	 * From ID_a7 = 11 through ID_z7 = 36, and on from ID_A7 = 37 to ID_R7 = 54, these values rise
	 * by one per letter. That pattern lives only in the numbers, so moving a slot means
	 * renumbering each affected constant by hand.
	 */
	public static final int ID_A7 = 37;
	public static final int ID_B0 = 10;
	public static final int ID_B1 = 4;
	public static final int ID_B2 = 16;
	public static final int ID_B3 = 1;
	public static final int ID_B6 = 2;
	public static final int ID_B7 = 38;
	public static final int ID_C0 = 11;
	public static final int ID_C1 = 5;
	public static final int ID_C3 = 2;
	public static final int ID_C6 = 3;
	public static final int ID_C7 = 39;
	public static final int ID_D0 = 12;
	public static final int ID_D1 = 6;
	public static final int ID_D2 = 0;
	public static final int ID_D6 = 4;
	public static final int ID_D7 = 40;
	/**
	 * ID_E to ID_P rise from 0 to 11, while other unsuffixed names restart at 0 at ID_T, ID_W,
	 * ID_l and ID_v. The spelling of a name therefore gives no safe hint of which list its
	 * position belongs to.
	 */
	public static final int ID_E = 0;
	public static final int ID_E0 = 13;
	public static final int ID_E1 = 7;
	public static final int ID_E3 = 1;
	public static final int ID_E5 = 0;
	public static final int ID_E6 = 5;
	public static final int ID_E7 = 41;
	public static final int ID_F = 1;
	public static final int ID_F0 = 14;
	public static final int ID_F1 = 8;
	public static final int ID_F2 = 0;
	public static final int ID_F3 = 2;
	public static final int ID_F4 = 0;
	public static final int ID_F5 = 1;
	public static final int ID_F6 = 6;
	public static final int ID_F7 = 42;
	public static final int ID_G = 2;
	public static final int ID_G0 = 15;
	public static final int ID_G1 = 9;
	public static final int ID_G2 = 1;
	public static final int ID_G3 = 3;
	public static final int ID_G4 = 1;
	public static final int ID_G5 = 2;
	public static final int ID_G6 = 7;
	public static final int ID_G7 = 43;
	public static final int ID_H = 3;
	public static final int ID_H0 = 16;
	public static final int ID_H1 = 10;
	public static final int ID_H3 = 4;
	public static final int ID_H4 = 2;
	public static final int ID_H5 = 3;
	public static final int ID_H6 = 8;
	public static final int ID_H7 = 44;
	public static final int ID_I = 4;
	public static final int ID_I0 = 17;
	public static final int ID_I1 = 11;
	/**
	 * ID_H3 = 4 is followed by ID_I3 = 6, and no constant in this run equals 5. The constants need
	 * not name every slot of a list, and an unnamed slot still holds a value.
	 */
	public static final int ID_I3 = 6;
	public static final int ID_I4 = 3;
	public static final int ID_I5 = 4;
	public static final int ID_I6 = 9;
	public static final int ID_I7 = 45;
	public static final int ID_J = 5;
	public static final int ID_J0 = 18;
	public static final int ID_J1 = 12;
	public static final int ID_J3 = 7;
	public static final int ID_J4 = 4;
	public static final int ID_J5 = 5;
	public static final int ID_J6 = 10;
	public static final int ID_J7 = 46;
	public static final int ID_K = 6;
	public static final int ID_K0 = 19;
	public static final int ID_K1 = 13;
	public static final int ID_K2 = 0;
	public static final int ID_K3 = 8;
	public static final int ID_K5 = 6;
	public static final int ID_K6 = 12;
	public static final int ID_K7 = 47;
	public static final int ID_L = 7;
	public static final int ID_L0 = 20;
	public static final int ID_L1 = 14;
	public static final int ID_L2 = 1;
	public static final int ID_L3 = 9;
	public static final int ID_L4 = 0;
	public static final int ID_L5 = 7;
	public static final int ID_L6 = 14;
	public static final int ID_L7 = 48;
	public static final int ID_M = 8;
	public static final int ID_M0 = 21;
	public static final int ID_M1 = 15;
	public static final int ID_M2 = 2;
	public static final int ID_M4 = 1;
	public static final int ID_M7 = 49;
	public static final int ID_N = 9;
	public static final int ID_N0 = 22;
	public static final int ID_N1 = 16;
	public static final int ID_N3 = 0;
	public static final int ID_N4 = 2;
	public static final int ID_N6 = 0;
	public static final int ID_N7 = 50;
	public static final int ID_O = 10;
	public static final int ID_O0 = 23;
	public static final int ID_O1 = 17;
	public static final int ID_O3 = 1;
	public static final int ID_O4 = 3;
	public static final int ID_O7 = 51;
	public static final int ID_P = 11;
	public static final int ID_P0 = 24;
	public static final int ID_P1 = 18;
	public static final int ID_P3 = 2;
	public static final int ID_P4 = 4;
	public static final int ID_P6 = 0;
	public static final int ID_P7 = 52;
	public static final int ID_Q0 = 25;
	public static final int ID_Q1 = 19;
	public static final int ID_Q3 = 3;
	public static final int ID_Q4 = 5;
	public static final int ID_Q6 = 1;
	public static final int ID_Q7 = 53;
	public static final int ID_R0 = 26;
	public static final int ID_R1 = 20;
	public static final int ID_R3 = 4;
	public static final int ID_R4 = 6;
	public static final int ID_R6 = 2;
	public static final int ID_R7 = 54;
	public static final int ID_S0 = 27;
	public static final int ID_S1 = 21;
	public static final int ID_S3 = 5;
	public static final int ID_S4 = 7;
	public static final int ID_S6 = 3;
	/**
	 * Values jump from ID_R7 = 54 to ID_S7 = 57, and no constant in this run equals 55 or 56.
	 */
	public static final int ID_S7 = 57;
	public static final int ID_T = 0;
	public static final int ID_T0 = 28;
	public static final int ID_T1 = 22;
	public static final int ID_T3 = 6;
	public static final int ID_T4 = 8;
	public static final int ID_T6 = 4;
	public static final int ID_T7 = 58;
	public static final int ID_U = 1;
	public static final int ID_U0 = 29;
	public static final int ID_U3 = 7;
	public static final int ID_U4 = 9;
	public static final int ID_U5 = 0;
	public static final int ID_U6 = 5;
	public static final int ID_U7 = 59;
	public static final int ID_V0 = 30;
	public static final int ID_V1 = 0;
	public static final int ID_V3 = 8;
	public static final int ID_V4 = 10;
	public static final int ID_V5 = 1;
	public static final int ID_V6 = 6;
	public static final int ID_V7 = 60;
	public static final int ID_W = 0;
	public static final int ID_W0 = 31;
	public static final int ID_W1 = 1;
	public static final int ID_W3 = 9;
	public static final int ID_W4 = 11;
	public static final int ID_W5 = 2;
	public static final int ID_W6 = 7;
	public static final int ID_W7 = 61;
	public static final int ID_X = 1;
	public static final int ID_X0 = 32;
	public static final int ID_X4 = 12;
	public static final int ID_X6 = 8;
	public static final int ID_X7 = 62;
	public static final int ID_Y = 2;
	public static final int ID_Y0 = 33;
	public static final int ID_Y4 = 13;
	public static final int ID_Y5 = 0;
	public static final int ID_Y6 = 9;
	public static final int ID_Y7 = 63;
	public static final int ID_Z = 3;
	public static final int ID_Z0 = 34;
	public static final int ID_Z3 = 0;
	public static final int ID_Z5 = 1;
	public static final int ID_Z6 = 10;
	/**
	 * 64 is the largest position in the class and 0 the smallest, so every ID_* fits a list of 65
	 * or more entries. IDS_C, with 127 entries, admits all of them, while a one-entry list such as
	 * IDS_b admits only those equal to 0.
	 */
	public static final int ID_Z7 = 64;
	public static final int ID_a0 = 4;
	public static final int ID_a1 = 35;
	public static final int ID_a4 = 1;
	public static final int ID_a6 = 2;
	public static final int ID_a7 = 11;
	public static final int ID_b0 = 5;
	public static final int ID_b1 = 36;
	public static final int ID_b6 = 3;
	public static final int ID_b7 = 12;
	public static final int ID_b8 = 0;
	public static final int ID_c0 = 6;
	public static final int ID_c1 = 37;
	public static final int ID_c6 = 4;
	public static final int ID_c7 = 13;
	public static final int ID_c8 = 1;
	public static final int ID_d0 = 7;
	public static final int ID_d1 = 39;
	public static final int ID_d4 = 0;
	public static final int ID_d6 = 5;
	public static final int ID_d7 = 14;
	public static final int ID_d8 = 2;
	public static final int ID_e0 = 8;
	public static final int ID_e1 = 40;
	public static final int ID_e3 = 0;
	public static final int ID_e4 = 1;
	public static final int ID_e6 = 6;
	public static final int ID_e7 = 15;
	public static final int ID_f0 = 9;
	public static final int ID_f1 = 41;
	public static final int ID_f6 = 7;
	public static final int ID_f7 = 16;
	public static final int ID_g0 = 10;
	public static final int ID_g3 = 0;
	public static final int ID_g4 = 0;
	public static final int ID_g6 = 8;
	public static final int ID_g7 = 17;
	public static final int ID_h0 = 11;
	/**
	 * ID_c1 = 37 is followed by ID_d1 = 39, and ID_h1 = 0 comes soon after ID_f1 = 41.
	 * Alphabetical order of names says nothing about slot order, so each value has to be looked up
	 * rather than inferred from a neighbour.
	 */
	public static final int ID_h1 = 0;
	public static final int ID_h3 = 1;
	public static final int ID_h4 = 1;
	public static final int ID_h5 = 0;
	public static final int ID_h6 = 9;
	public static final int ID_h7 = 18;
	public static final int ID_i0 = 12;
	public static final int ID_i1 = 1;
	public static final int ID_i3 = 2;
	public static final int ID_i6 = 10;
	public static final int ID_i7 = 19;
	public static final int ID_j0 = 13;
	public static final int ID_j1 = 2;
	public static final int ID_j3 = 3;
	public static final int ID_j4 = 0;
	public static final int ID_j6 = 11;
	public static final int ID_j7 = 20;
	public static final int ID_k0 = 14;
	public static final int ID_k1 = 3;
	public static final int ID_k2 = 0;
	public static final int ID_k3 = 4;
	public static final int ID_k4 = 1;
	public static final int ID_k6 = 12;
	public static final int ID_k7 = 21;
	public static final int ID_l = 0;
	public static final int ID_l0 = 15;
	public static final int ID_l1 = 4;
	public static final int ID_l2 = 1;
	public static final int ID_l3 = 5;
	public static final int ID_l4 = 2;
	public static final int ID_l6 = 13;
	public static final int ID_l7 = 22;
	public static final int ID_m = 1;
	public static final int ID_m0 = 16;
	public static final int ID_m1 = 5;
	public static final int ID_m3 = 6;
	public static final int ID_m6 = 14;
	public static final int ID_m7 = 23;
	public static final int ID_n = 2;
	public static final int ID_n0 = 17;
	public static final int ID_n1 = 6;
	public static final int ID_n2 = 0;
	public static final int ID_n3 = 7;
	public static final int ID_n4 = 0;
	public static final int ID_n5 = 0;
	public static final int ID_n6 = 15;
	public static final int ID_n7 = 24;
	public static final int ID_o = 3;
	public static final int ID_o2 = 1;
	public static final int ID_o3 = 8;
	public static final int ID_o4 = 1;
	public static final int ID_o6 = 16;
	public static final int ID_o7 = 25;
	public static final int ID_p = 4;
	public static final int ID_p2 = 2;
	public static final int ID_p3 = 9;
	public static final int ID_p4 = 2;
	public static final int ID_p6 = 17;
	public static final int ID_p7 = 26;
	public static final int ID_q = 5;
	public static final int ID_q1 = 0;
	public static final int ID_q2 = 3;
	public static final int ID_q3 = 10;
	public static final int ID_q5 = 0;
	public static final int ID_q6 = 18;
	public static final int ID_q7 = 27;
	public static final int ID_r = 6;
	public static final int ID_r0 = 0;
	public static final int ID_r1 = 1;
	public static final int ID_r2 = 4;
	public static final int ID_r3 = 11;
	public static final int ID_r5 = 1;
	public static final int ID_r6 = 19;
	public static final int ID_r7 = 28;
	public static final int ID_s = 7;
	public static final int ID_s0 = 1;
	public static final int ID_s2 = 5;
	public static final int ID_s3 = 12;
	public static final int ID_s4 = 0;
	public static final int ID_s5 = 2;
	public static final int ID_s6 = 20;
	public static final int ID_s7 = 29;
	public static final int ID_t0 = 2;
	public static final int ID_t1 = 0;
	public static final int ID_t2 = 6;
	public static final int ID_t3 = 13;
	public static final int ID_t4 = 1;
	public static final int ID_t5 = 3;
	public static final int ID_t6 = 21;
	public static final int ID_t7 = 30;
	public static final int ID_u0 = 3;
	public static final int ID_u1 = 1;
	public static final int ID_u2 = 7;
	public static final int ID_u3 = 14;
	public static final int ID_u4 = 2;
	public static final int ID_u5 = 4;
	public static final int ID_u6 = 22;
	public static final int ID_u7 = 31;
	public static final int ID_v = 0;
	public static final int ID_v0 = 4;
	public static final int ID_v1 = 2;
	public static final int ID_v2 = 8;
	public static final int ID_v3 = 15;
	public static final int ID_v5 = 5;
	public static final int ID_v6 = 23;
	public static final int ID_v7 = 32;
	public static final int ID_w = 1;
	public static final int ID_w0 = 5;
	public static final int ID_w2 = 9;
	public static final int ID_w3 = 16;
	public static final int ID_w5 = 6;
	public static final int ID_w6 = 24;
	public static final int ID_w7 = 33;
	public static final int ID_x = 2;
	public static final int ID_x0 = 6;
	public static final int ID_x1 = 0;
	public static final int ID_x2 = 10;
	public static final int ID_x3 = 19;
	public static final int ID_x5 = 7;
	public static final int ID_x6 = 25;
	public static final int ID_x7 = 34;
	public static final int ID_y0 = 7;
	public static final int ID_y1 = 1;
	public static final int ID_y2 = 11;
	public static final int ID_y3 = 20;
	public static final int ID_y5 = 8;
	public static final int ID_y7 = 35;
	public static final int ID_z0 = 8;
	public static final int ID_z1 = 2;
	public static final int ID_z2 = 12;
	public static final int ID_z5 = 9;
	public static final int ID_z6 = 0;
	/**
	 * An ID_* value is a slot number, not an attribute value, so comparing one with an IDS_* entry
	 * is meaningless.
	 */
	public static final int ID_z7 = 36;

	/**
	 * Holds 29 values, so slots 0 to 28 are valid. The same value can sit at different slots:
	 * 2130903407 is slot 12 here, slot 3 in IDS_k, slot 1 in IDS_R and IDS_K4, and slot 0 in
	 * IDS_h2. A position taken from one list must not be reused on another.
	 */
	public static final int[] IDS_a = { 2130903107, 2130903114, 2130903115, 2130903315, 2130903316, 2130903317,
			2130903318, 2130903319, 2130903320, 2130903358, 2130903375, 2130903376, 2130903407, 2130903512,
			2130903519, 2130903525, 2130903526, 2130903530, 2130903549, 2130903570, 2130903701, 2130903829,
			2130903877, 2130903884, 2130903885, 2130903985, 2130903989, 2130904116, 2130904129 };
	/**
	 * Has a single entry, so only position 0 is valid. The same value also opens IDS_e2, IDS_Y2
	 * and IDS_a5, where it likewise sits at slot 0.
	 */
	public static final int[] IDS_b = { 16842931 };
	/**
	 * Its only value is also slot 0 of IDS_p0 and slot 11 of both IDS_Z1 and IDS_c2, so reading it
	 * needs position 0 or 11 depending on the list.
	 */
	public static final int[] IDS_c = { 16843071 };
	/**
	 * An empty list with length 0. No ID_* position is valid against it, indexing it always throws
	 * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
	 */
	public static final int[] IDS_d = {};
	/**
	 * Five of its six values also occur in IDS_a, but only the first two line up (slots 0 and 1 in
	 * both). For example, 2130903989 is slot 4 here but slot 26 there, and 2130904129 is slot 5
	 * here but 28 there.
	 */
	public static final int[] IDS_e = { 2130903107, 2130903114, 2130903252, 2130903512, 2130903989, 2130904129 };
	public static final int[] IDS_f = { 2130903429, 2130903555 };
	public static final int[] IDS_g = { 16842994, 2130903168, 2130903169, 2130903690, 2130903691, 2130903825,
			2130903939, 2130903941 };
	/**
	 * Holds the same six values in the same order as IDS_O5, yet it is a separate array.
	 * Arrays.equals on the two returns true while == returns false, and writing to one leaves the
	 * other unchanged. Positions chosen for one work on the other only while their contents stay
	 * identical.
	 */
	public static final int[] IDS_h = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	/**
	 * Its second value, 16843161, is the sole entry of IDS_P5 and slot 0 of IDS_j, so the same
	 * value needs position 1 here but position 0 in those two lists.
	 */
	public static final int[] IDS_i = { 16842960, 16843161 };
	public static final int[] IDS_j = { 16843161, 16843849, 16843850, 16843851 };
	/**
	 * 2130903407 is preceded here by three other values and so sits at slot 3, not at the slot 12
	 * it has in IDS_a.
	 */
	public static final int[] IDS_k = { 16842964, 16843919, 16844096, 2130903407, 2130903430, 2130903680,
			2130903681, 2130903975 };
	public static final int[] IDS_t = { 2130903969, 2130903970, 2130903972, 2130903973 };
	public static final int[] IDS_u = { 2130903675, 2130903676, 2130903677 };
	public static final int[] IDS_y = { 16843033, 2130903960, 2130904114, 2130904115 };
	/**
	 * Its first value, 16843074, is slot 2 of IDS_R5, so the two lists need different positions
	 * for it.
	 */
	public static final int[] IDS_z = { 16843074, 2130904110, 2130904111, 2130904112 };
	/**
	 * 16842804 opens this list and also IDS_B, IDS_q0, IDS_m4, IDS_a8 and IDS_f8, so position 0
	 * reads that same value from each of them.
	 */
	public static final int[] IDS_A = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	/**
	 * Holds 22 values. 2130903490, 2130903499, 2130904030 and 2130904086 sit here at slots 16, 17,
	 * 20 and 21, whereas IDS_y6 ends with the same four at slots 12 to 15.
	 */
	public static final int[] IDS_B = { 16842804, 2130903101, 2130903102, 2130903103, 2130903104, 2130903105,
			2130903388, 2130903389, 2130903390, 2130903391, 2130903393, 2130903394, 2130903395, 2130903396,
			2130903411, 2130903459, 2130903490, 2130903499, 2130903596, 2130903683, 2130904030, 2130904086 };
	/**
	 * Holds 127 values, slots 0 to 126. An insertion after slot 1 would shift the other 125
	 * entries up by one, and every ID_* counted against this list past that point would have to
	 * move too.
	 */
	public static final int[] IDS_C = { 16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045,
			2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053,
			2130903054, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
			2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
			2130903071, 2130903072, 2130903073, 2130903074, 2130903078, 2130903082, 2130903083, 2130903084,
			2130903085, 2130903100, 2130903143, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165,
			2130903171, 2130903172, 2130903197, 2130903206, 2130903265, 2130903266, 2130903267, 2130903269,
			2130903270, 2130903271, 2130903272, 2130903289, 2130903291, 2130903302, 2130903330, 2130903372,
			2130903373, 2130903374, 2130903378, 2130903383, 2130903400, 2130903401, 2130903404, 2130903405,
			2130903406, 2130903525, 2130903543, 2130903686, 2130903687, 2130903688, 2130903689, 2130903692,
			2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700,
			2130903854, 2130903855, 2130903856, 2130903876, 2130903878, 2130903892, 2130903894, 2130903895,
			2130903896, 2130903919, 2130903920, 2130903921, 2130903922, 2130903952, 2130903953, 2130903996,
			2130904053, 2130904055, 2130904056, 2130904057, 2130904059, 2130904060, 2130904061, 2130904062,
			2130904074, 2130904075, 2130904131, 2130904132, 2130904134, 2130904135, 2130904167, 2130904181,
			2130904182, 2130904183, 2130904184, 2130904185, 2130904186, 2130904187, 2130904188, 2130904189,
			2130904190 };
	/**
	 * Holds 12 values; its first, 2130903108, is one below the first value of IDS_b3, but the two
	 * lists share no slot layout.
	 */
	public static final int[] IDS_D = { 2130903108, 2130903118, 2130903119, 2130903121, 2130903122, 2130903123,
			2130903527, 2130903528, 2130903762, 2130903835, 2130904165, 2130904166 };
	/**
	 * Holds 9 values, so a position of 9 or more is out of range here.
	 */
	public static final int[] IDS_Q = { 16843065, 2130903517, 2130903550, 2130903773, 2130903932, 2130903934,
			2130904143, 2130904146, 2130904148 };
	/**
	 * Holds 12 values; its last three also sit, in the same order, at slots 13 to 15 of IDS_V and
	 * slots 0 to 2 of IDS_Q2.
	 */
	public static final int[] IDS_R = { 2130903116, 2130903407, 2130903447, 2130903448, 2130903449, 2130903450,
			2130903451, 2130903520, 2130903828, 2130903847, 2130903849, 2130903850 };
	public static final int[] IDS_S = { 16843072, 2130903564 };
	/**
	 * Holds 19 values. 2130903926 and 2130903929 sit at slots 17 and 18, the last two.
	 */
	public static final int[] IDS_V = { 16843039, 16843040, 16843840, 2130903116, 2130903130, 2130903131,
			2130903132, 2130903133, 2130903134, 2130903136, 2130903137, 2130903138, 2130903505, 2130903847,
			2130903849, 2130903850, 2130903853, 2130903926, 2130903929 };
	public static final int[] IDS_o0 = { 2130903086 };
	/**
	 * Opens with 16843071 and 16843072, the sole value of IDS_c and the first of IDS_S. 2130903324
	 * is slot 10 here but slot 3 in IDS_A5, because IDS_A5 also holds 2130903323, which this list
	 * lacks.
	 */
	public static final int[] IDS_p0 = { 16843071, 16843072, 2130903175, 2130903176, 2130903177, 2130903179,
			2130903180, 2130903181, 2130903321, 2130903322, 2130903324, 2130903325, 2130903327 };
	/**
	 * Holds 42 values, slots 0 to 41, and opens with 16842804 like IDS_A.
	 */
	public static final int[] IDS_q0 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
			2130903200, 2130903201, 2130903204, 2130903205, 2130903207, 2130903208, 2130903209, 2130903211,
			2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903222, 2130903223,
			2130903224, 2130903226, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249, 2130903250,
			2130903251, 2130903421, 2130903518, 2130903531, 2130903535, 2130903907, 2130903926, 2130903929,
			2130903936, 2130904076, 2130904091 };
	/**
	 * Shares 2130903923 and 2130903943 with IDS_z3, at slots 4 and 6 here but slots 1 and 2 there.
	 */
	public static final int[] IDS_g1 = { 2130903199, 2130903218, 2130903219, 2130903220, 2130903923, 2130903942,
			2130903943 };
	public static final int[] IDS_o1 = { 2130903551, 2130903553, 2130903554 };
	public static final int[] IDS_p1 = { 2130903241, 2130903244 };
	/**
	 * 2130903750 is slot 1 here and the sole entry, slot 0, of IDS_g5.
	 */
	public static final int[] IDS_s1 = { 2130903242, 2130903750, 2130903924 };
	/**
	 * Holds 23 values; 2130904116 sits at slot 18 here, while IDS_a has it at slot 27.
	 */
	public static final int[] IDS_w1 = { 2130903256, 2130903257, 2130903258, 2130903328, 2130903432, 2130903433,
			2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903446, 2130903501,
			2130903765, 2130903914, 2130903916, 2130903976, 2130904116, 2130904118, 2130904119, 2130904126,
			2130904130 };
	public static final int[] IDS_U1 = { 2130903605, 2130903606 };
	public static final int[] IDS_X1 = { 16843173, 16843551, 16844359, 2130903087, 2130903592 };
	public static final int[] IDS_Y1 = { 16843015, 2130903166, 2130903173, 2130903174 };
	/**
	 * Holds 124 values, slots 0 to 123. Its last value, 2130904172, is also the last entry of
	 * IDS_f5, but there at slot 4.
	 */
	public static final int[] IDS_Z1 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
			16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130903090, 2130903091, 2130903125, 2130903126, 2130903127, 2130903193, 2130903310, 2130903311,
			2130903387, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476,
			2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903484, 2130903485,
			2130903486, 2130903487, 2130903488, 2130903508, 2130903607, 2130903608, 2130903609, 2130903610,
			2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618,
			2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626,
			2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634,
			2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642,
			2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650,
			2130903651, 2130903652, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
			2130903660, 2130903661, 2130903662, 2130903666, 2130903679, 2130903806, 2130903807, 2130903862,
			2130903869, 2130903874, 2130903886, 2130903887, 2130903888, 2130904151, 2130904153, 2130904155,
			2130904172 };
	/**
	 * Shares its first value with IDS_Z1, IDS_c2 and IDS_W2, but by slot 1 they already differ:
	 * 16842965 here, 16842960 in IDS_Z1 and IDS_c2, and 16842996 in IDS_W2.
	 */
	public static final int[] IDS_a2 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
			16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
			16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903125,
			2130903126, 2130903127, 2130903193, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234,
			2130903307, 2130903310, 2130903311, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474,
			2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482,
			2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903508, 2130903598, 2130903607,
			2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615,
			2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623,
			2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631,
			2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639,
			2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647,
			2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903654, 2130903655, 2130903656,
			2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903666, 2130903674,
			2130903679 };
	public static final int[] IDS_b2 = { 2130903313, 2130903873 };
	/**
	 * Matches IDS_Z1 for slots 0 to 12, then adds 16843189 and 16843190. From there on, shared
	 * values sit two slots further along here: 16843551 is slot 13 in IDS_Z1 but slot 15 in this
	 * list.
	 */
	public static final int[] IDS_c2 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
			16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
			16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
			16843770, 16843840, 2130903090, 2130903091, 2130903125, 2130903126, 2130903127, 2130903193,
			2130903306, 2130903310, 2130903311, 2130903371, 2130903387, 2130903470, 2130903471, 2130903472,
			2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480,
			2130903481, 2130903482, 2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903508,
			2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614,
			2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622,
			2130903623, 2130903624, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631,
			2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639,
			2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647,
			2130903649, 2130903650, 2130903651, 2130903652, 2130903654, 2130903655, 2130903656, 2130903657,
			2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903666, 2130903679, 2130903806,
			2130903807, 2130903862, 2130903869, 2130903874, 2130903888, 2130904153, 2130904155 };
	public static final int[] IDS_d2 = { 2130903591, 2130903974 };
	/**
	 * Shares its slot-0 value with IDS_b; positions 1 to 6 exist only in this list.
	 */
	public static final int[] IDS_e2 = { 16842931, 2130903601, 2130903602, 2130903604, 2130903653, 2130903664,
			2130903665 };
	public static final int[] IDS_f2 = { 2130903098, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356,
			2130903357, 2130903359, 2130903360, 2130903361, 2130903771 };
	public static final int[] IDS_g2 = { 2130903096, 2130903097, 2130903124, 2130903264, 2130903392, 2130903504,
			2130903951, 2130904098 };
	/**
	 * Its single value 2130903407 is the one IDS_a holds at slot 12; against this list only
	 * position 0 reaches it.
	 */
	public static final int[] IDS_h2 = { 2130903407 };
	/**
	 * 2130903407 is slot 1 here, after the smaller 2130903255.
	 */
	public static final int[] IDS_i2 = { 2130903255, 2130903407, 2130903440, 2130903518, 2130903936, 2130903940 };
	public static final int[] IDS_j2 = { 2130903128, 2130903129 };
	/**
	 * Holds 17 values. 2130903116 and 2130903117 sit at slots 1 and 2, the same adjacent pair
	 * found at slots 1–2 of IDS_k8, slots 6–7 of IDS_f3 and slots 4–5 of IDS_D5.
	 */
	public static final int[] IDS_m2 = { 16842766, 2130903116, 2130903117, 2130903142, 2130903407, 2130903421,
			2130903452, 2130903453, 2130903518, 2130903529, 2130903764, 2130903883, 2130903907, 2130903926,
			2130903929, 2130903936, 2130904162 };
	/**
	 * Equals the first entry of IDS_j2, so position 0 gives the same value in both lists, while
	 * position 1 exists only in IDS_j2.
	 */
	public static final int[] IDS_C2 = { 2130903128 };
	public static final int[] IDS_E2 = { 2130903581, 2130903684 };
	/**
	 * Holds seven consecutive values from 2130903491 to 2130903497, so here a slot equals the
	 * value minus 2130903491. That shortcut fails for lists with gaps, such as IDS_X5.
	 */
	public static final int[] IDS_H2 = { 2130903491, 2130903492, 2130903493, 2130903494, 2130903495, 2130903496,
			2130903497 };
	public static final int[] IDS_I2 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903489, 2130903498,
			2130903499, 2130903500, 2130904160 };
	public static final int[] IDS_J2 = { 16843017, 16843264, 2130903502 };
	public static final int[] IDS_N2 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
			16843275, 16844048, 16844049, 16844050, 16844051 };
	public static final int[] IDS_O2 = { 16843173, 16844052 };
	public static final int[] IDS_P2 = { 2130903089, 2130903139, 2130903160, 2130903329, 2130903349, 2130903544,
			2130903545, 2130903546, 2130903547, 2130903845, 2130903909, 2130903910, 2130903911, 2130904174 };
	/**
	 * Its four values are slots 13 to 16 of IDS_V in the same order, so slot k here matches slot k
	 * + 13 there. The first three also end IDS_R, at slots 9 to 11.
	 */
	public static final int[] IDS_Q2 = { 2130903847, 2130903849, 2130903850, 2130903853 };
	/**
	 * Holds 19 values. IDS_g8 holds 16843552 through 16843840 without this list's leading
	 * 16843551, so each of those values sits one slot lower there: 16843770 is slot 10 here but
	 * slot 9 in IDS_g8.
	 */
	public static final int[] IDS_R2 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843770, 16843840, 2130903351, 2130903503, 2130903806, 2130903808,
			2130904151, 2130904153, 2130904155 };
	/**
	 * Has 21 values, and slots 0 to 15 equal those of IDS_U2. From slot 16 they differ: this list
	 * has 2130904176 at 16 and 2130904180 at 20, while IDS_U2 has 2130904175 and 2130904179. A
	 * shared index past 15 reads different values.
	 */
	public static final int[] IDS_S2 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130903351, 2130903503, 2130903806, 2130903808, 2130904153, 2130904155,
			2130904176, 2130904177, 2130904178, 2130904179, 2130904180 };
	public static final int[] IDS_T2 = { 2130903351, 2130903387, 2130903503, 2130903589, 2130903808, 2130903862,
			2130903864, 2130903865, 2130903866, 2130903867, 2130903944, 2130904153 };
	/**
	 * Has 21 values; see IDS_S2 for where the two lists part at slot 16.
	 */
	public static final int[] IDS_U2 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130903351, 2130903503, 2130903806, 2130903808, 2130904153, 2130904155,
			2130904175, 2130904176, 2130904177, 2130904178, 2130904179 };
	public static final int[] IDS_V2 = { 2130903503, 2130903808, 2130903809, 2130903810, 2130903837, 2130903839,
			2130903840, 2130904157, 2130904158, 2130904159, 2130904169, 2130904170, 2130904171 };
	public static final int[] IDS_W2 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843701, 16843702, 2130903125, 2130903126, 2130903127, 2130903193, 2130903310, 2130903311,
			2130903508, 2130903607, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903613,
			2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621,
			2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629,
			2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637,
			2130903638, 2130903639, 2130903640, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646,
			2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903654, 2130903655,
			2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903666,
			2130903679, 2130903763, 2130903767, 2130903772, 2130903776 };
	/**
	 * 16842948 is slot 1 here but slot 0 of IDS_Z1, IDS_a2, IDS_c2, IDS_W2, IDS_k5 and IDS_l8.
	 */
	public static final int[] IDS_X2 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903376, 2130903381,
			2130903768, 2130903935 };
	public static final int[] IDS_Y2 = { 16842931, 16842996, 16842997, 16843137 };
	public static final int[] IDS_Z2 = { 2130903548, 2130903552 };
	public static final int[] IDS_a3 = { 16843436, 16843437 };
	public static final int[] IDS_b3 = { 2130903109, 2130903110, 2130903111, 2130903112 };
	public static final int[] IDS_c3 = { 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727 };
	/**
	 * Its single value is also slot 2 of IDS_o5.
	 */
	public static final int[] IDS_d3 = { 16843296 };
	public static final int[] IDS_f3 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116,
			2130903117, 2130903337, 2130903407, 2130903530, 2130903532, 2130903533, 2130903534, 2130903536,
			2130903537, 2130903907, 2130903926, 2130903929, 2130903977, 2130903978 };
	public static final int[] IDS_z3 = { 2130903198, 2130903923, 2130903943 };
	public static final int[] IDS_D3 = { 16843277, 2130903362, 2130903363, 2130903364, 2130903365, 2130903834,
			2130903893, 2130904191, 2130904192, 2130904193 };
	/**
	 * Its first four values also appear in IDS_f3, shifted one slot up there (slots 1 to 4),
	 * because IDS_f3 opens with 16842964.
	 */
	public static final int[] IDS_M3 = { 16843191, 16843192, 16843193, 16843194, 2130903562, 2130903574,
			2130903575, 2130903582, 2130903583, 2130903587 };
	public static final int[] IDS_X3 = { 16843237, 2130903178, 2130903200, 2130903202, 2130903203, 2130903204,
			2130903907, 2130903926, 2130903929, 2130903971, 2130903977, 2130903978 };
	/**
	 * Holds the same two values as IDS_c4 in separate arrays. Slot 1 holds 2130904163, which is
	 * also the only value, slot 0, of IDS_S5.
	 */
	public static final int[] IDS_Y3 = { 2130903173, 2130904163 };
	public static final int[] IDS_b4 = { 2130903377, 2130903379, 2130903380, 2130903382 };
	public static final int[] IDS_c4 = { 2130903173, 2130904163 };
	/**
	 * The pair 2130903926, 2130903929 recurs in order elsewhere. Slot k here matches slot k + 17
	 * of IDS_V, k + 13 of IDS_m2, k + 7 of IDS_A5 and k + 55 of IDS_O6.
	 */
	public static final int[] IDS_f4 = { 2130903926, 2130903929 };
	/**
	 * Differs from IDS_m4 only at slot 0. Positions 1 and 2 read the same values in both lists,
	 * but position 0 does not.
	 */
	public static final int[] IDS_i4 = { 16843958, 16844159, 2130903683 };
	public static final int[] IDS_m4 = { 16842804, 16844159, 2130903683 };
	public static final int[] IDS_q4 = { 2130903243, 2130903590 };
	public static final int[] IDS_r4 = { 2130903828, 2130903986, 2130904117 };
	/**
	 * Five of its six values also occur in IDS_w4, shifted because that list interleaves others.
	 * 16843230 is slot 3 here but slot 5 there, and 16843232, slot 5 here, does not occur in
	 * IDS_w4 at all.
	 */
	public static final int[] IDS_v4 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	public static final int[] IDS_w4 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
			16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077,
			2130903088, 2130903314, 2130903536, 2130903537, 2130903836, 2130903933, 2130904137 };
	public static final int[] IDS_x4 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
			2130903882, 2130903979 };
	/**
	 * Holds six consecutive values from 2130903777 to 2130903782, so the slot is the value minus
	 * 2130903777.
	 */
	public static final int[] IDS_y4 = { 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782 };
	public static final int[] IDS_z4 = { 2130903090, 2130903091, 2130903387, 2130903805, 2130903807, 2130903862,
			2130903886, 2130903887, 2130903888, 2130904153 };
	public static final int[] IDS_A4 = { 2130903838, 2130903841 };
	public static final int[] IDS_B4 = { 2130903094, 2130903350, 2130903598, 2130903783, 2130903806, 2130903937 };
	public static final int[] IDS_C4 = { 2130903366, 2130903599 };
	public static final int[] IDS_D4 = { 2130904027, 2130904028, 2130904029 };
	public static final int[] IDS_E4 = { 16843093, 16843097, 16843173, 2130903721, 2130903926 };
	public static final int[] IDS_K4 = { 2130903116, 2130903407, 2130903560, 2130903561, 2130903566, 2130903567,
			2130903571, 2130903572, 2130903573, 2130903585, 2130903586, 2130903587, 2130903595, 2130903769 };
	public static final int[] IDS_Z4 = { 2130903511, 2130903569, 2130903770 };
	/**
	 * Holds 34 values, slots 0 to 33. 2130903407 is slot 8 here, yet another position for that
	 * value.
	 */
	public static final int[] IDS_a5 = { 16842931, 16842964, 16842973, 16843039, 2130903145, 2130903379,
			2130903380, 2130903398, 2130903407, 2130903511, 2130903561, 2130903563, 2130903565, 2130903566,
			2130903567, 2130903568, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579,
			2130903580, 2130903584, 2130903587, 2130903588, 2130903769, 2130903926, 2130903929, 2130903980,
			2130903981, 2130903982, 2130903983, 2130904138 };
	public static final int[] IDS_b5 = { 2130903240, 2130904026 };
	public static final int[] IDS_c5 = { 2130903099, 2130903384, 2130903385, 2130903386, 2130903682, 2130903759,
			2130903766, 2130903811, 2130903832, 2130903843, 2130903908, 2130903955, 2130903956, 2130903957,
			2130903958, 2130903959, 2130904139, 2130904140, 2130904141 };
	/**
	 * 16843126 is slot 0 here but slot 1 of IDS_M5, where 16842930 precedes it.
	 */
	public static final int[] IDS_d5 = { 16843126, 16843465, 2130903844 };
	public static final int[] IDS_e5 = { 2130903968 };
	public static final int[] IDS_f5 = { 16842972, 16843551, 2130903641, 2130903806, 2130904172 };
	public static final int[] IDS_g5 = { 2130903750 };
	public static final int[] IDS_i5 = { 2130903774, 2130904164 };
	public static final int[] IDS_j5 = { 2130903846, 2130903852 };
	public static final int[] IDS_k5 = { 16842948, 16842987, 16842993, 2130903454, 2130903455, 2130903456,
			2130903457, 2130903458, 2130903600, 2130903906, 2130903950, 2130903961 };
	public static final int[] IDS_l5 = { 2130903556 };
	public static final int[] IDS_m5 = { 2130903135 };
	public static final int[] IDS_o5 = { 16842970, 16843039, 16843296, 16843364, 2130903245, 2130903305,
			2130903367, 2130903507, 2130903538, 2130903597, 2130903889, 2130903890, 2130903917, 2130903918,
			2130903984, 2130903993, 2130904173 };
	public static final int[] IDS_p5 = { 2130903332, 2130903333, 2130903334, 2130903335, 2130903336, 2130903338,
			2130903339, 2130903340, 2130903341, 2130903342 };
	/**
	 * Holds 2130903321 through 2130903327 at slots 0 to 6, so 2130903324 is slot 3 here but slot
	 * 10 in IDS_p0.
	 */
	public static final int[] IDS_A5 = { 2130903321, 2130903322, 2130903323, 2130903324, 2130903325, 2130903326,
			2130903327, 2130903926, 2130903929, 2130903977, 2130903978 };
	public static final int[] IDS_B5 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903509, 2130903510,
			2130903593, 2130903594, 2130904099, 2130904100, 2130904101, 2130904102, 2130904103, 2130904107,
			2130904108, 2130904109, 2130904113, 2130904143, 2130904144, 2130904145, 2130904147 };
	public static final int[] IDS_C5 = { 2130903946, 2130903947, 2130903948 };
	public static final int[] IDS_D5 = { 16843039, 2130903076, 2130903092, 2130903113, 2130903116, 2130903117,
			2130903407, 2130903760 };
	public static final int[] IDS_M5 = { 16842930, 16843126, 16843131, 16843362, 2130903877 };
	/**
	 * 2130903312 is slot 1 here but slot 0 of IDS_i8.
	 */
	public static final int[] IDS_N5 = { 16842960, 2130903312 };
	/**
	 * Holds the same contents as IDS_h; see there for how the two separate arrays relate.
	 */
	public static final int[] IDS_O5 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[] IDS_P5 = { 16843161 };
	public static final int[] IDS_Q5 = { 2130903368 };
	public static final int[] IDS_R5 = { 16843044, 16843045, 16843074, 2130903938, 2130903954, 2130903994,
			2130903995, 2130903997, 2130904104, 2130904105, 2130904106, 2130904142, 2130904149, 2130904150 };
	public static final int[] IDS_S5 = { 2130904163 };
	public static final int[] IDS_T5 = { 16842754, 16842994, 16843087 };
	/**
	 * Holds 26 values running from 2130903998 to 2130904025, with 2130904020 and 2130904022
	 * absent. Up to slot 21 a slot equals the value minus 2130903998, but from there it drifts:
	 * 2130904021 is slot 22, not 23, and 2130904025 is slot 25, not 27.
	 */
	public static final int[] IDS_X5 = { 2130903998, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003,
			2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010, 2130904011,
			2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019,
			2130904021, 2130904023, 2130904024, 2130904025 };
	/**
	 * Holds 16 values; its last four are shared with IDS_B at different slots, as shown there.
	 */
	public static final int[] IDS_y6 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
			16843106, 16843107, 16843108, 16843692, 16844165, 2130903490, 2130903499, 2130904030, 2130904086 };
	public static final int[] IDS_M6 = { 2130904081 };
	/**
	 * Holds 65 values, slots 0 to 64, the smallest length that still admits the largest position
	 * in the class, ID_Z7 = 64. 2130903926 and 2130903929 sit at slots 55 and 56.
	 */
	public static final int[] IDS_O6 = { 16842766, 16842906, 16843039, 16843071, 16843088, 2130903149, 2130903150,
			2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158,
			2130903159, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903413,
			2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903422, 2130903423, 2130903424,
			2130903425, 2130903426, 2130903427, 2130903428, 2130903431, 2130903513, 2130903514, 2130903515,
			2130903516, 2130903521, 2130903522, 2130903523, 2130903524, 2130903857, 2130903858, 2130903859,
			2130903860, 2130903861, 2130903870, 2130903871, 2130903872, 2130903879, 2130903880, 2130903881,
			2130903926, 2130903929, 2130903963, 2130903964, 2130903965, 2130903966, 2130903967, 2130903990,
			2130903991, 2130903992 };
	public static final int[] IDS_a8 = { 16842804, 2130903419, 2130903420 };
	/**
	 * Holds 30 values. 2130903315 through 2130903320 sit here at slots 5 to 10 but at slots 3 to 8
	 * of IDS_a, because this list has two more values ahead of them.
	 */
	public static final int[] IDS_e8 = { 16842927, 16843072, 2130903167, 2130903253, 2130903254, 2130903315,
			2130903316, 2130903317, 2130903318, 2130903319, 2130903320, 2130903701, 2130903702, 2130903761,
			2130903769, 2130903826, 2130903827, 2130903877, 2130903985, 2130903987, 2130903988, 2130904116,
			2130904120, 2130904121, 2130904122, 2130904123, 2130904124, 2130904125, 2130904127, 2130904128 };
	public static final int[] IDS_f8 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
			2130903116 };
	/**
	 * Holds 12 values, each at one slot lower than in IDS_R2 for the shared 16843552 through
	 * 16843840.
	 */
	public static final int[] IDS_g8 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130904151 };
	public static final int[] IDS_h8 = { 16842960, 2130903106, 2130903308, 2130903309, 2130903402, 2130903599,
			2130903803, 2130903862, 2130903962, 2130904152, 2130904154 };
	public static final int[] IDS_i8 = { 2130903312, 2130903902, 2130903903, 2130903904, 2130903905 };
	/**
	 * 16842970 is slot 1 here but slot 0 of IDS_o5.
	 */
	public static final int[] IDS_j8 = { 16842752, 16842970, 2130903848, 2130903851, 2130904096 };
	public static final int[] IDS_k8 = { 16842964, 2130903116, 2130903117 };
	/**
	 * A single entry, 16842948, the same value that opens IDS_Z1, IDS_a2, IDS_c2, IDS_W2 and
	 * IDS_k5.
	 */
	public static final int[] IDS_l8 = { 16842948 };
	/**
	 * 16842994 is slot 1 here, slot 1 of IDS_T5 and slot 0 of IDS_g, so one value needs different
	 * positions across these lists.
	 */
	public static final int[] IDS_m8 = { 16842960, 16842994, 16842995 };

}
