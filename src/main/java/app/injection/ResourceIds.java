/*
 * Holds integer resource identifiers as static final int fields, split into two groups, each
 * filled by its own static initializer block. The fields are blank finals assigned during class
 * initialization, so they are not compile-time constants: callers read them through the class, and
 * they cannot be used as switch case labels. Each group is laid out in rows keyed by a letter.
 * Within a group the values rise down every column, and the columns of the two groups fall into
 * separate ranges, so no two fields share a value.
 */
package app.injection;

/**
 * Only static members are declared, and nothing here creates an instance.
 */
public final class ResourceIds {

    /**
     * In the upper group each letter row has a plain field, a 0 field and a 1 field, assigned in
     * the first static block in the same row order.
     */
    public static final int resourceUpperA;
    public static final int resourceUpperA0;
    public static final int resourceUpperA1;
    public static final int resourceUpperB;
    public static final int resourceUpperB0;
    public static final int resourceUpperB1;
    public static final int resourceUpperC;
    /**
     * noMemoriesText fills the C0 slot, so a search by the letter pattern will not find it.
     */
    public static final int noMemoriesText;
    public static final int resourceUpperC1;
    public static final int resourceUpperD;
    public static final int noteText;
    public static final int resourceUpperD1;
    public static final int resourceUpperE;
    public static final int premiumFeaturesButton;
    public static final int resourceUpperE1;
    public static final int resourceUpperF;
    public static final int premiumStatusDivider;
    public static final int resourceUpperF1;
    /**
     * fontsRecyclerView fills the plain G slot, and premiumStatusText the G0 slot.
     */
    public static final int fontsRecyclerView;
    public static final int premiumStatusText;
    public static final int resourceUpperG1;
    public static final int resourceUpperH;
    public static final int progress;
    public static final int resourceUpperH1;
    public static final int resourceUpperI;
    public static final int progressBar;
    public static final int resourceUpperI1;
    public static final int resourceUpperJ;
    public static final int recyclerView;
    public static final int resourceUpperJ1;
    public static final int resourceUpperK;
    public static final int reminderCheckbox;
    public static final int resourceUpperK1;
    public static final int resourceUpperL;
    public static final int rootLayout;
    public static final int resourceUpperL1;
    public static final int resourceUpperM;
    public static final int rvList;
    public static final int resourceUpperM1;
    public static final int resourceUpperN;
    public static final int rvMemories;
    public static final int resourceUpperN1;
    public static final int resourceUpperO;
    public static final int resourceUpperO0;
    public static final int resourceUpperO1;
    public static final int resourceUpperP;
    public static final int resourceUpperP0;
    public static final int timeText;
    /**
     * itemCountText fills the plain Q slot.
     */
    public static final int itemCountText;
    public static final int resourceUpperQ0;
    public static final int resourceUpperQ1;
    public static final int resourceUpperR;
    public static final int resourceUpperR0;
    public static final int resourceUpperR1;
    public static final int resourceUpperS;
    public static final int resourceUpperS0;
    public static final int toolbar;
    public static final int resourceUpperT;
    public static final int resourceUpperT0;
    public static final int toolbarTitle;
    public static final int resourceUpperU;
    public static final int resourceUpperU0;
    public static final int resourceUpperU1;
    public static final int resourceUpperV;
    public static final int resourceUpperV0;
    public static final int resourceUpperV1;
    public static final int resourceUpperW;
    public static final int resourceUpperW0;
    public static final int tvDate;
    public static final int resourceUpperX;
    public static final int resourceUpperX0;
    public static final int tvEmpty;
    /**
     * The whole Y row uses descriptive names: list, saveButton and tvFrequency.
     */
    public static final int list;
    public static final int saveButton;
    public static final int tvFrequency;
    public static final int resourceUpperZ;
    public static final int searchInput;
    public static final int tvMemoryCount;

    static {
        // Each blank final must be assigned exactly once before the block ends, so a new field
        // declared above needs a matching line here, or the class fails to compile. The first
        // column rises from 2131362085 in row A to 2131362296 in row Z.
        resourceUpperA = 2131362085;
        // The second column rises from 2131362449 here to 2131362639 at searchInput.
        resourceUpperA0 = 2131362449;
        // The third column rises from 2131362768 here to 2131362881 at tvMemoryCount, the largest
        // value in this group.
        resourceUpperA1 = 2131362768;

        resourceUpperB = 2131362086;
        resourceUpperB0 = 2131362461;
        resourceUpperB1 = 2131362771;

        // The steps are uneven: the first column goes from 2131362085 to 2131362086 between rows A
        // and B, then jumps to 2131362091 at row C, so a value cannot be worked out from its row
        // letter.
        resourceUpperC = 2131362091;
        noMemoriesText = 2131362481;
        resourceUpperC1 = 2131362772;

        resourceUpperD = 2131362092;
        noteText = 2131362498;
        resourceUpperD1 = 2131362773;

        resourceUpperE = 2131362096;
        premiumFeaturesButton = 2131362526;
        resourceUpperE1 = 2131362776;

        resourceUpperF = 2131362097;
        premiumStatusDivider = 2131362573;
        resourceUpperF1 = 2131362785;

        // fontsRecyclerView, 2131362098, still sits between row F's 2131362097 and row H's
        // 2131362100.
        fontsRecyclerView = 2131362098;
        premiumStatusText = 2131362582;
        resourceUpperG1 = 2131362786;

        resourceUpperH = 2131362100;
        progress = 2131362584;
        resourceUpperH1 = 2131362790;

        resourceUpperI = 2131362102;
        progressBar = 2131362585;
        resourceUpperI1 = 2131362791;

        resourceUpperJ = 2131362107;
        recyclerView = 2131362588;
        resourceUpperJ1 = 2131362795;

        resourceUpperK = 2131362108;
        reminderCheckbox = 2131362593;
        resourceUpperK1 = 2131362800;

        resourceUpperL = 2131362125;
        rootLayout = 2131362604;
        resourceUpperL1 = 2131362801;

        resourceUpperM = 2131362131;
        rvList = 2131362617;
        resourceUpperM1 = 2131362803;

        resourceUpperN = 2131362148;
        rvMemories = 2131362618;
        resourceUpperN1 = 2131362804;

        resourceUpperO = 2131362149;
        resourceUpperO0 = 2131362619;
        resourceUpperO1 = 2131362813;

        resourceUpperP = 2131362150;
        resourceUpperP0 = 2131362621;
        timeText = 2131362815;

        // itemCountText, 2131362161, lies between row P's 2131362150 and row R's 2131362162.
        itemCountText = 2131362161;
        resourceUpperQ0 = 2131362622;
        resourceUpperQ1 = 2131362817;

        resourceUpperR = 2131362162;
        resourceUpperR0 = 2131362623;
        resourceUpperR1 = 2131362818;

        // The first column jumps by 66 here, from 2131362162 in row R to 2131362228.
        resourceUpperS = 2131362228;
        resourceUpperS0 = 2131362625;
        toolbar = 2131362821;

        resourceUpperT = 2131362234;
        resourceUpperT0 = 2131362629;
        toolbarTitle = 2131362827;

        resourceUpperU = 2131362259;
        resourceUpperU0 = 2131362630;
        resourceUpperU1 = 2131362831;

        resourceUpperV = 2131362262;
        resourceUpperV0 = 2131362632;
        resourceUpperV1 = 2131362835;

        resourceUpperW = 2131362264;
        resourceUpperW0 = 2131362633;
        tvDate = 2131362854;

        resourceUpperX = 2131362268;
        resourceUpperX0 = 2131362636;
        tvEmpty = 2131362855;

        // In row Y, list 2131362286, saveButton 2131362638 and tvFrequency 2131362878 each keep
        // their column rising.
        list = 2131362286;
        saveButton = 2131362638;
        tvFrequency = 2131362878;

        resourceUpperZ = 2131362296;
        searchInput = 2131362639;
        tvMemoryCount = 2131362881;
    }

    /**
     * The lower group has four fields per row, plain and 0 through 2, except rows Y and Z, which
     * stop at the 1 slot.
     */
    public static final int resourceLowerA;
    public static final int resourceLowerA0;
    public static final int resourceLowerA1;
    public static final int resourceLowerA2;

    /**
     * adView fills the plain B slot.
     */
    public static final int adView;
    public static final int resourceLowerB0;
    public static final int resourceLowerB1;
    public static final int resourceLowerB2;

    public static final int resourceLowerC;
    public static final int resourceLowerC0;
    /**
     * subscriptionsRecyclerView fills the C1 slot.
     */
    public static final int subscriptionsRecyclerView;
    public static final int resourceLowerC2;

    public static final int resourceLowerD;
    public static final int resourceLowerD0;
    public static final int resourceLowerD1;
    public static final int resourceLowerD2;

    /**
     * btn_next_date and btn_prev_date fill the plain E and F slots and use underscores, unlike the
     * other names.
     */
    public static final int btn_next_date;
    public static final int resourceLowerE0;
    public static final int resourceLowerE1;
    public static final int resourceLowerE2;

    public static final int btn_prev_date;
    public static final int resourceLowerF0;
    public static final int resourceLowerF1;
    public static final int resourceLowerF2;

    public static final int calendarCard;
    public static final int resourceLowerG0;
    public static final int resourceLowerG1;
    public static final int resourceLowerG2;

    public static final int calendarForm;
    public static final int resourceLowerH0;
    public static final int resourceLowerH1;
    public static final int resourceLowerH2;

    public static final int calendarView;
    public static final int resourceLowerI0;
    public static final int resourceLowerI1;
    /**
     * tvSubtitle fills the I2 slot.
     */
    public static final int tvSubtitle;

    public static final int cardView;
    public static final int resourceLowerJ0;
    public static final int resourceLowerJ1;
    public static final int resourceLowerJ2;

    public static final int cbThrowback;
    public static final int resourceLowerK0;
    public static final int resourceLowerK1;
    public static final int resourceLowerK2;

    public static final int dateText;
    public static final int resourceLowerL0;
    public static final int resourceLowerL1;
    public static final int resourceLowerL2;

    public static final int dateTimelineText;
    public static final int resourceLowerM0;
    public static final int resourceLowerM1;
    public static final int resourceLowerM2;

    public static final int dayText;
    public static final int resourceLowerN0;
    public static final int resourceLowerN1;
    public static final int resourceLowerN2;

    public static final int emptyText;
    public static final int resourceLowerO0;
    public static final int resourceLowerO1;
    public static final int resourceLowerO2;

    public static final int resourceLowerP;
    public static final int resourceLowerP0;
    public static final int resourceLowerP1;
    public static final int resourceLowerP2;

    public static final int resourceLowerQ;
    public static final int resourceLowerQ0;
    public static final int resourceLowerQ1;
    public static final int resourceLowerQ2;

    public static final int resourceLowerR;
    public static final int resourceLowerR0;
    public static final int resourceLowerR1;
    public static final int resourceLowerR2;

    public static final int resourceLowerS;
    public static final int resourceLowerS0;
    public static final int resourceLowerS1;
    public static final int resourceLowerS2;

    public static final int resourceLowerT;
    public static final int resourceLowerT0;
    public static final int resourceLowerT1;
    /**
     * webViewPrint fills the T2 slot.
     */
    public static final int webViewPrint;

    public static final int resourceLowerU;
    public static final int resourceLowerU0;
    public static final int resourceLowerU1;
    public static final int resourceLowerU2;

    public static final int resourceLowerV;
    public static final int resourceLowerV0;
    public static final int resourceLowerV1;
    public static final int resourceLowerV2;

    public static final int resourceLowerW;
    public static final int resourceLowerW0;
    public static final int resourceLowerW1;
    public static final int resourceLowerW2;

    public static final int resourceLowerX;
    public static final int resourceLowerX0;
    public static final int resourceLowerX1;
    public static final int resourceLowerX2;

    public static final int resourceLowerY;
    public static final int resourceLowerY0;
    public static final int resourceLowerY1;

    public static final int resourceLowerZ;
    public static final int resourceLowerZ0;
    /**
     * textCustomFontsInfo fills the Z1 slot.
     */
    public static final int textCustomFontsInfo;

    static {

        // This second block assigns only fields declared after the first block and reads none of
        // them, so the order of the two blocks does not change any value. The first column rises
        // from 2131361865 here to 2131362084 in row Z. That is one below resourceUpperA's
        // 2131362085, so this column ends just before the upper group's first column begins.
        resourceLowerA = 2131361865;
        // The second column runs from 2131362298 to 2131362440. It starts above the upper first
        // column's largest value, 2131362296, and ends below the upper second column's smallest
        // value, 2131362449.
        resourceLowerA0 = 2131362298;
        // The third column runs from 2131362718 to 2131362760, between the upper second column's
        // end at 2131362639 and the upper third column's start at 2131362768.
        resourceLowerA1 = 2131362718;
        // The fourth column runs from 2131362883 to 2131362974, all above the upper group's
        // maximum of 2131362881. Taken together, the ranges show that no value in one group
        // repeats a value in the other.
        resourceLowerA2 = 2131362883;

        adView = 2131361879;
        resourceLowerB0 = 2131362300;
        resourceLowerB1 = 2131362719;
        resourceLowerB2 = 2131362884;

        resourceLowerC = 2131361896;
        resourceLowerC0 = 2131362301;
        subscriptionsRecyclerView = 2131362720;
        resourceLowerC2 = 2131362885;

        resourceLowerD = 2131361907;
        resourceLowerD0 = 2131362314;
        resourceLowerD1 = 2131362721;
        resourceLowerD2 = 2131362887;

        // btn_next_date, 2131361908, and btn_prev_date, 2131361909, are consecutive, with row D's
        // 2131361907 directly below them.
        btn_next_date = 2131361908;
        resourceLowerE0 = 2131362315;
        resourceLowerE1 = 2131362722;
        resourceLowerE2 = 2131362891;

        btn_prev_date = 2131361909;
        resourceLowerF0 = 2131362316;
        resourceLowerF1 = 2131362723;
        resourceLowerF2 = 2131362897;

        calendarCard = 2131361912;
        resourceLowerG0 = 2131362317;
        resourceLowerG1 = 2131362724;
        resourceLowerG2 = 2131362898;

        calendarForm = 2131361918;
        resourceLowerH0 = 2131362320;
        resourceLowerH1 = 2131362725;
        resourceLowerH2 = 2131362901;

        calendarView = 2131361921;
        resourceLowerI0 = 2131362321;
        resourceLowerI1 = 2131362726;
        tvSubtitle = 2131362902;

        cardView = 2131361927;
        resourceLowerJ0 = 2131362322;
        resourceLowerJ1 = 2131362727;
        resourceLowerJ2 = 2131362911;

        cbThrowback = 2131361931;
        resourceLowerK0 = 2131362324;
        resourceLowerK1 = 2131362728;
        resourceLowerK2 = 2131362917;

        dateText = 2131361934;
        resourceLowerL0 = 2131362327;
        resourceLowerL1 = 2131362729;
        resourceLowerL2 = 2131362922;

        dateTimelineText = 2131361962;
        resourceLowerM0 = 2131362329;
        resourceLowerM1 = 2131362730;
        resourceLowerM2 = 2131362933;

        // The first column jumps by 58 here, from dateTimelineText's 2131361962 to dayText's
        // 2131362020.
        dayText = 2131362020;
        resourceLowerN0 = 2131362330;
        resourceLowerN1 = 2131362731;
        resourceLowerN2 = 2131362950;

        emptyText = 2131362030;
        resourceLowerO0 = 2131362331;
        resourceLowerO1 = 2131362732;
        resourceLowerO2 = 2131362952;

        resourceLowerP = 2131362052;
        resourceLowerP0 = 2131362332;
        resourceLowerP1 = 2131362733;
        resourceLowerP2 = 2131362953;

        resourceLowerQ = 2131362059;
        resourceLowerQ0 = 2131362333;
        resourceLowerQ1 = 2131362734;
        resourceLowerQ2 = 2131362954;


        resourceLowerR = 2131362064;
        resourceLowerR0 = 2131362335;
        resourceLowerR1 = 2131362735;
        resourceLowerR2 = 2131362955;

        resourceLowerS = 2131362066;
        resourceLowerS0 = 2131362336;
        resourceLowerS1 = 2131362736;
        resourceLowerS2 = 2131362956;

        resourceLowerT = 2131362067;
        resourceLowerT0 = 2131362338;
        resourceLowerT1 = 2131362737;
        webViewPrint = 2131362958;

        resourceLowerU = 2131362068;
        resourceLowerU0 = 2131362339;
        resourceLowerU1 = 2131362738;
        resourceLowerU2 = 2131362960;

        resourceLowerV = 2131362070;
        // The second column widens from here: 2131362339 to 2131362346, then 2131362371,
        // 2131362418 and 2131362439, steps of 7, 25, 47 and 21.
        resourceLowerV0 = 2131362346;
        resourceLowerV1 = 2131362739;
        resourceLowerV2 = 2131362963;

        resourceLowerW = 2131362072;
        resourceLowerW0 = 2131362371;
        resourceLowerW1 = 2131362740;
        resourceLowerW2 = 2131362973;

        resourceLowerX = 2131362077;
        resourceLowerX0 = 2131362418;
        resourceLowerX1 = 2131362741;
        // resourceLowerX2, 2131362974, is the largest value in either group. It stays 16120673
        // below Integer.MAX_VALUE, so every value fits in an int.
        resourceLowerX2 = 2131362974;

        // Row Y has no 2 slot, so only three assignments follow.
        resourceLowerY = 2131362081;
        resourceLowerY0 = 2131362439;
        resourceLowerY1 = 2131362743;

        // Row Z also stops at three assignments; textCustomFontsInfo, 2131362760, closes the third
        // column.
        resourceLowerZ = 2131362084;
        resourceLowerZ0 = 2131362440;
        textCustomFontsInfo = 2131362760;
    }
}
