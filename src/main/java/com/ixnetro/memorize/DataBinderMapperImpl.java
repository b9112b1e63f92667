/*
 * Maps each inflated layout to the binding object that wraps it. A static table turns each
 * R.layout id into a local number from 1 to 116. getDataBinder uses that number to pick one of
 * three factory methods, in blocks of fifty. The chosen method checks the root view's tag string
 * and then builds the binding class for that layout variant, so a tag naming a folder such as
 * layout-land or layout-sw600dp selects a different class for the same layout id. getLayoutId goes
 * the other way, from a tag back to an R.layout id, and convertBrIdToString names binding
 * variables by index. The layoutIds table is the only shared state; it is filled once when the
 * class loads and only read afterwards.
 */
package com.ixnetro.memorize;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BackupBinding;
import app.databinding.MemoryEditorBinding;
import app.databinding.MemoryListBinding;
import app.databinding.FontSettingsBinding;
import app.databinding.LocationDetailBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MapAdBindingImpl;
import app.databinding.MainContentBindingImpl;
import app.databinding.PasscodeBinding3;
import app.databinding.PasscodeBinding2;
import app.databinding.PrintBinding;
import app.databinding.FilterFragmentBinding;
import app.databinding.PremiumUpgradeBinding;
import app.databinding.QuickNoteDialogBindingImpl;
import app.databinding.RemindersFragmentBinding;
import app.databinding.SearchBinding;
import app.databinding.SettingsBinding3;
import app.databinding.PatternUnlockBinding;
import app.databinding.FingerprintPatternBinding;
import app.databinding.SubtitleBindingImpl;
import app.databinding.StatisticsBinding;
import app.databinding.MemoryListBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.SettingsBinding5;
import app.databinding.CategoryEditBinding;
import app.databinding.LocationEditorBinding;
import app.databinding.MoodDialogBinding2;
import app.databinding.ReminderBindingImpl;
import app.databinding.SecurityQuestionBinding;
import app.databinding.CalendarBinding;
import app.databinding.CalendarStyleBinding2;
import app.databinding.CalendarStyleBinding;
import app.databinding.CalendarStyleBinding3;
import app.databinding.CategoryFilterBindingImpl;
import app.databinding.ColorPickerBinding;
import app.databinding.EditLocationBindingImpl;
import app.databinding.MenuOrderBinding;
import app.databinding.AttachmentsSheetBinding;
import app.databinding.WebPageBindingImpl;
import app.databinding.CalendarStyleBinding4;
import app.databinding.ImageViewerBinding;
import app.databinding.DialogLinkBinding;
import app.databinding.GridSizeDialogBinding;
import app.databinding.FontSizeDialogBinding;
import app.databinding.LocationFilterBinding;
import app.databinding.MapFilterBinding;
import app.databinding.MediaListBindingImpl;
import app.databinding.MoodsBinding;
import app.databinding.SelectToolbarBindingImpl;
import app.databinding.SelectionBarBinding;
import app.databinding.DrawingBinding;
import app.databinding.PrivacyPolicyBindingImpl;
import app.databinding.PrivacyPolicyBinding;
import app.databinding.PurchaseCartBinding;
import app.databinding.RecordingBinding;
import app.databinding.PlayTimerBinding;
import app.databinding.CategorySelectBinding;
import app.databinding.EditorFontSizeBinding;
import app.databinding.LocationSearchBinding;
import app.databinding.FontSettingsBindingImpl;
import app.databinding.MoodsListBinding2;
import app.databinding.MoodSelectionBindingImpl;
import app.databinding.CardEditBinding;
import app.databinding.PasswordBinding2;
import app.databinding.AnimationsBindingImpl;
import app.databinding.FontPreviewBinding;
import app.databinding.TabsOrderBinding;
import app.databinding.TagFilterBinding;
import app.databinding.TagsBinding;
import app.databinding.TagsBinding2;
import app.databinding.ThemeStyleBinding;
import app.databinding.PasswordBinding;
import app.databinding.WeatherSheetBindingImpl;
import app.databinding.AudioBinding;
import app.databinding.CalendarContentBindingImpl;
import app.databinding.CalendarPickerBinding2;
import app.databinding.CalendarListBinding;
import app.databinding.CalendarEmptyBinding;
import app.databinding.CategoriesBindingImpl;
import app.databinding.LocationSearchBinding2;
import app.databinding.MemoryListBinding3;
import app.databinding.MapBinding;
import app.databinding.MoodsListBinding;
import app.databinding.PhotosBinding;
import app.databinding.SearchBinding2;
import app.databinding.TagSearchBinding;
import app.databinding.AudioLabelBindingImpl;
import app.databinding.SearchTagBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.EditorBinding2;
import app.databinding.MarkdownToolbarBinding;
import app.databinding.TextSizeBindingImpl;
import app.databinding.MemorySelectionItemBinding;
import app.databinding.NavigationDrawerBinding;
import app.databinding.PrintDialogBinding;
import app.databinding.FileNameBinding;
import app.databinding.SettingsBinding2;
import app.databinding.SettingsBinding4;
import app.databinding.AudioCardBinding;
import app.databinding.AudioItemBindingImpl;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.CategoryItemBindingImpl2;
import app.databinding.ColorPickerItemBinding;
import app.databinding.MenuItemBinding;
import app.databinding.MemoryCardBindingImpl;
import app.databinding.FontItemBinding;
import app.databinding.MemoryCardBinding;
import app.databinding.MemoryItemBinding2;
import app.databinding.MemoryItemBinding3;
import app.databinding.MemoryItemBinding4;
import app.databinding.MemoryListItemBinding2;
import app.databinding.MemoryListItemBinding3;
import app.databinding.MemoryItemBinding5;
import app.databinding.ColorIconBinding;
import app.databinding.MoodItemBinding;
import app.databinding.MoodImageBinding;
import app.databinding.PhotoItemBindingImpl;
import app.databinding.PhotoDateBinding;
import app.databinding.SkuItemBinding;
import app.databinding.ReminderItemBindingImpl;
import app.databinding.StatisticsBinding2;
import app.databinding.MemoryItemBindingImpl;
import app.databinding.PreviewItemBinding;
import app.databinding.TabItemBinding;
import app.databinding.TagLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public lookup goes through layoutIds first, so a layout absent from that table gives null
 * or 0 rather than an exception. The exceptions thrown explicitly here concern only known layouts:
 * a root view with no tag, or, in the single-view path, a tag that matches none of the layout's
 * variants.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local numbers 1 to 116, one per entry. The
   * capacity of 116 equals the number of puts in the static block, so the array never grows. A
   * local number of 0 is never stored, because SparseIntArray.get returns 0 for a missing key and
   * callers use 0 to mean "not ours".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(116);

  static {
    // Local numbers are handed out in ascending order of layout name, starting at 1. Each number
    // must match a case label in exactly one factory method, and the block of fifty it falls in
    // decides which method that is. Renumbering an entry without moving its case would send the
    // layout to the wrong method, which would return null for it.
    layoutIds.put(R.layout.activity_backup, 1);
    layoutIds.put(R.layout.activity_edit, 2);
    layoutIds.put(R.layout.activity_favorites, 3);
    layoutIds.put(R.layout.activity_font_selection, 4);
    layoutIds.put(R.layout.activity_location_picker, 5);
    layoutIds.put(R.layout.activity_main, 6);
    layoutIds.put(R.layout.activity_map, 7);
    layoutIds.put(R.layout.activity_memory, 8);
    layoutIds.put(R.layout.activity_passcode, 9);
    layoutIds.put(R.layout.activity_print, 10);
    layoutIds.put(R.layout.activity_print_options, 11);
    layoutIds.put(R.layout.activity_purchases, 12);
    layoutIds.put(R.layout.activity_quick_note, 13);
    layoutIds.put(R.layout.activity_reminders, 14);
    layoutIds.put(R.layout.activity_search, 15);
    layoutIds.put(R.layout.activity_settings, 16);
    layoutIds.put(R.layout.activity_setup_pattern, 17);
    layoutIds.put(R.layout.activity_splash, 18);
    layoutIds.put(R.layout.activity_stats, 19);
    layoutIds.put(R.layout.activity_throwback, 20);
    layoutIds.put(R.layout.content_main, 21);
    layoutIds.put(R.layout.content_navigation_menu, 22);
    layoutIds.put(R.layout.dialog_add_category, 23);
    layoutIds.put(R.layout.dialog_add_location, 24);
    layoutIds.put(R.layout.dialog_add_mood, 25);
    layoutIds.put(R.layout.dialog_add_reminder, 26);
    layoutIds.put(R.layout.dialog_answer_security_question, 27);
    layoutIds.put(R.layout.dialog_calendar_filter, 28);
    layoutIds.put(R.layout.dialog_calendar_preview, 29);
    layoutIds.put(R.layout.dialog_category_filter, 30);
    layoutIds.put(R.layout.dialog_color_selection, 31);
    layoutIds.put(R.layout.dialog_edit_location, 32);
    layoutIds.put(R.layout.dialog_edit_menu_order, 33);
    layoutIds.put(R.layout.dialog_editor_attachment, 34);
    layoutIds.put(R.layout.dialog_editor_preview, 35);
    layoutIds.put(R.layout.dialog_homepage_menu_style, 36);
    layoutIds.put(R.layout.dialog_image_viewer, 37);
    layoutIds.put(R.layout.dialog_insert_link, 38);
    layoutIds.put(R.layout.dialog_insert_table, 39);
    layoutIds.put(R.layout.dialog_list_text_size, 40);
    layoutIds.put(R.layout.dialog_location_filter, 41);
    layoutIds.put(R.layout.dialog_map_filter, 42);
    layoutIds.put(R.layout.dialog_media_viewer, 43);
    layoutIds.put(R.layout.dialog_moods_filter, 44);
    layoutIds.put(R.layout.dialog_multi_selection, 45);
    layoutIds.put(R.layout.dialog_multi_selection_photos, 46);
    layoutIds.put(R.layout.dialog_new_drawing, 47);
    layoutIds.put(R.layout.dialog_premium_features, 48);
    layoutIds.put(R.layout.dialog_privacy_policy, 49);
    // Number 50 is the last one in the first block: (50 - 1) / 50 = 0, so it is still handled by
    // createFirstGroupBinding.
    layoutIds.put(R.layout.dialog_purchase_cart, 50);
    // Number 51 opens the second block: (51 - 1) / 50 = 1, so createSecondGroupBinding must carry
    // case 51.
    layoutIds.put(R.layout.dialog_record_audio, 51);
    layoutIds.put(R.layout.dialog_record_audio_player, 52);
    layoutIds.put(R.layout.dialog_select_category, 53);
    layoutIds.put(R.layout.dialog_select_editor_font_size, 54);
    layoutIds.put(R.layout.dialog_select_existing_locations, 55);
    layoutIds.put(R.layout.dialog_select_font, 56);
    layoutIds.put(R.layout.dialog_select_mood, 57);
    layoutIds.put(R.layout.dialog_select_mood_icon, 58);
    layoutIds.put(R.layout.dialog_set_security_question, 59);
    layoutIds.put(R.layout.dialog_set_text_password, 60);
    layoutIds.put(R.layout.dialog_swipe_animation, 61);
    layoutIds.put(R.layout.dialog_swipe_animation_preview, 62);
    layoutIds.put(R.layout.dialog_tabs_reorder, 63);
    layoutIds.put(R.layout.dialog_tag_filter, 64);
    layoutIds.put(R.layout.dialog_tags, 65);
    layoutIds.put(R.layout.dialog_tags_print_select, 66);
    layoutIds.put(R.layout.dialog_theme_settings, 67);
    layoutIds.put(R.layout.dialog_verify_text_password, 68);
    layoutIds.put(R.layout.dialog_view_location, 69);
    layoutIds.put(R.layout.fragment_audio, 70);
    layoutIds.put(R.layout.fragment_calendar, 71);
    layoutIds.put(R.layout.fragment_calendar_vertical, 72);
    layoutIds.put(R.layout.fragment_categories, 73);
    layoutIds.put(R.layout.fragment_locations, 74);
    layoutIds.put(R.layout.fragment_main_list, 75);
    layoutIds.put(R.layout.fragment_map, 76);
    layoutIds.put(R.layout.fragment_moods, 77);
    layoutIds.put(R.layout.fragment_photos, 78);
    layoutIds.put(R.layout.fragment_read, 79);
    layoutIds.put(R.layout.fragment_tags, 80);
    layoutIds.put(R.layout.layout_edit_audio_label, 81);
    layoutIds.put(R.layout.layout_edit_tags, 82);
    layoutIds.put(R.layout.layout_edit_toolbar, 83);
    layoutIds.put(R.layout.layout_editor_bottom_options, 84);
    layoutIds.put(R.layout.layout_editor_md_options, 85);
    layoutIds.put(R.layout.layout_list_text_size, 86);
    layoutIds.put(R.layout.layout_multiselect, 87);
    layoutIds.put(R.layout.layout_navigation_menu, 88);
    layoutIds.put(R.layout.layout_print_options, 89);
    layoutIds.put(R.layout.layout_save_as_file_extension, 90);
    layoutIds.put(R.layout.layout_settings, 91);
    layoutIds.put(R.layout.layout_settings_user_interface, 92);
    layoutIds.put(R.layout.list_item_attachment_editor, 93);
    layoutIds.put(R.layout.list_item_audio, 94);
    layoutIds.put(R.layout.list_item_category, 95);
    layoutIds.put(R.layout.list_item_category_home, 96);
    layoutIds.put(R.layout.list_item_color, 97);
    layoutIds.put(R.layout.list_item_edit_menu_order, 98);
    layoutIds.put(R.layout.list_item_existing_location, 99);
    // Number 100 closes the second block, since (100 - 1) / 50 = 1.
    layoutIds.put(R.layout.list_item_font, 100);
    // Number 101 starts the third block, since (101 - 1) / 50 = 2, and its case therefore lives in
    // createThirdGroupBinding.
    layoutIds.put(R.layout.list_item_location, 101);
    layoutIds.put(R.layout.list_item_main, 102);
    layoutIds.put(R.layout.list_item_main_single_line, 103);
    layoutIds.put(R.layout.list_item_main_single_line_with_metadata, 104);
    layoutIds.put(R.layout.list_item_mood_image, 105);
    layoutIds.put(R.layout.list_item_mood_list, 106);
    layoutIds.put(R.layout.list_item_mood_selection, 107);
    layoutIds.put(R.layout.list_item_photo, 108);
    layoutIds.put(R.layout.list_item_photo_main, 109);
    layoutIds.put(R.layout.list_item_purchase_cart, 110);
    layoutIds.put(R.layout.list_item_reminder, 111);
    layoutIds.put(R.layout.list_item_statistics, 112);
    layoutIds.put(R.layout.list_item_swipe_animation, 113);
    layoutIds.put(R.layout.list_item_swipe_animation_preview, 114);
    layoutIds.put(R.layout.list_item_tabs_order, 115);
    // The final entry, 116, is both the largest local number and the entry count, which is why the
    // table was sized for 116. It lands in block (116 - 1) / 50 = 2.
    layoutIds.put(R.layout.list_item_tag_home, 116);
  }

  /**
   * Lists the other mappers this one depends on. The caller receives a fresh list on each call,
   * holding a new instance of the baseAdapters mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is created with capacity 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view in three steps: translate the R.layout id to a local number,
   * insert the tag check, then dispatch to the factory method for the number's block of fifty. An
   * id missing from layoutIds returns null without the view's tag ever being read, so unknown
   * layouts never throw here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that is not a key, SparseIntArray.get yields 0. The test below relies on that,
    // since no stored value is 0 or negative.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, and the same tag object is
      // passed on to the factory method for the exact string comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag fails here, before any factory method
        // runs. A tag that is present but wrong fails later in the factory method, with an
        // IllegalArgumentException that names the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers local numbers 1 to 50; for example, number 9 gives (9 - 1) / 50 = 0.
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers 51 to 100; for example, number 72 gives (72 - 1) / 50 = 71 / 50 = 1 under
        // integer division.
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers 101 to 116; for example, number 104 gives 103 / 50 = 2. No larger number
        // is stored, so no case 3 is needed.
        case 2: {
          return createThirdGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached when the layout id is not in layoutIds, or when the block index matches none
    // of the three cases.
    return null;
  }

  /**
   * This is the overload for a layout whose root is made of several views. It looks up the same
   * table, and for a known layout it insists that the first view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns at once, which ensures that views[0] is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case compares the tag with a literal by
   * calling the literal's equals method, so a null tag or a tag that is not a String simply fails
   * the comparison instead of throwing a NullPointerException. When no literal matches, the case
   * throws an IllegalArgumentException that names the layout and echoes the tag it received.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent,
      View root, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The first layout in the table. Its root tag must be exactly the layout name in the default
      // layout folder with the suffix _0, and any other value, including one with a different
      // qualifier, throws.
      case 1: {
        if ("layout/activity_backup_0".equals(tag)) {
          return new BackupBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_edit_0".equals(tag)) {
          return new MemoryEditorBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_favorites_0".equals(tag)) {
          return new MemoryListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_font_selection_0".equals(tag)) {
          return new FontSettingsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_font_selection is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_location_picker_0".equals(tag)) {
          return new LocationDetailBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_location_picker is invalid. Received: " + tag);
      }
      // This case accepts only the default-folder tag. A qualified copy of this layout would have
      // to be added as another comparison here before its tag is accepted.
      case 6: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_map_0".equals(tag)) {
          return new MapAdBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_memory_0".equals(tag)) {
          return new MainContentBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_memory is invalid. Received: " + tag);
      }
      // This layout exists in two folders, and the tag tells them apart. A view inflated from
      // layout-land gets PasscodeBinding3, and one inflated from the default folder gets
      // PasscodeBinding2. Each comparison is an exact match, so the order of the two checks does
      // not change which class is chosen.
      case 9: {
        if ("layout-land/activity_passcode_0".equals(tag)) {
          return new PasscodeBinding3(bindingComponent, root);
        }
        if ("layout/activity_passcode_0".equals(tag)) {
          return new PasscodeBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_passcode is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_print_0".equals(tag)) {
          return new PrintBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_print is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_print_options_0".equals(tag)) {
          return new FilterFragmentBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_print_options is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_purchases_0".equals(tag)) {
          return new PremiumUpgradeBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_purchases is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_quick_note_0".equals(tag)) {
          return new QuickNoteDialogBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_quick_note is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_reminders_0".equals(tag)) {
          return new RemindersFragmentBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_reminders is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsBinding3(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      // This case also splits on the folder in the tag. A layout-land tag yields
      // PatternUnlockBinding, and a default-folder tag yields FingerprintPatternBinding; a tag
      // from any other folder, for example one with an sw600dp qualifier, reaches the throw.
      case 17: {
        if ("layout-land/activity_setup_pattern_0".equals(tag)) {
          return new PatternUnlockBinding(bindingComponent, root);
        }
        if ("layout/activity_setup_pattern_0".equals(tag)) {
          return new FingerprintPatternBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_setup_pattern is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SubtitleBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_stats_0".equals(tag)) {
          return new StatisticsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_stats is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_throwback_0".equals(tag)) {
          return new MemoryListBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for activity_throwback is invalid. Received: " + tag);
      }
      // The local number is 21, and (21 - 1) / 50 = 0 places it in this method. Its class is
      // chosen by the tag exactly as in the single-variant cases above.
      case 21: {
        if ("layout/content_main_0".equals(tag)) {
          return new MainActivityBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/content_navigation_menu_0".equals(tag)) {
          return new SettingsBinding5(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for content_navigation_menu is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/dialog_add_category_0".equals(tag)) {
          return new CategoryEditBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_add_category is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialog_add_location_0".equals(tag)) {
          return new LocationEditorBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_add_location is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialog_add_mood_0".equals(tag)) {
          return new MoodDialogBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_add_mood is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/dialog_add_reminder_0".equals(tag)) {
          return new ReminderBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_add_reminder is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_answer_security_question_0".equals(tag)) {
          return new SecurityQuestionBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_answer_security_question is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dialog_calendar_filter_0".equals(tag)) {
          return new CalendarBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_calendar_filter is invalid. Received: " + tag);
      }
      // The layout exists in three folders: sw600dp, the default, and sw720dp. A view inflated
      // from the sw720dp folder carries only that folder's tag, so it can never match the sw600dp
      // comparison even though that check comes first. Each tag selects its own binding class.
      case 29: {
        if ("layout-sw600dp/dialog_calendar_preview_0".equals(tag)) {
          return new CalendarStyleBinding2(bindingComponent, root);
        }
        if ("layout/dialog_calendar_preview_0".equals(tag)) {
          return new CalendarStyleBinding(bindingComponent, root);
        }
        if ("layout-sw720dp/dialog_calendar_preview_0".equals(tag)) {
          return new CalendarStyleBinding3(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_calendar_preview is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/dialog_category_filter_0".equals(tag)) {
          return new CategoryFilterBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_category_filter is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/dialog_color_selection_0".equals(tag)) {
          return new ColorPickerBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_color_selection is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/dialog_edit_location_0".equals(tag)) {
          return new EditLocationBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_location is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/dialog_edit_menu_order_0".equals(tag)) {
          return new MenuOrderBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_menu_order is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/dialog_editor_attachment_0".equals(tag)) {
          return new AttachmentsSheetBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_editor_attachment is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/dialog_editor_preview_0".equals(tag)) {
          return new WebPageBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_editor_preview is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/dialog_homepage_menu_style_0".equals(tag)) {
          return new CalendarStyleBinding4(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_homepage_menu_style is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/dialog_image_viewer_0".equals(tag)) {
          return new ImageViewerBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_image_viewer is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/dialog_insert_link_0".equals(tag)) {
          return new DialogLinkBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_insert_link is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/dialog_insert_table_0".equals(tag)) {
          return new GridSizeDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_insert_table is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/dialog_list_text_size_0".equals(tag)) {
          return new FontSizeDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_list_text_size is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/dialog_location_filter_0".equals(tag)) {
          return new LocationFilterBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_location_filter is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/dialog_map_filter_0".equals(tag)) {
          return new MapFilterBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_map_filter is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/dialog_media_viewer_0".equals(tag)) {
          return new MediaListBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_media_viewer is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/dialog_moods_filter_0".equals(tag)) {
          return new MoodsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_moods_filter is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/dialog_multi_selection_0".equals(tag)) {
          return new SelectToolbarBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_multi_selection is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/dialog_multi_selection_photos_0".equals(tag)) {
          return new SelectionBarBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_multi_selection_photos is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/dialog_new_drawing_0".equals(tag)) {
          return new DrawingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_new_drawing is invalid. Received: " + tag);
      }
      // Like the other single-variant cases, this builds the binding only when the tag names this
      // layout's default folder with suffix _0. Otherwise it throws with the tag included in the
      // message.
      case 48: {
        if ("layout/dialog_premium_features_0".equals(tag)) {
          return new PrivacyPolicyBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_premium_features is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new PrivacyPolicyBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      // This is the highest number handled by this method. Moving it to 51 would require moving
      // the case to createSecondGroupBinding as well.
      case 50: {
        if ("layout/dialog_purchase_cart_0".equals(tag)) {
          return new PurchaseCartBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_cart is invalid. Received: " + tag);
      }
    }
    // This is reached only for a number outside cases 1 to 50. getDataBinder never passes such a
    // number here, because of its block arithmetic.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 to 100, with the same exact tag matching and the same
   * IllegalArgumentException on a mismatch as the first method.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent,
      View root, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51 is the first in this block, because (51 - 1) / 50 = 1. Its only accepted tag is
      // the default-folder one.
      case 51: {
        if ("layout/dialog_record_audio_0".equals(tag)) {
          return new RecordingBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_record_audio is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dialog_record_audio_player_0".equals(tag)) {
          return new PlayTimerBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_record_audio_player is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dialog_select_category_0".equals(tag)) {
          return new CategorySelectBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_select_category is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/dialog_select_editor_font_size_0".equals(tag)) {
          return new EditorFontSizeBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_select_editor_font_size is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/dialog_select_existing_locations_0".equals(tag)) {
          return new LocationSearchBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_select_existing_locations is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dialog_select_font_0".equals(tag)) {
          return new FontSettingsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_select_font is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/dialog_select_mood_0".equals(tag)) {
          return new MoodsListBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_select_mood is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dialog_select_mood_icon_0".equals(tag)) {
          return new MoodSelectionBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_select_mood_icon is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dialog_set_security_question_0".equals(tag)) {
          return new CardEditBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_set_security_question is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dialog_set_text_password_0".equals(tag)) {
          return new PasswordBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_set_text_password is invalid. Received: " + tag);
      }
      // This is a single-variant layout, so any tag other than the default-folder string with
      // suffix _0 throws. That includes a tag from a landscape or width-qualified folder.
      case 61: {
        if ("layout/dialog_swipe_animation_0".equals(tag)) {
          return new AnimationsBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_swipe_animation is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_swipe_animation_preview_0".equals(tag)) {
          return new FontPreviewBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_swipe_animation_preview is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_tabs_reorder_0".equals(tag)) {
          return new TabsOrderBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_tabs_reorder is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_tag_filter_0".equals(tag)) {
          return new TagFilterBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_tag_filter is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_tags_0".equals(tag)) {
          return new TagsBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_tags is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_tags_print_select_0".equals(tag)) {
          return new TagsBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_tags_print_select is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_theme_settings_0".equals(tag)) {
          return new ThemeStyleBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_theme_settings is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_verify_text_password_0".equals(tag)) {
          return new PasswordBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_text_password is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_view_location_0".equals(tag)) {
          return new WeatherSheetBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for dialog_view_location is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_audio_0".equals(tag)) {
          return new AudioBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new CalendarContentBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      // Three variants share number 72. An sw720dp tag gives CalendarPickerBinding2, a default tag
      // gives CalendarListBinding, and an sw600dp tag gives CalendarEmptyBinding. Because matching
      // is exact, the sequence of the three checks has no effect on the result.
      case 72: {
        if ("layout-sw720dp/fragment_calendar_vertical_0".equals(tag)) {
          return new CalendarPickerBinding2(bindingComponent, root);
        }
        if ("layout/fragment_calendar_vertical_0".equals(tag)) {
          return new CalendarListBinding(bindingComponent, root);
        }
        if ("layout-sw600dp/fragment_calendar_vertical_0".equals(tag)) {
          return new CalendarEmptyBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_vertical is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new CategoriesBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_locations_0".equals(tag)) {
          return new LocationSearchBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_locations is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_main_list_0".equals(tag)) {
          return new MemoryListBinding3(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_main_list is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new MapBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_moods_0".equals(tag)) {
          return new MoodsListBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_moods is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_photos_0".equals(tag)) {
          return new PhotosBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_photos is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_read_0".equals(tag)) {
          return new SearchBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_read is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_tags_0".equals(tag)) {
          return new TagSearchBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for fragment_tags is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/layout_edit_audio_label_0".equals(tag)) {
          return new AudioLabelBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_edit_audio_label is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/layout_edit_tags_0".equals(tag)) {
          return new SearchTagBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_edit_tags is invalid. Received: " + tag);
      }
      // Number 83 falls in this block since 82 / 50 = 1. The binding is created only for the
      // default-folder tag.
      case 83: {
        if ("layout/layout_edit_toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_edit_toolbar is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/layout_editor_bottom_options_0".equals(tag)) {
          return new EditorBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_editor_bottom_options is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/layout_editor_md_options_0".equals(tag)) {
          return new MarkdownToolbarBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_editor_md_options is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/layout_list_text_size_0".equals(tag)) {
          return new TextSizeBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_list_text_size is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/layout_multiselect_0".equals(tag)) {
          return new MemorySelectionItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_multiselect is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/layout_navigation_menu_0".equals(tag)) {
          return new NavigationDrawerBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_navigation_menu is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/layout_print_options_0".equals(tag)) {
          return new PrintDialogBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_print_options is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/layout_save_as_file_extension_0".equals(tag)) {
          return new FileNameBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_save_as_file_extension is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/layout_settings_0".equals(tag)) {
          return new SettingsBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_settings is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/layout_settings_user_interface_0".equals(tag)) {
          return new SettingsBinding4(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for layout_settings_user_interface is invalid. Received: " + tag);
      }
      // Number 93 belongs here because 92 / 50 = 1. As with every case, the tag check runs before
      // any construction.
      case 93: {
        if ("layout/list_item_attachment_editor_0".equals(tag)) {
          return new AudioCardBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_attachment_editor is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/list_item_audio_0".equals(tag)) {
          return new AudioItemBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_audio is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/list_item_category_0".equals(tag)) {
          return new CategoryItemBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_category is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/list_item_category_home_0".equals(tag)) {
          return new CategoryItemBindingImpl2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_category_home is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/list_item_color_0".equals(tag)) {
          return new ColorPickerItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_color is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/list_item_edit_menu_order_0".equals(tag)) {
          return new MenuItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_menu_order is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/list_item_existing_location_0".equals(tag)) {
          return new MemoryCardBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_existing_location is invalid. Received: " + tag);
      }
      // This is the last number in this block: (100 - 1) / 50 = 1. Number 101 moves to the third
      // method.
      case 100: {
        if ("layout/list_item_font_0".equals(tag)) {
          return new FontItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_font is invalid. Received: " + tag);
      }
    }
    // This is reached only for a number outside 51 to 100, which getDataBinder does not pass here.
    return null;
  }

  /**
   * Builds the binding for local numbers 101 to 116. Several list-item layouts in this block have
   * a default variant and an sw600dp variant, and each variant maps to its own binding class.
   */
  private final ViewDataBinding createThirdGroupBinding(DataBindingComponent bindingComponent,
      View root, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101 is the first in block 2, because (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/list_item_location_0".equals(tag)) {
          return new MemoryCardBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_location is invalid. Received: " + tag);
      }
      // Two folders share number 102. The default tag gives MemoryItemBinding2, and the sw600dp
      // tag gives MemoryItemBinding3.
      case 102: {
        if ("layout/list_item_main_0".equals(tag)) {
          return new MemoryItemBinding2(bindingComponent, root);
        }
        if ("layout-sw600dp/list_item_main_0".equals(tag)) {
          return new MemoryItemBinding3(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_main is invalid. Received: " + tag);
      }
      // Here the sw600dp check is written first, but the choice still depends only on which exact
      // string the tag equals. An sw600dp tag gives MemoryItemBinding4, and a default tag gives
      // MemoryListItemBinding2.
      case 103: {
        if ("layout-sw600dp/list_item_main_single_line_0".equals(tag)) {
          return new MemoryItemBinding4(bindingComponent, root);
        }
        if ("layout/list_item_main_single_line_0".equals(tag)) {
          return new MemoryListItemBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_main_single_line is invalid. Received: " + tag);
      }
      // This is the same two-folder split as the case above. The sw600dp tag selects
      // MemoryListItemBinding3, and the default tag selects MemoryItemBinding5.
      case 104: {
        if ("layout-sw600dp/list_item_main_single_line_with_metadata_0".equals(tag)) {
          return new MemoryListItemBinding3(bindingComponent, root);
        }
        if ("layout/list_item_main_single_line_with_metadata_0".equals(tag)) {
          return new MemoryItemBinding5(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_main_single_line_with_metadata is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/list_item_mood_image_0".equals(tag)) {
          return new ColorIconBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_mood_image is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/list_item_mood_list_0".equals(tag)) {
          return new MoodItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_mood_list is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/list_item_mood_selection_0".equals(tag)) {
          return new MoodImageBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_mood_selection is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/list_item_photo_0".equals(tag)) {
          return new PhotoItemBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_photo is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/list_item_photo_main_0".equals(tag)) {
          return new PhotoDateBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_photo_main is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/list_item_purchase_cart_0".equals(tag)) {
          return new SkuItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_purchase_cart is invalid. Received: " + tag);
      }
      // Number 111 gives 110 / 50 = 2, so it is dispatched to this method. Only the default-folder
      // tag is accepted.
      case 111: {
        if ("layout/list_item_reminder_0".equals(tag)) {
          return new ReminderItemBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_reminder is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/list_item_statistics_0".equals(tag)) {
          return new StatisticsBinding2(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_statistics is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/list_item_swipe_animation_0".equals(tag)) {
          return new MemoryItemBindingImpl(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_swipe_animation is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/list_item_swipe_animation_preview_0".equals(tag)) {
          return new PreviewItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_swipe_animation_preview is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/list_item_tabs_order_0".equals(tag)) {
          return new TabItemBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_tabs_order is invalid. Received: " + tag);
      }
      // Number 116 is the last entry in layoutIds. A new layout appended as number 117 would still
      // fall in block 2, since 116 / 50 = 2, so its case would belong in this method.
      case 116: {
        if ("layout/list_item_tag_home_0".equals(tag)) {
          return new TagLayoutBinding(bindingComponent, root);
        }
        throw new IllegalArgumentException("The tag for list_item_tag_home is invalid. Received: " + tag);
      }
    }
    // This is reached only for a number outside 101 to 116.
    return null;
  }

  /** Names of the binding variables by BR id. */
  private static final String[] brNames = {"_all", "position", "item", "mood", "viewModel", "presenter"};

  /**
   * Looks up a binding variable's name by its index into brNames, returning null for any index
   * outside the array rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 2 gives "item" and 5 gives "presenter", while -1 and 6 both give null because
    // the array holds six names, indexed 0 to 5.
    return localId >= 0 && localId < brNames.length ? brNames[localId] : null;
  }

  /**
   * Turns a root tag such as "layout-land/activity_passcode_0" into the id of its layout, or 0 when
   * the tag names no layout of this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // These guards reject a tag that cannot have the form folder/name_0 before any reflection
    // runs. Because the tag must end in "_0", the first slash cannot be one of its last two
    // characters, so the substring bounds below are always valid.
    if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
      return 0;
    }
    // The R.layout field is found by name through reflection. If no field has that name, or it
    // cannot be read, the catch below turns the failure into 0.
    try {
      // Using "layout-land/activity_passcode_0" as an example: the first slash is at index 11, so
      // the substring runs from index 12 to two characters before the end, which gives
      // "activity_passcode". getInt(null) then reads that static field's resource id. A tag with a
      // second slash keeps that slash in the extracted name, so no field matches.
      int id = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
      // Finding a field is not enough. The id must also be a key in layoutIds, so a layout that
      // exists in R but has no binding here still returns 0.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // This catches NoSuchFieldException for a name with no field and IllegalAccessException for
      // a field that cannot be read. Both give 0, the same result as a tag with the wrong shape.
      return 0;
    }
  }
}
