/*
 * Supplies the fixed mood and emoticon data for the mood screens. It builds a list of named icon
 * categories, each holding drawable ids from the highest number down to 1. It builds a list of
 * five default moods, each carrying a localized label, an icon name as a string and a resolved
 * color. It also turns an icon name string back into a drawable id. Everything lives on the single
 * stateless Companion instance, so the methods can be called in any order and each call builds
 * fresh lists. A name stored in a Mood is resolved by getIconResId, and a name it does not
 * recognize resolves to the happy 1 icon.
 */
package app.ui.mood;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Mood;
import com.ixnetro.memorize.data.model.MoodCategoryItem;

import java.util.ArrayList;
import java.util.List;

import app.ext.ContextKt;

/**
 * Holder whose only member is the static Companion instance; all behaviour sits on that nested
 * class.
 */
public final class MoodIcons {

    /**
     * Shared entry point, reached as MoodIcons.Companion. The Companion constructor is private, so
     * code outside MoodIcons cannot create another instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Has no fields, so concurrent callers share nothing mutable and every returned list is built
     * anew on each call.
     */
    public static final class Companion {
        /**
         * Private so that callers outside MoodIcons use the Companion field declared above.
         */
        private Companion() {
        }

        /**
         * Builds the category list in a fixed order, Tongue first and Boxy last, pairing each
         * display title with the drawable ids from the matching private helper. The outer result
         * is a new ArrayList on every call, so a caller may reorder or trim it without affecting
         * later calls. The inner icon lists come from Kotlin's listOf and are exposed as read-only
         * List values. For example, index 0 is the Tongue category with eight ids and index 7 is
         * the Boxy category with nineteen.
         */
        public final List<MoodCategoryItem> getMoodCategories() {
            List moods = new ArrayList();
            // Insertion order is the order the categories are returned in, so moving a line here
            // reorders them for every caller. These titles are fixed English text, whereas the
            // mood labels in getMoods come from string resources.
            moods.add(new MoodCategoryItem("Tongue", tongieIconIds()));
            moods.add(new MoodCategoryItem("Happy", happyIconIds()));
            moods.add(new MoodCategoryItem("Sad", sadIconIds()));
            moods.add(new MoodCategoryItem("Full Happy", fullHappyIconIds()));
            moods.add(new MoodCategoryItem("Straight", straightIconIds()));
            moods.add(new MoodCategoryItem("Special", specialIconIds()));
            moods.add(new MoodCategoryItem("Category", categoryIconIds()));
            moods.add(new MoodCategoryItem("Boxy", boxyIconIds()));
            // Always holds eight entries, one per add call above, regardless of any input.
            return moods;
        }

        /**
         * Builds the five default moods, ordered from very_sad to very_happy. Each label is read
         * from string resources through the given context, so it follows that context's locale.
         * The icon is stored as a plain name string, and the color is resolved through the
         * ContextKt.getColorCompat extension and boxed to Integer. The context must be non-null:
         * getString is called on it directly, so a null context throws NullPointerException on the
         * first add. A new list is returned on each call.
         */
        public final List<Mood> getMoods(Context context) {
            List moods = new ArrayList();
            // Very sad uses sad icon 10, the first id in sadIconIds. The name string must match a
            // case in getIconResId exactly, including the _white suffix, or the mood will resolve
            // to the fallback happy 1 icon.
            moods.add(new Mood(context.getString(R.string.very_sad), "ic_emoticon_sad_10_white", Integer.valueOf(ContextKt.getColorCompat(context, R.color.color_emotion_very_sad))));
            moods.add(new Mood(context.getString(R.string.sad), "ic_emoticon_sad_1_white", Integer.valueOf(ContextKt.getColorCompat(context, R.color.color_emotion_sad))));
            // Normal uses straight 2. getIconResId resolves "ic_emoticon_straight_2_white" through
            // its matching case to R.drawable.ic_emoticon_straight_2_white.
            moods.add(new Mood(context.getString(R.string.normal), "ic_emoticon_straight_2_white", Integer.valueOf(ContextKt.getColorCompat(context, R.color.color_emotion_normal))));
            // Happy uses "ic_emoticon_happy_1_white", which is also the fallback icon. For this
            // mood, a correct lookup and a failed one give the same drawable id.
            moods.add(new Mood(context.getString(R.string.happy), "ic_emoticon_happy_1_white", Integer.valueOf(ContextKt.getColorCompat(context, R.color.color_emotion_happy))));
            // Very happy uses full happy 6, the sixth of the eleven full-happy ids counting down
            // from full_happy_11.
            moods.add(new Mood(context.getString(R.string.very_happy), "ic_emoticon_full_happy_6_white", Integer.valueOf(ContextKt.getColorCompat(context, R.color.color_emotion_very_happy))));
            // Index 0 is the very_sad mood and index 4 the very_happy mood, in the order of the
            // add calls above.
            return moods;
        }

        /**
         * Returns the eight Tongue-category drawable ids, from ic_emoticon_tongie_8_white down to
         * ic_emoticon_tongie_1_white. This descending order is the order the MoodCategoryItem
         * receives them in.
         */
        private final List<Integer> tongieIconIds() {
            return CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_emoticon_tongie_8_white), Integer.valueOf(R.drawable.ic_emoticon_tongie_7_white), Integer.valueOf(R.drawable.ic_emoticon_tongie_6_white), Integer.valueOf(R.drawable.ic_emoticon_tongie_5_white), Integer.valueOf(R.drawable.ic_emoticon_tongie_4_white), Integer.valueOf(R.drawable.ic_emoticon_tongie_3_white), Integer.valueOf(R.drawable.ic_emoticon_tongie_2_white), Integer.valueOf(R.drawable.ic_emoticon_tongie_1_white)});
        }

        /**
         * Returns ten ids, happy_10 first and happy_1 last. The happy_1 id at the end is the same
         * drawable getIconResId returns for unknown names.
         */
        private final List<Integer> happyIconIds() {
            return CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_emoticon_happy_10_white), Integer.valueOf(R.drawable.ic_emoticon_happy_9_white), Integer.valueOf(R.drawable.ic_emoticon_happy_8_white), Integer.valueOf(R.drawable.ic_emoticon_happy_7_white), Integer.valueOf(R.drawable.ic_emoticon_happy_6_white), Integer.valueOf(R.drawable.ic_emoticon_happy_5_white), Integer.valueOf(R.drawable.ic_emoticon_happy_4_white), Integer.valueOf(R.drawable.ic_emoticon_happy_3_white), Integer.valueOf(R.drawable.ic_emoticon_happy_2_white), Integer.valueOf(R.drawable.ic_emoticon_happy_1_white)});
        }

        /**
         * Returns ten ids, sad_10 first. getMoods uses both ends of this list: sad_10 for very sad
         * and sad_1 for sad.
         */
        private final List<Integer> sadIconIds() {
            return CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_emoticon_sad_10_white), Integer.valueOf(R.drawable.ic_emoticon_sad_9_white), Integer.valueOf(R.drawable.ic_emoticon_sad_8_white), Integer.valueOf(R.drawable.ic_emoticon_sad_7_white), Integer.valueOf(R.drawable.ic_emoticon_sad_6_white), Integer.valueOf(R.drawable.ic_emoticon_sad_5_white), Integer.valueOf(R.drawable.ic_emoticon_sad_4_white), Integer.valueOf(R.drawable.ic_emoticon_sad_3_white), Integer.valueOf(R.drawable.ic_emoticon_sad_2_white), Integer.valueOf(R.drawable.ic_emoticon_sad_1_white)});
        }

        /**
         * Returns eleven ids, full_happy_11 down to full_happy_1. full_happy_6 in the middle is
         * the icon of the very happy default mood.
         */
        private final List<Integer> fullHappyIconIds() {
            return CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_emoticon_full_happy_11_white), Integer.valueOf(R.drawable.ic_emoticon_full_happy_10_white), Integer.valueOf(R.drawable.ic_emoticon_full_happy_9_white), Integer.valueOf(R.drawable.ic_emoticon_full_happy_8_white), Integer.valueOf(R.drawable.ic_emoticon_full_happy_7_white), Integer.valueOf(R.drawable.ic_emoticon_full_happy_6_white), Integer.valueOf(R.drawable.ic_emoticon_full_happy_5_white), Integer.valueOf(R.drawable.ic_emoticon_full_happy_4_white), Integer.valueOf(R.drawable.ic_emoticon_full_happy_3_white), Integer.valueOf(R.drawable.ic_emoticon_full_happy_2_white), Integer.valueOf(R.drawable.ic_emoticon_full_happy_1_white)});
        }

        /**
         * Returns twelve ids, straight_12 down to straight_1. straight_2, next to last, is the
         * icon of the normal default mood.
         */
        private final List<Integer> straightIconIds() {
            return CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_emoticon_straight_12_white), Integer.valueOf(R.drawable.ic_emoticon_straight_11_white), Integer.valueOf(R.drawable.ic_emoticon_straight_10_white), Integer.valueOf(R.drawable.ic_emoticon_straight_9_white), Integer.valueOf(R.drawable.ic_emoticon_straight_8_white), Integer.valueOf(R.drawable.ic_emoticon_straight_7_white), Integer.valueOf(R.drawable.ic_emoticon_straight_6_white), Integer.valueOf(R.drawable.ic_emoticon_straight_5_white), Integer.valueOf(R.drawable.ic_emoticon_straight_4_white), Integer.valueOf(R.drawable.ic_emoticon_straight_3_white), Integer.valueOf(R.drawable.ic_emoticon_straight_2_white), Integer.valueOf(R.drawable.ic_emoticon_straight_1_white)});
        }

        /**
         * Returns fourteen ids, special_14 down to special_1, in the same descending pattern as
         * the other helpers.
         */
        private final List<Integer> specialIconIds() {
            return CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_emoticon_special_14_white), Integer.valueOf(R.drawable.ic_emoticon_special_13_white), Integer.valueOf(R.drawable.ic_emoticon_special_12_white), Integer.valueOf(R.drawable.ic_emoticon_special_11_white), Integer.valueOf(R.drawable.ic_emoticon_special_10_white), Integer.valueOf(R.drawable.ic_emoticon_special_9_white), Integer.valueOf(R.drawable.ic_emoticon_special_8_white), Integer.valueOf(R.drawable.ic_emoticon_special_7_white), Integer.valueOf(R.drawable.ic_emoticon_special_6_white), Integer.valueOf(R.drawable.ic_emoticon_special_5_white), Integer.valueOf(R.drawable.ic_emoticon_special_4_white), Integer.valueOf(R.drawable.ic_emoticon_special_3_white), Integer.valueOf(R.drawable.ic_emoticon_special_2_white), Integer.valueOf(R.drawable.ic_emoticon_special_1_white)});
        }

        /**
         * Returns fourteen ids, category_14 down to category_1, the same count as the special
         * list.
         */
        private final List<Integer> categoryIconIds() {
            return CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_emoticon_category_14_white), Integer.valueOf(R.drawable.ic_emoticon_category_13_white), Integer.valueOf(R.drawable.ic_emoticon_category_12_white), Integer.valueOf(R.drawable.ic_emoticon_category_11_white), Integer.valueOf(R.drawable.ic_emoticon_category_10_white), Integer.valueOf(R.drawable.ic_emoticon_category_9_white), Integer.valueOf(R.drawable.ic_emoticon_category_8_white), Integer.valueOf(R.drawable.ic_emoticon_category_7_white), Integer.valueOf(R.drawable.ic_emoticon_category_6_white), Integer.valueOf(R.drawable.ic_emoticon_category_5_white), Integer.valueOf(R.drawable.ic_emoticon_category_4_white), Integer.valueOf(R.drawable.ic_emoticon_category_3_white), Integer.valueOf(R.drawable.ic_emoticon_category_2_white), Integer.valueOf(R.drawable.ic_emoticon_category_1_white)});
        }

        /**
         * Returns nineteen ids, boxy_19 down to boxy_1, the longest of the eight lists. To add an
         * icon, add its id here; if it will be stored by name, getIconResId also needs a matching
         * case.
         */
        private final List<Integer> boxyIconIds() {
            return CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_emoticon_boxy_19_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_18_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_17_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_16_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_15_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_14_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_13_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_12_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_11_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_10_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_9_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_8_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_7_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_6_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_5_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_4_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_3_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_2_white), Integer.valueOf(R.drawable.ic_emoticon_boxy_1_white)});
        }

        // Unknown names fall back to the first happy icon.
        public final int getIconResId(String name) {
            // Switches on name.hashCode() and then confirms each candidate with name.equals, since
            // different strings can share a hash. A case whose hash matches but whose text differs
            // returns the fallback rather than trying other cases. A null name throws
            // NullPointerException here, before any case is tried. The match is exact and
            // case-sensitive, so an upper-case spelling or a name without the _white suffix ends
            // at the fallback. Case order does not matter to a Java switch, so new cases can go
            // anywhere, but each label must be the hash of the string its equals checks.
            switch (name.hashCode()) {
                // Each case label is the String.hashCode value of the name compared on the next
                // line. If a label and its string ever disagree, that name can never reach its
                // case and silently gets the fallback.
                case -2110940016:
                    // On a failed equals the ternary returns the fallback id at once; no other
                    // case is examined after the hash has picked this one.
                    return !name.equals("ic_emoticon_category_3_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_3_white;
                case -2062168192:
                    return !name.equals("ic_emoticon_sad_3_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_sad_3_white;
                case -2021052955:
                    return !name.equals("ic_emoticon_boxy_8_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_8_white;
                case -2019109142:
                    return !name.equals("ic_emoticon_boxy_14_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_14_white;
                case -1968388907:
                    return !name.equals("ic_emoticon_category_8_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_8_white;
                case -1947233461:
                    return !name.equals("ic_emoticon_straight_2_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_2_white;
                case -1919617083:
                    return !name.equals("ic_emoticon_sad_8_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_sad_8_white;
                case -1876558033:
                    return !name.equals("ic_emoticon_boxy_19_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_19_white;
                case -1856213188:
                    return !name.equals("ic_emoticon_happy_10_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_happy_10_white;
                case -1804682352:
                    return !name.equals("ic_emoticon_straight_7_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_7_white;
                case -1736626355:
                    return !name.equals("ic_emoticon_happy_6_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_happy_6_white;
                case -1701761181:
                    return !name.equals("ic_emoticon_tongie_4_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_tongie_4_white;
                case -1689129152:
                    return !name.equals("ic_emoticon_full_happy_1_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_full_happy_1_white;
                case -1624331133:
                    return !name.equals("ic_emoticon_special_10_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_10_white;
                // Worked path: getMoods stores "ic_emoticon_full_happy_6_white" for very happy.
                // Its hash selects this case, equals succeeds, and
                // R.drawable.ic_emoticon_full_happy_6_white is returned.
                case -1546578043:
                    return !name.equals("ic_emoticon_full_happy_6_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_full_happy_6_white;
                case -1482163357:
                    return !name.equals("ic_emoticon_special_3_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_3_white;
                case -1413792134:
                    return !name.equals("ic_emoticon_straight_10_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_10_white;
                case -1339612248:
                    return !name.equals("ic_emoticon_special_8_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_8_white;
                case -1276100383:
                    return !name.equals("ic_emoticon_boxy_4_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_4_white;
                case -1274156570:
                    return !name.equals("ic_emoticon_boxy_10_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_10_white;
                case -1274027335:
                    return !name.equals("ic_emoticon_category_13_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_13_white;
                case -1223436335:
                    return !name.equals("ic_emoticon_category_4_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_4_white;
                case -1174664511:
                    return !name.equals("ic_emoticon_sad_4_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_sad_4_white;
                case -1133549274:
                    return !name.equals("ic_emoticon_boxy_9_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_9_white;
                case -1131605461:
                    return !name.equals("ic_emoticon_boxy_15_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_15_white;
                case -1080885226:
                    return !name.equals("ic_emoticon_category_9_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_9_white;
                case -1059729780:
                    return !name.equals("ic_emoticon_straight_3_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_3_white;
                case -1032113402:
                    return !name.equals("ic_emoticon_sad_9_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_sad_9_white;
                case -991673783:
                    return !name.equals("ic_emoticon_happy_2_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_happy_2_white;
                case -917178671:
                    return !name.equals("ic_emoticon_straight_8_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_8_white;
                // Both outcomes of this check are R.drawable.ic_emoticon_happy_1_white. This name
                // therefore yields the same id whether it matches or merely shares the hash. The
                // label sits out of numeric order among the cases, which has no effect on
                // dispatch.
                case -1879177464:
                    return name.equals("ic_emoticon_happy_1_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_happy_1_white;
                case -849122674:
                    return !name.equals("ic_emoticon_happy_7_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_happy_7_white;
                case -814257500:
                    return !name.equals("ic_emoticon_tongie_5_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_tongie_5_white;
                case -801625471:
                    return !name.equals("ic_emoticon_full_happy_2_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_full_happy_2_white;
                case -736827452:
                    return !name.equals("ic_emoticon_special_11_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_11_white;
                case -659074362:
                    return !name.equals("ic_emoticon_full_happy_7_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_full_happy_7_white;
                case -594659676:
                    return !name.equals("ic_emoticon_special_4_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_4_white;
                case -526288453:
                    return !name.equals("ic_emoticon_straight_11_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_11_white;
                case -452108567:
                    return !name.equals("ic_emoticon_special_9_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_9_white;
                case -388596702:
                    return !name.equals("ic_emoticon_boxy_5_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_5_white;
                case -386652889:
                    return !name.equals("ic_emoticon_boxy_11_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_11_white;
                case -386523654:
                    return !name.equals("ic_emoticon_category_14_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_14_white;
                case -335932654:
                    return !name.equals("ic_emoticon_category_5_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_5_white;
                case -287160830:
                    return !name.equals("ic_emoticon_sad_5_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_sad_5_white;
                case -259682812:
                    return !name.equals("ic_emoticon_full_happy_10_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_full_happy_10_white;
                case -244101780:
                    return !name.equals("ic_emoticon_boxy_16_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_16_white;
                case -172226099:
                    return !name.equals("ic_emoticon_straight_4_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_4_white;
                case -104170102:
                    return !name.equals("ic_emoticon_happy_3_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_happy_3_white;
                case -69304928:
                    return !name.equals("ic_emoticon_tongie_1_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_tongie_1_white;
                case -29674990:
                    return !name.equals("ic_emoticon_straight_9_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_9_white;
                case 38381007:
                    return !name.equals("ic_emoticon_happy_8_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_happy_8_white;
                case 73246181:
                    return !name.equals("ic_emoticon_tongie_6_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_tongie_6_white;
                case 85878210:
                    return !name.equals("ic_emoticon_full_happy_3_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_full_happy_3_white;
                case 150676229:
                    return !name.equals("ic_emoticon_special_12_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_12_white;
                case 228429319:
                    return !name.equals("ic_emoticon_full_happy_8_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_full_happy_8_white;
                case 292844005:
                    return !name.equals("ic_emoticon_special_5_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_5_white;
                case 356355870:
                    return !name.equals("ic_emoticon_boxy_1_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_1_white;
                case 358428918:
                    return !name.equals("ic_emoticon_category_10_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_10_white;
                case 361215228:
                    return !name.equals("ic_emoticon_straight_12_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_12_white;
                case 409019918:
                    return !name.equals("ic_emoticon_category_1_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_1_white;
                // The sad default mood resolves here: "ic_emoticon_sad_1_white" passes equals and
                // returns R.drawable.ic_emoticon_sad_1_white.
                case 457791742:
                    return !name.equals("ic_emoticon_sad_1_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_sad_1_white;
                case 498906979:
                    return !name.equals("ic_emoticon_boxy_6_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_6_white;
                case 500850792:
                    return !name.equals("ic_emoticon_boxy_12_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_12_white;
                case 551571027:
                    return !name.equals("ic_emoticon_category_6_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_6_white;
                case 600342851:
                    return !name.equals("ic_emoticon_sad_6_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_sad_6_white;
                case 627820869:
                    return !name.equals("ic_emoticon_full_happy_11_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_full_happy_11_white;
                case 643401901:
                    return !name.equals("ic_emoticon_boxy_17_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_17_white;
                case 715277582:
                    return !name.equals("ic_emoticon_straight_5_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_5_white;
                case 783333579:
                    return !name.equals("ic_emoticon_happy_4_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_happy_4_white;
                case 818198753:
                    return !name.equals("ic_emoticon_tongie_2_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_tongie_2_white;
                case 925884688:
                    return !name.equals("ic_emoticon_happy_9_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_happy_9_white;
                case 960749862:
                    return !name.equals("ic_emoticon_tongie_7_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_tongie_7_white;
                case 973381891:
                    return !name.equals("ic_emoticon_full_happy_4_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_full_happy_4_white;
                case 1037796577:
                    return !name.equals("ic_emoticon_special_1_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_1_white;
                case 1038179910:
                    return !name.equals("ic_emoticon_special_13_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_13_white;
                case 1115933000:
                    return !name.equals("ic_emoticon_full_happy_9_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_full_happy_9_white;
                case 1180347686:
                    return !name.equals("ic_emoticon_special_6_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_6_white;
                case 1243859551:
                    return !name.equals("ic_emoticon_boxy_2_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_2_white;
                case 1245932599:
                    return !name.equals("ic_emoticon_category_11_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_11_white;
                case 1296523599:
                    return !name.equals("ic_emoticon_category_2_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_2_white;
                case 1345295423:
                    return !name.equals("ic_emoticon_sad_2_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_sad_2_white;
                case 1386410660:
                    return !name.equals("ic_emoticon_boxy_7_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_7_white;
                case 1388354473:
                    return !name.equals("ic_emoticon_boxy_13_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_13_white;
                case 1439074708:
                    return !name.equals("ic_emoticon_category_7_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_7_white;
                case 1460230154:
                    return !name.equals("ic_emoticon_straight_1_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_1_white;
                case 1487846532:
                    return !name.equals("ic_emoticon_sad_7_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_sad_7_white;
                case 1530905582:
                    return !name.equals("ic_emoticon_boxy_18_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_18_white;
                case 1602781263:
                    return !name.equals("ic_emoticon_straight_6_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_straight_6_white;
                case 1670837260:
                    return !name.equals("ic_emoticon_happy_5_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_happy_5_white;
                case 1705702434:
                    return !name.equals("ic_emoticon_tongie_3_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_tongie_3_white;
                case 1848253543:
                    return !name.equals("ic_emoticon_tongie_8_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_tongie_8_white;
                case 1860885572:
                    return !name.equals("ic_emoticon_full_happy_5_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_full_happy_5_white;
                // The very sad default mood resolves here: "ic_emoticon_sad_10_white" passes
                // equals and returns R.drawable.ic_emoticon_sad_10_white, the first id of
                // sadIconIds.
                case 1870355462:
                    return !name.equals("ic_emoticon_sad_10_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_sad_10_white;
                case 1925300258:
                    return !name.equals("ic_emoticon_special_2_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_2_white;
                case 1925683591:
                    return !name.equals("ic_emoticon_special_14_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_14_white;
                case 2067851367:
                    return !name.equals("ic_emoticon_special_7_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_special_7_white;
                case 2131363232:
                    return !name.equals("ic_emoticon_boxy_3_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_boxy_3_white;
                case 2133436280:
                    return !name.equals("ic_emoticon_category_12_white") ? R.drawable.ic_emoticon_happy_1_white : R.drawable.ic_emoticon_category_12_white;
                // Reached by any name whose hash matches no label, such as a name for an icon with
                // no case above. The result is the same drawable id as the happy 1 icon, so
                // callers cannot tell an unrecognized name from a stored happy 1 name by the
                // return value alone.
                default:
                    return R.drawable.ic_emoticon_happy_1_white;
            }
        }
    }
}
