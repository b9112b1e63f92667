/*
 * Maps premium features to store SKU strings and SKU strings to localized titles, and builds the
 * cart item lists shown for purchases. skuForFeature turns a SettingKey into a per-feature
 * lifetime SKU, and titleForSku turns such a SKU back into display text from string resources. The
 * two cart builders produce PurchaseCartItem lists, one for the individual lifetime features and
 * one for the subscription plans. SKU strings are written out literally in each method, so a new
 * or renamed SKU has to be changed in lifetimeSkus, skuForFeature, titleForSku and
 * lifetimeCartItems together to keep them consistent. No method keeps state; all run on the single
 * INSTANCE.
 */
package app.util;

import android.content.Context;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.PurchaseAction;
import com.ixnetro.memorize.data.model.PurchaseCartItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.export.SettingKey;

/**
 * Catalog of premium SKUs, their titles and the cart items offered for them.
 */
public final class PremiumCatalog {
    /**
     * The only instance. The private constructor below stops others from being made, and no method
     * reads or writes instance fields.
     */
    public static final PremiumCatalog INSTANCE = new PremiumCatalog();

    private PremiumCatalog() {}

    /**
     * Lists twenty per-feature SKUs, from calendarstyle to audio. The lock and titlecolor SKUs
     * that skuForFeature can return are absent, so code that walks this list never sees them.
     */
    public final List<String> lifetimeSkus() {
        // A new mutable list on each call, so a caller may add to it.
        return new ArrayList<>(Arrays.asList(
                "com.ixnetro.memorize.premium.lifetime.calendarstyle",
                "com.ixnetro.memorize.premium.lifetime.category",
                "com.ixnetro.memorize.premium.lifetime.color",
                "com.ixnetro.memorize.premium.lifetime.editormenuorder",
                "com.ixnetro.memorize.premium.lifetime.tabs",
                "com.ixnetro.memorize.premium.lifetime.homepagemenustyle",
                "com.ixnetro.memorize.premium.lifetime.importtextfile",
                "com.ixnetro.memorize.premium.lifetime.launcher",
                "com.ixnetro.memorize.premium.lifetime.listmetadata",
                "com.ixnetro.memorize.premium.lifetime.liststyle",
                "com.ixnetro.memorize.premium.lifetime.listtextsize",
                "com.ixnetro.memorize.premium.lifetime.mood",
                "com.ixnetro.memorize.premium.lifetime.photogrouping",
                "com.ixnetro.memorize.premium.lifetime.print",
                "com.ixnetro.memorize.premium.lifetime.readviewmap",
                "com.ixnetro.memorize.premium.lifetime.textexport",
                "com.ixnetro.memorize.premium.lifetime.darktheme",
                "com.ixnetro.memorize.premium.lifetime.throwback",
                "com.ixnetro.memorize.premium.lifetime.uploadfont",
                "com.ixnetro.memorize.premium.lifetime.audio"
        ));
    }

    /**
     * Several SettingKey constants can share one SKU, as the two editor menu order keys and the
     * two list style keys do. A null argument throws NullPointerException when the switch runs,
     * because a Java switch on an enum reads its ordinal.
     */
    public final String skuForFeature(SettingKey premiumFeature) {
        switch (premiumFeature) {
            case LOCK: return "com.ixnetro.memorize.premium.lifetime.lock";
            case CATEGORY: return "com.ixnetro.memorize.premium.lifetime.category";
            case THEME: return "com.ixnetro.memorize.premium.lifetime.darktheme";
            case UPLOAD_FONT: return "com.ixnetro.memorize.premium.lifetime.uploadfont";
            case THROWBACK: return "com.ixnetro.memorize.premium.lifetime.throwback";
            case TEXT_EXPORT: return "com.ixnetro.memorize.premium.lifetime.textexport";
            case MOOD: return "com.ixnetro.memorize.premium.lifetime.mood";
            // There is no return here, so EDITOR_MENU_ORDER1 falls through and gets the same SKU
            // as EDITOR_MENU_ORDER2; LIST_STYLE1 and LIST_STYLE2 below work the same way.
            case EDITOR_MENU_ORDER1:
            case EDITOR_MENU_ORDER2: return "com.ixnetro.memorize.premium.lifetime.editormenuorder";
            case ENABLE_TABS: return "com.ixnetro.memorize.premium.lifetime.tabs";
            case PRINT: return "com.ixnetro.memorize.premium.lifetime.print";
            case PHOTO_GROUPING: return "com.ixnetro.memorize.premium.lifetime.photogrouping";
            case COLOR: return "com.ixnetro.memorize.premium.lifetime.color";
            case IMPORT_TEXT_FILE: return "com.ixnetro.memorize.premium.lifetime.importtextfile";
            case TITLE_COLOR: return "com.ixnetro.memorize.premium.lifetime.titlecolor";
            case LIST_TEXT_SIZE: return "com.ixnetro.memorize.premium.lifetime.listtextsize";
            case HOME_PAGE_MENU_STYLE: return "com.ixnetro.memorize.premium.lifetime.homepagemenustyle";
            case LAUNCHER_PAGE: return "com.ixnetro.memorize.premium.lifetime.launcher";
            case READ_VIEW_MAP: return "com.ixnetro.memorize.premium.lifetime.readviewmap";
            case LIST_STYLE1:
            case LIST_STYLE2: return "com.ixnetro.memorize.premium.lifetime.liststyle";
            case LIST_METADATA: return "com.ixnetro.memorize.premium.lifetime.listmetadata";
            case VOICE_NOTE: return "com.ixnetro.memorize.premium.lifetime.audio";
            case CALENDAR_STYLE: return "com.ixnetro.memorize.premium.lifetime.calendarstyle";
        }
        // This line is reached for any SettingKey constant not listed above. It yields the base
        // lifetime SKU, which is the same string the lifetime plan carries in
        // subscriptionCartItems and for which titleForSku returns null.
        return "com.ixnetro.memorize.premium.lifetime";
    }

    /**
     * Each resource is resolved through the given context, so titles follow its current locale. A
     * String switch compares with equals, so the SKU must match exactly, and a null sku throws
     * NullPointerException.
     */
    public final String titleForSku(Context context, String sku) {
        switch (sku) {
            case "com.ixnetro.memorize.premium.lifetime.lock":
                return context.getString(R.string.application_lock);
            case "com.ixnetro.memorize.premium.lifetime.category":
                return context.getString(R.string.category);
            case "com.ixnetro.memorize.premium.lifetime.darktheme":
                // Two resources are joined with ": ", the same form lifetimeCartItems builds for
                // this SKU, so the title looked up here matches the cart title.
                return context.getString(R.string.dark_theme) + ": " + context.getString(R.string.with_colors);
            case "com.ixnetro.memorize.premium.lifetime.uploadfont":
                return context.getString(R.string.upload_font);
            case "com.ixnetro.memorize.premium.lifetime.throwback":
                return context.getString(R.string.throwback);
            case "com.ixnetro.memorize.premium.lifetime.textexport":
                return context.getString(R.string.save_as);
            case "com.ixnetro.memorize.premium.lifetime.mood":
                return context.getString(R.string.moods);
            case "com.ixnetro.memorize.premium.lifetime.editormenuorder":
                return context.getString(R.string.menu_items_order);
            case "com.ixnetro.memorize.premium.lifetime.tabs":
                return context.getString(R.string.enable_disable_tabs);
            case "com.ixnetro.memorize.premium.lifetime.print":
                return context.getString(R.string.print);
            case "com.ixnetro.memorize.premium.lifetime.photogrouping":
                return context.getString(R.string.photo_grouping);
            case "com.ixnetro.memorize.premium.lifetime.color":
                return context.getString(R.string.customize_the_color);
            case "com.ixnetro.memorize.premium.lifetime.importtextfile":
                return context.getString(R.string.import_txt_file);
            case "com.ixnetro.memorize.premium.lifetime.titlecolor":
                return context.getString(R.string.title_text_color);
            case "com.ixnetro.memorize.premium.lifetime.listtextsize":
                return context.getString(R.string.list_text_size);
            case "com.ixnetro.memorize.premium.lifetime.homepagemenustyle":
                return context.getString(R.string.home_page_menu_style);
            case "com.ixnetro.memorize.premium.lifetime.launcher":
                return context.getString(R.string.launching_page);
            case "com.ixnetro.memorize.premium.lifetime.readviewmap":
                return context.getString(R.string.map_in_read_view);
            case "com.ixnetro.memorize.premium.lifetime.liststyle":
                // Three resources are joined in the form "A - B, C", matching the list style title
                // built in lifetimeCartItems.
                return context.getString(R.string.list_style) + " - " + context.getString(R.string.single_line) + ", " + context.getString(R.string.single_line_with_metadata);
            case "com.ixnetro.memorize.premium.lifetime.listmetadata":
                return context.getString(R.string.list_metadata);
            case "com.ixnetro.memorize.premium.lifetime.audio":
                return context.getString(R.string.voice_note);
            case "com.ixnetro.memorize.premium.lifetime.calendarstyle":
                return context.getString(R.string.calendar_style);
            // Any other SKU yields null, including the base lifetime SKU, the subscription SKUs
            // and the empty SKU of the individual features item, so callers must handle a missing
            // title.
            default:
                return null;
        }
    }

    /**
     * Builds a new mutable list of the per-feature items, one for each lifetimeSkus entry and in
     * that order. Every item has an empty description and the default purchase action. Only the
     * icon, title and SKU differ.
     */
    public final List<PurchaseCartItem> lifetimeCartItems(Context context) {
        // Every call builds fresh items from the context, so titles reflect the locale at the time
        // of the call.
        List<PurchaseCartItem> items = new ArrayList<>();

        String calendarStyle = context.getString(R.string.calendar_style);
        // This is the four-argument form: icon resource, title, description and SKU. The
        // description is left empty for every feature item.
        items.add(new PurchaseCartItem(
                R.drawable.ic_action_calendar_black,
                calendarStyle,
                "",
                "com.ixnetro.memorize.premium.lifetime.calendarstyle"
        ));

        String category = context.getString(R.string.category);
        items.add(new PurchaseCartItem(
                R.drawable.ic_category_black,
                category,
                "",
                "com.ixnetro.memorize.premium.lifetime.category"
        ));

        String color = context.getString(R.string.customize_the_color);
        items.add(new PurchaseCartItem(
                R.drawable.ic_action_color_lens_black,
                color,
                "",
                "com.ixnetro.memorize.premium.lifetime.color"
        ));

        String menuOrder = context.getString(R.string.menu_items_order);
        items.add(new PurchaseCartItem(
                R.drawable.ic_tabs_reorder_black,
                menuOrder,
                "",
                "com.ixnetro.memorize.premium.lifetime.editormenuorder"
        ));

        String tabs = context.getString(R.string.enable_disable_tabs);
        items.add(new PurchaseCartItem(
                R.drawable.ic_check_box_black,
                tabs,
                "",
                "com.ixnetro.memorize.premium.lifetime.tabs"
        ));

        String homePageMenuStyle = context.getString(R.string.home_page_menu_style);
        items.add(new PurchaseCartItem(
                R.drawable.ic_home_page_style_black,
                homePageMenuStyle,
                "",
                "com.ixnetro.memorize.premium.lifetime.homepagemenustyle"
        ));

        String importTextFile = context.getString(R.string.import_txt_file);
        items.add(new PurchaseCartItem(
                R.drawable.ic_txt_file_black,
                importTextFile,
                "",
                "com.ixnetro.memorize.premium.lifetime.importtextfile"
        ));

        String launchingPage = context.getString(R.string.launching_page);
        items.add(new PurchaseCartItem(
                R.drawable.ic_default_tab_black,
                launchingPage,
                "",
                "com.ixnetro.memorize.premium.lifetime.launcher"
        ));

        String listMetadata = context.getString(R.string.list_metadata);
        items.add(new PurchaseCartItem(
                R.drawable.ic_info_outline_black,
                listMetadata,
                "",
                "com.ixnetro.memorize.premium.lifetime.listmetadata"
        ));

        // Built the same way as the liststyle case of titleForSku, so the cart title and the title
        // looked up by SKU agree.
        String listStyleTitle = context.getString(R.string.list_style) + " - "
                + context.getString(R.string.single_line) + ", " + context.getString(R.string.single_line_with_metadata);
        items.add(new PurchaseCartItem(
                R.drawable.ic_action_list_timeline_black,
                listStyleTitle,
                "",
                "com.ixnetro.memorize.premium.lifetime.liststyle"
        ));

        String listTextSize = context.getString(R.string.list_text_size);
        items.add(new PurchaseCartItem(
                R.drawable.ic_editor_text_size_black,
                listTextSize,
                "",
                "com.ixnetro.memorize.premium.lifetime.listtextsize"
        ));

        String moods = context.getString(R.string.moods);
        items.add(new PurchaseCartItem(
                R.drawable.ic_emotion_happy_black,
                moods,
                "",
                "com.ixnetro.memorize.premium.lifetime.mood"
        ));

        String photoGrouping = context.getString(R.string.photo_grouping);
        items.add(new PurchaseCartItem(
                R.drawable.ic_photo_black,
                photoGrouping,
                "",
                "com.ixnetro.memorize.premium.lifetime.photogrouping"
        ));

        String print = context.getString(R.string.print);
        items.add(new PurchaseCartItem(
                R.drawable.ic_action_print_black,
                print,
                "",
                "com.ixnetro.memorize.premium.lifetime.print"
        ));

        String mapInReadView = context.getString(R.string.map_in_read_view);
        items.add(new PurchaseCartItem(
                R.drawable.ic_map_black,
                mapInReadView,
                "",
                "com.ixnetro.memorize.premium.lifetime.readviewmap"
        ));

        String saveAs = context.getString(R.string.save_as);
        items.add(new PurchaseCartItem(
                R.drawable.ic_action_save_black,
                saveAs,
                "",
                "com.ixnetro.memorize.premium.lifetime.textexport"
        ));

        // Uses the same two-part form as the darktheme case of titleForSku.
        String darkThemeTitle = context.getString(R.string.dark_theme) + ": "
                + context.getString(R.string.with_colors);
        items.add(new PurchaseCartItem(
                R.drawable.ic_dark_theme_switch_black,
                darkThemeTitle,
                "",
                "com.ixnetro.memorize.premium.lifetime.darktheme"
        ));

        String throwback = context.getString(R.string.throwback);
        items.add(new PurchaseCartItem(
                R.drawable.ic_history_black,
                throwback,
                "",
                "com.ixnetro.memorize.premium.lifetime.throwback"
        ));

        String uploadFont = context.getString(R.string.upload_font);
        items.add(new PurchaseCartItem(
                R.drawable.ic_font_black,
                uploadFont,
                "",
                "com.ixnetro.memorize.premium.lifetime.uploadfont"
        ));

        String voiceNote = context.getString(R.string.voice_note);
        items.add(new PurchaseCartItem(
                R.drawable.ic_keyboard_voice_black,
                voiceNote,
                "",
                "com.ixnetro.memorize.premium.lifetime.audio"
        ));

        // Must stay one-to-one with lifetimeSkus. Adding a SKU there without an item here breaks
        // the position match that the doc comment above promises.
        return items; // 20 items

    }

    /**
     * Builds four plan items in display order: monthly, yearly, lifetime and individual features.
     * Unlike the feature items, each one carries a description string from resources.
     */
    public final List<PurchaseCartItem> subscriptionCartItems(Context context) {
        List<PurchaseCartItem> items = new ArrayList<>();

        String monthly = context.getString(R.string.monthly);
        String monthlyDescription = context.getString(R.string.monthly_subscription_description);
        // Monthly and yearly use the same premium badge icon, so only the title, description and
        // SKU tell them apart.
        items.add(new PurchaseCartItem(
                R.drawable.ic_premium_badge_black,
                monthly,
                monthlyDescription,
                "com.ixnetro.memorize.subscription.monthly"
        ));

        String yearly = context.getString(R.string.yearly);
        String yearlyDescription = context.getString(R.string.yearly_subscription_description);
        items.add(new PurchaseCartItem(
                R.drawable.ic_premium_badge_black,
                yearly,
                yearlyDescription,
                "com.ixnetro.memorize.subscription.yearly"
        ));

        String lifetime = context.getString(R.string.lifetime);
        String lifetimeDescription = context.getString(R.string.lifetime_subscription_description);
        // The SKU equals the fallback that skuForFeature returns for unmapped features.
        items.add(new PurchaseCartItem(
                R.drawable.ic_infinity_black,
                lifetime,
                lifetimeDescription,
                "com.ixnetro.memorize.premium.lifetime"
        ));

        String individualFeatures = context.getString(R.string.individual_features);
        String individualDescription = context.getString(R.string.individual_subscription_description);
        // This is the only item built with the five-argument constructor. Its SKU is empty and its
        // action is PurchaseAction.OPEN_CART, so the action, not the SKU, is what marks it.
        items.add(new PurchaseCartItem(
                R.drawable.ic_shopping_cart_white,
                individualFeatures,
                individualDescription,
                "", // No SKU
                PurchaseAction.OPEN_CART
        ));
        return items;
    }
}
