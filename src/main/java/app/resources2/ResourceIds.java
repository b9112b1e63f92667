/*
 * Holds 135 fixed int arrays, ATTRS_001 to ATTRS_135, and int constants whose values are positions
 * inside some of those arrays, so a caller reads one entry as ATTRS_n[ATTRS_n_INDEX_k]. No logic
 * runs here; the class only holds static data that every caller shares. In each non-empty array
 * the values run in ascending order, so the smaller values (around 16.8 million) come before the
 * larger ones (around 2.13 billion). A position constant is only meaningful for the array named in
 * its prefix, because one value can sit at different positions in different arrays. Inserting,
 * removing or reordering an element shifts every later position, so the constants for that array
 * must change with it.
 */
package app.resources2;

/**
 * Attribute id sets ({@code ATTRS_*}) and the positions of single attributes
 * within those sets ({@code ATTRS_*_INDEX_*}).
 */
public final class ResourceIds {

    /**
     * ATTRS_001 holds 29 values, so its valid positions run 0 to 28, and no position constant
     * refers to it. Like every array here it is one shared instance: final stops the field from
     * being reassigned, but it does not stop element writes, and a write would be seen by every
     * reader of the set. Ten of its values (2130968864 to 2130968869, 2130969309, 2130969467,
     * 2130969595, 2130969726) also occur in ATTRS_127, at different positions.
     */
    public static final int[] ATTRS_001 = {2130968651, 2130968658, 2130968659, 2130968864, 2130968865, 2130968866,
            2130968867, 2130968868, 2130968869, 2130968909, 2130968929, 2130968930, 2130968964, 2130969075,
            2130969082, 2130969088, 2130969089, 2130969102, 2130969121, 2130969145, 2130969309, 2130969414,
            2130969467, 2130969475, 2130969476, 2130969595, 2130969599, 2130969726, 2130969739};

    /**
     * A one-value set, so position 0 is the only valid index. Its value 16842931 also opens
     * ATTRS_040, ATTRS_065 and ATTRS_096, where it likewise sits at position 0.
     */
    public static final int[] ATTRS_002 = {16842931};

    /**
     * A one-value set. The same value 16843071 is position 0 in ATTRS_025 but position 3 in
     * ATTRS_125, which shows that a position taken from one set cannot be reused for another.
     */
    public static final int[] ATTRS_003 = {16843071};

    /**
     * An empty set, not null: its length is 0, a loop over it does nothing, and reading any
     * position, even 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_004 = new int[0];

    /**
     * Five of these six values also occur in ATTRS_001, but at other positions: 2130969599 is
     * position 4 here and 26 there, and 2130969739 is position 5 here and 28 there.
     */
    public static final int[] ATTRS_005 = {2130968651, 2130968658, 2130968801, 2130969075, 2130969599, 2130969739};

    public static final int[] ATTRS_006 = {2130968987, 2130969130};

    /**
     * One smaller value followed by seven larger ones, eight in all; no position constant refers
     * to this set, so positions 0 to 7 have to be written out by callers.
     */
    public static final int[] ATTRS_007 = {16842994, 2130968712, 2130968713, 2130969280, 2130969281, 2130969410,
            2130969546, 2130969550};

    /**
     * Has the same six values in the same order as ATTRS_116, but the two fields hold separate
     * array objects, so == between them is false while java.util.Arrays.equals is true, and a
     * write to one does not change the other.
     */
    public static final int[] ATTRS_008 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Two values; 16843161 is the last one here, the only one in ATTRS_117 and the first in
     * ATTRS_010, so it is position 1, 0 and 0 in those three sets.
     */
    public static final int[] ATTRS_009 = {16842960, 16843161};

    /**
     * Four values with no position constants; the first, 16843161, is shared with ATTRS_009 and
     * ATTRS_117.
     */
    public static final int[] ATTRS_010 = {16843161, 16843849, 16843850, 16843851};

    /**
     * Eight values, three smaller then five larger; constants ATTRS_011_INDEX_0 to
     * ATTRS_011_INDEX_7 name every position, for example position 3 holds 2130968964.
     */
    public static final int[] ATTRS_011 = {16842964, 16843919, 16844096, 2130968964, 2130968988, 2130969261,
            2130969262, 2130969583};

    /**
     * Three consecutive values, 2130969577, 2130969578 and 2130969580 being the first three, then
     * 2130969581; this set has no position constants.
     */
    public static final int[] ATTRS_012 = {2130969577, 2130969578, 2130969580, 2130969581};

    /**
     * Three consecutive values, each named by one of ATTRS_013_INDEX_0 to ATTRS_013_INDEX_2, so
     * ATTRS_013[ATTRS_013_INDEX_2] reads 2130969258.
     */
    public static final int[] ATTRS_013 = {2130969256, 2130969257, 2130969258};

    public static final int[] ATTRS_014 = {16843033, 2130969568, 2130969724, 2130969725};

    public static final int[] ATTRS_015 = {16843074, 2130969720, 2130969721, 2130969722};

    /**
     * Seven values that all fall in the smaller range; no position constants refer to it.
     */
    public static final int[] ATTRS_016 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Twenty-two values: 16842804 at position 0, then 21 larger ones; no position constants. The
     * same first value opens ATTRS_016, ATTRS_026, ATTRS_081, ATTRS_126 and ATTRS_128.
     */
    public static final int[] ATTRS_017 = {16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649,
            2130968945, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953,
            2130968968, 2130969017, 2130969051, 2130969060, 2130969172, 2130969273, 2130969641, 2130969696};

    /**
     * Two smaller values followed by a long run of larger ones, and no position constants, so
     * every reader of this set must count positions by hand; any edit moves the positions of all
     * values after it.
     */
    public static final int[] ATTRS_018 = {16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
            2130968592, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968611, 2130968612, 2130968616, 2130968620, 2130968621, 2130968622,
            2130968623, 2130968644, 2130968687, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709,
            2130968715, 2130968716, 2130968749, 2130968759, 2130968814, 2130968815, 2130968816, 2130968818,
            2130968819, 2130968820, 2130968821, 2130968838, 2130968840, 2130968851, 2130968879, 2130968925,
            2130968926, 2130968927, 2130968935, 2130968940, 2130968957, 2130968958, 2130968961, 2130968962,
            2130968963, 2130969088, 2130969115, 2130969276, 2130969277, 2130969278, 2130969279, 2130969282,
            2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
            2130969442, 2130969443, 2130969444, 2130969466, 2130969468, 2130969483, 2130969486, 2130969487,
            2130969488, 2130969520, 2130969522, 2130969523, 2130969524, 2130969560, 2130969561, 2130969607,
            2130969664, 2130969666, 2130969667, 2130969668, 2130969670, 2130969671, 2130969672, 2130969673,
            2130969684, 2130969685, 2130969742, 2130969743, 2130969745, 2130969746, 2130969803, 2130969817,
            2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825,
            2130969826};

    /**
     * Twelve values, all in the larger range, named in full by ATTRS_019_INDEX_0 to
     * ATTRS_019_INDEX_11; for example position 6 holds 2130969090 and position 11 holds
     * 2130969802.
     */
    public static final int[] ATTRS_019 = {2130968652, 2130968662, 2130968663, 2130968665, 2130968666, 2130968667,
            2130969090, 2130969091, 2130969359, 2130969421, 2130969801, 2130969802};

    public static final int[] ATTRS_020 = {16843065, 2130969080, 2130969122, 2130969371, 2130969536, 2130969538,
            2130969754, 2130969757, 2130969759};

    /**
     * Twelve values, named in full by ATTRS_021_INDEX_0 to ATTRS_021_INDEX_11. Positions 9, 10 and
     * 11 hold 2130969434, 2130969436 and 2130969437, the same three values that ATTRS_057 keeps at
     * positions 3, 4 and 5.
     */
    public static final int[] ATTRS_021 = {2130968660, 2130968964, 2130969005, 2130969006, 2130969007, 2130969008,
            2130969009, 2130969083, 2130969413, 2130969434, 2130969436, 2130969437};

    public static final int[] ATTRS_022 = {16843072, 2130969139};

    /**
     * Twenty-two values. Positions 13 to 19 repeat all seven values of ATTRS_057 in the same
     * order, so a value's position here is its ATTRS_057 position plus 13: 2130969434 is ATTRS_057
     * position 3 and position 16 here. Constants exist for positions 0 to 20; the last position,
     * 21 (2130969533), has none.
     */
    public static final int[] ATTRS_023 = {16843039, 16843040, 16843840, 2130968660, 2130968674, 2130968675,
            2130968676, 2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 2130969067, 2130969316,
            2130969317, 2130969318, 2130969434, 2130969436, 2130969437, 2130969440, 2130969530, 2130969533};

    /**
     * A one-value set with no position constant; position 0 is its only valid index.
     */
    public static final int[] ATTRS_024 = {2130968626};

    /**
     * Thirteen values, of which only position 3 (2130968727) has a constant; positions 0 and 1
     * hold the two smaller values 16843071 and 16843072.
     */
    public static final int[] ATTRS_025 = {16843071, 16843072, 2130968726, 2130968727, 2130968728, 2130968730,
            2130968731, 2130968732, 2130968870, 2130968871, 2130968873, 2130968874, 2130968876};

    /**
     * Forty-two values, seven smaller then 35 larger, so the last position is 41. Constants name
     * positions 0 to 37 and 39 to 41; position 37 is 2130969530, position 38 is 2130969533 and has
     * no constant, and position 39 is 2130969543.
     */
    public static final int[] ATTRS_026 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968752, 2130968753, 2130968757, 2130968758, 2130968760, 2130968761, 2130968762, 2130968764,
            2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968775, 2130968776,
            2130968777, 2130968779, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799,
            2130968800, 2130968978, 2130969081, 2130969103, 2130969107, 2130969499, 2130969530, 2130969533,
            2130969543, 2130969686, 2130969701};

    /**
     * Seven values named in full by ATTRS_027_INDEX_0 to ATTRS_027_INDEX_6; positions 4 and 6 hold
     * 2130969527 and 2130969552, which are positions 1 and 2 of ATTRS_072.
     */
    public static final int[] ATTRS_027 = {2130968751, 2130968771, 2130968772, 2130968773, 2130969527, 2130969551,
            2130969552};

    public static final int[] ATTRS_028 = {2130969123, 2130969125, 2130969126};

    /**
     * Two values, named by ATTRS_029_INDEX_0 and ATTRS_029_INDEX_1.
     */
    public static final int[] ATTRS_029 = {2130968790, 2130968793};

    /**
     * Three values named by ATTRS_030_INDEX_0 to ATTRS_030_INDEX_2; the middle one, 2130969347, is
     * also the only value of ATTRS_102, where it is position 0 rather than 1.
     */
    public static final int[] ATTRS_030 = {2130968791, 2130969347, 2130969528};

    /**
     * Twenty-three values, all in the larger range, with no position constants; the last valid
     * position is 22.
     */
    public static final int[] ATTRS_031 = {2130968805, 2130968806, 2130968807, 2130968877, 2130968990, 2130968991,
            2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130969004, 2130969062,
            2130969363, 2130969515, 2130969517, 2130969584, 2130969726, 2130969728, 2130969729, 2130969736,
            2130969741};

    public static final int[] ATTRS_032 = {2130969186, 2130969187};

    public static final int[] ATTRS_033 = {16843173, 16843551, 16844359, 2130968627, 2130969168};

    public static final int[] ATTRS_034 = {16843015, 2130968710, 2130968717, 2130968718};

    /**
     * Begins with the same 13 smaller values as ATTRS_038, after which ATTRS_038 inserts 16843189
     * and 16843190, so from 16843551 onward a shared value sits two positions later in ATTRS_038
     * (16843551 is position 13 here and 15 there). No position constants refer to this set.
     */
    public static final int[] ATTRS_035 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968631, 2130968632, 2130968669, 2130968670, 2130968671, 2130968745, 2130968859, 2130968860,
            2130968944, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037,
            2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969045, 2130969046,
            2130969047, 2130969048, 2130969049, 2130969069, 2130969188, 2130969189, 2130969190, 2130969191,
            2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
            2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
            2130969232, 2130969233, 2130969235, 2130969236, 2130969240, 2130969241, 2130969242, 2130969243,
            2130969244, 2130969245, 2130969246, 2130969249, 2130969260, 2130969404, 2130969405, 2130969452,
            2130969459, 2130969464, 2130969477, 2130969478, 2130969479, 2130969762, 2130969764, 2130969766,
            2130969808};

    /**
     * A long set that opens with 16842948 like ATTRS_035, ATTRS_038 and ATTRS_063 but differs from
     * position 1 on (16842965 here, 16842960 in ATTRS_035); it ends with 2130969254 and 2130969260
     * and has no position constants.
     */
    public static final int[] ATTRS_036 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968669, 2130968670,
            2130968671, 2130968745, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968856,
            2130968859, 2130968860, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036,
            2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969045,
            2130969046, 2130969047, 2130969048, 2130969049, 2130969069, 2130969179, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
            2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
            2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
            2130969230, 2130969231, 2130969232, 2130969233, 2130969235, 2130969236, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969249, 2130969254, 2130969260};

    public static final int[] ATTRS_037 = {2130968862, 2130969463};

    /**
     * Shares its first 13 values with ATTRS_035; the two extra values at positions 13 and 14 push
     * everything after them two places further on. No position constants refer to this set.
     */
    public static final int[] ATTRS_038 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968631, 2130968632, 2130968669, 2130968670, 2130968671, 2130968745, 2130968855,
            2130968859, 2130968860, 2130968924, 2130968944, 2130969031, 2130969032, 2130969033, 2130969034,
            2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969069, 2130969188,
            2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221,
            2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230,
            2130969231, 2130969232, 2130969233, 2130969235, 2130969236, 2130969240, 2130969241, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969249, 2130969260, 2130969404, 2130969405,
            2130969452, 2130969459, 2130969464, 2130969479, 2130969764, 2130969766};

    public static final int[] ATTRS_039 = {2130969167, 2130969582};

    /**
     * Seven values, opening with 16842931, the only value of ATTRS_002; no position constants.
     */
    public static final int[] ATTRS_040 = {16842931, 2130969183, 2130969184, 2130969185, 2130969234, 2130969247,
            2130969248};

    public static final int[] ATTRS_041 = {2130968642, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907,
            2130968908, 2130968910, 2130968911, 2130968912, 2130969369};

    public static final int[] ATTRS_042 = {2130968640, 2130968641, 2130968668, 2130968813, 2130968949, 2130969066,
            2130969559, 2130969708};

    /**
     * A one-value set holding 2130968964, which recurs in many larger sets at different positions:
     * 12 in ATTRS_001, 3 in ATTRS_011, 1 in ATTRS_021, 4 in ATTRS_046 and 6 in ATTRS_113.
     */
    public static final int[] ATTRS_043 = {2130968964};

    public static final int[] ATTRS_044 = {2130968804, 2130968964, 2130968998, 2130969081, 2130969543, 2130969547};

    /**
     * Two values named by ATTRS_045_INDEX_0 and ATTRS_045_INDEX_1; ATTRS_047 holds only the first,
     * so both sets read 2130968672 at position 0.
     */
    public static final int[] ATTRS_045 = {2130968672, 2130968673};

    /**
     * Seventeen values; constants cover positions 0 to 12, 15 and 16. Positions 13 and 14 hold
     * 2130969530 and 2130969533, the two values of ATTRS_079, and have no constant here.
     */
    public static final int[] ATTRS_046 = {16842766, 2130968660, 2130968661, 2130968686, 2130968964, 2130968978,
            2130969010, 2130969011, 2130969081, 2130969092, 2130969361, 2130969473, 2130969499, 2130969530,
            2130969533, 2130969543, 2130969797};

    /**
     * A one-value set equal to the first element of ATTRS_045; its only valid position, 0, is
     * named by ATTRS_047_INDEX_0.
     */
    public static final int[] ATTRS_047 = {2130968672};

    /**
     * Two values, named by ATTRS_048_INDEX_0 and ATTRS_048_INDEX_1.
     */
    public static final int[] ATTRS_048 = {2130969156, 2130969274};

    public static final int[] ATTRS_049 = {2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057,
            2130969058};

    /**
     * Ten values, five smaller then five larger, with no position constants; the larger run begins
     * at position 5 with 2130969050.
     */
    public static final int[] ATTRS_050 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969050, 2130969059,
            2130969060, 2130969061, 2130969786};

    /**
     * Three values named by ATTRS_051_INDEX_0 to ATTRS_051_INDEX_2; the first two are in the
     * smaller range and position 2 holds 2130969063.
     */
    public static final int[] ATTRS_051 = {16843017, 16843264, 2130969063};

    public static final int[] ATTRS_052 = {16842755, 16842960, 16842961};

    /**
     * The same values as ATTRS_052 without its middle 16842960, so 16842961 is position 1 here but
     * position 2 in ATTRS_052.
     */
    public static final int[] ATTRS_053 = {16842755, 16842961};

    public static final int[] ATTRS_054 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] ATTRS_055 = {16843173, 16844052};

    public static final int[] ATTRS_056 = {2130968629, 2130968683, 2130968704, 2130968878, 2130968900, 2130969116,
            2130969117, 2130969118, 2130969119, 2130969432, 2130969501, 2130969502, 2130969503, 2130969810};

    /**
     * Seven values, of which only positions 3, 4 and 5 (2130969434, 2130969436, 2130969437) have
     * constants. The whole set recurs in order at positions 13 to 19 of ATTRS_023.
     */
    public static final int[] ATTRS_057 = {2130969316, 2130969317, 2130969318, 2130969434, 2130969436, 2130969437,
            2130969440};

    public static final int[] ATTRS_058 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968902, 2130969065, 2130969404, 2130969406,
            2130969762, 2130969764, 2130969766};

    /**
     * Twenty-one values; the first 16 match ATTRS_061 exactly, but the last five here run from
     * 2130969812 to 2130969816 while ATTRS_061 runs from 2130969811 to 2130969815, so the same
     * value sits one position later here, for example 2130969812 is position 16 here and 17 there.
     */
    public static final int[] ATTRS_059 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968902, 2130969065, 2130969404, 2130969406, 2130969764, 2130969766,
            2130969812, 2130969813, 2130969814, 2130969815, 2130969816};

    public static final int[] ATTRS_060 = {2130968902, 2130968944, 2130969065, 2130969165, 2130969406, 2130969452,
            2130969454, 2130969455, 2130969456, 2130969457, 2130969553, 2130969764};

    /**
     * Same length and same first 16 values as ATTRS_059, with the tail shifted by one value as
     * noted there; neither set has position constants.
     */
    public static final int[] ATTRS_061 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968902, 2130969065, 2130969404, 2130969406, 2130969764, 2130969766,
            2130969811, 2130969812, 2130969813, 2130969814, 2130969815};

    public static final int[] ATTRS_062 = {2130969065, 2130969406, 2130969407, 2130969408, 2130969424, 2130969426,
            2130969427, 2130969768, 2130969769, 2130969770, 2130969805, 2130969806, 2130969807};

    /**
     * Opens with nine smaller values, then runs a long stretch of larger ones up to 2130969374; no
     * position constants refer to it.
     */
    public static final int[] ATTRS_063 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968669, 2130968670, 2130968671, 2130968745, 2130968859, 2130968860, 2130969069,
            2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
            2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
            2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
            2130969220, 2130969221, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
            2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969235, 2130969236, 2130969240,
            2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969249, 2130969260,
            2130969360, 2130969365, 2130969370, 2130969374};

    public static final int[] ATTRS_064 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968930, 2130968938,
            2130969366, 2130969542};

    /**
     * Four values, all in the smaller range, opening with 16842931 like ATTRS_002, ATTRS_040 and
     * ATTRS_096.
     */
    public static final int[] ATTRS_065 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] ATTRS_066 = {2130969120, 2130969124};

    public static final int[] ATTRS_067 = {16843436, 16843437};

    public static final int[] ATTRS_068 = {2130968653, 2130968654, 2130968655, 2130968656};

    public static final int[] ATTRS_069 = {2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324};

    /**
     * Three values named by ATTRS_070_INDEX_0 to ATTRS_070_INDEX_2; position 0 is the single
     * smaller value 16843296.
     */
    public static final int[] ATTRS_070 = {16843296, 2130969548, 2130969549};

    /**
     * Twenty-one values, six smaller then 15 larger. Constants cover positions 0 to 16, 19 and 20;
     * positions 17 and 18 hold 2130969530 and 2130969533 and have none. Position 8 holds
     * 2130968886, the value that ATTRS_109 skips.
     */
    public static final int[] ATTRS_071 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660,
            2130968661, 2130968886, 2130968964, 2130969102, 2130969104, 2130969105, 2130969106, 2130969108,
            2130969109, 2130969499, 2130969530, 2130969533, 2130969585, 2130969586};

    /**
     * Three values named by ATTRS_072_INDEX_0 to ATTRS_072_INDEX_2; the last two are also
     * positions 4 and 6 of ATTRS_027.
     */
    public static final int[] ATTRS_072 = {2130968750, 2130969527, 2130969552};

    /**
     * Ten values; constants name positions 1 to 4 and 6 to 9, while position 0 (16843277) and
     * position 5 (2130969419) have none.
     */
    public static final int[] ATTRS_073 = {16843277, 2130968914, 2130968915, 2130968916, 2130968917, 2130969419,
            2130969485, 2130969830, 2130969831, 2130969832};

    /**
     * Ten values, four smaller then six larger, named in full by ATTRS_074_INDEX_0 to
     * ATTRS_074_INDEX_9; the larger run starts at position 4 with 2130969137.
     */
    public static final int[] ATTRS_074 = {16843191, 16843192, 16843193, 16843194, 2130969137, 2130969149,
            2130969150, 2130969157, 2130969158, 2130969162};

    /**
     * Thirteen values; constants cover positions 0 to 7, 11 and 12. Positions 8, 9 and 10
     * (2130969499, 2130969530, 2130969533) have none, so position 11 is 2130969579 and position 12
     * is 2130969586.
     */
    public static final int[] ATTRS_075 = {16843237, 2130968729, 2130968752, 2130968754, 2130968755, 2130968756,
            2130968757, 2130969499, 2130969530, 2130969533, 2130969579, 2130969585, 2130969586};

    /**
     * Three values; ATTRS_078 keeps the first and last, and ATTRS_120 only the last, so 2130969798
     * is position 2 here, 1 in ATTRS_078 and 0 in ATTRS_120.
     */
    public static final int[] ATTRS_076 = {2130968717, 2130968744, 2130969798};

    public static final int[] ATTRS_077 = {2130968931, 2130968936, 2130968937, 2130968939, 2130969173};

    public static final int[] ATTRS_078 = {2130968717, 2130969798};

    /**
     * The two values that several larger sets (ATTRS_046, ATTRS_071, ATTRS_096, ATTRS_125) leave
     * without constants, here each named: position 0 is 2130969530 and position 1 is 2130969533.
     */
    public static final int[] ATTRS_079 = {2130969530, 2130969533};

    /**
     * Shares its last two values with ATTRS_081 but differs at position 0, so ATTRS_080_INDEX_0
     * reads 16843958 while ATTRS_081_INDEX_0 reads 16842804.
     */
    public static final int[] ATTRS_080 = {16843958, 16844159, 2130969273};

    public static final int[] ATTRS_081 = {16842804, 16844159, 2130969273};

    public static final int[] ATTRS_082 = {2130968792, 2130969166};

    /**
     * Five values named in full by ATTRS_083_INDEX_0 to ATTRS_083_INDEX_4.
     */
    public static final int[] ATTRS_083 = {2130969310, 2130969312, 2130969413, 2130969596, 2130969727};

    public static final int[] ATTRS_084 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    /**
     * Twenty-three values, thirteen smaller then ten larger, with no position constants; the
     * larger run begins at position 13 with 2130968593.
     */
    public static final int[] ATTRS_085 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615,
            2130968628, 2130968863, 2130969108, 2130969109, 2130969423, 2130969537, 2130969748};

    public static final int[] ATTRS_086 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969472, 2130969589};

    public static final int[] ATTRS_087 = {2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380};

    public static final int[] ATTRS_088 = {2130968631, 2130968632, 2130968944, 2130969403, 2130969405, 2130969452,
            2130969477, 2130969478, 2130969479, 2130969764};

    public static final int[] ATTRS_089 = {2130969425, 2130969428};

    public static final int[] ATTRS_090 = {2130968636, 2130968901, 2130969179, 2130969381, 2130969404, 2130969544};

    public static final int[] ATTRS_091 = {2130968919, 2130969180};

    public static final int[] ATTRS_092 = {2130969638, 2130969639, 2130969640};

    public static final int[] ATTRS_093 = {16843093, 16843097, 16843173, 2130969315, 2130969530};

    public static final int[] ATTRS_094 = {2130968660, 2130968964, 2130969135, 2130969136, 2130969141, 2130969142,
            2130969146, 2130969147, 2130969148, 2130969160, 2130969161, 2130969162, 2130969171, 2130969367};

    public static final int[] ATTRS_095 = {2130969074, 2130969144, 2130969368, 2130969434, 2130969440};

    /**
     * Thirty-five values, four smaller then 31 larger. Constants cover positions 0 to 27 and 30 to
     * 34; positions 28 and 29 hold 2130969530 and 2130969533 and have none, so the last position,
     * 34, is 2130969749.
     */
    public static final int[] ATTRS_096 = {16842931, 16842964, 16842973, 16843039, 2130968689, 2130968936,
            2130968937, 2130968955, 2130968964, 2130969074, 2130969136, 2130969138, 2130969140, 2130969141,
            2130969142, 2130969143, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969159, 2130969162, 2130969163, 2130969367, 2130969530, 2130969533,
            2130969590, 2130969591, 2130969592, 2130969593, 2130969749};

    public static final int[] ATTRS_097 = {2130968789, 2130969637};

    public static final int[] ATTRS_098 = {2130968643, 2130968941, 2130968942, 2130968943, 2130969272, 2130969356,
            2130969364, 2130969409, 2130969417, 2130969430, 2130969500, 2130969563, 2130969564, 2130969565,
            2130969566, 2130969567, 2130969750, 2130969751, 2130969752};

    public static final int[] ATTRS_099 = {16843126, 16843465, 2130969431};

    public static final int[] ATTRS_100 = {2130969576};

    public static final int[] ATTRS_101 = {16842972, 16843551, 2130969222, 2130969404, 2130969808};

    /**
     * A one-value set whose value is also position 1 of ATTRS_030; ATTRS_102_INDEX_0 names its
     * only position.
     */
    public static final int[] ATTRS_102 = {2130969347};

    public static final int[] ATTRS_103 = {2130969372, 2130969800};

    public static final int[] ATTRS_104 = {2130969433, 2130969439};

    public static final int[] ATTRS_105 = {16842948, 16842987, 16842993, 2130969012, 2130969013, 2130969014,
            2130969015, 2130969016, 2130969181, 2130969498, 2130969558, 2130969569};

    /**
     * A one-value set; ATTRS_106_INDEX_0 names its only position.
     */
    public static final int[] ATTRS_106 = {2130969131};

    /**
     * A one-value set; ATTRS_107_INDEX_0 names its only position.
     */
    public static final int[] ATTRS_107 = {2130968679};

    public static final int[] ATTRS_108 = {16842970, 16843039, 16843296, 16843364, 2130968794, 2130968854,
            2130968920, 2130969068, 2130969110, 2130969178, 2130969480, 2130969481, 2130969518, 2130969519,
            2130969594, 2130969603, 2130969809};

    /**
     * Ten values named in full by ATTRS_109_INDEX_0 to ATTRS_109_INDEX_9. They run 2130968881 to
     * 2130968885, skip 2130968886, then run 2130968887 to 2130968891, so ATTRS_109_INDEX_5 reads
     * 2130968887, not 2130968886.
     */
    public static final int[] ATTRS_109 = {2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968887,
            2130968888, 2130968889, 2130968890, 2130968891};

    public static final int[] ATTRS_110 = {2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875,
            2130968876, 2130969530, 2130969533, 2130969585, 2130969586};

    public static final int[] ATTRS_111 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969070, 2130969071,
            2130969169, 2130969170, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969717,
            2130969718, 2130969719, 2130969723, 2130969754, 2130969755, 2130969756, 2130969758};

    public static final int[] ATTRS_112 = {2130969555, 2130969556, 2130969557};

    /**
     * Eight values named in full by ATTRS_113_INDEX_0 to ATTRS_113_INDEX_7; position 0 is the
     * single smaller value 16843039.
     */
    public static final int[] ATTRS_113 = {16843039, 2130968614, 2130968633, 2130968657, 2130968660, 2130968661,
            2130968964, 2130969357};

    public static final int[] ATTRS_114 = {16842930, 16843126, 16843131, 16843362, 2130969467};

    public static final int[] ATTRS_115 = {16842960, 2130968861};

    /**
     * Same contents as ATTRS_008 but a separate array object, so the two can diverge if either is
     * written to.
     */
    public static final int[] ATTRS_116 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * A one-value set holding 16843161, also found at the end of ATTRS_009 and the start of
     * ATTRS_010.
     */
    public static final int[] ATTRS_117 = {16843161};

    public static final int[] ATTRS_118 = {2130968921};

    public static final int[] ATTRS_119 = {16843044, 16843045, 16843074, 2130969545, 2130969562, 2130969605,
            2130969606, 2130969608, 2130969714, 2130969715, 2130969716, 2130969753, 2130969760, 2130969761};

    /**
     * A one-value set whose value ends both ATTRS_076 and ATTRS_078; no position constant refers
     * to it.
     */
    public static final int[] ATTRS_120 = {2130969798};

    public static final int[] ATTRS_121 = {16842754, 16842994, 16843087};

    /**
     * Twenty-six values named in full by ATTRS_122_INDEX_0 to ATTRS_122_INDEX_25. The first 22 are
     * consecutive, 2130969609 to 2130969630, so position k holds 2130969609 + k only up to k = 21;
     * then come 2130969632, 2130969634, 2130969635, 2130969636, making ATTRS_122_INDEX_22 read
     * 2130969632.
     */
    public static final int[] ATTRS_122 = {2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614,
            2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622,
            2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630,
            2130969632, 2130969634, 2130969635, 2130969636};

    /**
     * Sixteen values, twelve smaller then four larger. Constants cover positions 0 to 10, 12 and
     * 14; positions 11 (16844165), 13 (2130969060) and 15 (2130969696) have none.
     */
    public static final int[] ATTRS_123 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969051, 2130969060, 2130969641, 2130969696};

    /**
     * A one-value set; ATTRS_124_INDEX_0 names its only position.
     */
    public static final int[] ATTRS_124 = {2130969691};

    /**
     * Sixty-seven values, seven smaller then 60 larger, so the last position is 66. Constants
     * cover positions 0 to 56 and 59 to 66; positions 57 and 58 hold 2130969530 and 2130969533 and
     * have none.
     */
    public static final int[] ATTRS_125 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700,
            2130968701, 2130968702, 2130968703, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898,
            2130968899, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968979,
            2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968989, 2130969076,
            2130969077, 2130969078, 2130969079, 2130969084, 2130969085, 2130969086, 2130969087, 2130969447,
            2130969448, 2130969449, 2130969450, 2130969451, 2130969460, 2130969461, 2130969462, 2130969469,
            2130969470, 2130969471, 2130969530, 2130969533, 2130969571, 2130969572, 2130969573, 2130969574,
            2130969575, 2130969600, 2130969601, 2130969602};

    /**
     * Three values named by ATTRS_126_INDEX_0 to ATTRS_126_INDEX_2, opening with 16842804 like
     * ATTRS_017.
     */
    public static final int[] ATTRS_126 = {16842804, 2130968976, 2130968977};

    public static final int[] ATTRS_127 = {16842927, 16843072, 2130968711, 2130968802, 2130968803, 2130968864,
            2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130969309, 2130969311, 2130969358,
            2130969367, 2130969411, 2130969412, 2130969467, 2130969595, 2130969597, 2130969598, 2130969726,
            2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969737, 2130969738};

    public static final int[] ATTRS_128 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968660};

    public static final int[] ATTRS_129 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969762};

    public static final int[] ATTRS_130 = {16842960, 2130968650, 2130968857, 2130968858, 2130968959, 2130969180,
            2130969401, 2130969452, 2130969570, 2130969763, 2130969765};

    public static final int[] ATTRS_131 = {2130968861, 2130969494, 2130969495, 2130969496, 2130969497};

    public static final int[] ATTRS_132 = {16842752, 16842970, 2130969435, 2130969438, 2130969706};

    public static final int[] ATTRS_133 = {16842964, 2130968660, 2130968661};

    /**
     * A one-value set holding 16842948, the value that opens ATTRS_035, ATTRS_036, ATTRS_038,
     * ATTRS_063 and ATTRS_105.
     */
    public static final int[] ATTRS_134 = {16842948};

    public static final int[] ATTRS_135 = {16842960, 16842994, 16842995};

    /**
     * Each position constant is a static final int with a constant value, so javac copies its
     * value into code that reads it; changing one here reaches callers only once they are
     * recompiled, while array contents are read at run time. For instance
     * ATTRS_011[ATTRS_011_INDEX_3] reads 2130968964.
     */
    public static final int ATTRS_011_INDEX_0 = 0;
    public static final int ATTRS_011_INDEX_1 = 1;
    public static final int ATTRS_011_INDEX_2 = 2;
    public static final int ATTRS_011_INDEX_3 = 3;
    public static final int ATTRS_011_INDEX_4 = 4;
    public static final int ATTRS_011_INDEX_5 = 5;
    public static final int ATTRS_011_INDEX_6 = 6;
    public static final int ATTRS_011_INDEX_7 = 7;

    public static final int ATTRS_013_INDEX_0 = 0;
    public static final int ATTRS_013_INDEX_1 = 1;
    public static final int ATTRS_013_INDEX_2 = 2;

    public static final int ATTRS_019_INDEX_0 = 0;
    public static final int ATTRS_019_INDEX_1 = 1;
    public static final int ATTRS_019_INDEX_2 = 2;
    public static final int ATTRS_019_INDEX_3 = 3;
    public static final int ATTRS_019_INDEX_4 = 4;
    public static final int ATTRS_019_INDEX_5 = 5;
    public static final int ATTRS_019_INDEX_6 = 6;
    public static final int ATTRS_019_INDEX_7 = 7;
    public static final int ATTRS_019_INDEX_8 = 8;
    public static final int ATTRS_019_INDEX_9 = 9;
    public static final int ATTRS_019_INDEX_10 = 10;
    public static final int ATTRS_019_INDEX_11 = 11;

    public static final int ATTRS_021_INDEX_0 = 0;
    public static final int ATTRS_021_INDEX_1 = 1;
    public static final int ATTRS_021_INDEX_2 = 2;
    public static final int ATTRS_021_INDEX_3 = 3;
    public static final int ATTRS_021_INDEX_4 = 4;
    public static final int ATTRS_021_INDEX_5 = 5;
    public static final int ATTRS_021_INDEX_6 = 6;
    public static final int ATTRS_021_INDEX_7 = 7;
    public static final int ATTRS_021_INDEX_8 = 8;
    public static final int ATTRS_021_INDEX_9 = 9;
    public static final int ATTRS_021_INDEX_10 = 10;
    public static final int ATTRS_021_INDEX_11 = 11;

    public static final int ATTRS_023_INDEX_0 = 0;
    public static final int ATTRS_023_INDEX_1 = 1;
    public static final int ATTRS_023_INDEX_2 = 2;
    public static final int ATTRS_023_INDEX_3 = 3;
    public static final int ATTRS_023_INDEX_4 = 4;
    public static final int ATTRS_023_INDEX_5 = 5;
    public static final int ATTRS_023_INDEX_6 = 6;
    public static final int ATTRS_023_INDEX_7 = 7;
    public static final int ATTRS_023_INDEX_8 = 8;
    public static final int ATTRS_023_INDEX_9 = 9;
    public static final int ATTRS_023_INDEX_10 = 10;
    public static final int ATTRS_023_INDEX_11 = 11;
    public static final int ATTRS_023_INDEX_12 = 12;
    public static final int ATTRS_023_INDEX_13 = 13;
    public static final int ATTRS_023_INDEX_14 = 14;
    public static final int ATTRS_023_INDEX_15 = 15;
    public static final int ATTRS_023_INDEX_16 = 16;
    public static final int ATTRS_023_INDEX_17 = 17;
    public static final int ATTRS_023_INDEX_18 = 18;
    public static final int ATTRS_023_INDEX_19 = 19;
    public static final int ATTRS_023_INDEX_20 = 20;

    /**
     * The only constant for ATTRS_025, naming its position 3, which holds 2130968727.
     */
    public static final int ATTRS_025_INDEX_3 = 3;

    public static final int ATTRS_026_INDEX_0 = 0;
    public static final int ATTRS_026_INDEX_1 = 1;
    public static final int ATTRS_026_INDEX_2 = 2;
    public static final int ATTRS_026_INDEX_3 = 3;
    public static final int ATTRS_026_INDEX_4 = 4;
    public static final int ATTRS_026_INDEX_5 = 5;
    public static final int ATTRS_026_INDEX_6 = 6;
    public static final int ATTRS_026_INDEX_7 = 7;
    public static final int ATTRS_026_INDEX_8 = 8;
    public static final int ATTRS_026_INDEX_9 = 9;
    public static final int ATTRS_026_INDEX_10 = 10;
    public static final int ATTRS_026_INDEX_11 = 11;
    public static final int ATTRS_026_INDEX_12 = 12;
    public static final int ATTRS_026_INDEX_13 = 13;
    public static final int ATTRS_026_INDEX_14 = 14;
    public static final int ATTRS_026_INDEX_15 = 15;
    public static final int ATTRS_026_INDEX_16 = 16;
    public static final int ATTRS_026_INDEX_17 = 17;
    public static final int ATTRS_026_INDEX_18 = 18;
    public static final int ATTRS_026_INDEX_19 = 19;
    public static final int ATTRS_026_INDEX_20 = 20;
    public static final int ATTRS_026_INDEX_21 = 21;
    public static final int ATTRS_026_INDEX_22 = 22;
    public static final int ATTRS_026_INDEX_23 = 23;
    public static final int ATTRS_026_INDEX_24 = 24;
    public static final int ATTRS_026_INDEX_25 = 25;
    public static final int ATTRS_026_INDEX_26 = 26;
    public static final int ATTRS_026_INDEX_27 = 27;
    public static final int ATTRS_026_INDEX_28 = 28;
    public static final int ATTRS_026_INDEX_29 = 29;
    public static final int ATTRS_026_INDEX_30 = 30;
    public static final int ATTRS_026_INDEX_31 = 31;
    public static final int ATTRS_026_INDEX_32 = 32;
    public static final int ATTRS_026_INDEX_33 = 33;
    public static final int ATTRS_026_INDEX_34 = 34;
    public static final int ATTRS_026_INDEX_35 = 35;
    public static final int ATTRS_026_INDEX_36 = 36;
    public static final int ATTRS_026_INDEX_37 = 37;
    /**
     * Jumps from 37 to 39 because no constant names position 38 of ATTRS_026; position 39 holds
     * 2130969543 and position 41, the last, holds 2130969701.
     */
    public static final int ATTRS_026_INDEX_39 = 39;
    public static final int ATTRS_026_INDEX_40 = 40;
    public static final int ATTRS_026_INDEX_41 = 41;

    public static final int ATTRS_027_INDEX_0 = 0;
    public static final int ATTRS_027_INDEX_1 = 1;
    public static final int ATTRS_027_INDEX_2 = 2;
    public static final int ATTRS_027_INDEX_3 = 3;
    public static final int ATTRS_027_INDEX_4 = 4;
    public static final int ATTRS_027_INDEX_5 = 5;
    public static final int ATTRS_027_INDEX_6 = 6;

    public static final int ATTRS_029_INDEX_0 = 0;
    public static final int ATTRS_029_INDEX_1 = 1;

    public static final int ATTRS_030_INDEX_0 = 0;
    public static final int ATTRS_030_INDEX_1 = 1;
    public static final int ATTRS_030_INDEX_2 = 2;

    public static final int ATTRS_045_INDEX_0 = 0;
    public static final int ATTRS_045_INDEX_1 = 1;

    public static final int ATTRS_046_INDEX_0 = 0;
    public static final int ATTRS_046_INDEX_1 = 1;
    public static final int ATTRS_046_INDEX_2 = 2;
    public static final int ATTRS_046_INDEX_3 = 3;
    public static final int ATTRS_046_INDEX_4 = 4;
    public static final int ATTRS_046_INDEX_5 = 5;
    public static final int ATTRS_046_INDEX_6 = 6;
    public static final int ATTRS_046_INDEX_7 = 7;
    public static final int ATTRS_046_INDEX_8 = 8;
    public static final int ATTRS_046_INDEX_9 = 9;
    public static final int ATTRS_046_INDEX_10 = 10;
    public static final int ATTRS_046_INDEX_11 = 11;
    public static final int ATTRS_046_INDEX_12 = 12;
    /**
     * Follows ATTRS_046_INDEX_12 directly because positions 13 and 14 have no constants; position
     * 15 holds 2130969543.
     */
    public static final int ATTRS_046_INDEX_15 = 15;
    public static final int ATTRS_046_INDEX_16 = 16;

    public static final int ATTRS_047_INDEX_0 = 0;

    public static final int ATTRS_048_INDEX_0 = 0;
    public static final int ATTRS_048_INDEX_1 = 1;

    public static final int ATTRS_051_INDEX_0 = 0;
    public static final int ATTRS_051_INDEX_1 = 1;
    public static final int ATTRS_051_INDEX_2 = 2;

    /**
     * Only positions 3 to 5 of ATTRS_057 have constants; position 3 holds 2130969434, which in
     * ATTRS_023 sits at position 16.
     */
    public static final int ATTRS_057_INDEX_3 = 3;
    public static final int ATTRS_057_INDEX_4 = 4;
    public static final int ATTRS_057_INDEX_5 = 5;

    public static final int ATTRS_070_INDEX_0 = 0;
    public static final int ATTRS_070_INDEX_1 = 1;
    public static final int ATTRS_070_INDEX_2 = 2;

    public static final int ATTRS_071_INDEX_0 = 0;
    public static final int ATTRS_071_INDEX_1 = 1;
    public static final int ATTRS_071_INDEX_2 = 2;
    public static final int ATTRS_071_INDEX_3 = 3;
    public static final int ATTRS_071_INDEX_4 = 4;
    public static final int ATTRS_071_INDEX_5 = 5;
    public static final int ATTRS_071_INDEX_6 = 6;
    public static final int ATTRS_071_INDEX_7 = 7;
    public static final int ATTRS_071_INDEX_8 = 8;
    public static final int ATTRS_071_INDEX_9 = 9;
    public static final int ATTRS_071_INDEX_10 = 10;
    public static final int ATTRS_071_INDEX_11 = 11;
    public static final int ATTRS_071_INDEX_12 = 12;
    public static final int ATTRS_071_INDEX_13 = 13;
    public static final int ATTRS_071_INDEX_14 = 14;
    public static final int ATTRS_071_INDEX_15 = 15;
    public static final int ATTRS_071_INDEX_16 = 16;
    /**
     * Follows ATTRS_071_INDEX_16 because positions 17 and 18 have no constants; position 19 holds
     * 2130969585 and position 20 holds 2130969586.
     */
    public static final int ATTRS_071_INDEX_19 = 19;
    public static final int ATTRS_071_INDEX_20 = 20;

    public static final int ATTRS_072_INDEX_0 = 0;
    public static final int ATTRS_072_INDEX_1 = 1;
    public static final int ATTRS_072_INDEX_2 = 2;

    /**
     * ATTRS_073 has no constant for position 0, so its named positions start at 1 (2130968914).
     */
    public static final int ATTRS_073_INDEX_1 = 1;
    public static final int ATTRS_073_INDEX_2 = 2;
    public static final int ATTRS_073_INDEX_3 = 3;
    public static final int ATTRS_073_INDEX_4 = 4;
    /**
     * Follows ATTRS_073_INDEX_4 because position 5 (2130969419) has no constant; position 6 holds
     * 2130969485.
     */
    public static final int ATTRS_073_INDEX_6 = 6;
    public static final int ATTRS_073_INDEX_7 = 7;
    public static final int ATTRS_073_INDEX_8 = 8;
    public static final int ATTRS_073_INDEX_9 = 9;

    public static final int ATTRS_074_INDEX_0 = 0;
    public static final int ATTRS_074_INDEX_1 = 1;
    public static final int ATTRS_074_INDEX_2 = 2;
    public static final int ATTRS_074_INDEX_3 = 3;
    public static final int ATTRS_074_INDEX_4 = 4;
    public static final int ATTRS_074_INDEX_5 = 5;
    public static final int ATTRS_074_INDEX_6 = 6;
    public static final int ATTRS_074_INDEX_7 = 7;
    public static final int ATTRS_074_INDEX_8 = 8;
    public static final int ATTRS_074_INDEX_9 = 9;

    public static final int ATTRS_075_INDEX_0 = 0;
    public static final int ATTRS_075_INDEX_1 = 1;
    public static final int ATTRS_075_INDEX_2 = 2;
    public static final int ATTRS_075_INDEX_3 = 3;
    public static final int ATTRS_075_INDEX_4 = 4;
    public static final int ATTRS_075_INDEX_5 = 5;
    public static final int ATTRS_075_INDEX_6 = 6;
    public static final int ATTRS_075_INDEX_7 = 7;
    /**
     * Follows ATTRS_075_INDEX_7 because positions 8 to 10 have no constants; position 11 holds
     * 2130969579.
     */
    public static final int ATTRS_075_INDEX_11 = 11;
    public static final int ATTRS_075_INDEX_12 = 12;

    public static final int ATTRS_076_INDEX_0 = 0;
    public static final int ATTRS_076_INDEX_1 = 1;
    public static final int ATTRS_076_INDEX_2 = 2;

    public static final int ATTRS_078_INDEX_0 = 0;
    public static final int ATTRS_078_INDEX_1 = 1;

    public static final int ATTRS_079_INDEX_0 = 0;
    public static final int ATTRS_079_INDEX_1 = 1;

    public static final int ATTRS_080_INDEX_0 = 0;
    public static final int ATTRS_080_INDEX_1 = 1;
    public static final int ATTRS_080_INDEX_2 = 2;

    public static final int ATTRS_081_INDEX_0 = 0;
    public static final int ATTRS_081_INDEX_1 = 1;
    public static final int ATTRS_081_INDEX_2 = 2;

    public static final int ATTRS_083_INDEX_0 = 0;
    public static final int ATTRS_083_INDEX_1 = 1;
    public static final int ATTRS_083_INDEX_2 = 2;
    public static final int ATTRS_083_INDEX_3 = 3;
    public static final int ATTRS_083_INDEX_4 = 4;

    public static final int ATTRS_096_INDEX_0 = 0;
    public static final int ATTRS_096_INDEX_1 = 1;
    public static final int ATTRS_096_INDEX_2 = 2;
    public static final int ATTRS_096_INDEX_3 = 3;
    public static final int ATTRS_096_INDEX_4 = 4;
    public static final int ATTRS_096_INDEX_5 = 5;
    public static final int ATTRS_096_INDEX_6 = 6;
    public static final int ATTRS_096_INDEX_7 = 7;
    public static final int ATTRS_096_INDEX_8 = 8;
    public static final int ATTRS_096_INDEX_9 = 9;
    public static final int ATTRS_096_INDEX_10 = 10;
    public static final int ATTRS_096_INDEX_11 = 11;
    public static final int ATTRS_096_INDEX_12 = 12;
    public static final int ATTRS_096_INDEX_13 = 13;
    public static final int ATTRS_096_INDEX_14 = 14;
    public static final int ATTRS_096_INDEX_15 = 15;
    public static final int ATTRS_096_INDEX_16 = 16;
    public static final int ATTRS_096_INDEX_17 = 17;
    public static final int ATTRS_096_INDEX_18 = 18;
    public static final int ATTRS_096_INDEX_19 = 19;
    public static final int ATTRS_096_INDEX_20 = 20;
    public static final int ATTRS_096_INDEX_21 = 21;
    public static final int ATTRS_096_INDEX_22 = 22;
    public static final int ATTRS_096_INDEX_23 = 23;
    public static final int ATTRS_096_INDEX_24 = 24;
    public static final int ATTRS_096_INDEX_25 = 25;
    public static final int ATTRS_096_INDEX_26 = 26;
    public static final int ATTRS_096_INDEX_27 = 27;
    /**
     * Follows ATTRS_096_INDEX_27 because positions 28 and 29 have no constants; position 30 holds
     * 2130969590.
     */
    public static final int ATTRS_096_INDEX_30 = 30;
    public static final int ATTRS_096_INDEX_31 = 31;
    public static final int ATTRS_096_INDEX_32 = 32;
    public static final int ATTRS_096_INDEX_33 = 33;
    public static final int ATTRS_096_INDEX_34 = 34;

    public static final int ATTRS_102_INDEX_0 = 0;

    public static final int ATTRS_106_INDEX_0 = 0;

    public static final int ATTRS_107_INDEX_0 = 0;

    public static final int ATTRS_109_INDEX_0 = 0;
    public static final int ATTRS_109_INDEX_1 = 1;
    public static final int ATTRS_109_INDEX_2 = 2;
    public static final int ATTRS_109_INDEX_3 = 3;
    public static final int ATTRS_109_INDEX_4 = 4;
    public static final int ATTRS_109_INDEX_5 = 5;
    public static final int ATTRS_109_INDEX_6 = 6;
    public static final int ATTRS_109_INDEX_7 = 7;
    public static final int ATTRS_109_INDEX_8 = 8;
    public static final int ATTRS_109_INDEX_9 = 9;

    public static final int ATTRS_113_INDEX_0 = 0;
    public static final int ATTRS_113_INDEX_1 = 1;
    public static final int ATTRS_113_INDEX_2 = 2;
    public static final int ATTRS_113_INDEX_3 = 3;
    public static final int ATTRS_113_INDEX_4 = 4;
    public static final int ATTRS_113_INDEX_5 = 5;
    public static final int ATTRS_113_INDEX_6 = 6;
    public static final int ATTRS_113_INDEX_7 = 7;

    public static final int ATTRS_122_INDEX_0 = 0;
    public static final int ATTRS_122_INDEX_1 = 1;
    public static final int ATTRS_122_INDEX_2 = 2;
    public static final int ATTRS_122_INDEX_3 = 3;
    public static final int ATTRS_122_INDEX_4 = 4;
    public static final int ATTRS_122_INDEX_5 = 5;
    public static final int ATTRS_122_INDEX_6 = 6;
    public static final int ATTRS_122_INDEX_7 = 7;
    public static final int ATTRS_122_INDEX_8 = 8;
    public static final int ATTRS_122_INDEX_9 = 9;
    public static final int ATTRS_122_INDEX_10 = 10;
    public static final int ATTRS_122_INDEX_11 = 11;
    public static final int ATTRS_122_INDEX_12 = 12;
    public static final int ATTRS_122_INDEX_13 = 13;
    public static final int ATTRS_122_INDEX_14 = 14;
    public static final int ATTRS_122_INDEX_15 = 15;
    public static final int ATTRS_122_INDEX_16 = 16;
    public static final int ATTRS_122_INDEX_17 = 17;
    public static final int ATTRS_122_INDEX_18 = 18;
    public static final int ATTRS_122_INDEX_19 = 19;
    public static final int ATTRS_122_INDEX_20 = 20;
    public static final int ATTRS_122_INDEX_21 = 21;
    public static final int ATTRS_122_INDEX_22 = 22;
    public static final int ATTRS_122_INDEX_23 = 23;
    public static final int ATTRS_122_INDEX_24 = 24;
    public static final int ATTRS_122_INDEX_25 = 25;

    public static final int ATTRS_123_INDEX_0 = 0;
    public static final int ATTRS_123_INDEX_1 = 1;
    public static final int ATTRS_123_INDEX_2 = 2;
    public static final int ATTRS_123_INDEX_3 = 3;
    public static final int ATTRS_123_INDEX_4 = 4;
    public static final int ATTRS_123_INDEX_5 = 5;
    public static final int ATTRS_123_INDEX_6 = 6;
    public static final int ATTRS_123_INDEX_7 = 7;
    public static final int ATTRS_123_INDEX_8 = 8;
    public static final int ATTRS_123_INDEX_9 = 9;
    public static final int ATTRS_123_INDEX_10 = 10;
    /**
     * Skips position 11 of ATTRS_123; position 12 holds 2130969051, the first of its larger
     * values.
     */
    public static final int ATTRS_123_INDEX_12 = 12;
    /**
     * Skips position 13; position 14 holds 2130969641, and position 15, the last, has no constant.
     */
    public static final int ATTRS_123_INDEX_14 = 14;

    public static final int ATTRS_124_INDEX_0 = 0;

    public static final int ATTRS_125_INDEX_0 = 0;
    public static final int ATTRS_125_INDEX_1 = 1;
    public static final int ATTRS_125_INDEX_2 = 2;
    public static final int ATTRS_125_INDEX_3 = 3;
    public static final int ATTRS_125_INDEX_4 = 4;
    public static final int ATTRS_125_INDEX_5 = 5;
    public static final int ATTRS_125_INDEX_6 = 6;
    public static final int ATTRS_125_INDEX_7 = 7;
    public static final int ATTRS_125_INDEX_8 = 8;
    public static final int ATTRS_125_INDEX_9 = 9;
    public static final int ATTRS_125_INDEX_10 = 10;
    public static final int ATTRS_125_INDEX_11 = 11;
    public static final int ATTRS_125_INDEX_12 = 12;
    public static final int ATTRS_125_INDEX_13 = 13;
    public static final int ATTRS_125_INDEX_14 = 14;
    public static final int ATTRS_125_INDEX_15 = 15;
    public static final int ATTRS_125_INDEX_16 = 16;
    public static final int ATTRS_125_INDEX_17 = 17;
    public static final int ATTRS_125_INDEX_18 = 18;
    public static final int ATTRS_125_INDEX_19 = 19;
    public static final int ATTRS_125_INDEX_20 = 20;
    public static final int ATTRS_125_INDEX_21 = 21;
    public static final int ATTRS_125_INDEX_22 = 22;
    public static final int ATTRS_125_INDEX_23 = 23;
    public static final int ATTRS_125_INDEX_24 = 24;
    public static final int ATTRS_125_INDEX_25 = 25;
    public static final int ATTRS_125_INDEX_26 = 26;
    public static final int ATTRS_125_INDEX_27 = 27;
    public static final int ATTRS_125_INDEX_28 = 28;
    public static final int ATTRS_125_INDEX_29 = 29;
    public static final int ATTRS_125_INDEX_30 = 30;
    public static final int ATTRS_125_INDEX_31 = 31;
    public static final int ATTRS_125_INDEX_32 = 32;
    public static final int ATTRS_125_INDEX_33 = 33;
    public static final int ATTRS_125_INDEX_34 = 34;
    public static final int ATTRS_125_INDEX_35 = 35;
    public static final int ATTRS_125_INDEX_36 = 36;
    public static final int ATTRS_125_INDEX_37 = 37;
    public static final int ATTRS_125_INDEX_38 = 38;
    public static final int ATTRS_125_INDEX_39 = 39;
    public static final int ATTRS_125_INDEX_40 = 40;
    public static final int ATTRS_125_INDEX_41 = 41;
    public static final int ATTRS_125_INDEX_42 = 42;
    public static final int ATTRS_125_INDEX_43 = 43;
    public static final int ATTRS_125_INDEX_44 = 44;
    public static final int ATTRS_125_INDEX_45 = 45;
    public static final int ATTRS_125_INDEX_46 = 46;
    public static final int ATTRS_125_INDEX_47 = 47;
    public static final int ATTRS_125_INDEX_48 = 48;
    public static final int ATTRS_125_INDEX_49 = 49;
    public static final int ATTRS_125_INDEX_50 = 50;
    public static final int ATTRS_125_INDEX_51 = 51;
    public static final int ATTRS_125_INDEX_52 = 52;
    public static final int ATTRS_125_INDEX_53 = 53;
    public static final int ATTRS_125_INDEX_54 = 54;
    public static final int ATTRS_125_INDEX_55 = 55;
    public static final int ATTRS_125_INDEX_56 = 56;
    /**
     * Follows ATTRS_125_INDEX_56 because positions 57 and 58 have no constants; position 59 holds
     * 2130969571.
     */
    public static final int ATTRS_125_INDEX_59 = 59;
    public static final int ATTRS_125_INDEX_60 = 60;
    public static final int ATTRS_125_INDEX_61 = 61;
    public static final int ATTRS_125_INDEX_62 = 62;
    public static final int ATTRS_125_INDEX_63 = 63;
    public static final int ATTRS_125_INDEX_64 = 64;
    public static final int ATTRS_125_INDEX_65 = 65;
    public static final int ATTRS_125_INDEX_66 = 66;

    /**
     * The three constants for ATTRS_126 cover every position of that array: 0 reads 16842804, 1
     * reads 2130968976 and 2 reads 2130968977.
     */
    public static final int ATTRS_126_INDEX_0 = 0;
    public static final int ATTRS_126_INDEX_1 = 1;
    public static final int ATTRS_126_INDEX_2 = 2;
}
